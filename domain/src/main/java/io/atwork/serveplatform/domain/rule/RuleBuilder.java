/*
 * Collects the fields shared by every rule. A new instance starts with an id from
 * UUIDGenerator.nextUUID() and the current epoch milliseconds as createTime.
 */
package io.atwork.serveplatform.domain.rule;

import io.atworkcommons.UUIDGenerator;

public class RuleBuilder {
   String id;
   String appId;
   long createTime;

   RuleBuilder() {
      this.id = UUIDGenerator.nextUUID();
      this.createTime = System.currentTimeMillis();
   }

   public RuleBuilder id(String id) {
      this.id = id;
      return this;
   }

   public RuleBuilder appId(String appId) {
      this.appId = appId;
      return this;
   }

   public RuleBuilder createTime(long createTime) {
      this.createTime = createTime;
      return this;
   }

   public static RuleBuilder newInstance() {
      return new RuleBuilder();
   }

   /**
    * Overwrites both defaults with the rule's own id and createTime.
    */
   public static RuleBuilder from(Rule rule) {
      return newInstance().id(rule.id()).appId(rule.appId()).createTime(rule.createTime());
   }
}
