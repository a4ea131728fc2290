/*
 * Holds one serializable material entry: its id, app id, owner, remarks, type, creation and
 * modification times, and a free-form map of values. Callers fill a Builder obtained from
 * newBuilder through chained setters, then call build, which copies the builder's fields into a
 * new record that exposes them only through getter methods.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.Map;

public class MaterialRecord implements Serializable {
	/**
	 * Changing this number stops earlier serialized records from deserializing; serializing also
	 * needs the values map and its contents to be serializable.
	 */
	private static final long serialVersionUID = -7034148803209318187L;

    /**
     * Leaves every field at its default (null, or 0 for createTime), so callers outside the
     * package build records through newBuilder.
     */
    MaterialRecord() {
	}

	/**
	 * values keeps the caller's map reference, so later changes to that map show in this record.
	 */
	MaterialRecord(Builder builder) {
		this.id = builder.id;
        this.appId = builder.appId;
		this.owner = builder.owner;
		this.remarks = builder.remarks;
		this.type = builder.type;
		this.createTime = builder.createTime;
		this.values = builder.values;
		this.modifyTime = builder.modifyTime;
	}

	private String id;
    private String appId;
	private String owner;
	private String remarks;
	private String type;
	private long createTime;
	/**
	 * Boxed so that an unset modifyTime stays null, unlike createTime, which defaults to 0.
	 */
	private Long modifyTime;
	private Map<String, Object> values;

    public String id() {
        return id;
    }

    public String appId() {
        return appId;
    }

    public String owner() {
		return owner;
	}

	public String remarks() {
		return remarks;
	}

	public String type() {
		return type;
	}

	public long createTime() {
		return createTime;
	}

	public Map<String, Object> values() {
		return values;
	}

	/**
	 * Null when the builder never set a value.
	 */
	public Long modifyTime() {
		return modifyTime;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

    public static class Builder {
		String id;
        String appId;
		String owner;
		String remarks;
		String type;
		/**
		 * Primitive, so a builder whose createTime setter is never called yields 0.
		 */
		long createTime;
		Long modifyTime;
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

        public Builder owner(String owner) {
			this.owner = owner;
			return this;
		}

		public Builder remarks(String remarks) {
			this.remarks = remarks;
			return this;
		}

		public Builder type(String type) {
			this.type = type;
			return this;
		}

		public Builder createTime(long createTime) {
			this.createTime = createTime;
			return this;
		}

		public Builder values(Map<String, Object> values) {
			this.values = values;
			return this;
		}

		public Builder modifyTime(Long modifyTime) {
			this.modifyTime = modifyTime;
			return this;
		}

		/**
		 * Each call creates a new record from the builder's current fields, so one builder can
		 * produce several records, and all of them share the same values map.
		 */
		public MaterialRecord build() {
			return new MaterialRecord(this);
		}
	}
}
