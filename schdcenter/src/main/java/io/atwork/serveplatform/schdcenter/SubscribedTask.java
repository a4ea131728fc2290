/*
 * Holds the tenant, app and client of one subscription, which SubscribedHandler reads to build its
 * subscribe message. Values are set only through the three-argument constructor, and toString
 * lists every field by reflection in short-prefix style.
 */
package io.atwork.serveplatform.schdcenter;

import io.atworkplatform.schdcenter.api.Task;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SubscribedTask implements Task {

  private static final long serialVersionUID = 1902884812050746710L;

  private String tenantId;

  private String appId;

  private String clientId;

  SubscribedTask(){}

  public SubscribedTask(String tenantId, String appId, String clientId){
    this.tenantId = tenantId;
    this.appId = appId;
    this.clientId = clientId;
  }

  public String tenantId() {
    return tenantId;
  }

  public String appId() {
    return appId;
  }

  public String clientId() {
    return clientId;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
  }
}
