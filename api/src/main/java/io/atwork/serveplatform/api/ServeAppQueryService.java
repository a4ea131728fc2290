/*
 * Query contract: fetch one ServeAppRecord by tenant and app id, or several in one call.
 */
package io.atwork.serveplatform.api;

import java.util.List;

public interface ServeAppQueryService {

    ServeAppRecord get(ServeAppGetRequest request);

    List<ServeAppRecord> multiGet(ServeAppMultiGetRequest request);
    
}
