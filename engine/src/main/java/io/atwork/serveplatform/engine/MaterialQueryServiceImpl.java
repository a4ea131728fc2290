/*
 * Runs read-only JPA queries over Material entities for one app. get and list see only materials
 * whose snapshotted flag is false, while snapshotGet and snapshotList see every material with the
 * given ids, snapshot or not. Each method builds a JPQL string and a map of named parameters,
 * binds them through with, and converts the entities through MaterialServiceHelper. list runs a
 * count query and a paged list query that carry the same filter clauses and share one parameter
 * map, so totalCount describes the whole filtered set rather than the returned page.
 */
package io.atwork.serveplatform.engine;

import com.google.common.collect.ImmutableMap;

import io.atwork.serveplatform.api.MaterialGetRequest;
import io.atwork.serveplatform.api.MaterialListRequest;
import io.atwork.serveplatform.api.MaterialQueryService;
import io.atwork.serveplatform.api.MaterialRecord;
import io.atwork.serveplatform.api.MaterialRecordList;
import io.atwork.serveplatform.api.MaterialSnapshot;
import io.atwork.serveplatform.api.MaterialSnapshotListRequest;
import io.atwork.serveplatform.api.MaterialSnapshotRequest;
import io.atwork.serveplatform.domain.material.Material;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class MaterialQueryServiceImpl implements MaterialQueryService {

    @PersistenceContext
    private EntityManager em;

    @Override
    public MaterialRecord get(MaterialGetRequest request) {
        Assert.notNull(request, "request must not be null.");
        // Guava's ImmutableMap.of rejects null values, so a request whose appId or materialId is
        // null fails here with a NullPointerException before any query runs.
        Map<String, Object> params = ImmutableMap.of("appId", request.appId(),
                "id", request.materialId(),
                "snapshotted", false);
        String jpql = "select m from Material m where m.appId=:appId and m.id=:id and m.snapshotted=:snapshotted ";
        TypedQuery<Material> query = em.createQuery(jpql, Material.class);
        // getResultList is used so that a missing material yields an empty list and a null return
        // instead of an exception.
        List<Material> results = with(query, params).getResultList();

        return results.isEmpty() ? null : MaterialServiceHelper.asMaterialRecord(results.get(0));
    }

    @Override
    public MaterialRecordList list(MaterialListRequest request) {
        Assert.notNull(request, "request must not be null.");
        Map<String, Object> params = ImmutableMap.of("appId", request.appId(),
                "snapshotted", false);
        StringBuilder jpql = new StringBuilder("select distinct m from Material m where m.appId=:appId and m.snapshotted=:snapshotted ");
        // The count query must repeat every clause of the list query, because both are bound from
        // the same params map and JPA rejects a parameter name that its query does not declare.
        StringBuilder countJpql = new StringBuilder("select count(distinct m.id) from Material m where m.appId=:appId and m.snapshotted=:snapshotted ");

        if (request.hasType()) {
            jpql.append("and m.type=:type ");
            countJpql.append("and m.type=:type ");
            // ImmutableMap cannot be changed, so each optional filter rebuilds params as a new map
            // holding the old entries plus the new one.
            params = ImmutableMap.<String,Object>builder()
                    .putAll(params)
                    .put("type", request.type())
                    .build();
        }

        if (request.hasKw()) {
            jpql.append("and m.remarks like :remarks ");
            countJpql.append("and m.remarks like :remarks ");
            params = ImmutableMap.<String, Object>builder()
                    .putAll(params)
                    .put("remarks", String.format("%%%s%%", request.kw()))
                    .build();
        }

        TypedQuery<Long> cQuery = em.createQuery(countJpql.toString(), Long.class);
        // The ordering is appended only to the list query, after all filters, so newest materials
        // come first; the count query needs no ordering.
        TypedQuery<Material> lQuery = em.createQuery(jpql.append("order by m.createTime desc").toString(), Material.class);


        // count(distinct m.id) counts the same rows that select distinct returns, so the total and
        // the page agree.
        Long totalCount = with(cQuery, params).getSingleResult();
        // Paging applies only to the list query; with skip 20 and limit 10 it returns the 21st to
        // 30th newest matches, while totalCount still counts all of them.
        List<Material> results = limits(with(lQuery, params), request.skip(), request.limit()).getResultList();

        return new MaterialRecordList(totalCount, MaterialServiceHelper.asMaterialRecords(results));
    }

    @Override
    public MaterialSnapshot snapshotGet(MaterialSnapshotRequest request) {
        Assert.notNull(request, "request must not be null.");
        // No snapshotted condition here, so a snapshot can be fetched by id as well as a live
        // material.
        Map<String, Object> params =  ImmutableMap.of("appId", request.appId(),
                "id", request.materialId());
        String jpql = "select m from Material m where m.appId=:appId and m.id=:id";
        TypedQuery<Material> query = em.createQuery(jpql, Material.class);
        List<Material> results = with(query, params).getResultList();
        return results.isEmpty() ? null : MaterialServiceHelper.asMaterialSnapshot(results.get(0));
    }

    @Override
    public List<MaterialSnapshot> snapshotList(MaterialSnapshotListRequest request) {
        Assert.notNull(request, "request must not be null.");
        // Returning early keeps an in clause with an empty collection from being sent to the
        // database.
        if (!request.hasIds()) {
            return Collections.emptyList();
        }
        Map<String, Object> params =  ImmutableMap.of("appId", request.appId(),
                "ids", request.ids());
        String jpql = "select distinct m from Material m where m.appId=:appId and m.id in :ids";
        TypedQuery<Material> query = em.createQuery(jpql, Material.class);
        List<Material> results = with(query, params).getResultList();
        return MaterialServiceHelper.asMaterialSnapshots(results);
    }

    /**
     * Binds every map entry as a named parameter and hands back the same query, so calls can be
     * chained; the type parameter keeps a TypedQuery typed.
     */
    private <T extends Query> T with(T query, Map<String, Object> params) {
        params.forEach(query::setParameter);
        return query;
    }

    private <T extends Query> T limits(T query, int skip, int limit) {
        // JPA setters return the query they are called on, so the cast back to T is the same
        // object.
        return (T) query.setFirstResult(skip)
                .setMaxResults(limit);
    }
}
