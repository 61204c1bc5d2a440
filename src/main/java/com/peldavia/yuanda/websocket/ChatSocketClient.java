package com.peldavia.yuanda.websocket;

import com.peldavia.yuanda.base.MainApplication;

import org.java_websocket.client.WebSocketClient;

import java.net.URI;

import okhttp3.HttpUrl;

/**
 * The live room's chat socket. With the server setting it goes to that server's chat port, the
 * API port + 1, over ws://.
 */
public abstract class ChatSocketClient extends WebSocketClient {

    public ChatSocketClient(URI uri) {
        super(follow(uri));
    }

    static URI follow(URI uri) {
        HttpUrl origin = MainApplication.serverOrigin();
        return origin == null ? uri : URI.create("ws://" + origin.host() + ":" + (origin.port() + 1) + uri.getPath());
    }
}
