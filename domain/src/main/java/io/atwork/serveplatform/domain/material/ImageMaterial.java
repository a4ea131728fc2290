/*
 * Persists an image as a material with discriminator "image", adding columns for the media ids,
 * the thumbnail width and height, and the file name and size to the common Material fields. The
 * two views expose different subsets: toView carries the media ids and thumbnail dimensions, and
 * toRichView carries the media ids with the file name and size.
 */
package io.atwork.serveplatform.domain.material;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(ImageMaterial.TYPE)
public class ImageMaterial extends Material{

    private static final long serialVersionUID = 8639230627641700055L;

    public static final String TYPE = "image";

    private static final String MEDIA_ID = "media_id";
    private static final String THUMB_MEDIA_ID = "thumb_media_id";
    private static final String FILE_NAME = "file_name";
    private static final String FILE_SIZE = "file_size";
    private static final String THUMB_WIDTH = "thumb_width";
    private static final String THUMB_HEIGHT = "thumb_height";


    @Column(name = MEDIA_ID)
    private String mediaId;

    @Column(name = THUMB_MEDIA_ID)
    private String thumbMediaId;

    /**
     * Ints default to 0 when the builder never sets them, so an unset thumbnail reports a 0 x 0
     * size.
     */
    @Column(name = THUMB_WIDTH)
    private int thumbWidth;

    @Column(name = THUMB_HEIGHT)
    private int thumbHeight;


    @Column(name = FILE_NAME)
    private String fileName;

    @Column(name = FILE_SIZE)
    private long fileSize;

    ImageMaterial() {}

    // 供Builder调用的构造方法
    ImageMaterial(ImageMaterialBuilder builder) {
        super(builder.father);
        this.mediaId = builder.mediaId;
        this.thumbMediaId = builder.thumbMediaId;
        this.fileName = builder.fileName;
        this.fileSize = builder.fileSize;
        this.thumbHeight = builder.thumbHeight;
        this.thumbWidth = builder.thumbWidth;
    }

    public String mediaId(){
        return mediaId;
    }
    public String thumbMediaId(){
        return thumbMediaId;
    }
    public String fileName(){
        return fileName;
    }
    public long fileSize(){
        return fileSize;
    }
    public int thumbWidth(){
        return thumbWidth;
    }
    public int thumbHeight(){
        return thumbHeight;
    }

    @Override
    public MaterialView toView(){
        // ImmutableMap.of throws NullPointerException on a null value, so mediaId and thumbMediaId
        // must be set here. The int dimensions are boxed, and the file name and size are left out
        // of this view.
        Map<String, Object> values = ImmutableMap.of(MEDIA_ID, mediaId,
                THUMB_MEDIA_ID, thumbMediaId,
                THUMB_HEIGHT, thumbHeight,
                THUMB_WIDTH, thumbWidth);
        return MaterialViewBuilder.newInstance().id(id())
                .appId(appId())
                .type(TYPE)
                .values(values)
                .build();
    }

    @Override
    public MaterialView toRichView(){
        // Swaps the thumbnail dimensions for the file name and size rather than adding them, so no
        // single view carries all six fields; fileName must be non-null here as well.
        Map<String, Object> values = ImmutableMap.of(MEDIA_ID, mediaId,
                THUMB_MEDIA_ID, thumbMediaId,
                FILE_NAME, fileName,
                FILE_SIZE, fileSize);
        return MaterialViewBuilder.newInstance().id(id())
                .appId(appId())
                .type(TYPE)
                .values(values)
                .build();
    }
}
