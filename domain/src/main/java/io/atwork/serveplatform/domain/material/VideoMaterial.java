/*
 * Video material entity that adds a media id, thumbnail media id, title and intro to Material and
 * takes them from a VideoMaterialBuilder. toView flattens the four fields into a map keyed by the
 * same strings that name their columns, and tags the view with TYPE.
 */
package io.atwork.serveplatform.domain.material;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Lob;

/**
 * Stored with TYPE as its discriminator, which toView also reports as the view type.
 */
@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(VideoMaterial.TYPE)
public class VideoMaterial extends Material {

   private static final long serialVersionUID = -4848659783061911896L;
   public static final String TYPE = "video";

   /**
    * These keys are both column names and toView map keys, so renaming one changes the schema
    * mapping and the view together.
    */
   private static final String MEDIA_ID = "media_id";
   private static final String THUMB_MEDIA_ID = "thumb_media_id";
   private static final String TITLE = "title";
   private static final String INTRO = "intro";

   @Column(name = MEDIA_ID)
   private String mediaId;

   @Lob
   @Column(name = THUMB_MEDIA_ID)
   private String thumbMediaId;

   @Column(name = TITLE)
   private String title;

   @Column(name = INTRO)
   private String intro;

   VideoMaterial() {
   }

   VideoMaterial(VideoMaterialBuilder builder) {
      super(builder.father);
      this.mediaId = builder.mediaId;
      this.thumbMediaId = builder.thumbMediaId;
      this.title = builder.title;
      this.intro = builder.intro;
   }

   public String mediaId() {
      return mediaId;
   }

   public String thumbMediaId() {
      return thumbMediaId;
   }

   public String title() {
      return title;
   }

   public String intro() {
      return intro;
   }

   @Override
   public MaterialView toView() {
      // ImmutableMap.of rejects null values, so an unset field makes this throw
      // NullPointerException. Keys keep insertion order, e.g. media_id=m1, thumb_media_id=t1,
      // title=a, intro=b.
      Map<String, Object> values = ImmutableMap.of(MEDIA_ID, mediaId, THUMB_MEDIA_ID, thumbMediaId, TITLE, title, INTRO, intro);
      return MaterialViewBuilder.newInstance().id(id()).appId(appId()).type(TYPE).values(values).build();
   }
}
