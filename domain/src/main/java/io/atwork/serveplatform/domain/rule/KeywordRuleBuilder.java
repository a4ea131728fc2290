/*
 * Builder for KeywordRule that sends id, appId, createTime and the material to a nested
 * MaterialRuleBuilder. That builder forwards the first three to its own RuleBuilder. Name,
 * keywords and sort stay here for the KeywordRule constructor.
 */
package io.atwork.serveplatform.domain.rule;

import io.atwork.serveplatform.domain.material.Material;

public class KeywordRuleBuilder {
   MaterialRuleBuilder father = new MaterialRuleBuilder();
   String name;
   String keywords;
   /**
    * Defaults to 0 when sort() is never called.
    */
   int sort;

   KeywordRuleBuilder() {
   }

   public KeywordRuleBuilder id(String id) {
      this.father.id(id);
      return this;
   }

   public KeywordRuleBuilder appId(String appId) {
      this.father.appId(appId);
      return this;
   }

   public KeywordRuleBuilder createTime(long createTime) {
      this.father.createTime(createTime);
      return this;
   }

   public KeywordRuleBuilder material(Material material) {
      this.father.material(material);
      return this;
   }

   public KeywordRuleBuilder name(String name) {
      this.name = name;
      return this;
   }

   public KeywordRuleBuilder sort(int sort) {
      this.sort = sort;
      return this;
   }

   public KeywordRuleBuilder keywords(String keywords) {
      this.keywords = keywords;
      return this;
   }

   public KeywordRule build() {
      return new KeywordRule(this);
   }

   public static KeywordRuleBuilder newInstance() {
      return new KeywordRuleBuilder();
   }

   /**
    * Copies all seven fields, replacing the generated id and current time with the rule's own.
    */
   public static KeywordRuleBuilder from(KeywordRule rule) {
      return newInstance().id(rule.id()).appId(rule.appId()).createTime(rule.createTime()).name(rule.name())
            .keywords(rule.keywords()).sort(rule.sort()).material(rule.material());
   }
}
