// Local stand-in for the app's REST server: live classrooms and their sessions (times relative to the server's start), streams, replays, combos, and each user's live classes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ApiServer.str;

class LiveRoutes {
    static final String LIVE_HOST = "https://live.learnapp.example";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Session times in the data are minutes from this. */
    private final LocalDateTime base = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
    private final ApiServer s;
    /** user id -> live classrooms the user has entered. */
    private final Map<Integer, Set<String>> joined = new HashMap<>();

    private LiveRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        LiveRoutes routes = new LiveRoutes(s);
        s.route("GET", "/mv1/class-room/live", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : routes.classrooms(r.param("subject_id"))) {
                if (r.param("is_free") == null || r.param("is_free").equals(str(c, "is_free"))) rows.add(routes.row(c, "current_time"));
            }
            return r.page(rows);
        });
        s.route("GET", "/mv1/user/class-room-live", r -> {
            Store.User u = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : routes.classrooms(r.param("subject_id"))) {
                if (!routes.bought(u, c) && !routes.joined(u).contains(str(c, "id"))) continue;
                JsonObject row = routes.row(c, "current_date");
                row.add("classroom_id", c.get("id"));
                rows.add(row);
            }
            return r.page(rows);
        });
        s.route("GET", "/mv1/live-course/play-url", r -> {
            Store.User u = r.needUser();
            JsonObject live = routes.live(r.need("live_id"));
            if (!str(live, "classroom_id").equals(r.need("classroom_id"))) throw new Fail("直播不存在");
            JsonObject c = routes.classroom(str(live, "classroom_id"));
            if ("0".equals(str(c, "is_free")) && !routes.bought(u, c)) throw new Fail(20403, "请先购买该直播课程");
            int status = routes.status(live);
            if (status != 1) throw new Fail(status == 0 ? "直播未开始" : "直播已结束");
            routes.joined(u).add(str(c, "id"));
            JsonObject d = new JsonObject();
            d.add("live_id", live.get("live_id"));
            d.add("classroom_id", c.get("id"));
            d.addProperty("frequency_no", channel(live));
            d.addProperty("play_flv_url", LIVE_HOST + "/live/" + channel(live) + ".flv");
            d.addProperty("online_num", s.chat == null ? 0 : s.chat.online(channel(live)));
            return d;
        });
        s.route("GET", "/mv1/live-course/view", r -> {
            JsonObject live = routes.live(r.need("id")), d = routes.session(live);
            JsonArray combos = new JsonArray();
            for (JsonElement id : array(live, "combos")) {
                JsonObject combo = CourseRoutes.combo(s.store, id.getAsString()), row = new JsonObject();
                row.add("combo_id", combo.get("combo_id"));
                row.add("name", combo.get("name"));
                combos.add(row);
            }
            d.add("comboList", combos);
            return d;
        });
        s.route("GET", "/mv1/class-room/live-detail", r -> {
            JsonObject c = routes.classroom(r.need("id")), d = new JsonObject();
            for (String k : new String[]{"id", "name", "intro", "notice"}) d.add(k, c.get(k));
            JsonArray lives = new JsonArray();
            for (JsonObject live : routes.lives(str(c, "id"))) lives.add(routes.session(live));
            d.add("live", lives);
            return d;
        });
    }

    static String channel(JsonObject live) {
        return "room-" + str(live, "live_id");
    }

    static boolean channelExists(Store st, String channel) {
        return !st.select("lives", e -> channel(e).equals(channel)).isEmpty();
    }

    static JsonArray array(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** Classrooms that have live sessions, under the subject when one is given. */
    List<JsonObject> classrooms(String subject) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("classrooms")) {
            JsonObject c = e.getAsJsonObject();
            if (!lives(str(c, "id")).isEmpty() && (subject == null || subject.isEmpty() || ancestors(str(c, "subject_id")).contains(subject))) out.add(c);
        }
        return out;
    }

    JsonObject classroom(String id) {
        return s.store.find("classrooms", "id", id, "课程不存在");
    }

    List<JsonObject> lives(String classroomId) {
        return s.store.select("lives", e -> str(e, "classroom_id").equals(classroomId));
    }

    JsonObject live(String id) {
        return s.store.find("lives", "live_id", id, "直播不存在");
    }

    /** The subject and the groups above it in the subject tree. */
    Set<String> ancestors(String subject) {
        Set<String> out = new HashSet<>();
        out.add(subject);
        for (JsonElement group : s.data().getAsJsonArray("subjects")) {
            for (JsonElement second : array(group.getAsJsonObject(), "list")) {
                if (str(second.getAsJsonObject(), "id").equals(subject)) out.add(str(group.getAsJsonObject(), "id"));
                for (JsonElement third : array(second.getAsJsonObject(), "list")) {
                    if (str(third.getAsJsonObject(), "id").equals(subject)) out.addAll(List.of(str(second.getAsJsonObject(), "id"), str(group.getAsJsonObject(), "id")));
                }
            }
        }
        return out;
    }

    LocalDateTime start(JsonObject live) {
        return base.plusMinutes(live.get("start").getAsLong());
    }

    LocalDateTime end(JsonObject live) {
        return start(live).plusMinutes(live.get("minutes").getAsLong());
    }

    /** 0 not started, 1 live now, 2 ended. */
    int status(JsonObject live) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(start(live)) ? 0 : now.isBefore(end(live)) ? 1 : 2;
    }

    JsonObject session(JsonObject live) {
        JsonObject d = new JsonObject();
        d.add("live_id", live.get("live_id"));
        d.add("name", live.get("name"));
        d.addProperty("start_time", TIME.format(start(live)));
        d.addProperty("end_time", TIME.format(end(live)));
        d.addProperty("status", status(live));
        if (status(live) == 2) d.addProperty("replay_url", LIVE_HOST + "/replay/" + str(live, "live_id") + ".mp4");
        return d;
    }

    /** A list row: the classroom, its sessions and the server's time under timeKey. */
    JsonObject row(JsonObject c, String timeKey) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "name", "is_free", "now_price"}) row.add(k, c.get(k));
        row.addProperty(timeKey, TIME.format(LocalDateTime.now()));
        JsonArray lives = new JsonArray();
        for (JsonObject live : lives(str(c, "id"))) lives.add(session(live));
        row.add("live", lives);
        return row;
    }

    boolean bought(Store.User u, JsonObject c) {
        return s.store.bought(u, str(c, "id"));
    }

    Set<String> joined(Store.User u) {
        return joined.computeIfAbsent(u.id, k -> new HashSet<>());
    }
}
