// Local stand-in for the app's REST server: classroom and combo lists by subject and year, years, combo details, the user's classrooms.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

class CourseRoutes {
    private final JsonObject data;

    private CourseRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(ApiServer s) {
        CourseRoutes routes = new CourseRoutes(s.data());
        s.route("GET", "/mv1/class-room", r -> r.page(routes.filter("classrooms", r, null)));
        s.route("GET", "/mv1/combo", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : routes.filter("combos", r, null)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("now_price", routes.minPrice(row).toPlainString());
                list.add(row);
            }
            return r.page(list);
        });
        s.route("GET", "/mv1/class-room/years", r -> {
            TreeSet<String> years = new TreeSet<>((a, b) -> b.compareTo(a));
            for (String key : new String[]{"classrooms", "combos"}) {
                for (JsonElement e : routes.filter(key, r, null)) years.add(e.getAsJsonObject().get("year").getAsString());
            }
            return years;
        });
        s.route("GET", "/mv1/combo/view", r -> routes.comboView(combo(s.store, r.need("id"))));
        s.route("GET", "/mv1/combo/new-view", r -> {
            JsonArray rooms = new JsonArray();
            for (JsonObject room : routes.rooms(combo(s.store, r.need("id")))) {
                JsonObject d = new JsonObject(), course;
                JsonArray courses = new JsonArray();
                d.add("id", room.get("id"));
                d.add("sub_name", room.get("name"));
                d.addProperty("pay_status", s.store.bought(r.user(), room.get("id").getAsString()) ? "1" : "0");
                for (JsonElement e : room.getAsJsonArray("course")) {
                    courses.add(course = new JsonObject());
                    course.add("id", e.getAsJsonObject().get("id"));
                    course.add("name", e.getAsJsonObject().get("name"));
                }
                d.add("course", courses);
                rooms.add(d);
            }
            JsonObject d = new JsonObject();
            d.add("classRoom", rooms);
            return d;
        });
        s.route("GET", "/mv1/user/class-room", r -> {
            Store.User u = r.needUser();
            return r.page(routes.filter("classrooms", r, room -> s.store.bought(u, room.get("id").getAsString())));
        });
    }

    /** Rows of data[key] in the subject (or one of its third-level subjects) and year asked; none asked = all. */
    private JsonArray filter(String key, Req r, Predicate<JsonObject> also) {
        String subject = r.param("subject_id"), year = r.param("year");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject row = e.getAsJsonObject();
            if (key.equals("classrooms") && !row.has("classroom_type")) continue; // live classes have their own lists
            String sid = row.get("subject_id").getAsString();
            if (subject != null && !subject.isEmpty() && !subject.equals(sid) && !subject.equals(parent(sid))) continue;
            if (year != null && !year.isEmpty() && !"0".equals(year) && !year.equals(row.get("year").getAsString())) continue;
            if (also != null && !also.test(row)) continue;
            JsonObject copy = row.deepCopy();
            copy.remove("course");
            copy.remove("teacher");
            out.add(copy);
        }
        return out;
    }

    private String parent(String subjectId) {
        for (JsonElement group : data.getAsJsonArray("subjects")) {
            for (JsonElement second : group.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("list")) {
                    if (third.getAsJsonObject().get("id").getAsString().equals(subjectId)) return second.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        return null;
    }

    static JsonObject combo(Store st, String id) {
        return st.find("combos", "combo_id", id, "套餐不存在");
    }

    private List<JsonObject> rooms(JsonObject combo) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement id : combo.getAsJsonArray("classrooms")) {
            for (JsonElement e : data.getAsJsonArray("classrooms")) {
                if (e.getAsJsonObject().get("id").equals(id)) rooms.add(e.getAsJsonObject());
            }
        }
        return rooms;
    }

    private BigDecimal minPrice(JsonObject combo) {
        BigDecimal min = null;
        for (JsonObject room : rooms(combo)) {
            BigDecimal p = room.get("now_price").getAsBigDecimal();
            if (min == null || p.compareTo(min) < 0) min = p;
        }
        return min == null ? BigDecimal.ZERO : min;
    }

    /** The combo with its classrooms (a course is free when one of its lessons is) and their teachers. */
    private JsonObject comboView(JsonObject combo) {
        JsonObject d = combo.deepCopy();
        d.remove("classrooms");
        JsonArray rooms = new JsonArray(), teachers = new JsonArray();
        for (JsonObject room : rooms(combo)) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "name", "now_price", "price", "discount", "class_hour"}) row.add(k, room.get(k));
            JsonArray courses = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("course")) {
                JsonObject course = new JsonObject();
                course.add("name", e.getAsJsonObject().get("name"));
                course.addProperty("is_free", e.toString().contains("\"is_free\":\"1\"") ? 1 : 0);
                courses.add(course);
            }
            row.add("course", courses);
            rooms.add(row);
            if (room.has("teacher")) for (JsonElement t : room.getAsJsonArray("teacher")) if (!teachers.contains(t)) teachers.add(t);
        }
        d.add("classRoom", rooms);
        d.add("teacher", teachers);
        return d;
    }
}
