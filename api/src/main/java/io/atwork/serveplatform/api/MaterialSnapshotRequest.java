/*
 * Serializable request naming one material of one app for MaterialQueryService.snapshotGet; both
 * ids pass Assert.notBlank before being stored.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

public class MaterialSnapshotRequest implements Serializable {
	private static final long serialVersionUID = -3404692508631852669L;

    /**
     * Package-private; both ids stay null.
     */
    MaterialSnapshotRequest() {
	}

	/**
	 * appId is checked before materialId.
	 */
	public MaterialSnapshotRequest(String appId, String materialId) {
        Assert.notBlank(appId, "appId must not be null.");
        Assert.notBlank(materialId, "materialId must not be null.");
        this.appId = appId;
		this.materialId = materialId;
	}

    private String appId;
	private String materialId;

    public String appId() {
        return appId;
    }

    public String materialId() {
		return materialId;
	}

}
