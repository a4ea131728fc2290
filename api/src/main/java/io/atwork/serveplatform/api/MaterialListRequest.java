/*
 * Serializable filter and paging request for MaterialQueryService.list: an app id, an optional
 * type, an optional keyword, and skip and limit. Static factories start a Builder with or without
 * a type, and hasType and hasKw tell the handler whether a filter was given, treating null, empty
 * and whitespace-only strings alike.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class MaterialListRequest implements Serializable {
	private static final long serialVersionUID = 2860456336932070706L;

    public static final String IMAGE = "image";
    public static final String VOICE = "voice";
    public static final String VIDEO = "video";
    public static final String FILE = "file";
    public static final String TEXT = "text";
    public static final String ARTICLE = "article";

    /**
     * Package-private; all fields stay null or zero.
     */
    MaterialListRequest() {
	}

	MaterialListRequest(Builder builder) {
        this.appId = builder.appId;
		this.type = builder.type;
		this.kw = builder.kw;
		this.skip = builder.skip;
		this.limit = builder.limit;
	}

    private String appId;
	private String type;
	private String kw;
	private int skip;
	private int limit;

    public String appId() {
        return appId;
	}

	public String type() {
		return type;
	}

	/**
	 * True only for a type with non-whitespace text: null, "" and " " all give false, so requests
	 * started from allType() report no type filter.
	 */
	public boolean hasType() {
		return !StringUtils.isBlank(type);
	}


	public String kw() {
		return kw;
	}

	/**
	 * Same rule as hasType applied to the keyword; for example a kw of " " gives false.
	 */
	public boolean hasKw() {
		return !StringUtils.isBlank(kw);
	}

	public int skip() {
		return skip;
	}

	public int limit() {
		return limit;
	}

	public static Builder type(String type) {
		return new Builder(type);
	}

	public static Builder imageType() {
		return type(IMAGE);
	}

	public static Builder voiceType() {
		return type(VOICE);
	}

	public static Builder videoType() {
		return type(VIDEO);
	}

	public static Builder fileType() {
		return type(FILE);
	}

	public static Builder textType() {
		return type(TEXT);
	}

	public static Builder articleType() {
		return type(ARTICLE);
	}

	/**
	 * Leaves type null, unlike the typed factories.
	 */
	public static Builder allType() {
		return new Builder();
	}


	public static class Builder {

		String appId;
		String type;
		String kw;

		/**
		 * Both default to 0 when not set, so a request built without calling limit or unlimit
		 * carries limit 0.
		 */
		int skip;
		int limit;

		Builder() {}

		Builder(String type) {
			this.type = type;
		}

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

		public Builder type(String type) {
			this.type = type;
			return this;
        }

		public Builder kw(String kw) {
			this.kw = kw;
			return this;
		}

		public Builder skip(int skip) {
			this.skip = skip;
			return this;
		}

		public Builder limit(int limit) {
			this.limit = limit;
			return this;
		}

		/**
		 * Sets skip to 0 and limit to Integer.MAX_VALUE; calling skip or limit afterwards
		 * overrides either value.
		 */
		public Builder unlimit() {
			return skip(0).limit(Integer.MAX_VALUE);
		}

		public MaterialListRequest build() {
			return new MaterialListRequest(this);
		}

	}
}
