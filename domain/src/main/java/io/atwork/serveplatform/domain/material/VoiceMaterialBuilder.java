/*
 * Fluent builder for VoiceMaterial that forwards the shared Material fields to a nested
 * MaterialBuilder and keeps mediaId and duration for the entity constructor, which reads them
 * through package access. Build may be called more than once, and each call produces a new entity
 * from the current values.
 */
package io.atwork.serveplatform.domain.material;

public final class VoiceMaterialBuilder {
   MaterialBuilder father = new MaterialBuilder();
   String mediaId;
   /**
    * Stays 0 unless duration() is called.
    */
   int duration;

   VoiceMaterialBuilder() {
   }

   public VoiceMaterialBuilder id(String id) {
      father.id(id);
      return this;
   }

   public VoiceMaterialBuilder owner(String owner) {
      father.owner(owner);
      return this;
   }

   public VoiceMaterialBuilder appId(String appId) {
      father.appId(appId);
      return this;
   }

   public VoiceMaterialBuilder snapshotted(boolean snapshotted) {
      father.snapshotted(snapshotted);
      return this;
   }

   public VoiceMaterialBuilder remarks(String remarks) {
      father.remarks(remarks);
      return this;
   }

   public VoiceMaterialBuilder createTime(long createTime) {
      father.createTime(createTime);
      return this;
   }

   public VoiceMaterialBuilder mediaId(String mediaId) {
      this.mediaId = mediaId;
      return this;
   }

   public VoiceMaterialBuilder duration(int duration) {
      this.duration = duration;
      return this;
   }

   public VoiceMaterial build() {
      return new VoiceMaterial(this);
   }

   public static VoiceMaterialBuilder newInstance() {
      return new VoiceMaterialBuilder();
   }

   /**
    * Copies id and createTime as well, so the built copy carries the source's identity and
    * creation time along with its voice fields.
    */
   public static VoiceMaterialBuilder from(VoiceMaterial material) {
      return newInstance().id(material.id()).appId(material.appId()).owner(material.owner())
            .remarks(material.remarks()).snapshotted(material.snapshotted())
            .mediaId(material.mediaId()).duration(material.duration()).createTime(material.createTime());
   }
}
