/*
 * JPA entity for one menu entry of a serve app, stored in serve_menus, forming a tree through its
 * children list. Entries are made with the Builder, which draws a new id, starts with an empty
 * child list and turns a type name into the Type enum. JPA uses the package-private no-argument
 * constructor and reads the fields directly because of field access. Accessors return the stored
 * values, and children returns the entity's own list.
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
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务号菜单
 *
 */
@Entity
@Table(name = "serve_menus")
@Access(AccessType.FIELD)
public class ServeMenu implements Serializable {

    private static final long serialVersionUID = 4391852046511833072L;

    /**
     * 菜单类型：CLICK 发送事件，VIEW 打开链接
     */
    public enum Type {
        CLICK,
        VIEW
    }

    @Id
    @Column(name = "id")
    private String id;
    @Column(name = "name")
    private String name;
    /**
     * Stored by constant name, so renaming a constant would no longer match rows saved under the
     * old name.
     */
    @Column(name = "type")
    @Enumerated(EnumType.STRING)
    private Type type;
    @Column(name = "menu_value")
    private String value;
    @Column(name = "sort")
    private int sort;
    /**
     * Sub menus are owned through the parent_id column and saved and deleted with their parent.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "parent_id")
    private List<ServeMenu> children;

    /**
     * for jpa
     */
    ServeMenu() {
    }

    /**
     * Takes the builder's children list itself, not a copy, so later changes to that list show up
     * in this menu.
     */
    ServeMenu(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.type = builder.type;
        this.value = builder.value;
        this.sort = builder.sort;
        this.children = builder.children;
    }

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    public Type type() {
        return type;
    }

    public String value() {
        return value;
    }

    public int sort() {
        return sort;
    }

    /**
     * Returns the entity's own list, not a copy, so a caller that changes it changes the entity.
     */
    public List<ServeMenu> children() {
        return children;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Drawn once when the builder is created, so every build from one builder reuses that id.
         */
        String id = UUIDGenerator.nextUUID();
        String name;
        Type type;
        String value;
        int sort;
        /**
         * Starts empty rather than null, so a menu built without children has an empty list.
         */
        List<ServeMenu> children = Lists.newLinkedList();

        Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Takes the lower-cased name that records show, so "click" gives CLICK.
         */
        public Builder type(String type) {
            // upperCase passes null through, so a null name makes valueOf throw
            // NullPointerException, and a name that matches no constant throws
            // IllegalArgumentException.
            this.type = Type.valueOf(StringUtils.upperCase(type));
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder sort(int sort) {
            this.sort = sort;
            return this;
        }

        public Builder children(List<ServeMenu> children) {
            // The given list replaces the empty one and is kept as passed, so a null stays null.
            this.children = children;
            return this;
        }

        public ServeMenu build() {
            return new ServeMenu(this);
        }
    }
}
