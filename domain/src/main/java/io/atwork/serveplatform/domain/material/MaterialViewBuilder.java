/*
 * Collects the four parts of a MaterialView and passes itself to the view's constructor in
 * build().
 */
package io.atwork.serveplatform.domain.material;

import com.google.common.collect.Maps;

import java.util.Map;

public class MaterialViewBuilder {
    String id;
    String appId;
    String type;
    Map<String, Object> values;

    MaterialViewBuilder(){}

    public MaterialViewBuilder id(String id){
        this.id = id;
        return this;
    }

    public MaterialViewBuilder appId(String appId){
        this.appId = appId;
        return this;
    }

    public MaterialViewBuilder type(String type){
        this.type = type;
        return this;
    }

    public MaterialViewBuilder values(Map<String, Object> values){
        // Copies the argument into a new HashMap, so the view's map is mutable and separate from
        // the ImmutableMap that callers pass. A null argument throws, and skipping this call
        // leaves values null.
        this.values = Maps.newHashMap(values);
        return this;
    }

    public MaterialView build(){
        return new MaterialView(this);
    }

    static MaterialViewBuilder newInstance(){
        return new MaterialViewBuilder();
    }

}
