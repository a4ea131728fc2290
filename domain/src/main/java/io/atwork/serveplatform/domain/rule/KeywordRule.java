/*
 * Persists a material-carrying rule under discriminator "keyword" that adds a name, a keywords
 * string and an integer sort; the builder constructor passes its father to MaterialRule, which
 * takes the material, then copies the three values.
 */
package io.atwork.serveplatform.domain.rule;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Extends MaterialRule, so it also carries material_id in serve_rules.
 */
@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(KeywordRule.TYPE)
public class KeywordRule extends MaterialRule {

   private static final long serialVersionUID = -1750613750878154143L;
   public static final String TYPE = "keyword";

   @Column(name = "name")
   private String name;

   /**
    * Held as one string in one column; this class neither splits nor checks it.
    */
   @Column(name = "keywords")
   private String keywords;

   /**
    * A primitive, so a rule built without sort stores 0.
    */
   @Column(name = "sort")
   private int sort;

   KeywordRule() {
   }

   KeywordRule(KeywordRuleBuilder builder) {
      super(builder.father);
      this.name = builder.name;
      this.keywords = builder.keywords;
      this.sort = builder.sort;
   }

   public String name() {
      return name;
   }

   public String keywords() {
      return keywords;
   }

   public int sort() {
      return sort;
   }
}
