/*
 * Abstract root of the rule entities, all mapped to table serve_rules. No inheritance strategy is
 * given, so JPA's default single-table mapping applies and rule_type picks the subclass for each
 * row.
 */
package io.atwork.serveplatform.domain.rule;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "serve_rules")
@Access(AccessType.FIELD)
@DiscriminatorColumn(name = "rule_type")
public abstract class Rule implements Serializable {

   private static final long serialVersionUID = -4466650138450171170L;

   @Id
   @Column(name = "id")
   private String id; /* 规则ID */

   @Column(name = "app_id")
   private String appId; /* 应用ID */

   @Column(name = "create_time")
   private long createTime; /* 创建时间 */

   /**
    * Read-only mapping of the discriminator column: the provider writes rule_type from the
    * subclass, and this field only exposes the stored value.
    */
   @Column(name = "rule_type", insertable = false, updatable = false)
   String type;

   Rule() {
   }

   Rule(RuleBuilder builder) {
      this.id = builder.id;
      this.appId = builder.appId;
      this.createTime = builder.createTime;
   }

   public String id() {
      return id;
   }

   public String appId() {
      return appId;
   }

   public long createTime() {
      return createTime;
   }
}
