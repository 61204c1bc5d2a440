/*
 * The chat tab of a live room: a list of chat lines and an input that sends messages through the
 * host LivePlayActivity. Send trims the input and skips empty text. It then wraps the text in a
 * JSON object with event "message" and the content, passes the string to sendChatMessage, and
 * clears the box. addMessage appends incoming lines to a list the fragment owns, so lines added
 * before the view exists appear once the adapter is built.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.LivePlayActivity;
import com.peldavia.yuanda.ui.adapter.DropDownListAdapter;

import java.util.ArrayList;
import java.util.List;

/** 讨论提问: the room's chat lines and a box to send one. */
public class LiveChatFragment extends Fragment {
    /**
     * Owned by the fragment and handed to the adapter, so it outlives view recreation and the
     * adapter reads it directly.
     */
    private final List<String> lines = new ArrayList<>();
    private DropDownListAdapter adapter;

    public static LiveChatFragment newInstance() {
        return new LiveChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_chat, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_chat);
        rv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new DropDownListAdapter(R.layout.item_dropdown_list, lines);
        rv.setAdapter(adapter);
        EditText input = view.findViewById(R.id.et_chat);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Whitespace-only input trims to empty and is not sent.
            if (text.isEmpty()) return;
            JsonObject message = new JsonObject();
            message.addProperty("event", "message");
            message.addProperty("content", text);
            ((LivePlayActivity) getActivity()).sendChatMessage(message.toString());
            // Cleared once the message has been handed to the activity.
            input.setText("");
        });
        return view;
    }

    public void addMessage(String line) {
        lines.add(line);
        // Before onCreateView there is no adapter; the line is still stored and appears when the
        // list is built.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
