/*
 * Reads starred messages through JPA and turns them into API records. get looks a message up by
 * app id and message id. list builds a data query and a count query from the same filter text, may
 * add a remarks filter to both, and binds one parameter map to each. It then pages only the data
 * query. The helpers with and limits return the query they were given, so calls can chain.
 */
package io.atwork.serveplatform.engine;

import com.google.common.collect.ImmutableMap;

import io.atwork.serveplatform.api.StarMsgGetRequest;
import io.atwork.serveplatform.api.StarMsgListRequest;
import io.atwork.serveplatform.api.StarMsgQueryService;
import io.atwork.serveplatform.api.StarMsgRecord;
import io.atwork.serveplatform.api.StarMsgRecordList;
import io.atwork.serveplatform.domain.StarMsg;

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
public class StarMsgQueryServiceImpl implements StarMsgQueryService {

    @PersistenceContext
    private EntityManager em;

    @Override
    public StarMsgRecord get(StarMsgGetRequest request) {
        Assert.notNull(request, "request must not be null.");

        TypedQuery<StarMsg> query = em.createQuery(
                "select sm from StarMsg sm where sm.appId=:appId and sm.msgId=:msgId",
                StarMsg.class);
        Map<String, Object> params = ImmutableMap.of(
                "appId", request.appId(),
                "msgId", request.msgId()
        );
        List<StarMsg> results = with(query, params).getResultList();

        // Only the first row is used if several match, and no match gives null rather than an
        // exception.
        return results.isEmpty() ? null : StarMsgServiceHelper.asStarMsgRecord(results.get(0));
    }

    @Override
    public StarMsgRecordList list(StarMsgListRequest request) {
        Assert.notNull(request, "request must not be null.");

        Map<String, Object> params = ImmutableMap.of(
                "appId", request.appId(),
                "begin", request.begin(),
                "end", request.end()
        );
        StringBuilder jpql = new StringBuilder(
                "select sm from StarMsg sm where sm.appId=:appId and sm.starTime between :begin and :end ");
        StringBuilder countJpql = new StringBuilder(
                "select count(*) from StarMsg sm where sm.appId=:appId and sm.starTime between :begin and :end ");

        // The remarks clause goes into both texts so the total counts the same rows the page is
        // drawn from.
        if (request.hasKw()) {
            jpql.append("and sm.remarks like :remarks ");
            countJpql.append("and sm.remarks like :remarks ");
            // The keyword is wrapped in % on both sides for a contains match, so kw "abc" binds
            // "%abc%". Any % or _ inside kw also act as wildcards. The map is rebuilt because an
            // ImmutableMap cannot be changed.
            params = ImmutableMap.<String, Object>builder()
                    .putAll(params)
                    .put("remarks",
                            String.format("%%%s%%", request.kw())
                    )
                    .build();
        }

        TypedQuery<Long> cQuery = em.createQuery(countJpql.toString(), Long.class);
        // Only the data query is sorted, newest starTime first, so each further page goes back in
        // time.
        TypedQuery<StarMsg> lQuery = em.createQuery(jpql.append("order by sm.starTime desc").toString(), StarMsg.class);

        // The count ignores skip and limit. With 45 matches, skip 20 and limit 10, totalCount is
        // 45 and ten records come back.
        long totalCount = with(cQuery, params).getSingleResult();
        List<StarMsg> results = limits(with(lQuery, params), request.skip(), request.limit()).getResultList();

        return new StarMsgRecordList(
                totalCount,
                results.stream().map(StarMsgServiceHelper::asStarMsgRecord).collect(Collectors.toList())
        );
    }

    private <T extends Query> T with(T query, Map<String, Object> params) {
        // Every key must be a named parameter in the query text, or setParameter throws
        // IllegalArgumentException.
        params.forEach(query::setParameter);

        return query;
    }

    private <T extends Query> T limits(T query, int skip, int limit) {
        // The cast is needed because setMaxResults is declared to return a plain Query.
        return (T) query.setFirstResult(skip).setMaxResults(limit);
    }

}
