/*
 * Converts between messages and the serve service's request and result types. The body key "type"
 * carries the request or result type: it is lifted out of a copy of the body into its own field on
 * the way in and put back on the way out, and outgoing bodies pass through the
 * camel-case-to-underscore style.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Maps;

import io.atwork.serveplatform.api.ServeRequest;
import io.atwork.serveplatform.api.ServeResult;
import io.atworkcommons.style.ObjectStyles;
import io.atworkplatform.msgcenter.api.Message;

import java.util.Map;

final class ServeHelper {

    static ServeRequest asServeRequest(String tenantId, String appId, String clientId, Message message) {
        // Works on a copy so removing "type" leaves the message body intact; a body without that
        // key yields a null type.
        Map<String, Object> body = Maps.newHashMap(message.body());
        String type = (String) body.remove("type");
        return ServeRequest.newBuilder()
                .tenantId(tenantId)
                .appId(appId)
                .clientId(clientId)
                .type(type)
                .body(body)
                .requestId(message.deliveryId())
                .requestTime(message.deliveryTime())
                .build();
    }

    static Map<String, Object> normalizeBody(Map<String, Object> body) {
        // The cast assumes unify hands back a map when given one.
        return (Map<String, Object>) ObjectStyles.CAMEL_CASE_TO_UNDER_SCORE.unify(body);
    }

    static Message asMessage(String appId, String clientId, ServeResult result) {
        // A "type" already in the result body is replaced by result.type().
        Map<String, Object> body = Maps.newHashMap(result.body());
        body.put("type", result.type());
        return Message.serveNoType()
                .from(appId)
                .to(clientId)
                .body(normalizeBody(body))
                .deliveryId(result.resultId())
                .deliveryTime(result.resultTime())
                .build();
    }
}
