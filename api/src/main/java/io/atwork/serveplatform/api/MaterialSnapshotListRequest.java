/*
 * Serializable request for MaterialQueryService.snapshotList naming an app and a list of material
 * ids; neither is checked on construction.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class MaterialSnapshotListRequest implements Serializable {
	private static final long serialVersionUID = 2860456336932070706L;

    MaterialSnapshotListRequest() {
	}

    public MaterialSnapshotListRequest(String appId, List<String> ids) {
        this.appId = appId;
		this.ids = ids;
	}

    private String appId;
	private List<String> ids;

    public String appId() {
        return appId;
    }

    public List<String> ids() {
		return ids;
	}

	/**
	 * False for a null list and for an empty one.
	 */
	public boolean hasIds() {
		return null != ids && !ids.isEmpty();
	}


}
