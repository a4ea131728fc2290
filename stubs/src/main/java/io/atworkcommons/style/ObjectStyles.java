package io.atworkcommons.style;

import com.google.common.base.CaseFormat;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's commons styles: rewrites the keys of a map from one case format to
 * another, through nested maps and lists; other values are returned as they are.
 */
public enum ObjectStyles {
    CAMEL_CASE_TO_UNDER_SCORE(CaseFormat.LOWER_CAMEL, CaseFormat.LOWER_UNDERSCORE);

    private final CaseFormat from;
    private final CaseFormat to;

    ObjectStyles(CaseFormat from, CaseFormat to) {
        this.from = from;
        this.to = to;
    }

    public Object unify(Object value) {
        if (value instanceof Map) {
            Map<Object, Object> result = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((key, item) ->
                    result.put(key instanceof String ? from.to(to, (String) key) : key, unify(item)));
            return result;
        }
        if (value instanceof List) {
            return ((List<?>) value).stream().map(this::unify).collect(Collectors.toList());
        }
        return value;
    }
}
