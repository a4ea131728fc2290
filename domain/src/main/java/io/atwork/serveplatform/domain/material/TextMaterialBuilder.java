/*
 * Assembles a TextMaterial. Shared material fields go to an inner MaterialBuilder pre-filled with
 * a UUID id and current timestamps, the text content is kept here, and build() passes the whole
 * builder to the TextMaterial constructor.
 */
package io.atwork.serveplatform.domain.material;

public final class TextMaterialBuilder {
    MaterialBuilder father = new MaterialBuilder();

    String content;

    TextMaterialBuilder() {
    }

    public TextMaterialBuilder id(String id) {
        father.id(id);
        return this;
    }

    public TextMaterialBuilder appId(String appId) {
        father.appId(appId);
        return this;
    }

    public TextMaterialBuilder owner(String owner) {
        father.owner(owner);
        return this;
    }

    public TextMaterialBuilder snapshotted(boolean snapshotted) {
        father.snapshotted(snapshotted);
        return this;
    }

    public TextMaterialBuilder createTime(long createTime) {
        father.createTime(createTime);
        return this;
    }

    public TextMaterialBuilder remarks(String remarks) {
        father.remarks(remarks);
        return this;
    }

    public TextMaterialBuilder content(String content) {
        this.content = content;
        return this;
    }

    public TextMaterial build() {
        return new TextMaterial(this);
    }

    public static TextMaterialBuilder newInstance() {
        return new TextMaterialBuilder();
    }

    /**
     * Copies id, appId, owner, remarks, snapshotted, content and createTime from an existing text
     * material, keeping its primary key; modifyTime is not copied and restarts at this builder's
     * creation time.
     */
    public static TextMaterialBuilder from(TextMaterial material) {
        return TextMaterialBuilder.newInstance()
                .id(material.id())
                .appId(material.appId())
                .owner(material.owner())
                .remarks(material.remarks())
                .snapshotted(material.snapshotted())
                .content(material.content())
                .createTime(material.createTime());
    }
}
