/*
 * Pairs a page of StarMsgRecord with a total count for StarMsgQueryService.list results.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class StarMsgRecordList implements Serializable {

    private static final long serialVersionUID = -2344343087135214782L;

    /**
     * Stored exactly as given and not computed from records, so it can be larger than the page,
     * for example 40 in total with 10 records returned.
     */
    private long totalCount;

    private List<StarMsgRecord> records;

    StarMsgRecordList() {
    }

    public StarMsgRecordList(long totalCount, List<StarMsgRecord> records) {
        this.totalCount = totalCount;
        this.records = records;
    }

    public long totalCount() {
        return totalCount;
    }

    public List<StarMsgRecord> records() {
        return records;
    }
}
