/*
 * Fetches, saves and deletes StarMsg records of an app through an injected JPA EntityManager, and
 * checks the lookup keys before querying.
 */
package io.atwork.serveplatform.impl.jpa;

import io.atwork.serveplatform.domain.StarMsg;
import io.atwork.serveplatform.spi.StarMsgOperation;

import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.dayatang.utils.Assert;

public class JpaStarMsgOperations implements StarMsgOperation {
    @PersistenceContext
    private EntityManager em;

    @Override
    public Optional<StarMsg> ofId(String appId, String id) {
        // Both keys are validated before any query is built: appId goes through notBlank and id
        // goes through notNull.
        Assert.notBlank(appId, "appId must not be null or empty.");
        Assert.notNull(id, "id must not be null or empty.");

        TypedQuery<StarMsg> query =
            em.createQuery("select sm from StarMsg sm where sm.appId=:appId and sm.id=:id", StarMsg.class);
        // Capping the result at one row and taking the first makes a miss an empty Optional rather
        // than an exception.
        List<StarMsg> results = query.setParameter("appId", appId).setParameter("id", id).setMaxResults(1)
            .getResultList();
        return results.stream().findFirst();
    }

    @Override
    public void store(StarMsg msg) {
        // merge inserts or updates by id and leaves the passed message unmanaged.
        em.merge(msg);
    }

    @Override
    public void remove(StarMsg msg) {
        // The message must be managed in the current persistence context for remove to accept it.
        em.remove(msg);
    }
}
