/*
 * Voice material entity that adds a media id and an integer duration to Material, copying both
 * from a VoiceMaterialBuilder. toView puts them in a map under their column names and tags the
 * view with TYPE.
 */
package io.atwork.serveplatform.domain.material;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Its discriminator is TYPE, which toView also sends as the view type.
 */
@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(VoiceMaterial.TYPE)
public class VoiceMaterial extends Material {

   private static final long serialVersionUID = -7595407076930981855L;
   public static final String TYPE = "voice";

   private static final String MEDIA_ID = "media_id";
   private static final String DURATION = "duration";

   @Column(name = MEDIA_ID)
   private String mediaId;

   /**
    * Primitive column, so a builder that never sets it stores 0.
    */
   @Column(name = DURATION)
   private int duration;

   VoiceMaterial() {
   }

   VoiceMaterial(VoiceMaterialBuilder builder) {
      super(builder.father);
      this.mediaId = builder.mediaId;
      this.duration = builder.duration;
   }

   public String mediaId() {
      return mediaId;
   }

   public int duration() {
      return duration;
   }

   @Override
   public MaterialView toView() {
      // Duration is boxed, so only a null mediaId makes ImmutableMap.of throw. For example,
      // mediaId m2 and duration 30 give {media_id=m2, duration=30}.
      Map<String, Object> values = ImmutableMap.of(MEDIA_ID, mediaId, DURATION, duration);
      return MaterialViewBuilder.newInstance().id(id()).appId(appId()).type(TYPE).values(values).build();
   }
}
