// Local stand-in for the app's REST server: question bank (subjects, types, papers, packages), attempts graded from the answer key, wrong book, favourites, error reports, per user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.ApiServer.now;
import static server.ApiServer.str;

class QuestionRoutes {
    private final Store st;
    /** log_exam_id -> attempt: user, exam, answers by question id, and once submitted the grading. */
    final Map<String, Attempt> attempts = new LinkedHashMap<>();
    /** user id -> favourite ids by type ("4" question banks, "exam" questions). */
    private final Map<Integer, Map<String, List<String>>> favourites = new HashMap<>();
    /** user id -> question id -> wrong-book entry. */
    private final Map<Integer, LinkedHashMap<String, JsonObject>> wrong = new HashMap<>();
    static final String BUCKET = "yuanda-feedback", IMAGE_HOST = "https://img.learnapp.example";
    final List<JsonObject> feedback = new ArrayList<>();
    final List<String> uploadTokens = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextLog = 1;

    static class Attempt {
        final int user;
        final JsonObject exam;
        final Map<String, String> answers = new HashMap<>();
        final String start = now();
        String end;
        int costTime, score, total;
        final Map<String, Boolean> right = new HashMap<>();

        Attempt(int user, JsonObject exam) {
            this.user = user;
            this.exam = exam;
        }
    }

    private QuestionRoutes(Store st) {
        this.st = st;
    }

