/*
 * Rule entity with discriminator "subscribe" that adds no columns of its own. It reuses
 * MaterialRule's material link and is built from the MaterialRuleBuilder inside a
 * SubscribedRuleBuilder.
 */
package io.atwork.serveplatform.domain.rule;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(SubscribedRule.TYPE)
public class SubscribedRule extends MaterialRule {

   private static final long serialVersionUID = -5788541235524597617L;
   public static final String TYPE = "subscribe";

   SubscribedRule() {
   }

   SubscribedRule(SubscribedRuleBuilder builder) {
      super(builder.father);
   }
}
