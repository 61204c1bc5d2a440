// Local stand-in for the app's REST server: classrooms and their lessons, lesson videos (info and files), watch records per user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class VideoRoutes {
    static final String VIDEO_HOST = "https://video.learnapp.example";
    static final int NOT_BOUGHT = 0, BOUGHT = 2;

    private final Store st;
    /** user id -> classroom id -> item id -> record; the last entry of a classroom is its last watched item. */
    private final Map<Integer, Map<String, LinkedHashMap<String, JsonObject>>> records = new HashMap<>();

    private VideoRoutes(Store st) {
        this.st = st;
    }

    static void register(ApiServer s) {
        VideoRoutes routes = new VideoRoutes(s.store);
        s.route("GET", "/mv1/class-room/view", r -> routes.view(routes.classroom(r.need("id"))));
        s.route("GET", "/mv1/class-room/classroom-info", r -> {
            JsonObject c = routes.classroom(r.need("id")), d = new JsonObject();
            for (String k : new String[]{"id", "img", "name", "intro", "desc", "class_hour", "valid_day", "number", "price", "now_price", "tag"}) {
                d.add(k, c.get(k));
            }
            return d;
        });
        s.route("GET", "/mv1/class-room/buy-status", r -> routes.bought(r.user(), routes.classroom(r.need("classroom_id"))) ? BOUGHT : NOT_BOUGHT);
        s.route("GET", "/mv1/class-room/teachers", r -> routes.classroom(r.need("classroom_id")).get("teacher"));
        s.route("GET", "/mv1/course/chapter", r -> routes.course(routes.view(routes.classroom(r.need("classroom_id"))), r.need("course_id")).get("chapter"));
        s.route("GET", "/mv1/course", r -> {
            JsonObject c = routes.classroom(r.need("classroom_id"));
            JsonObject item = routes.item(routes.view(c), r.need("course_id"), r.need("chapter_id"), r.need("item_id"));
            if (!"1".equals(item.get("is_free").getAsString()) && !routes.bought(r.user(), c)) throw new Fail(20403, "请先购买课程");
            JsonObject d = new JsonObject();
            d.add("vid", item.get("vid"));
            d.add("name", item.get("name"));
            d.addProperty("video", VIDEO_HOST + "/video/file/" + item.get("vid").getAsString() + ".mp4");
            return d;
        });
        s.route("GET", "/videojson/", r -> {
            String vid = file(r.path, ".json");
            JsonObject d = new JsonObject();
            if (routes.itemByVid(vid) == null) {
                d.addProperty("playerErrorCode", "1");
                d.addProperty("playerErrorTipsZhCn", "视频不存在");
            } else {
                d.addProperty("duration", "00:10:00");
                d.addProperty("dfNum", 1);
                d.add("filesize", array(videoBytes(vid).length));
                d.add("mp4", array(VIDEO_HOST + "/video/file/" + vid + ".mp4"));
            }
            return new ApiServer.Raw("application/json; charset=utf-8", d.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.route("GET", "/video/file/", r -> {
            String vid = file(r.path, ".mp4");
            if (routes.itemByVid(vid) == null) throw new Fail(404, "视频不存在");
            return new ApiServer.Raw("video/mp4", videoBytes(vid));
        });
        s.route("GET", "/mv1/course/record-list", r -> {
            JsonArray list = new JsonArray();
            routes.records(r.needUser(), r.need("classroom_id")).values().forEach(list::add);
            return list;
        });
        s.route("GET", "/mv1/class-room/last-record", r -> {
            JsonObject last = null;
            for (JsonObject rec : routes.records(r.needUser(), r.need("classroom_id")).values()) last = rec;
            return last;
        });
        s.route("GET", "/mv1/course/record", r -> {
            JsonObject rec = routes.records(r.needUser(), r.need("classroom_id")).get(r.need("item_id"));
            JsonObject d = new JsonObject();
            d.addProperty("chapter_time", rec == null ? "0" : rec.get("chapter_time").getAsString());
            return d;
        });
        s.route("POST", "/mv1/user/log-course", r -> {
            String classroomId = r.need("classroom_id"), itemId = r.need("item_id");
            routes.item(routes.view(routes.classroom(classroomId)), r.need("course_id"), r.need("chapter_id"), itemId);
            double seconds = Double.parseDouble(r.need("chapter_time"));
            if (seconds < 0) throw new Fail("学习时长有误");
            LinkedHashMap<String, JsonObject> map = routes.records(r.needUser(), classroomId);
            JsonObject rec = new JsonObject();
            rec.addProperty("classroom_id", classroomId);
            rec.addProperty("course_id", r.need("course_id"));
            rec.addProperty("chapter_id", r.need("chapter_id"));
            rec.addProperty("item_id", itemId);
            rec.addProperty("chapter_time", String.valueOf(seconds));
            map.remove(itemId);
            map.put(itemId, rec);
            return rec;
        });
    }

    JsonObject classroom(String id) {
        return st.find("classrooms", "id", id, "课程不存在");
    }

    /** A copy whose lessons carry their classroom, course and chapter ids. */
    static JsonObject view(JsonObject c) {
        JsonObject d = c.deepCopy();
        d.remove("teacher");
        for (JsonElement course : d.getAsJsonArray("course")) {
            for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                chapter.getAsJsonObject().add("course_name", course.getAsJsonObject().get("name"));
                for (JsonElement item : chapter.getAsJsonObject().getAsJsonArray("list")) {
                    item.getAsJsonObject().add("classroom_id", c.get("id"));
                    item.getAsJsonObject().add("course_id", course.getAsJsonObject().get("id"));
                    item.getAsJsonObject().add("parent_id", chapter.getAsJsonObject().get("id"));
                }
            }
        }
        return d;
    }

    JsonObject course(JsonObject view, String courseId) {
        for (JsonElement course : view.getAsJsonArray("course")) {
            if (course.getAsJsonObject().get("id").getAsString().equals(courseId)) return course.getAsJsonObject();
        }
        throw new Fail("课程不存在");
    }

    JsonObject item(JsonObject view, String courseId, String chapterId, String itemId) {
        for (JsonElement chapter : course(view, courseId).getAsJsonArray("chapter")) {
            if (!chapter.getAsJsonObject().get("id").getAsString().equals(chapterId)) continue;
            for (JsonElement item : chapter.getAsJsonObject().getAsJsonArray("list")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(itemId)) return item.getAsJsonObject();
            }
        }
        throw new Fail("课时不存在");
    }

    JsonObject itemByVid(String vid) {
        for (JsonElement c : st.data().getAsJsonArray("classrooms")) {
            for (JsonElement course : c.getAsJsonObject().getAsJsonArray("course")) {
                for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                    for (JsonElement item : chapter.getAsJsonObject().getAsJsonArray("list")) {
                        if (item.getAsJsonObject().get("vid").getAsString().equals(vid)) return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    boolean bought(Store.User u, JsonObject classroom) {
        return st.bought(u, classroom.get("id").getAsString());
    }

    LinkedHashMap<String, JsonObject> records(Store.User u, String classroomId) {
        classroom(classroomId);
        return records.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(classroomId, k -> new LinkedHashMap<>());
    }

    static String file(String path, String suffix) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!name.endsWith(suffix)) throw new Fail(404, "没有该文件");
        return name.substring(0, name.length() - suffix.length());
    }

    static JsonArray array(Object value) {
        JsonArray a = new JsonArray();
        a.add(ApiServer.GSON.toJsonTree(value));
        return a;
    }

    /** A small stand-in video file: the same bytes for a vid every time. */
    static byte[] videoBytes(String vid) {
        byte[] b = new byte[16 * 1024];
        byte[] name = ("YDVIDEO " + vid + "\n").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) b[i] = name[i % name.length];
        return b;
    }
}
