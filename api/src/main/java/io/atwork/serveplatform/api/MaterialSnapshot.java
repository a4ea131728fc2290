/*
 * Serializable snapshot of one material: its id, app id, type and a map of named values whose
 * meaning this class does not fix. It is built with newBuilder() and chained setters, and build()
 * copies all four fields.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.Map;

public class MaterialSnapshot implements Serializable {
	private static final long serialVersionUID = 1266185022939084045L;

    /**
     * Package-private; all fields stay null.
     */
    MaterialSnapshot() {
	}

	MaterialSnapshot(Builder builder) {
		this.id = builder.id;
        this.appId = builder.appId;
		this.type = builder.type;
		this.values = builder.values;
	}

	private String id;
    private String appId;
	private String type;
	private Map<String, Object> values;

    public String id() {
        return id;
    }

    public String appId() {
        return appId;
    }

    public String type() {
		return type;
	}

	/**
	 * Returns the stored map itself, so callers share it with the builder that supplied it.
	 */
	public Map<String, Object> values() {
		return values;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

    public static class Builder {
		String id;
        String appId;
		String type;
		Map<String, Object> values;

		Builder() {

		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder type(String type) {
			this.type = type;
			return this;
		}

		public Builder values(Map<String, Object> values) {
			this.values = values;
			return this;
		}

		/**
		 * No field is checked; unset fields come out null.
		 */
		public MaterialSnapshot build() {
			return new MaterialSnapshot(this);
		}
	}

}
