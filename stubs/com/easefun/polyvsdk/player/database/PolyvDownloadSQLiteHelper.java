// Stand-in for the Polyv demo's PolyvDownloadSQLiteHelper (not served): the download records in an SQLite table, keyed by vid, bitrate and file type.
package com.easefun.polyvsdk.player.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String TABLE = "downloadlist", KEY = "vid=? and bitrate=? and fileType=?";
    private static PolyvDownloadSQLiteHelper instance;
    private final Context context;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, "downloadlist.db", null, 1);
        this.context = context;
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new PolyvDownloadSQLiteHelper(app);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (vid text, title text, duration text, bitrate integer, fileType integer,"
                + " percent integer default 0, total integer default 0, extra text, primary key (vid, bitrate, fileType))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String[] key(PolyvDownloadInfo info) {
        return new String[]{info.getVid(), String.valueOf(info.getBitrate()), String.valueOf(info.getFileType())};
    }

    public synchronized boolean isAdd(PolyvDownloadInfo info) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, KEY, key(info), null, null, null)) {
            return c.getCount() > 0;
        }
    }

    public synchronized void insert(PolyvDownloadInfo info) {
        ContentValues v = new ContentValues();
        v.put("vid", info.getVid());
        v.put("title", info.getTitle());
        v.put("duration", info.getDuration());
        v.put("bitrate", info.getBitrate());
        v.put("fileType", info.getFileType());
        v.put("percent", info.getPercent());
        v.put("total", info.getTotal());
        v.put("extra", info.getExtra());
        getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, KEY, key(info));
    }

    public synchronized void update(PolyvDownloadInfo info, long percent, long total) {
        ContentValues v = new ContentValues();
        v.put("percent", percent);
        v.put("total", total);
        getWritableDatabase().update(TABLE, v, KEY, key(info));
        info.setPercent(percent);
        info.setTotal(total);
    }

    public synchronized List<PolyvDownloadInfo> getAll() {
        List<PolyvDownloadInfo> list = new ArrayList<>();
        String[] columns = {"vid", "duration", "bitrate", "title", "fileType", "percent", "total", "extra"};
        try (Cursor c = getReadableDatabase().query(TABLE, columns, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                PolyvDownloadInfo info = new PolyvDownloadInfo(c.getString(0), c.getString(1), 0, c.getInt(2), c.getString(3));
                info.setFileType(c.getInt(4));
                info.setPercent(c.getLong(5));
                info.setTotal(c.getLong(6));
                info.setExtra(c.getString(7));
                list.add(info);
            }
        }
        return list;
    }
}
