/*
 * Fluent builder for ImageMaterial. The image-specific fields are kept on this builder, and the
 * fields shared by every Material are forwarded to the MaterialBuilder held in father. build hands
 * this builder to ImageMaterial's constructor, which passes father to Material's constructor and
 * copies the rest. from refills a builder from an existing material so it can be altered and built
 * again.
 */
package io.atwork.serveplatform.domain.material;

public final class ImageMaterialBuilder {

    /**
     * Package-private so ImageMaterial's constructor can read it directly as builder.father; each
     * builder owns its own instance.
     */
    MaterialBuilder father = new MaterialBuilder();

    /**
     * Package-private like father and read directly by ImageMaterial's constructor; an unset
     * string stays null and an unset number stays 0.
     */
    String mediaId;
    String thumbMediaId;
    String fileName;
    long fileSize;
    int thumbWidth;
    int thumbHeight;

    /**
     * Package-private. Code outside the package starts from newInstance or from.
     */
    ImageMaterialBuilder() {}

    /**
     * The id, owner, appId, referOnly, remarks and createTime setters only forward to father and
     * return this for chaining.
     */
    public ImageMaterialBuilder id(String id){
        father.id(id);
        return this;
    }

    public ImageMaterialBuilder owner(String owner){
        father.owner(owner);
        return this;
    }

    public ImageMaterialBuilder appId(String appId){
        father.appId(appId);
        return this;
    }

    /**
     * Sets the Material snapshotted flag. from passes snapshotted() back in through this name.
     */
    public ImageMaterialBuilder referOnly(boolean referOnly){
        father.snapshotted(referOnly);
        return this;
    }

    public ImageMaterialBuilder remarks(String remarks){
        father.remarks(remarks);
        return this;
    }

    public ImageMaterialBuilder createTime(long createTime){
        father.createTime(createTime);
        return this;
    }

    public ImageMaterialBuilder mediaId(String mediaId){
        this.mediaId = mediaId;
        return this;
    }

    public ImageMaterialBuilder thumbMediaId(String thumbMediaId){
        this.thumbMediaId = thumbMediaId;
        return this;
    }

    public ImageMaterialBuilder fileName(String fileName){
        this.fileName = fileName;
        return this;
    }

    public ImageMaterialBuilder fileSize(long fileSize){
        this.fileSize = fileSize;
        return this;
    }

    public ImageMaterialBuilder thumbWidth(int thumbWidth){
        this.thumbWidth = thumbWidth;
        return this;
    }

    public ImageMaterialBuilder thumbHeight(int thumbHeight){
        this.thumbHeight = thumbHeight;
        return this;
    }

    /**
     * Each call makes a new ImageMaterial holding the current values, so later setter calls don't
     * change one already built.
     */
    public ImageMaterial build(){
        return new ImageMaterial(this);
    }

    public static ImageMaterialBuilder newInstance(){
        return new ImageMaterialBuilder();
    }

    /**
     * Copies id, appId, owner, remarks, the snapshotted flag, createTime, the media ids, the
     * file data and the thumbnail size. modifyTime comes from this builder's creation time, not
     * from material.
     */
    public static ImageMaterialBuilder from(ImageMaterial material){
        return new ImageMaterialBuilder().id(material.id())
                .appId(material.appId())
                .owner(material.owner())
                .remarks(material.remarks())
                .referOnly(material.snapshotted())
                .mediaId(material.mediaId())
                .thumbMediaId(material.thumbMediaId())
                .fileName(material.fileName())
                .fileSize(material.fileSize())
                .thumbWidth(material.thumbWidth())
                .thumbHeight(material.thumbHeight())
                .createTime(material.createTime());
    }
}
