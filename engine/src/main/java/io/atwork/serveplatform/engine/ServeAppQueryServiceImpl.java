/*
 * Reads serve apps straight through the JPA EntityManager with JPQL and converts each match with
 * ServeAppServiceHelper.asServeAppRecord. Lookup is by app id alone, with no tenant filter.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.ServeAppGetRequest;
import io.atwork.serveplatform.api.ServeAppMultiGetRequest;
import io.atwork.serveplatform.api.ServeAppQueryService;
import io.atwork.serveplatform.api.ServeAppRecord;
import io.atwork.serveplatform.domain.ServeApp;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class ServeAppQueryServiceImpl implements ServeAppQueryService {

    /**
     * Injected by the container; no constructor or setter in this class assigns it.
     */
    @PersistenceContext
    private EntityManager em;

    /**
     * 服务应用
     */
    @Override
    public ServeAppRecord get(ServeAppGetRequest request) {
        Assert.notNull(request, "request must not be null.");
        // Fetching a list capped at one row avoids the NoResultException that getSingleResult
        // throws when no app matches; an empty list yields null.
        TypedQuery<ServeApp> query = em.createQuery("select a from ServeApp a where a.id=:appId", ServeApp.class);
        List<ServeApp> results = query
                .setParameter("appId", request.appId())
                .setMaxResults(1)
                .getResultList();

        return results.isEmpty() ? null : ServeAppServiceHelper.asServeAppRecord(results.get(0));
    }

    /**
     * 查询多个应用
     */
    @Override
    public List<ServeAppRecord> multiGet(ServeAppMultiGetRequest request) {
        Assert.notNull(request, "request must not be null.");
        // Ids with no matching app are simply absent from the result, so the returned list can be
        // shorter than request.appIds(). Its order is whatever the query returns.
        TypedQuery<ServeApp> query = em.createQuery("select a from ServeApp a where a.id in :appIds", ServeApp.class);
        List<ServeApp> results = query
                .setParameter("appIds", request.appIds())
                .getResultList();

        return results.stream().map(ServeAppServiceHelper::asServeAppRecord).collect(Collectors.toList());
    }

}
