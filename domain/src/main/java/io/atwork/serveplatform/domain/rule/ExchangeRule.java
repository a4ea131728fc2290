/*
 * Persists a rule under discriminator "exchange" that records a url and a token, read back through
 * plain accessors; JPA fills the fields directly and uses the empty constructor.
 */
package io.atwork.serveplatform.domain.rule;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Holds only url and token and has no material, unlike MaterialRule and its subclasses.
 */
@Entity
@Access(AccessType.FIELD)
@DiscriminatorValue(ExchangeRule.TYPE)
public class ExchangeRule extends Rule {

   private static final long serialVersionUID = -3903866855756401726L;
   public static final String TYPE = "exchange";

   @Column(name = "url")
   private String url;

   @Column(name = "token")
   private String token;

   ExchangeRule() {
   }

   /**
    * Rule's shared state comes from the builder's father; url and token are copied as given, so
    * unset ones stay null.
    */
   ExchangeRule(ExchangeRuleBuilder builder) {
      super(builder.father);
      this.url = builder.url;
      this.token = builder.token;
   }

   public String url() {
      return url;
   }

   public String token() {
      return token;
   }
}
