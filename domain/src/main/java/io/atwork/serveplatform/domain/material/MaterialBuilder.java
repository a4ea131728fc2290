/*
 * Holds the fields common to every material and is embedded as father in each subtype builder,
 * which forwards its shared setters here. The constructor pre-fills id with a fresh UUID and both
 * createTime and modifyTime with the current epoch milliseconds, so only appId, owner, remarks and
 * snapshotted start at null or false.
 */
package io.atwork.serveplatform.domain.material;

import io.atworkcommons.UUIDGenerator;

final class MaterialBuilder {
    String id;

    String appId;

    String owner;

    String remarks;
    boolean snapshotted;
    long createTime;
    /**
     * This field is a primitive long, so Material always receives a non-null modifyTime from a
     * builder, even though Material's own field is a nullable Long.
     */
    long modifyTime;


    MaterialBuilder(){
        this.id = UUIDGenerator.nextUUID();
        this.createTime = System.currentTimeMillis();
        this.modifyTime = System.currentTimeMillis();
    }
    public MaterialBuilder id(String id){
        this.id = id;
        return this;
    }

    public MaterialBuilder appId(String appId){
        this.appId = appId;
        return this;
    }

    public MaterialBuilder owner(String owner){
        this.owner = owner;
        return this;
    }
    public MaterialBuilder remarks(String remarks){
        this.remarks = remarks;
        return this;
    }

    public MaterialBuilder snapshotted(boolean snapshotted){
        this.snapshotted = snapshotted;
        return this;
    }

    public MaterialBuilder createTime(long createTime){
        this.createTime = createTime;
        return this;
    }

    public MaterialBuilder modifyTime(long modifyTime){
        this.modifyTime = modifyTime;
        return this;
    }

    public Material build(){
        return new Material(this);
    }
}
