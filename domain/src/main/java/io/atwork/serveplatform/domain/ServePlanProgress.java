/*
 * Tracks a bulk send's counts: how many deliveries were expected, how many are not yet successful,
 * how many succeeded, and when they last changed. Each step returns a new object and leaves the
 * old one as it was.
 */
package io.atwork.serveplatform.domain;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 服务消息群发计划执行进度
 *
 */
@Embeddable
@Access(AccessType.FIELD)
public class ServePlanProgress implements Serializable {

    private static final long serialVersionUID = 1827132047842721579L;

    @Column(name = "expects")
    private int expects;
    @Column(name = "fails")
    private int fails;
    @Column(name = "oks")
    private int oks;
    @Column(name = "refresh_time")
    private long refreshTime;

    /**
     * for jpa
     */
    ServePlanProgress() {
    }

    ServePlanProgress(int expects, int fails, int oks, long refreshTime) {
        this.expects = expects;
        this.fails = fails;
        this.oks = oks;
        this.refreshTime = refreshTime;
    }

    public int expects() {
        return expects;
    }

    public int fails() {
        return fails;
    }

    public int oks() {
        return oks;
    }

    public long refreshTime() {
        return refreshTime;
    }

    /**
     * 进入启动阶段
     */
    public ServePlanProgress startup(int expects) {
        // Ignores the current counts. Every expected delivery counts as failed until completed
        // moves it to oks.
        return new ServePlanProgress(expects, expects, 0, System.currentTimeMillis());
    }

    /**
     * 完成了一次处理
     */
    public ServePlanProgress completed(int completeds) {
        // Moves the given count from fails to oks and keeps expects. For example, startup(10) then
        // completed(3) gives fails 7 and oks 3.
        return new ServePlanProgress(expects, fails - completeds, oks + completeds, System.currentTimeMillis());
    }
}
