/*
 * Text material stored in the serve_materials table under discriminator value "text", adding one
 * content column; it is built from a TextMaterialBuilder and its view carries only the content.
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
@DiscriminatorValue(TextMaterial.TYPE)
public class TextMaterial extends Material {


    private static final long serialVersionUID = -5718294715735257947L;

    /**
     * Serves as both the discriminator value and the view type, so changing it means rows already
     * stored as "text" no longer map to this class.
     */
    public static final String TYPE = "text";

    private static final String CONTENT = "content";


    @Column(name = CONTENT)
    private String content;

    /**
     * No-argument constructor for JPA, which fills the fields when loading a row.
     */
    TextMaterial() {
    }

    // 供Builder调用的构造方法
    TextMaterial(TextMaterialBuilder builder) {
        super(builder.father);
        this.content = builder.content;
    }

    public String content() {
        return content;
    }

    /**
     * content must be non-null, because ImmutableMap.of throws on null. The inherited toRichView
     * returns this same view.
     */
    @Override
    public MaterialView toView() {
        Map<String, Object> values = ImmutableMap.of(CONTENT, content);
        return MaterialViewBuilder.newInstance().id(id())
                .appId(appId())
                .type(TYPE)
                .values(values)
                .build();
    }

}
