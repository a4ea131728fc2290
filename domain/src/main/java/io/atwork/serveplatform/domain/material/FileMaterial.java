/*
 * Persists a file as a material with discriminator "file", adding media id, thumbnail media id,
 * file name and size columns to the common Material fields. The builder-fed constructor copies
 * those four values after the parent constructor takes the shared ones, and both views expose the
 * same four entries.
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

@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(FileMaterial.TYPE)
public class FileMaterial extends Material {


    private static final long serialVersionUID = 8483438029975173953L;

    public static final String TYPE = "file";

    private static final String MEDIA_ID = "media_id";
    private static final String THUMB_MEDIA_ID = "thumb_media_id";
    private static final String FILE_NAME = "file_name";
    private static final String FILE_SIZE = "file_size";


    @Column(name = MEDIA_ID)
    private String mediaId;

    @Lob
    @Column(name = THUMB_MEDIA_ID)
    private String thumbMediaId;

    @Column(name = FILE_NAME)
    private String fileName;

    @Column(name = FILE_SIZE)
    private long fileSize;

    FileMaterial() {
    }

    // 供Builder调用的构造方法
    FileMaterial(FileMaterialBuilder builder) {
        super(builder.father);
        this.mediaId = builder.mediaId;
        this.thumbMediaId = builder.thumbMediaId;
        this.fileName = builder.fileName;
        this.fileSize = builder.fileSize;
    }

    public String mediaId() {
        return mediaId;
    }

    public String thumbMediaId() {
        return thumbMediaId;
    }

    public String fileName() {
        return fileName;
    }

    public long fileSize() {
        return fileSize;
    }

    @Override
    public MaterialView toView() {
        // ImmutableMap.of rejects null values, so toView throws NullPointerException if mediaId,
        // thumbMediaId or fileName is null; fileSize is boxed to Long.
        Map<String, Object> values = ImmutableMap.of(MEDIA_ID, mediaId,
                THUMB_MEDIA_ID, thumbMediaId,
                FILE_NAME, fileName, FILE_SIZE, fileSize);
        return MaterialViewBuilder.newInstance().id(id())
                .appId(appId())
                .type(TYPE)
                .values(values)
                .build();
    }

    /**
     * Returns the same map as toView, so the rich and plain views of a file are identical.
     */
    @Override
    public MaterialView toRichView() {
        return toView();
    }
}
