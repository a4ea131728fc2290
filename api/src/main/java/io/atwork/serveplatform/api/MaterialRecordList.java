/*
 * Serializable page of material records paired with a total count, which is stored as given and
 * need not equal records().size().
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class MaterialRecordList implements Serializable {
	private static final long serialVersionUID = -1728734763625124557L;

    /**
     * Package-private; records stays null.
     */
    MaterialRecordList() {
	}

	public MaterialRecordList(long totalCount, List<MaterialRecord> records) {
		this.totalCount = totalCount;
		this.records = records;
	}

	private long totalCount;
	private List<MaterialRecord> records;

	public long totalCount() {
		return totalCount;
	}

	public List<MaterialRecord> records() {
		return records;
	}
}
