/*
 * Keeps LivePlayActivity's chat socket alive as a self-rescheduling task. On each run it connects
 * if no socket exists, reconnects if the socket is closed, and otherwise sends a JSON heartbeat
 * with code "ping" and event "heartbeat".
 */
package com.peldavia.yuanda.ui.activity;

import android.util.Log;

import com.google.gson.Gson;

import com.peldavia.yuanda.bean.HeartBeatBean;

class HeartbeatRunnable implements Runnable {
    final LivePlayActivity livePlayActivity;

    HeartbeatRunnable(LivePlayActivity livePlayActivity) {
        this.livePlayActivity = livePlayActivity;
    }

    @Override
    public void run() {
        Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
        // A null socket means no connection was ever made, so connectChat is called. A closed
        // socket goes to restartChat instead.
        if (this.livePlayActivity.chatSocket != null) {
            if (this.livePlayActivity.chatSocket.isClosed()) {
                this.livePlayActivity.restartChat();
            } else {
                HeartBeatBean heartBeatBean = new HeartBeatBean();
                heartBeatBean.setCode("ping");
                heartBeatBean.setEvent("heartbeat");
                this.livePlayActivity.sendChatMessage(new Gson().toJson(heartBeatBean));
            }
        } else {
            this.livePlayActivity.connectChat();
        }
        // The task posts itself again after LivePlayActivity.pollDelay, so one post keeps it
        // running for as long as the handler keeps it queued.
        this.livePlayActivity.handler.postDelayed(this, LivePlayActivity.pollDelay);
    }
}
