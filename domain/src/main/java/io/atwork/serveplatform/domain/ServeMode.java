package io.atwork.serveplatform.domain;

/**
 * 服务号模式
 *
 */
public enum ServeMode {
    /**
     * 休眠：收发消息全拒绝
     */
    DORMANT,
    /**
     * 测试：收发消息仅开发者消息收发有效，其他订阅者收发消息全拒绝
     */
    DEV,
    /**
     * 其他模式
     */
    EDIT
}