    static void register(ApiServer s) {
        QuestionRoutes routes = new QuestionRoutes(s.store);
        s.route("GET", "/mv1/subject", r -> s.data().get("subjects"));
        s.route("GET", "/mv1/exam/types", r -> s.data().get("exam_types"));
        s.route("GET", "/mv1/exam/years", r -> {
            List<String> years = new ArrayList<>();
            for (JsonObject e : routes.exams(e -> routes.underSubject(e, r.need("subject_id")))) {
                String y = e.get("year").getAsString();
                if (!years.contains(y)) years.add(y);
            }
            years.sort((a, b) -> b.compareTo(a));
            return years;
        });
        s.route("GET", "/mv1/section", r -> r.page(s.store.select("exam_sections", e -> str(e, "subject_id").equals(r.need("subject_id")))));
        s.route("GET", "/mv1/section/view", r -> {
            List<JsonObject> list = s.store.select("exam_sections", e -> str(e, "id").equals(r.need("id")));
            if (list.isEmpty()) throw new Fail("章节不存在");
            JsonObject section = list.get(0).deepCopy();
            section.add("data", ApiServer.GSON.toJsonTree(routes.rows(routes.exams(e -> str(e, "section_id").equals(r.need("id"))))));
            JsonObject d = new JsonObject();
            d.add("list", ApiServer.GSON.toJsonTree(List.of(section)));
            return d;
        });
        s.route("GET", "/mv1/exam/index-new", r -> {
            String year = r.param("year"), type = r.param("type"), subject = r.param("subject_id"), room = r.param("classroom_id");
            return r.page(routes.rows(routes.exams(e -> (subject == null || subject.isEmpty() || routes.underSubject(e, subject))
                    && (type == null || type.isEmpty() || str(e, "type").equals(type))
                    && (year == null || year.isEmpty() || year.equals("0") || str(e, "year").equals(year))
                    && (room == null || str(e, "classroom_id").equals(room)))));
        });
        s.route("GET", "/mv1/class-room/exam", r -> r.page(s.store.select("exam_packages",
                e -> r.param("subject_id") == null || str(e, "subject_id").equals(r.param("subject_id")))));
        s.route("GET", "/mv1/class-room/exam-detail", r -> routes.pack(r.need("classroom_id")));
        s.route("GET", "/mv1/user/class-room-exam", r -> {
            Store.User u = r.needUser();
            return r.page(s.store.select("exam_packages", e -> s.store.bought(u, str(e, "id"))
                    && (r.param("classroom_id") == null || str(e, "id").equals(r.param("classroom_id")))));
        });
        s.route("GET", "/mv1/favorite", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("status", routes.favs(r.needUser(), r.need("type")).contains(r.need("favorite_id")) ? 1 : 0);
            return d;
        });
        s.route("POST", "/mv1/favorite", r -> routes.favourite(r, r.need("type"), "favorite_id"));
        s.route("POST", "/mv1/user/favorite-exam", r -> routes.favourite(r, "exam", "question_id"));
        s.route("GET", "/mv1/user/favorite-exam-list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : routes.favs(r.needUser(), "exam")) list.add(routes.entry(id, routes.examOf(id)));
            return r.page(search(r, list, "title"));
        });
        s.route("POST", "/mv1/exam/log-exam", r -> {
            Attempt a = new Attempt(r.needUser().id, routes.exam(r.need("exam_id")));
            String id = String.valueOf(routes.nextLog++);
            routes.attempts.put(id, a);
            JsonObject d = new JsonObject();
            d.addProperty("log_exam_id", id);
            return d;
        });
        s.route("GET", "/mv1/exam/question", r -> routes.paper(r));
        s.route("POST", "/mv1/exam/answer", r -> {
            Attempt a = routes.attempt(r);
            if (a.end != null) throw new Fail("答卷已提交");
            a.answers.put(r.need("question_id"), r.param("answer") == null ? "" : r.param("answer"));
            return null;
        });
        s.route("POST", "/mv1/exam/submit", r -> {
            Attempt a = routes.attempt(r);
            if (a.end != null) throw new Fail("答卷已提交");
            routes.grade(a, r.param("use_time"));
            return routes.report(r);
        });
        s.route("GET", "/mv1/exam/total", r -> routes.report(r));
        s.route("GET", "/mv1/user/log-exam", r -> routes.logs(r, true));
        s.route("GET", "/mv1/user/question-log", r -> routes.logs(r, false));
        s.route("GET", "/mv1/user/wrong-exam-list", r -> r.page(search(r, new ArrayList<>(routes.wrongBook(r.needUser()).values()), "title")));
        s.route("POST", "/mv1/user/del-wrong-exam", r -> {
            if (routes.wrongBook(r.needUser()).remove(r.need("question_id")) == null) throw new Fail("错题不存在");
            return null;
        });
        s.route("GET", "/mv1/default/qiniu-token", r -> {
            r.needUser();
            JsonObject policy = new JsonObject(), d = new JsonObject();
            policy.addProperty("scope", BUCKET);
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            // A Qiniu upload token is the access key, then an HMAC-SHA1 signature of the encoded
            // put policy made with the secret key, then the policy itself. In this stub the middle
            // part is random text behind a fixed prefix, so nothing ties the token to a key.
            String token = "local:" + Store.random(10) + ":" + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            routes.uploadTokens.add(token);
            d.addProperty("token", token);
            d.addProperty("domain", IMAGE_HOST);
            return d;
        });
        // Qiniu's form upload (multipart: token, key, file); answers Qiniu's own JSON, not the envelope.
        s.route("POST", "/", r -> {
            Map<String, byte[]> form = multipart(r);
            JsonObject d = new JsonObject();
            // The only check is that the token was issued by qiniu-token. Qiniu also refuses an
            // upload once the policy's deadline has passed. This stub never reads the deadline or
            // the scope back, so a token stays usable for as long as the server runs.
            if (form.get("token") == null || !routes.uploadTokens.contains(new String(form.get("token"), StandardCharsets.UTF_8)) || form.get("file") == null) {
                d.addProperty("error", "bad token or no file");
                throw new Fail(401, d.toString());
            }
            // With no key in the form and no saveKey in the policy, Qiniu names the file by its
            // hash. This stub names it feedback/ followed by random text.
            String key = form.get("key") != null ? new String(form.get("key"), StandardCharsets.UTF_8) : "feedback/" + Store.random(8);
            routes.uploads.put(key, form.get("file"));
            d.addProperty("key", key);
            // Qiniu's hash is its own etag of the file. This stub's hash is Store.sha256 of the
            // file's bytes read as ISO-8859-1, so it will not equal the hash Qiniu would give for
            // the same file.
            d.addProperty("hash", Store.sha256(new String(form.get("file"), StandardCharsets.ISO_8859_1)));
            return new ApiServer.Raw("application/json", d.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.route("GET", "/mv1/feed-back/exam-type", r -> s.data().get("feedback_types"));
        s.route("POST", "/mv1/feed-back/add-exam", r -> {
            Store.User u = r.needUser();
            routes.examOf(r.need("question_id"));
            if (r.need("content").length() < 5) throw new Fail("请至少输入5个字");
            if (r.param("images") != null) for (String image : r.param("images").split(",")) {
                if (!image.isEmpty() && !routes.uploads.containsKey(image.replace(IMAGE_HOST + "/", ""))) throw new Fail("图片不存在");
            }
            JsonObject f = new JsonObject();
            f.addProperty("user", u.id);
            for (String k : new String[]{"question_id", "type", "content", "images"}) f.addProperty(k, r.param(k));
            routes.feedback.add(f);
            return null;
        });
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(Req r) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    List<JsonObject> exams(Predicate<JsonObject> keep) {
        return st.select("exams", keep);
    }

    JsonObject exam(String id) {
        return st.find("exams", "id", id, "试卷不存在");
    }

    JsonObject pack(String id) {
        return st.find("exam_packages", "id", id, "题库不存在");
    }

    /** The exam holding a question (or a material's sub-question). */
    JsonObject examOf(String questionId) {
        for (JsonObject e : exams(e -> true)) for (JsonElement t : e.getAsJsonArray("questions")) if (str(t.getAsJsonObject(), "id").equals(questionId)) return e;
        throw new Fail("试题不存在");
    }

    /** The exam's subject is the given one or one of its children. */
    boolean underSubject(JsonObject exam, String subject) {
        String id = str(exam, "subject_id");
        if (id.equals(subject)) return true;
        for (JsonElement group : st.data().getAsJsonArray("subjects"))
            for (JsonElement second : group.getAsJsonObject().getAsJsonArray("list")) {
                if (!str(second.getAsJsonObject(), "id").equals(subject)) continue;
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("list")) if (str(third.getAsJsonObject(), "id").equals(id)) return true;
            }
        return false;
    }

    List<JsonObject> rows(List<JsonObject> exams) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : exams) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "name", "year", "type"}) row.add(k, e.get(k));
            row.addProperty("question_num", e.getAsJsonArray("questions").size());
            rows.add(row);
        }
        return rows;
    }

    JsonObject entry(String questionId, JsonObject exam) {
        JsonObject row = new JsonObject();
        row.addProperty("id", questionId);
        for (JsonElement t : exam.getAsJsonArray("questions")) if (str(t.getAsJsonObject(), "id").equals(questionId)) row.add("title", t.getAsJsonObject().get("title"));
        row.add("exam_id", exam.get("id"));
        row.add("exam_name", exam.get("name"));
        return row;
    }

    /** The rows whose field holds the keyword asked, if any. */
    static List<JsonObject> search(Req r, List<JsonObject> list, String field) {
        String keyword = r.param("keyword");
        if (keyword != null) list.removeIf(e -> !str(e, field).contains(keyword));
        return list;
    }

    List<String> favs(Store.User u, String type) {
        return favourites.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(type, k -> new ArrayList<>());
    }

    Object favourite(Req r, String type, String idParam) {
        List<String> f = favs(r.needUser(), type);
        String id = r.need(idParam);
        if (type.equals("4")) pack(id);
        else examOf(id);
        f.remove(id);
        if (!"0".equals(r.param("status"))) f.add(0, id);
        JsonObject d = new JsonObject();
        d.addProperty("status", f.contains(id) ? 1 : 0);
        return d;
    }

    LinkedHashMap<String, JsonObject> wrongBook(Store.User u) {
        return wrong.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    Attempt attempt(Req r) {
        Attempt a = attempts.get(r.need("log_exam_id"));
        if (a == null || a.user != r.needUser().id) throw new Fail("答题记录不存在");
        return a;
    }

    /** The paper's questions with their answer key; with a log_exam_id also the user's answers and marks. */
    JsonObject paper(Req r) {
        JsonObject exam = exam(r.need("exam_id"));
        Attempt a = r.param("log_exam_id") == null ? null : attempt(r);
        Store.User u = r.user();
        JsonArray list = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("collect", u != null && favs(u, "exam").contains(str(t, "id")));
            if (a != null) {
                if (t.has("material")) for (JsonElement sub : t.getAsJsonObject("material").getAsJsonArray("list")) withAnswer(a, sub.getAsJsonObject());
                withAnswer(a, t);
                t.addProperty("wrong", a.right.containsKey(str(t, "id")) && !a.right.get(str(t, "id")) && answered(a, t));
            }
            list.add(t);
        }
        JsonObject d = new JsonObject();
        d.add("name", exam.get("name"));
        d.add("list", list);
        return d;
    }

    private static void withAnswer(Attempt a, JsonObject t) {
        String answer = a.answers.get(str(t, "id"));
        if (answer == null || answer.isEmpty()) return;
        if (t.get("type").getAsInt() == 1) {
            JsonArray letters = new JsonArray();
            for (char c : answer.toCharArray()) letters.add(String.valueOf(c));
            t.add("selectAnswerList", letters);
        } else {
            t.addProperty("selectAnswer", answer);
        }
    }

    private static boolean answered(Attempt a, JsonObject t) {
        if (!t.has("material")) return !a.answers.getOrDefault(str(t, "id"), "").isEmpty();
        for (JsonElement sub : t.getAsJsonObject("material").getAsJsonArray("list")) if (answered(a, sub.getAsJsonObject())) return true;
        return false;
    }

    /** Marks each question from the answer key: choices exactly (a multiple choice in any order), fill-ins by text, short answers when answered, a material when all its parts are right. */
    boolean right(Attempt a, JsonObject t) {
        boolean ok;
        if (t.has("material")) {
            ok = true;
            for (JsonElement sub : t.getAsJsonObject("material").getAsJsonArray("list")) ok &= right(a, sub.getAsJsonObject());
        } else {
            String given = a.answers.getOrDefault(str(t, "id"), "").trim(), key = str(t, "answer");
            int type = t.get("type").getAsInt();
            ok = type == 4 ? !given.isEmpty() : type == 1 ? sorted(given).equals(sorted(key)) && !given.isEmpty() : given.equalsIgnoreCase(key);
            int score = t.has("score") ? t.get("score").getAsInt() : 2;
            a.total += score;
            if (ok) a.score += score;
        }
        a.right.put(str(t, "id"), ok);
        return ok;
    }

    private static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    void grade(Attempt a, String useTime) {
        LinkedHashMap<String, JsonObject> book = wrong.computeIfAbsent(a.user, k -> new LinkedHashMap<>());
        for (JsonElement e : a.exam.getAsJsonArray("questions")) {
            JsonObject t = e.getAsJsonObject();
            if (right(a, t) || !answered(a, t)) continue;
            JsonObject row = book.remove(str(t, "id"));
            if (row == null) row = entry(str(t, "id"), a.exam);
            row.addProperty("wrong_num", (row.has("wrong_num") ? row.get("wrong_num").getAsInt() : 0) + 1);
            book.put(str(t, "id"), row);
        }
        a.end = now();
        a.costTime = useTime == null || useTime.isEmpty() ? 0 : Integer.parseInt(useTime);
    }

    JsonObject report(Req r) {
        String id = r.need("log_exam_id");
        Attempt a = attempt(r);
        if (a.end == null) throw new Fail("试卷尚未提交");
        JsonObject d = new JsonObject();
        d.add("exam_id", a.exam.get("id"));
        d.addProperty("log_exam_id", id);
        d.add("exam_name", a.exam.get("name"));
        d.addProperty("cost_time", a.costTime);
        d.addProperty("start_time", a.start);
        d.addProperty("end_time", a.end);
        d.addProperty("final_score", String.valueOf(a.score));
        d.addProperty("total_score", String.valueOf(a.total));
        d.add("list", perType(a));
        return d;
    }

    /** One row per question type that the paper has: question_count and right_count. */
    JsonArray perType(Attempt a) {
        String[] names = {"单选题", "多选题", "判断题", "填空题", "简答题", "材料题"};
        JsonObject[] rows = new JsonObject[names.length];
        for (JsonElement e : a.exam.getAsJsonArray("questions")) {
            JsonObject t = e.getAsJsonObject();
            int type = t.get("type").getAsInt();
            if (rows[type] == null) {
                rows[type] = new JsonObject();
                rows[type].addProperty("type", type);
                rows[type].addProperty("name", names[type]);
                rows[type].addProperty("question_count", 0);
                rows[type].addProperty("right_count", 0);
            }
            rows[type].addProperty("question_count", rows[type].get("question_count").getAsInt() + 1);
            if (Boolean.TRUE.equals(a.right.get(str(t, "id")))) rows[type].addProperty("right_count", rows[type].get("right_count").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) if (row != null) list.add(row);
        return list;
    }

    /** The user's attempts, newest first: only submitted ones for log-exam, all with a status for question-log. */
    JsonObject logs(Req r, boolean submittedOnly) {
        Store.User u = r.needUser();
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Attempt> e : attempts.entrySet()) {
            Attempt a = e.getValue();
            if (a.user != u.id || (submittedOnly && a.end == null)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("log_exam_id", e.getKey());
            row.add("exam_id", a.exam.get("id"));
            row.add("exam_name", a.exam.get("name"));
            row.addProperty("status", a.end == null ? 0 : 1);
            row.addProperty("start_time", a.start);
            row.addProperty("end_time", a.end);
            row.addProperty("final_score", a.end == null ? null : String.valueOf(a.score));
            list.add(0, row);
        }
        return r.page(search(r, list, "exam_name"));
    }
}
