/*
 * Event carrying one material and what happened to it: added, deleted or changed. The occurrence
 * time is handed to PlatformEvent, and listeners read the kind and the material through type() and
 * material().
 */
package io.atwork.serveplatform.spi.event;

import io.atwork.serveplatform.domain.material.Material;
import io.atworkcommons.PlatformEvent;

@SuppressWarnings("unused")
public class MaterialEvent extends PlatformEvent {

    private static final long serialVersionUID = -8735169032878888382L;

    public enum Type {
        ADDED,
        DELETED,
        CHANGED
    }

    /**
     * The no-argument constructor leaves type and material null.
     */
    MaterialEvent() {}

    public MaterialEvent(Type type, Material material, long occurredTime) {
        super(occurredTime);
        this.type = type;
        this.material = material;
    }

    private Type type;
    private Material material;

    public Type type() {
        return type;
    }

    public Material material() {
        return material;
    }
}
