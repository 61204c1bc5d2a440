package com.peldavia.yuanda;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.utils.AppUtils;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Store;

/** Helpers for the records, search and article screens' tests. */
public abstract class RecordsTest extends AccountTest {

    /** A watch (or exam) of this many seconds on that day, as the players report it. */
    protected static void study(Store.User user, String type, String date, String lesson, int seconds) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", user.id);
        log.addProperty("type", type);
        log.addProperty("classroom_id", "1");
        log.addProperty("name", "会计基础精讲");
        log.addProperty("lesson", lesson);
        log.addProperty("date", date);
        log.addProperty("study_time", seconds);
        synchronized (server.store) {
            server.data().getAsJsonArray("learn_logs").add(log);
        }
    }

    /** Posts a form to the server as the signed-in app would, and returns the reply's data. */
    protected static JsonObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.origin() + path).header("Authorization", AppUtils.getToken()).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }

    /** Picks the day in the date picker that the screen just opened, then OK. */
    protected static void pickDate(int year, int month, int day) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(2).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The rows the list shows (its footer row, if any, left out). */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Text of the view with this id in row `position` of the list. */
    protected static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idleFor(0);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** What the list's last row (the load-more footer) says. */
    protected static String footer(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        idleFor(0);
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        if (row instanceof TextView) return ((TextView) row).getText().toString();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) return ((TextView) child).getText().toString();
        }
        return null;
    }

    /** Scrolls the list to its end, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(0);
    }
}
