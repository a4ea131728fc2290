/*
 * Reads serve plans directly with JPQL. It fetches either a single plan by app id and plan id, or
 * a page of an app's plans created within a time window together with the total number of matches.
 * The listing runs a count query and a page query that share one parameter map, then converts the
 * page with ServePlanServiceHelper.
 */
package io.atwork.serveplatform.engine;

import com.google.common.collect.ImmutableMap;

import io.atwork.serveplatform.api.ServePlanGetRequest;
import io.atwork.serveplatform.api.ServePlanListRequest;
import io.atwork.serveplatform.api.ServePlanQueryService;
import io.atwork.serveplatform.api.ServePlanRecord;
import io.atwork.serveplatform.api.ServePlanRecordList;
import io.atwork.serveplatform.domain.ServePlan;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.transaction.Transactional;

@Transactional
public class ServePlanQueryServiceImpl implements ServePlanQueryService {

    @PersistenceContext
    private EntityManager em;

    @Override
    public ServePlanRecord get(ServePlanGetRequest request) {
        TypedQuery<ServePlan> query = em.createQuery(
                "select p from ServePlan p where p.appId=:appId and p.id=:planId", ServePlan.class);
        List<ServePlan> results = query
                .setParameter("appId", request.appId())
                .setParameter("planId", request.planId())
                .setMaxResults(1)
                .getResultList();

        // setMaxResults(1) with getResultList gives null instead of a NoResultException when the
        // plan is absent.
        return results.isEmpty() ? null : ServePlanServiceHelper.asServePlanRecord(results.get(0));
    }

    @Override
    public ServePlanRecordList list(ServePlanListRequest request) {
        // ImmutableMap.of rejects null values with NullPointerException, so appId, begin and end
        // must all be set before any query runs.
        final Map<String, Object> params =
                ImmutableMap.of(
                        "appId", request.appId(),
                        "begin", request.begin(),
                        "end", request.end());

        String jpql =
                "select p from ServePlan p where p.appId=:appId and p.createTime between :begin and :end order by p.createTime desc ";
        String countJpql =
                "select count(*) from ServePlan p where p.appId=:appId and p.createTime between :begin and :end ";

        TypedQuery<Long> cQuery = em.createQuery(countJpql, Long.class);
        TypedQuery<ServePlan> lQuery = em.createQuery(jpql, ServePlan.class);

        // The count ignores skip and limit, so it covers the whole window; e.g. 45 matches with
        // skip 40 and limit 10 give totalCount 45 and a page of 5 plans.
        Long totalCount = with(cQuery, params).getSingleResult();
        List<ServePlan> results = limits(with(lQuery, params), request.skip(), request.limit())
                .getResultList();

        return new ServePlanRecordList(totalCount, ServePlanServiceHelper.asServePlanRecords(results));
    }


    /**
     * Binds every map entry as a named parameter and returns the same query so calls can chain.
     */
    private <T extends Query> T with(T query, Map<String, Object> params) {
        params.forEach(query::setParameter);
        return query;
    }

    private <T extends Query> T limits(T query, int skip, int limit) {
        // setFirstResult and setMaxResults return Query, so the cast restores the caller's query
        // type.
        return (T) query.setFirstResult(skip).setMaxResults(limit);
    }

}
