package io.atwork.organization.api;

import java.util.List;

/**
 * Stand-in for the platform's organization API: the account names of the employees under a path.
 */
public interface OrgQueryService {

    List<String> listEmployees(EmployeeListByPathRequest request);
}
