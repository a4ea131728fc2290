/*
 * Fluent builder for VideoMaterial that forwards the shared Material fields to a nested
 * MaterialBuilder and holds the four video fields here, where the entity constructor reads them
 * through package access. Setters may be called in any order, and a later call overwrites an
 * earlier one. Build passes the builder itself to the constructor.
 */
package io.atwork.serveplatform.domain.material;

public final class VideoMaterialBuilder {
   /**
    * Receives the shared fields; the VideoMaterial constructor hands this object to the Material
    * constructor.
    */
   MaterialBuilder father = new MaterialBuilder();
   String mediaId;
   String title;
   String intro;
   String thumbMediaId;

   VideoMaterialBuilder() {
   }

   public VideoMaterialBuilder id(String id) {
      father.id(id);
      return this;
   }

   public VideoMaterialBuilder owner(String owner) {
      father.owner(owner);
      return this;
   }

   public VideoMaterialBuilder appId(String appId) {
      father.appId(appId);
      return this;
   }

   public VideoMaterialBuilder snapshotted(boolean snapshotted) {
      father.snapshotted(snapshotted);
      return this;
   }

   public VideoMaterialBuilder remarks(String remarks) {
      father.remarks(remarks);
      return this;
   }

   public VideoMaterialBuilder createTime(long createTime) {
      father.createTime(createTime);
      return this;
   }

   public VideoMaterialBuilder mediaId(String mediaId) {
      this.mediaId = mediaId;
      return this;
   }

   public VideoMaterialBuilder thumbMediaId(String thumbMediaId) {
      this.thumbMediaId = thumbMediaId;
      return this;
   }

   public VideoMaterialBuilder title(String title) {
      this.title = title;
      return this;
   }

   public VideoMaterialBuilder intro(String intro) {
      this.intro = intro;
      return this;
   }

   public VideoMaterial build() {
      return new VideoMaterial(this);
   }

   public static VideoMaterialBuilder newInstance() {
      return new VideoMaterialBuilder();
   }

   /**
    * Copies every field, including id and createTime, so building the result gives a new instance
    * with the source's identity and values, ready to be changed one setter at a time.
    */
   public static VideoMaterialBuilder from(VideoMaterial material) {
      return newInstance().id(material.id()).appId(material.appId()).owner(material.owner())
            .remarks(material.remarks()).snapshotted(material.snapshotted())
            .mediaId(material.mediaId()).thumbMediaId(material.thumbMediaId()).title(material.title())
            .intro(material.intro()).createTime(material.createTime());
   }
}
