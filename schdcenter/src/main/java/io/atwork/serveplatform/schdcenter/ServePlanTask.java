/*
 * Carries one plan-serving job for the scheduler: the tenant, plan, app and material, plus the
 * scopes and client ids it targets or a flag to target everyone. Builder gathers these values,
 * with both sets starting empty and the flag false. build() then hands the builder to the
 * package-private constructor, which copies each field into a new task. The accessors return the
 * stored values as they are.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Sets;

import io.atworkplatform.schdcenter.api.Task;

import java.util.Set;

public class ServePlanTask implements Task{

  private static final long serialVersionUID = 5025949393233009770L;

  private String tenantId;

  private String planId;
  private boolean isAll;

  private String appId;

  private Set<String> scopes;

  private Set<String> clientIds;

  private String materialId;

  ServePlanTask() {

  }

  ServePlanTask(Builder builder) {
    tenantId = builder.tenantId;
    planId = builder.planId;
    appId = builder.appId;
    scopes = builder.scopes;
    clientIds = builder.clientIds;
    isAll = builder.isAll;
    materialId = builder.materialId;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {

    String tenantId;
    String planId;
    String appId;
    /**
     * Both sets start empty rather than null, so a target list that is never set makes isAll()
     * report true.
     */
    Set<String> scopes = Sets.newHashSet();
    Set<String> clientIds = Sets.newHashSet();
    String materialId;
    boolean isAll = false;


    public ServePlanTask build() {
      return new ServePlanTask(this);
    }

    public Builder tenantId(String tenantId) {
      this.tenantId = tenantId;
      return this;
    }

    public Builder planId(String planId) {
      this.planId = planId;
      return this;
    }

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder scopes(Set<String> scopes) {
      this.scopes = scopes;
      return this;
    }

    public Builder clientIds(Set<String> clientIds) {
      this.clientIds = clientIds;
      return this;
    }

    public Builder isAll(boolean isAll) {
      this.isAll = isAll;
      return this;
    }

    public Builder materialId(String materialId) {
      this.materialId = materialId;
      return this;
    }
  }

  public String tenantId() {
    return tenantId;
  }

  public String planId() {
    return planId;
  }

  public String appId() {
    return appId;
  }

  public Set<String> scopes() {
    return scopes;
  }

  public Set<String> clientIds() {
    return clientIds;
  }

  /**
   * Returns true when the flag was set, or when no target was given because scopes and clientIds
   * are each null or empty. For example, a task built with scopes {"a"} and no client ids returns
   * false, while one built with only a tenant and plan returns true.
   */
  public boolean isAll(){
    if (isAll){
      return true;
    }
    if ((scopes == null || scopes.isEmpty()) && (clientIds ==null || clientIds().isEmpty())) {
      return true;
    }
    return false;
  }

  public String materialId() {
    return materialId;
  }
}
