/*
 * Persists a service account with its tenant, serial and mode, and the menus that belong to it.
 * Instances come from the Builder, which fills in a generated id, the DORMANT mode and an empty
 * menu list, so a built account keeps those unless the caller overrides them. Afterwards only the
 * mode and the menu list have setters.
 */
package io.atwork.serveplatform.domain;

import com.google.common.collect.Lists;

import io.atworkcommons.UUIDGenerator;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 服务号
 *
 */
@Entity
@Table(name = "serve_apps")
@Access(AccessType.FIELD)
public class ServeApp implements Serializable {

    private static final long serialVersionUID = -5303338275619006381L;

    @Id
    @Column(name = "id")
    private String id;
    @Column(name = "sn")
    private String sn;
    @Column(name = "tenant_id")
    private String tenantId;
    @Column(name = "mode")
    @Enumerated(EnumType.STRING)
    private ServeMode mode;
    /**
     * With cascade ALL and eager fetch, persisting, merging or removing the account does the same
     * to its menus, and loading the account loads its menus at once. The link is the serve_app_id
     * column in the menu table.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "serve_app_id")
    private List<ServeMenu> menus;

    /**
     * for jpa
     */
    ServeApp() {
    }

    ServeApp(Builder builder) {
        this.id = builder.id;
        this.sn = builder.sn;
        this.tenantId = builder.tenantId;
        this.mode = builder.mode;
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

    public ServeMode mode() {
        return mode;
    }

    /**
     * Goes through ServeMode.valueOf, so the name must match exactly and in upper case. "DEV"
     * works, while "dev" or an unknown name throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public void mode(String mode) {
        this.mode(ServeMode.valueOf(mode));
    }

    public void mode(ServeMode mode) {
        this.mode = mode;
    }

    public List<ServeMenu> menus() {
        return menus;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void menus(List<ServeMenu> menus) {
        this.menus = menus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Each builder draws a fresh id from UUIDGenerator when it is created. Calling build()
         * twice on one builder gives two accounts with the same id; id(String) replaces it.
         */
        String id = UUIDGenerator.nextUUID();
        String sn;
        String tenantId;
        ServeMode mode = ServeMode.DORMANT;
        List<ServeMenu> menus = Lists.newLinkedList();

        Builder() {
        }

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
            return this.mode(ServeMode.valueOf(mode));
        }

        public Builder mode(ServeMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder menus(List<ServeMenu> menus) {
            this.menus = menus;
            return this;
        }

        public ServeApp build() {
            return new ServeApp(this);
        }
    }
}
