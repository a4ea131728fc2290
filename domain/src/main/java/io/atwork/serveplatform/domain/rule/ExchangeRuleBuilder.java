/*
 * Builder for ExchangeRule that passes id, appId and createTime to a RuleBuilder and keeps url and
 * token here, where the ExchangeRule constructor can read them.
 */
package io.atwork.serveplatform.domain.rule;

public class ExchangeRuleBuilder {
   /**
    * A new RuleBuilder already holds a generated id and the current time, so the id and createTime
    * setters are only needed to override them.
    */
   RuleBuilder father = new RuleBuilder();
   String url;
   String token;

   ExchangeRuleBuilder() {
   }

   public ExchangeRuleBuilder id(String id) {
      this.father.id(id);
      return this;
   }

   public ExchangeRuleBuilder appId(String appId) {
      this.father.appId(appId);
      return this;
   }

   public ExchangeRuleBuilder createTime(long createTime) {
      this.father.createTime(createTime);
      return this;
   }

   public ExchangeRuleBuilder url(String url) {
      this.url = url;
      return this;
   }

   public ExchangeRuleBuilder token(String token) {
      this.token = token;
      return this;
   }

   public ExchangeRule build() {
      return new ExchangeRule(this);
   }

   public static ExchangeRuleBuilder newInstance() {
      return new ExchangeRuleBuilder();
   }

   /**
    * Copying the id replaces the generated one, so the copy keeps the rule's identity.
    */
   public static ExchangeRuleBuilder from(ExchangeRule rule) {
      return newInstance().id(rule.id()).appId(rule.appId()).createTime(rule.createTime())
            .url(rule.url()).token(rule.token());
   }
}
