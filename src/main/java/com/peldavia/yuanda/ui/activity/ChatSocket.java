/*
 * Chat socket client for LivePlayActivity. Once the socket opens it sends a join event; each
 * incoming message is handled on the UI thread, either updating the online count label or
 * appending a chat line to every attached LiveChatFragment. Close and error are only logged.
 */
package com.peldavia.yuanda.ui.activity;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldavia.yuanda.ui.fragment.LiveChatFragment;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.websocket.ChatSocketClient;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Joins the room's channel with the user's token once open; shows the online count and chat
 * lines it receives, and the server's plain-text refusals as the room's error dialog.
 */
class ChatSocket extends ChatSocketClient {
    final LivePlayActivity activity;

    ChatSocket(LivePlayActivity activity, URI uri) {
        super(uri);
        this.activity = activity;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        JsonObject join = new JsonObject();
        join.addProperty("event", "join");
        // The channel comes from AppUtils.liveConfig, so that config must be loaded before the
        // socket opens.
        join.addProperty("channel", AppUtils.liveConfig.getChannelId());
        join.addProperty("token", AppUtils.getToken());
        send(join.toString());
    }

    @Override
    public void onMessage(String message) {
        // Socket callbacks arrive off the main thread, so all view work is posted to the UI
        // thread.
        activity.runOnUiThread(() -> {
            // Anything not starting with an opening brace is not parsed and goes straight to the
            // error dialog.
            if (!message.startsWith("{")) {
                activity.showErrorDialog(message);
                return;
            }
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            String event = json.get("event").getAsString();
            // Events other than online and message are ignored.
            if (event.equals("online")) {
                // Example: {"event":"online","online_num":12} stores 12 and shows "12人在线".
                activity.onlineNum = json.get("online_num").getAsInt();
                activity.tvOnlineNumber.setText(activity.onlineNum + "人在线");
            } else if (event.equals("message")) {
                // Every attached LiveChatFragment gets the line: nickname, a full-width colon,
                // then the content.
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LiveChatFragment) ((LiveChatFragment) f).addMessage(json.get("nickname").getAsString() + "：" + json.get("content").getAsString());
                }
            }
        });
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClientService", "关闭 " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClientService", "错误 " + ex);
    }
}
