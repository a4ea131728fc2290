/*
 * Assembles a MapMaterial. Shared fields go to an inner MaterialBuilder pre-filled with a UUID id
 * and current timestamps, the body type and string stay here, and build() passes the whole builder
 * to the MapMaterial constructor. Unlike the article, file and text builders, it has no from()
 * copy method.
 */
package io.atwork.serveplatform.domain.material;

public class MapMaterialBuilder {
    MaterialBuilder father = new MaterialBuilder();

    String bodyType;
    String bodyString;


    MapMaterialBuilder() {}

    public MapMaterialBuilder id(String id){
        father.id(id);
        return this;
    }

    public MapMaterialBuilder appId(String appId){
        father.appId(appId);
        return this;
    }

    public MapMaterialBuilder owner(String owner){
        father.owner(owner);
        return this;
    }

    public MapMaterialBuilder snapshotted(boolean snapshotted){
        father.snapshotted(snapshotted);
        return this;
    }

    public MapMaterialBuilder remarks(String remarks){
        father.remarks(remarks);
        return this;
    }

    public MapMaterialBuilder createTime(long createTime){
        father.createTime(createTime);
        return this;
    }

    public MapMaterialBuilder bodyType(String bodyType){
        this.bodyType = bodyType;
        return this;
    }

    /**
     * Stores the string verbatim; it is turned into a map later by MapMaterialHelper.asMap when a
     * view is built.
     */
    public MapMaterialBuilder bodyString(String bodyString){
        this.bodyString = bodyString;
        return this;
    }

    public MapMaterial build(){
        return new MapMaterial(this);
    }

    public static MapMaterialBuilder newInstance(){
        return new MapMaterialBuilder();
    }
}
