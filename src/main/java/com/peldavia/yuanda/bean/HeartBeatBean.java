/*
 * Write-only ping message: callers set code and event, and no getter reads them back.
 */
package com.peldavia.yuanda.bean;

/** A chat socket ping: {"code":"ping","event":"heartbeat"}. */
public class HeartBeatBean {
    private String code;
    private String event;

    public void setCode(String code) {
        this.code = code;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
