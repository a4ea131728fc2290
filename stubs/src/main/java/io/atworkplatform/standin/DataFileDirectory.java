package io.atworkplatform.standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.atwork.appmarket.api.AppDetail;
import io.atwork.appmarket.api.AppGetRequest;
import io.atwork.appmarket.api.AppQueryService;
import io.atwork.appmarket.api.FollowshipList;
import io.atwork.appmarket.api.FollowshipQueryService;
import io.atwork.appmarket.api.FollowshipRecursionListRequest;
import io.atwork.organization.api.EmployeeListByPathRequest;
import io.atwork.organization.api.OrgQueryService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.core.io.Resource;

/**
 * Stand-in for the platform's app market and organization data, read from a JSON file:
 * {"employees": {tenantId: [user path]}, "apps": [{"id", "distributeMode", "scopes": [org path],
 * "users": [user path], "followers": [user path]}]}. A user path such as "/corp/sales/bob" ends
 * with the account name. Pages hold up to limit + 1 entries from their offset, the extra one
 * telling that another page follows.
 */
public class DataFileDirectory implements AppQueryService, FollowshipQueryService, OrgQueryService {

    private final Map<String, List<String>> employees;
    private final Map<String, AppDetail> apps;
    private final Map<String, List<String>> followers;

    public DataFileDirectory(Resource dataFile) throws IOException {
        Data data;
        try (InputStream in = dataFile.getInputStream()) {
            data = new ObjectMapper().readValue(in, Data.class);
        }
        this.employees = data.employees;
        this.apps = data.apps.stream().collect(Collectors.toMap(it -> it.id,
                it -> new AppDetail(it.id, it.scopes, it.users, it.distributeMode)));
        this.followers = data.apps.stream().collect(Collectors.toMap(it -> it.id, it -> it.followers));
    }

    @Override
    public AppDetail get(AppGetRequest request) {
        return apps.get(request.appId());
    }

    @Override
    public FollowshipList find(FollowshipRecursionListRequest request) {
        Stream<String> users = followers.getOrDefault(request.appId(), Collections.emptyList()).stream();
        if (request.path() != null) {
            users = users.filter(it -> it.startsWith(request.path()));
        }
        Stream<String> names = users.map(DataFileDirectory::accountName);
        if (request.accountNames() != null) {
            names = names.filter(request.accountNames()::contains);
        }
        return new FollowshipList(page(names, request.skip(), request.limit()));
    }

    @Override
    public List<String> listEmployees(EmployeeListByPathRequest request) {
        Stream<String> names = employees.getOrDefault(request.tenantId(), Collections.emptyList()).stream()
                .filter(it -> it.startsWith(request.path()))
                .map(DataFileDirectory::accountName);
        return page(names, request.start(), request.limit());
    }

    private static List<String> page(Stream<String> entries, int offset, int limit) {
        return entries.skip(offset).limit(limit + 1L).collect(Collectors.toList());
    }

    private static String accountName(String userPath) {
        return userPath.substring(userPath.lastIndexOf('/') + 1);
    }

    static class Data {
        public Map<String, List<String>> employees = Collections.emptyMap();
        public List<App> apps = Collections.emptyList();
    }

    static class App {
        public String id;
        public int distributeMode;
        public List<String> scopes = Collections.emptyList();
        public List<String> users = Collections.emptyList();
        public List<String> followers = Collections.emptyList();
    }
}
