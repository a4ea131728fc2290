/*
 * Reads rules for one app through JPA and converts them with RuleServiceHelper. get returns the
 * rule matching appId and id, or null when none exists. list returns all rules of the app,
 * optionally narrowed to one rule type, with higher sort values first and ties broken by newest
 * createTime.
 */
package io.atwork.serveplatform.engine;

import com.google.common.collect.Maps;

import io.atwork.serveplatform.api.RuleGetRequest;
import io.atwork.serveplatform.api.RuleListRequest;
import io.atwork.serveplatform.api.RuleQueryService;
import io.atwork.serveplatform.api.RuleRecord;
import io.atwork.serveplatform.domain.rule.Rule;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class RuleQueryServiceImpl implements RuleQueryService {

    @PersistenceContext
    private EntityManager em;



    @Override
    public RuleRecord get(RuleGetRequest request) {
        Assert.notNull(request, "request must not be null.");
        String jpql = "select r from Rule r where r.appId=:appId and r.id=:id";
        TypedQuery<Rule> query = em.createQuery(jpql, Rule.class);
        // At most one row is fetched, and an empty list maps to a null return instead of the
        // exception getSingleResult would throw.
        List<Rule> results = query.setParameter("appId", request.appId())
                .setParameter("id", request.ruleId())
                .setMaxResults(1)
                .getResultList();
        return results.isEmpty() ? null : RuleServiceHelper.asRuleRecord(results.get(0));
    }

    @Override
    public List<RuleRecord> list(RuleListRequest request) {
        Assert.notNull(request, "request must not be null.");
        StringBuilder jpql = new StringBuilder("select r from Rule r where r.appId=:appId ");
        // A mutable map is used because the type parameter is added only when the matching clause
        // is appended; the two must stay in step, as JPA rejects names a query does not declare.
        Map<String, Object> params = Maps.newHashMap();
        params.put("appId", request.appId());

        if (request.hasRuleType()) {
            jpql.append("and r.type =:type ");
            params.put("type", request.ruleType());
        }
        // Rules with a higher sort value come first; equal sort values are ordered newest first.
        TypedQuery<Rule> query = em.createQuery(jpql.append("order by r.sort desc, r.createTime desc").toString(), Rule.class);
        List<Rule> results = with(query, params).getResultList();
        return results.stream().map(RuleServiceHelper::asRuleRecord).collect(Collectors.toList());
    }

    /**
     * Returns a plain Query, so getResultList in list yields an untyped list that is assigned to
     * List<Rule>.
     */
    private Query with(TypedQuery<Rule> query, Map<String, Object> params) {
        params.forEach(query::setParameter);
        return query;
    }
}
