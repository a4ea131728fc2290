/*
 * Loads, saves and retires materials of one app through an injected JPA EntityManager. Lookups
 * match app id and material id together, and removal keeps the row by flagging it rather than
 * deleting it.
 */
package io.atwork.serveplatform.impl.jpa;

import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.spi.MaterialOperations;

import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

/**
 * 素材的数据操作，JPA版实现。
 *
 */
public class JpaMaterialOperations implements MaterialOperations{

    @PersistenceContext
    private EntityManager em;

    @Override
    public Optional<Material> ofId(String appId, String materialId) {
        TypedQuery<Material> query = em.createQuery("select m from Material m where m.appId=:appId and m.id=:materialId", Material.class);
        // Fetching at most one row and taking the first turns a miss into an empty Optional, where
        // getSingleResult would throw NoResultException.
        List<Material> results = query.setParameter("appId", appId).setParameter("materialId", materialId).setMaxResults(1).getResultList();
        return results.stream().findFirst();
    }

    @Override
    public void store(Material material) {
        em.merge(material);
    }

    @Override
    public void remove(Material material) {
        // The material is flagged with snapshotted(true) and then merged, so its row stays in the
        // table instead of being deleted.
        material.snapshotted(true);
        em.merge(material);
    }
}
