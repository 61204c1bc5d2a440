// Local stand-in for the app's REST server: learning records and time, articles, reading records, favourites, search.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.ApiServer.list;
import static server.ApiServer.str;

class RecordRoutes {
    static void register(ApiServer s) {
        // The players' progress reports and the exam hand-ins, once their own routes have done their work, become study logs.
        Map<String, Double> positions = new HashMap<>();
        Route report = s.routeOf("POST", "/mv1/user/log-course");
        if (report != null) s.route("POST", "/mv1/user/log-course", r -> {
            Object out = report.handle(r);
            String key = r.needUser().id + "|" + r.need("item_id");
            double at = Double.parseDouble(r.need("chapter_time")), from = positions.getOrDefault(key, 0d);
            positions.put(key, at);
            JsonObject room = s.store.select("classrooms", c -> str(c, "id").equals(r.need("classroom_id"))).get(0);
            for (JsonElement course : room.getAsJsonArray("course"))
                for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter"))
                    for (JsonElement item : chapter.getAsJsonObject().getAsJsonArray("list"))
                        if (str(item.getAsJsonObject(), "id").equals(r.need("item_id")))
                            study(s, r, "course", room, str(item.getAsJsonObject(), "name"), (int) Math.max(0, at - from));
            return out;
        });
        Route submit = s.routeOf("POST", "/mv1/exam/submit");
        if (submit != null) s.route("POST", "/mv1/exam/submit", r -> {
            Object out = submit.handle(r);
            JsonObject exam = s.store.select("exams", e -> str(e, "id").equals(r.need("exam_id"))).get(0);
            study(s, r, "exam", exam, str(exam, "name"), Integer.parseInt(r.need("use_time")));
            return out;
        });
        s.route("GET", "/mv1/user/learn-record", r -> {
            String date = r.param("date");
            List<JsonObject> logs = s.store.select("learn_logs", l -> l.get("user_id").getAsInt() == r.needUser().id
                    && l.get("type").getAsString().equals("course") && (empty(date) || date.equals(str(l, "date"))));
            Collections.reverse(logs);
            logs.sort(Comparator.comparing((JsonObject l) -> str(l, "date")).reversed());
            return r.page(logs);
        });
        s.route("GET", "/mv1/user/learn-list", r -> {
            Map<String, JsonObject> days = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject l : s.store.select("learn_logs", l -> l.get("user_id").getAsInt() == r.needUser().id)) {
                JsonObject day = days.computeIfAbsent(str(l, "date"), d -> total(d));
                add(day, l);
            }
            return r.page(new ArrayList<>(days.values()));
        });
        s.route("GET", "/mv1/user/learn-total", r -> {
            JsonObject totals = total(null);
            for (JsonObject l : s.store.select("learn_logs", l -> l.get("user_id").getAsInt() == r.needUser().id)) add(totals, l);
            totals.addProperty("course_total", totals.get("course_total").getAsInt() + "");
            totals.addProperty("exam_total", totals.get("exam_total").getAsInt() + "");
            return totals;
        });

