/*
 * Looks up, saves and deletes serve apps through an injected JPA EntityManager. Each lookup
 * matches on tenant id and app id together.
 */
package io.atwork.serveplatform.impl.jpa;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.spi.ServeAppOperations;

import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

/**
 * 数据接口服务器应用的数据操作。
 *
 */
public class JpaServeAppOperations implements ServeAppOperations {
    @PersistenceContext
    private EntityManager em;

    @Override
    public Optional<ServeApp> ofId(String tenantId, String appId) {
        TypedQuery<ServeApp> query = em.createQuery(
            "select a from ServeApp a where a.tenantId=:tenantId and a.id=:appId", ServeApp.class);
        // Fetching at most one row and taking the first gives an empty Optional on a miss instead
        // of an exception.
        List<ServeApp> results =
            query.setParameter("tenantId", tenantId).setParameter("appId", appId).setMaxResults(1).getResultList();
        return results.stream().findFirst();
    }

    @Override
    public void store(ServeApp app) {
        // merge inserts or updates by id and leaves the passed app unmanaged.
        em.merge(app);
    }

    @Override
    public void remove(ServeApp app) {
        // The app must be managed in the current persistence context for remove to accept it.
        em.remove(app);
    }
}
