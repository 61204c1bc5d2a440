// Local stand-in for the app's REST server: downloads and Q&A routes (my bought classrooms' course trees, questions, comments).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DownloadRoutes {
    static void register(ApiServer s) {
        JsonObject data = s.data();
        s.route("GET", "/mv1/user/classroom-new", r -> {
            Store.User u = r.needUser();
            JsonArray mine = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("classrooms")) {
                JsonObject classroom = e.getAsJsonObject(), room = new JsonObject(), type = new JsonObject();
                if (!classroom.has("classroom_type") || !s.store.bought(u, classroom.get("id").getAsString())) continue; // live classes have no lessons
                JsonArray courses = new JsonArray(), types = new JsonArray();
                for (JsonElement course : VideoRoutes.view(classroom).getAsJsonArray("course")) {
                    JsonObject row = new JsonObject();
                    row.add("course", course);
                    courses.add(row);
                }
                type.add("classroom_course", courses);
                types.add(type);
                room.add("id", classroom.get("id"));
                room.add("name", classroom.get("name"));
                room.add("classroom_course_type", types);
                mine.add(room);
            }
            return r.page(mine);
        });
        s.route("GET", "/mv1/user-class-room-question", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement q : data.getAsJsonArray("qa_questions")) {
                JsonObject item = q.getAsJsonObject().deepCopy();
                if (r.param("classroom_id") != null && !item.get("classroom_id").getAsString().equals(r.param("classroom_id"))) continue;
                item.remove("comments");
                list.add(item);
            }
            return r.page(list);
        });
        s.route("GET", "/mv1/user-class-room-question/answer-details", r -> r.page(question(s.store, r).getAsJsonArray("comments")));
        s.route("POST", "/mv1/user-class-room-question/answer", r -> {
            Store.User u = r.needUser();
            JsonObject q = question(s.store, r);
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) throw new Fail("评论内容不能为空");
            JsonObject comment = new JsonObject();
            comment.add("userName", u.info.get("nickname"));
            comment.add("avatar", u.info.get("avatar"));
            comment.addProperty("content", content);
            comment.addProperty("created_at", ApiServer.now());
            JsonArray comments = new JsonArray();
            comments.add(comment);
            comments.addAll(q.getAsJsonArray("comments"));
            q.add("comments", comments);
            return comment;
        });
    }

    private static JsonObject question(Store st, Req r) {
        return st.find("qa_questions", "id", r.need("id"), "问题不存在");
    }
}
