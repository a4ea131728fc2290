/*
 * Root JPA entity for the serve_materials table. Every subclass shares this table and is told
 * apart by the material_type discriminator, with "base" for plain materials. Subclass constructors
 * pass their inner MaterialBuilder to the builder constructor here, which copies the common
 * fields; remarks and snapshotted stay mutable afterwards, and doModify stamps the modification
 * time.
 */
package io.atwork.serveplatform.domain.material;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "serve_materials")
@Access(AccessType.FIELD)
@DiscriminatorColumn(name = "material_type")
@DiscriminatorValue(Material.TYPE)
public class Material implements Serializable{

    private static final long serialVersionUID = -576494347639893507L;

    public static final String TYPE = "base";

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "app_id")
    private String appId;

    @Column(name = "owner")
    private String owner;

    @Column(name = "remarks")
    private String remarks;

    @Column(name = "snapshotted")
    private boolean snapshotted;

    @Column(name = "create_time")
    private long createTime;


    @Column(name = "modify_time")
    private Long modifyTime;

    /**
     * Mapped read-only to the discriminator column, so the provider fills it on load. The builder
     * constructor never sets it, so a newly built material returns null from type() until it is
     * read back.
     */
    @Column(name = "material_type", insertable = false, updatable = false)
    String type;


    Material(){}

    // 供Builder调用的构造方法
    Material(MaterialBuilder builder){
        this.id = builder.id;
        this.appId = builder.appId;
        this.owner = builder.owner;
        this.remarks = builder.remarks;
        this.snapshotted = builder.snapshotted;
        this.createTime = builder.createTime;
        this.modifyTime = builder.modifyTime;
    }

    public String id(){
        return id;
    }

    public String appId(){
        return appId;
    }

    public String owner(){
        return owner;
    }

    public void remarks(String remarks){
        this.remarks = remarks;
    }

    public String remarks(){
        return remarks;
    }

    public boolean snapshotted(){
        return snapshotted;
    }

    public void snapshotted(boolean snapshotted){
        this.snapshotted = snapshotted;
    }


    public long createTime(){
        return createTime;
    }

    public String type(){
        return type;
    }

    public Long modifyTime(){
        return modifyTime;
    }

    /**
     * Sets modifyTime to the current epoch milliseconds; callers must invoke it on each change,
     * because the setters here do not.
     */
    public void doModify(){
        modifyTime = System.currentTimeMillis();
    }

    /**
     * Sets no values, so a base view's values() returns null; subclasses override this method to
     * add their own values.
     */
    public MaterialView toView(){
        return MaterialViewBuilder.newInstance()
                .id(id)
                .appId(appId)
                .type(TYPE)
                .build();
    }

    public MaterialView toRichView(){
        return toView();
    }

}
