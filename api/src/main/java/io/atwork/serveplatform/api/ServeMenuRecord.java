/*
 * Node of a menu tree: each record has a name, type, value and sort key, plus child records of the
 * same type, so menus nest to any depth. Nodes are built through a fluent Builder. Comparable
 * orders siblings by ascending sort, so Collections.sort on a children list puts them in display
 * order. children() never returns null, which lets callers recurse without null checks.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ServeMenuRecord implements Serializable, Comparable<ServeMenuRecord> {

    private static final long serialVersionUID = -2630210891109643875L;
    
    private String name;
    private String type;
    private String value;
    private int sort;
    private List<ServeMenuRecord> children;

    ServeMenuRecord() {
    }

    ServeMenuRecord(Builder builder) {
        this.name = builder.name;
        this.type = builder.type;
        this.value = builder.value;
        this.sort = builder.sort;
        this.children = builder.children;
    }

    public String name() {
        return name;
    }

    public String type() {
        return type;
    }

    public String value() {
        return value;
    }

    public int sort() {
        return sort;
    }

    /**
     * Objects built without the builder keep children null, so the null check substitutes an
     * immutable empty list; callers must not add to the returned list.
     */
    public List<ServeMenuRecord> children() {
        return null == children ? Collections.emptyList() : children;
    }

    /**
     * Ascending by sort: a node with sort 3 compared to one with sort 5 gives -2, so it sorts
     * first; equal sorts give 0 and keep no defined relative order.
     */
    @Override
    public int compareTo(ServeMenuRecord o) {
        return this.sort - o.sort;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String name;
        String type;
        String value;
        int sort;
        /**
         * Starts as an immutable empty list, so a leaf built without calling children(...) reports
         * no children rather than null.
         */
        List<ServeMenuRecord> children = Collections.emptyList();

        Builder(){}

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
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

        /**
         * A null argument is stored as is; the record's children() accessor still turns it into an
         * empty list.
         */
        public Builder children(List<ServeMenuRecord> children) {
            this.children = children;
            return this;
        }

        public ServeMenuRecord build() {
            return new ServeMenuRecord(this);
        }
    }
    
}
