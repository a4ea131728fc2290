/*
 * One page of plans plus the total number of matches; totalCount is stored independently of
 * records.size().
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class ServePlanRecordList implements Serializable {
    
    private static final long serialVersionUID = 6314367273012696385L;

    private long totalCount;
    private List<ServePlanRecord> records;

    ServePlanRecordList() {
    }

    /**
     * Neither value is checked; records is kept by reference and may be shorter than totalCount,
     * e.g. 20 records of a total of 120.
     */
    public ServePlanRecordList(long totalCount, List<ServePlanRecord> records) {
        this.totalCount = totalCount;
        this.records = records;
    }

    public long totalCount() {
        return totalCount;
    }

    public List<ServePlanRecord> records() {
        return records;
    }
}
