// Local stand-in for the app's REST server: downloads and Q&A routes (my bought classrooms' course trees, questions, comments).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class DownloadRoutes {
    static void register(ApiServer s) {
        JsonObject data = s.data();
        s.route("GET", "/mv1/user/classroom-new", r -> {
            Store.User u = r.needUser();
            JsonArray mine = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("classrooms")) {
                JsonObject c = e.getAsJsonObject(), room = new JsonObject(), type = new JsonObject();
                if (!c.has("classroom_type") || !s.store.bought(u, c.get("id").getAsString())) continue; // live classes have no lessons
                JsonArray courses = new JsonArray(), types = new JsonArray();
                for (JsonElement course : c.getAsJsonArray("course")) {
                    JsonObject row = new JsonObject();
                    row.add("course", course);
                    courses.add(row);
                }
                type.add("classroom_course", courses);
                types.add(type);
                room.add("id", c.get("id"));
                room.add("name", c.get("name"));
                room.add("classroom_course_type", types);
                mine.add(room);
            }
            return page(mine, r);
        });
        s.route("GET", "/mv1/user-class-room-question", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement q : data.getAsJsonArray("qa_questions")) {
                JsonObject item = q.getAsJsonObject().deepCopy();
                if (r.param("classroom_id") != null && !item.get("classroom_id").getAsString().equals(r.param("classroom_id"))) continue;
                item.remove("comments");
                list.add(item);
            }
            return page(list, r);
        });
        s.route("GET", "/mv1/user-class-room-question/answer-details", r -> page(question(data, r).getAsJsonArray("comments"), r));
        s.route("POST", "/mv1/user-class-room-question/answer", r -> {
            Store.User u = r.needUser();
            JsonObject q = question(data, r);
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) throw new Fail("评论内容不能为空");
            JsonObject c = new JsonObject();
            c.add("userName", u.info.get("nickname"));
            c.add("avatar", u.info.get("avatar"));
            c.addProperty("content", content);
            c.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonArray comments = new JsonArray();
            comments.add(c);
            comments.addAll(q.getAsJsonArray("comments"));
            q.add("comments", comments);
            return c;
        });
    }

    private static JsonObject question(JsonObject data, Req r) {
        String id = r.need("id");
        for (JsonElement q : data.getAsJsonArray("qa_questions")) {
            if (q.getAsJsonObject().get("id").getAsString().equals(id)) return q.getAsJsonObject();
        }
        throw new Fail("问题不存在");
    }

    /** {"list": the page, "total": all}; page from 1, page_size 10 unless asked. */
    static JsonObject page(JsonArray all, Req r) {
        int page = Math.max(1, Integer.parseInt(r.param("page") == null ? "1" : r.param("page")));
        int size = Integer.parseInt(r.param("page_size") == null ? "10" : r.param("page_size"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", all.size());
        return d;
    }
}
