/*
 * Reconnects LivePlayActivity's chat socket on its own thread, which blocks there; chatSocket is
 * captured at construction, so it must be set first.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.websocket.ChatSocketClient;

class ChatReconnectThread extends Thread {
    final ChatSocketClient socket;

    ChatReconnectThread(LivePlayActivity activity) {
        socket = activity.chatSocket;
    }

    @Override
    public void run() {
        try {
            socket.reconnectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
