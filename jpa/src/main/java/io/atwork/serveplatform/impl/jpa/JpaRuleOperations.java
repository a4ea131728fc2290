/*
 * Reads, lists, saves and deletes the rules of one app through an injected JPA EntityManager, and
 * every query here filters by app id.
 */
package io.atwork.serveplatform.impl.jpa;

import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.spi.RuleOperations;

import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

public class JpaRuleOperations implements RuleOperations {

    @PersistenceContext
    private EntityManager em;

    @Override
    public Optional<Rule> ofId(String appId, String ruleId) {
        TypedQuery<Rule> query = em.createQuery("select r from Rule r where r.appId=:appId and r.id=:ruleId", Rule.class);
        List<Rule> results = query.setParameter("appId", appId).setParameter("ruleId", ruleId).setMaxResults(1).getResultList();
        return results.stream().findFirst();
    }

    @Override
    public List<Rule> list(String appId) {
        // The query has no ORDER BY, so the database decides the order of the rules; an app with
        // no rules yields an empty list.
        TypedQuery<Rule> query = em.createQuery("select r from Rule r where r.appId=:appId", Rule.class);
        return query.setParameter("appId", appId).getResultList();
    }

    @Override
    public void store(Rule rule) {
        // merge inserts when no row has this id and otherwise copies the state onto the managed
        // instance; the argument itself does not become managed.
        em.merge(rule);
    }

    @Override
    public void remove(Rule rule) {
        // remove needs an instance managed by the current persistence context, such as one just
        // returned by ofId.
        em.remove(rule);
    }
}
