/*
 * Builder for SubscribedRule whose only state is a MaterialRuleBuilder. Every setter forwards to
 * it, and the SubscribedRule constructor hands that same builder up to MaterialRule.
 */
package io.atwork.serveplatform.domain.rule;

import io.atwork.serveplatform.domain.material.Material;

public class SubscribedRuleBuilder {
   MaterialRuleBuilder father = new MaterialRuleBuilder();

   SubscribedRuleBuilder() {
   }

   public SubscribedRuleBuilder id(String id) {
      this.father.id(id);
      return this;
   }

   public SubscribedRuleBuilder appId(String appId) {
      this.father.appId(appId);
      return this;
   }

   public SubscribedRuleBuilder createTime(long createTime) {
      this.father.createTime(createTime);
      return this;
   }

   public SubscribedRuleBuilder material(Material material) {
      this.father.material(material);
      return this;
   }

   public SubscribedRule build() {
      return new SubscribedRule(this);
   }

   public static SubscribedRuleBuilder newInstance() {
      return new SubscribedRuleBuilder();
   }

   /**
    * Copies id, appId, createTime and material, so the copy keeps the rule's identity instead of
    * the id and time the new builder generated.
    */
   public static SubscribedRuleBuilder from(SubscribedRule rule) {
      return newInstance().id(rule.id()).appId(rule.appId()).createTime(rule.createTime()).material(rule.material());
   }
}
