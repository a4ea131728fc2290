/*
 * Serializable request for MaterialService.materialRemarks carrying an app id, a material id and
 * remark text, built through newBuilder() and its chained setters.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class MaterialRemarksRequest implements Serializable {
	private static final long serialVersionUID = -3297445260737517909L;

    /**
     * Package-private; all three fields stay null.
     */
    MaterialRemarksRequest() {
	}

	/**
	 * Copies the three builder fields without checking any, unlike the Assert-checked constructors
	 * of the get and delete requests.
	 */
	MaterialRemarksRequest(Builder builder) {
        this.appId = builder.appId;
		this.materialId = builder.materialId;
		this.remarks = builder.remarks;
	}

    private String appId;
	private String materialId;
	private String remarks;

    public String appId() {
        return appId;
    }

    public String materialId() {
		return materialId;
	}

	public String remarks() {
		return remarks;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

    public static class Builder {
        String appId;
		String materialId;
		String remarks;

		Builder() {

		}

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder materialId(String materialId) {
			this.materialId = materialId;
			return this;
		}

		public Builder remarks(String remarks) {
			this.remarks = remarks;
			return this;
		}

		/**
		 * Any field never set comes out null in the built request.
		 */
		public MaterialRemarksRequest build() {
			return new MaterialRemarksRequest(this);
		}
	}
}
