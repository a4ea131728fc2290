/*
 * Query contract that maps a get request to one RuleRecord and a list request to a list of
 * RuleRecord.
 */
package io.atwork.serveplatform.api;

import java.util.List;

public interface RuleQueryService {
    
    RuleRecord get(RuleGetRequest request);
    
    List<RuleRecord> list(RuleListRequest request);
    
}