        s.route("GET", "/mv1/article-category/column", r -> s.data().get("article_categories"));
        s.route("GET", "/mv1/article/view", r -> {
            JsonObject a = article(s, r.need("id")).deepCopy();
            Store.User u = r.user();
            if (u != null) {
                JsonArray reads = s.data().getAsJsonArray("read_logs");
                JsonObject read = new JsonObject();
                read.addProperty("id", reads.size() == 0 ? 1 : reads.get(reads.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
                read.addProperty("user_id", u.id);
                read.add("article_id", a.get("id"));
                read.addProperty("date", LocalDate.now().toString());
                reads.add(read);
            }
            a.remove("up");
            a.remove("down");
            return a;
        });
        s.route("GET", "/mv1/article/status", r -> {
            JsonObject a = article(s, r.need("article_id")), votes = new JsonObject();
            votes.add("up", a.get("up"));
            votes.add("down", a.get("down"));
            return votes;
        });
        for (String vote : new String[]{"up", "down"}) {
            s.route("POST", "/mv1/article/" + vote, r -> {
                JsonObject a = article(s, r.need("article_id"));
                JsonPrimitive me = new JsonPrimitive(r.needUser().id);
                boolean had = a.getAsJsonArray(vote).remove(me);
                a.getAsJsonArray(vote.equals("up") ? "down" : "up").remove(me);
                if (!had) a.getAsJsonArray(vote).add(me);
                return null;
            });
        }

        s.route("GET", "/mv1/user-plan", r -> {
            int me = r.needUser().id;
            String type = r.param("type"), date = r.param("date");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject read : s.store.select("read_logs", l -> l.get("user_id").getAsInt() == me
                    && (empty(date) || date.equals(str(l, "date"))))) {
                JsonObject a = article(s, str(read, "article_id"));
                if (!empty(type) && !type.equals("0") && !type.equals(str(a, "category_id"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", read.get("id"));
                row.add("article_id", a.get("id"));
                row.add("name", a.get("name"));
                row.add("date", read.get("date"));
                out.add(0, row);
            }
            return list(out);
        });
        s.route("POST", "/mv1/user-plan/batch-delete", r -> {
            int me = r.needUser().id;
            List<String> ids = Arrays.asList(r.need("ids").split(","));
            for (Iterator<JsonElement> it = s.data().getAsJsonArray("read_logs").iterator(); it.hasNext(); ) {
                JsonObject l = it.next().getAsJsonObject();
                if (l.get("user_id").getAsInt() == me && ids.contains(str(l, "id"))) it.remove();
            }
            return null;
        });
        s.route("GET", "/mv1/default/search", r -> {
            String type = r.need("type"), keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
            String subject = r.param("subject_id");
            if (!type.equals("teacher") && !SEARCHED.containsKey(type)) throw new Fail("搜索类型有误");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : type.equals("teacher") ? teachers(s) : s.store.select(SEARCHED.get(type), o -> true)) {
                if ((empty(subject) || !o.has("subject_id") || subject.equals(str(o, "subject_id"))) && str(o, "name").contains(keyword)) {
                    found.add(o);
                }
            }
            JsonObject d = r.page(found);
            if (type.equals("goods")) return d;
            JsonObject out = new JsonObject();
            out.add(type + "_list", d);
            return out;
        });
        s.route("GET", "/mv1/teacher/new-view", r -> {
            JsonObject t = teacher(s, r.need("id")).deepCopy();
            Store.User u = r.user();
            t.addProperty("follow", u != null && follows(s, u).contains(new JsonPrimitive(str(t, "id"))) ? 1 : 0);
            return t;
        });
        s.route("POST", "/mv1/teacher/follow", r -> {
            JsonArray mine = follows(s, r.needUser());
            JsonPrimitive id = new JsonPrimitive(str(teacher(s, r.need("teacher_id")), "id"));
            mine.remove(id);
            if (!"0".equals(r.param("status"))) mine.add(id);
            JsonObject t = teacher(s, id.getAsString()).deepCopy();
            t.addProperty("follow", mine.contains(id) ? 1 : 0);
            return t;
        });
        s.route("GET", "/mv1/user/favorite-teacher", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : follows(s, r.needUser())) out.add(0, teacher(s, id.getAsString()));
            return r.page(out);
        });
    }

    /** Where each search type looks: the courses, question banks, textbooks and articles of the data. */
    static final Map<String, String> SEARCHED = Map.of("course", "classrooms", "exam", "exam_packages", "goods", "textbooks", "article", "articles");

    /** The teachers of the data's courses, each once. */
    static List<JsonObject> teachers(ApiServer s) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject c : s.store.select("classrooms", c -> c.has("teacher"))) {
            for (JsonElement t : c.getAsJsonArray("teacher")) byId.putIfAbsent(str(t.getAsJsonObject(), "id"), t.getAsJsonObject());
        }
        return new ArrayList<>(byId.values());
    }

    static JsonObject teacher(ApiServer s, String id) {
        for (JsonObject t : teachers(s)) if (str(t, "id").equals(id)) return t;
        throw new Fail("老师不存在");
    }

    /** The ids of the teachers the user follows, under "teacher_follows" by user id. */
    static JsonArray follows(ApiServer s, Store.User u) {
        if (!s.data().has("teacher_follows")) s.data().add("teacher_follows", new JsonObject());
        JsonObject all = s.data().getAsJsonObject("teacher_follows");
        if (!all.has(u.id + "")) all.add(u.id + "", new JsonArray());
        return all.getAsJsonArray(u.id + "");
    }

    /** Adds seconds to the user's log of that lesson (or exam) today. */
    static void study(ApiServer s, Req r, String type, JsonObject room, String lesson, int seconds) {
        String today = LocalDate.now().toString();
        int me = r.needUser().id;
        List<JsonObject> logs = s.store.select("learn_logs", l -> l.get("user_id").getAsInt() == me && str(l, "date").equals(today)
                && str(l, "type").equals(type) && str(l, "lesson").equals(lesson));
        JsonObject log = logs.isEmpty() ? new JsonObject() : logs.get(0);
        if (logs.isEmpty()) {
            log.addProperty("user_id", me);
            log.addProperty("type", type);
            log.addProperty("classroom_id", type.equals("course") ? str(room, "id") : str(room, "classroom_id"));
            log.addProperty("name", str(room, "name"));
            log.addProperty("lesson", lesson);
            log.addProperty("date", today);
            log.addProperty("study_time", 0);
            s.data().getAsJsonArray("learn_logs").add(log);
        }
        log.addProperty("study_time", log.get("study_time").getAsInt() + seconds);
    }

    static JsonObject article(ApiServer s, String id) {
        return s.store.find("articles", "id", id, "文章不存在");
    }

    private static JsonObject total(String date) {
        JsonObject totals = new JsonObject();
        if (date != null) totals.addProperty("date", date);
        totals.addProperty("course_total", 0);
        totals.addProperty("exam_total", 0);
        return totals;
    }

    private static void add(JsonObject total, JsonObject log) {
        String key = str(log, "type").equals("exam") ? "exam_total" : "course_total";
        total.addProperty(key, total.get(key).getAsInt() + log.get("study_time").getAsInt());
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
