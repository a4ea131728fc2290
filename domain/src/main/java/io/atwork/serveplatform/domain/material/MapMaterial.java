/*
 * Persists a material whose body is a string, under discriminator "map", alongside a separate
 * bodyType column. toView turns the stored string into a map through MapMaterialHelper and labels
 * the view with bodyType rather than TYPE. toRichView is inherited from Material, whose call to
 * toView dispatches here, so both views match.
 */
package io.atwork.serveplatform.domain.material;

import java.util.Map;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;

@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(MapMaterial.TYPE)
public class MapMaterial extends Material {

    private static final long serialVersionUID = -5761676033415676951L;

    public static final String TYPE = "map";

    @Column(name = "body_type")
    private String bodyType;
    /**
     * The body is a large object marked for lazy fetching, so a provider that honours the hint
     * loads it only when it is first read.
     */
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(name = "body_string")
    private String bodyString;

    MapMaterial() {
    }

    MapMaterial(MapMaterialBuilder builder) {
        super(builder.father);
        this.bodyType = builder.bodyType;
        this.bodyString = builder.bodyString;
    }

    public String bodyType() {
        return bodyType;
    }

    public String bodyString() {
        return bodyString;
    }

    @Override
    public MaterialView toView() {
        Map<String, Object> values = MapMaterialHelper.asMap(bodyString);
        return MaterialViewBuilder.newInstance().id(id())
                .appId(appId())
                .type(bodyType)
                .values(values)
                .build();
    }
}
