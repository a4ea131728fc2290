/*
 * Snapshot of a registered application: its ids, mode, key and secret, and its top-level menu tree
 * as ServeMenuRecord objects. It is created through a fluent Builder, whose build() copies each
 * field into a new record with accessors only. Unlike the plan record, the menus list is passed
 * along by reference in both the builder and the record, so whoever holds the list can still
 * change what menus() returns. No field is validated or defaulted.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class ServeAppRecord implements Serializable {

    private static final long serialVersionUID = 3310297282104883747L;
    
    private String id;
    private String sn;
    private String tenantId;
    private String mode;
    private String appKey;
    private String appSecret;
    private List<ServeMenuRecord> menus;

    ServeAppRecord(){}
    
    /**
     * Field-by-field copy; the menus reference is shared with the builder rather than copied.
     */
    ServeAppRecord(Builder builder) {
        this.id = builder.id;
        this.sn = builder.sn;
        this.tenantId = builder.tenantId;
        this.mode = builder.mode;
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.menus = builder.menus;
    }

    public String id() {
        return id;
    }

    public String sn() {
        return sn;
    }

    public String tenantId() {
        return tenantId;
    }

    public String mode() {
        return mode;
    }

    public String appKey() {
        return appKey;
    }

    public String appSecret() {
        return appSecret;
    }

    /**
     * May return null when the builder never set menus, unlike ServeMenuRecord.children(), which
     * guards against null.
     */
    public List<ServeMenuRecord> menus() {
        return menus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
    
    /**
     * Reusable: build() can be called repeatedly, but records built from it share the same menus
     * list instance.
     */
    public static class Builder {
        String id;
        String sn;
        String tenantId;
        String mode;
        String appKey;
        String appSecret;
        List<ServeMenuRecord> menus;
    
        Builder(){}
    
        public Builder id(String id) {
            this.id = id;
            return this;
        }
    
        public Builder sn(String sn) {
            this.sn = sn;
            return this;
        }
    
        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    
        public Builder mode(String mode) {
            this.mode = mode;
            return this;
        }
    
        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }
    
        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }
    
        /**
         * Stores the given list as is, so null or a mutable list flows straight into the record.
         */
        public Builder menus(List<ServeMenuRecord> menus) {
            this.menus = menus;
            return this;
        }
    
        public ServeAppRecord build() {
            return new ServeAppRecord(this);
        }
    }
}
