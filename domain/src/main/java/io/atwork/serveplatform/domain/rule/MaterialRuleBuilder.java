/*
 * Builder for MaterialRule that keeps the material itself and forwards id, appId and createTime to
 * a RuleBuilder, which starts with a generated id and the current time. KeywordRuleBuilder and
 * SubscribedRuleBuilder each wrap one of these as their parent.
 */
package io.atwork.serveplatform.domain.rule;

import io.atwork.serveplatform.domain.material.Material;

public class MaterialRuleBuilder {
   RuleBuilder father = new RuleBuilder();
   Material material;

   MaterialRuleBuilder() {
   }

   public MaterialRuleBuilder id(String id) {
      this.father.id(id);
      return this;
   }

   public MaterialRuleBuilder appId(String appId) {
      this.father.appId(appId);
      return this;
   }

   public MaterialRuleBuilder createTime(long createTime) {
      this.father.createTime(createTime);
      return this;
   }

   public MaterialRuleBuilder material(Material material) {
      this.material = material;
      return this;
   }

   public MaterialRule build() {
      return new MaterialRule(this);
   }

   public static MaterialRuleBuilder newInstance() {
      return new MaterialRuleBuilder();
   }

   /**
    * Also copies id and createTime, so the copy keeps the rule's identity.
    */
   public static MaterialRuleBuilder from(MaterialRule rule) {
      return newInstance().id(rule.id()).appId(rule.appId()).createTime(rule.createTime()).material(rule.material());
   }
}
