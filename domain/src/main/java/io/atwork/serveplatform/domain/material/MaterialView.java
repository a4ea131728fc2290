/*
 * Read-only snapshot of a material for output: id, appId, type and a values map, filled only from
 * a MaterialViewBuilder whose fields it copies by reference. Both constructors are
 * package-private, so views are created only inside this package.
 */
package io.atwork.serveplatform.domain.material;

import java.io.Serializable;
import java.util.Map;

public class MaterialView implements Serializable{

    private static final long serialVersionUID = -2156257387355876283L;

    private String id;
    private String appId;
    private String type;
    private Map<String, Object> values;

    MaterialView(){}
    MaterialView(MaterialViewBuilder builder){
        this.id = builder.id;
        this.appId = builder.appId;
        this.type = builder.type;
        this.values = builder.values;
    }

    public String id(){
        return id;
    }

    public String appId(){
        return this.appId;
    }

    public String type(){
        return this.type;
    }
    public Map<String, Object> values(){
        return this.values;
    }
}
