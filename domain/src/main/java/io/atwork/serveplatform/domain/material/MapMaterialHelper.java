package io.atwork.serveplatform.domain.material;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

/**
 * Reads the JSON body that a MapMaterial stores as a string.
 */
final class MapMaterialHelper {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The JSON object as a map, nested objects and arrays as maps and lists. A body that is not a
     * JSON object throws IllegalArgumentException.
     */
    static Map<String, Object> asMap(String bodyString) {
        try {
            return MAPPER.readValue(bodyString, new TypeReference<Map<String, Object>>() {});
        } catch (IOException e) {
            throw new IllegalArgumentException("body is not a JSON object: " + bodyString, e);
        }
    }

    private MapMaterialHelper() {
    }
}
