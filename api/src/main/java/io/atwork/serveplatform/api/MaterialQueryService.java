/*
 * Read operations on materials: one snapshot, several snapshots, one full record, or a filtered
 * page of records.
 */
package io.atwork.serveplatform.api;

import java.util.List;

public interface MaterialQueryService {
	MaterialSnapshot snapshotGet(MaterialSnapshotRequest request);

	List<MaterialSnapshot> snapshotList(MaterialSnapshotListRequest request);

	MaterialRecord get(MaterialGetRequest request);

	MaterialRecordList list(MaterialListRequest request);

}
