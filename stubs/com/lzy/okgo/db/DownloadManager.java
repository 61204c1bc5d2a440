// Stand-in for OkGo 3's DownloadManager (not served): download records by tag, in memory and in a file of the app's files dir.
package com.lzy.okgo.db;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps the records as one serialized list in a file and rewrites the whole file on each change,
 * unlike OkGo 3, which keeps them in an SQLite table.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final LinkedHashMap<String, Progress> records = new LinkedHashMap<>();
    private final Context context = OkGo.getInstance().getContext();
    private final File file = context == null ? null : new File(context.getFilesDir(), "okgo_download.dat");

    private DownloadManager() {
        if (file != null && file.exists()) try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            for (Progress p : (List<Progress>) in.readObject()) records.put(p.tag, p);
        } catch (Exception ignored) {
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null || instance.context != OkGo.getInstance().getContext()) instance = new DownloadManager();
        return instance;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(records.values());
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> list = new ArrayList<>();
        for (Progress p : records.values()) if (p.status == Progress.FINISH) list.add(p);
        return list;
    }

    public synchronized void replace(Progress progress) {
        records.put(progress.tag, progress);
        save();
    }

    public synchronized void delete(String tag) {
        if (records.remove(tag) != null) save();
    }

    private void save() {
        if (file != null) try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(records.values()));
        } catch (Exception ignored) {
        }
    }
}
