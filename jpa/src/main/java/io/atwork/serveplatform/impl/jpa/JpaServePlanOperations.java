/*
 * Manages the serve plans of an app through JPA. ofId takes a write lock on the plan row it finds,
 * so concurrent transactions working on the same plan run one after another.
 */
package io.atwork.serveplatform.impl.jpa;

import io.atwork.serveplatform.domain.ServePlan;
import io.atwork.serveplatform.spi.ServePlanOperations;

import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

/**
 * 数据方案的接口的默认实现。
 */
public class JpaServePlanOperations implements ServePlanOperations {

    @PersistenceContext
    private EntityManager em;

    @Override
    public Optional<ServePlan> ofId(String appId, String planId) {
        TypedQuery<ServePlan> query =
            em.createQuery("select p from ServePlan p where p.appId=:appId and p.id=:planId", ServePlan.class);
        // PESSIMISTIC_WRITE holds a database write lock on the matched row until the transaction
        // ends, so a second caller asking for the same plan blocks; it requires an active
        // transaction.
        List<ServePlan> results = query.setParameter("appId", appId).setParameter("planId", planId)
            .setLockMode(LockModeType.PESSIMISTIC_WRITE).setMaxResults(1).getResultList();
        return results.stream().findFirst();
    }

    @Override
    public void store(ServePlan plan) {
        // Merging in the transaction that called ofId writes the change while that lock is still
        // held.
        em.merge(plan);
    }

    @Override
    public void remove(ServePlan plan) {
        em.remove(plan);
    }
}
