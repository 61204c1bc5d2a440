package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.websocket.ChatSocketClient;

/** Reconnects the room's closed chat socket off the main thread. */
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
