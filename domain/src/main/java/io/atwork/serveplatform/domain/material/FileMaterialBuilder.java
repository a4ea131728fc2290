/*
 * Assembles a FileMaterial. Shared material fields are forwarded to an inner MaterialBuilder,
 * which starts with a new UUID id and the current time, and the file-specific fields are kept
 * here. build() passes this builder to the FileMaterial constructor, which reads both parts.
 */
package io.atwork.serveplatform.domain.material;

public final class FileMaterialBuilder {
    /**
     * Holds the common fields; the FileMaterial constructor hands this object to Material's
     * constructor through super(builder.father).
     */
    MaterialBuilder father = new MaterialBuilder();

    String mediaId;
    String thumbMediaId;
    String fileName;
    long fileSize;

    FileMaterialBuilder() {
    }


    public FileMaterialBuilder id(String id) {
        father.id(id);
        return this;
    }

    public FileMaterialBuilder owner(String owner) {
        father.owner(owner);
        return this;
    }

    public FileMaterialBuilder appId(String appId) {
        father.appId(appId);
        return this;
    }

    public FileMaterialBuilder snapshotted(boolean snapshotted) {
        father.snapshotted(snapshotted);
        return this;
    }

    public FileMaterialBuilder remarks(String remarks) {
        father.remarks(remarks);
        return this;
    }

    public FileMaterialBuilder createTime(long createTime) {
        father.createTime(createTime);
        return this;
    }


    public FileMaterialBuilder mediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public FileMaterialBuilder thumbMediaId(String thumbMediaId) {
        this.thumbMediaId = thumbMediaId;
        return this;
    }

    public FileMaterialBuilder fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileMaterialBuilder fileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public FileMaterial build() {
        return new FileMaterial(this);
    }

    public static FileMaterialBuilder newInstance() {
        return new FileMaterialBuilder();
    }

    /**
     * Starts a builder from an existing file material, copying every file field and all shared
     * fields except modifyTime, which resets to this builder's creation time. The id is kept, so
     * build() yields an object with the same primary key.
     */
    public static FileMaterialBuilder from(FileMaterial material) {
        return FileMaterialBuilder.newInstance()
                .id(material.id())
                .appId(material.appId())
                .owner(material.owner())
                .remarks(material.remarks())
                .snapshotted(material.snapshotted())
                .mediaId(material.mediaId())
                .thumbMediaId(material.thumbMediaId())
                .fileName(material.fileName())
                .fileSize(material.fileSize())
                .createTime(material.createTime());
    }
}
