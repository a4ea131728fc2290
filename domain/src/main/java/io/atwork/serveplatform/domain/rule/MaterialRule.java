/*
 * Rule entity stored with discriminator "defaults" that links to one Material through the
 * material_id column, taking its fields from a MaterialRuleBuilder.
 */
package io.atwork.serveplatform.domain.rule;

import io.atwork.serveplatform.domain.material.Material;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(MaterialRule.TYPE)
public class MaterialRule extends Rule {

   private static final long serialVersionUID = 2660807599170411840L;
   public static final String TYPE = "defaults";

   /**
    * Eager fetch loads the linked material with the rule, so material() returns a loaded object
    * rather than a lazy proxy.
    */
   @ManyToOne(fetch = FetchType.EAGER)
   @JoinColumn(name = "material_id")
   private Material material;

   MaterialRule() {
   }

   MaterialRule(MaterialRuleBuilder builder) {
      super(builder.father);
      this.material = builder.material;
   }

   public Material material() {
      return material;
   }
}
