// Local stand-in for the app's REST server: in-memory state (users, tokens, sms codes) and the data file.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import static server.ApiServer.str;

public class Store {
    static final long CODE_TTL = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static class User {
        public final int id;
        public final JsonObject info = new JsonObject();
        String salt, hash;

        User(int id) {
            this.id = id;
        }

        public String phone() {
            return info.get("phone").getAsString();
        }
    }

    private static class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    private final JsonObject data;
    public final Map<Integer, User> users = new HashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    public final List<String> smsLog = new CopyOnWriteArrayList<>();
    private int nextId = 1;

    Store(JsonObject data) {
        this.data = data;
        if (data.has("users")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject seed = e.getAsJsonObject().deepCopy();
                User u = addUser(seed.remove("phone").getAsString(), seed.remove("password").getAsString());
                seed.remove("id");
                for (Map.Entry<String, JsonElement> field : seed.entrySet()) u.info.add(field.getKey(), field.getValue());
            }
        }
    }

    /** Whether a paid order of the user holds the classroom; the orders area answers it. */
    public java.util.function.BiPredicate<User, String> paid = (u, id) -> false;

    /** Bought: seeded by phone under "purchases" in the data, or in a paid order. */
    public boolean bought(User u, String classroomId) {
        if (u == null) return false;
        JsonObject purchases = data.getAsJsonObject("purchases");
        if (purchases != null && purchases.has(u.phone())) {
            for (JsonElement e : purchases.getAsJsonArray(u.phone())) if (e.getAsString().equals(classroomId)) return true;
        }
        return paid.test(u, classroomId);
    }

    public JsonObject data() {
        return data;
    }

    /** The rows under key (none when the data has no such key) that keep accepts. */
    public List<JsonObject> select(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The row under key whose field is id, else a refusal saying missing. */
    public JsonObject find(String key, String field, String id, String missing) {
        for (JsonObject o : select(key, o -> str(o, field).equals(id))) return o;
        throw new Fail(missing);
    }

    public User byPhone(String phone) {
        for (User u : users.values()) if (u.phone().equals(phone)) return u;
        return null;
    }

    public User addUser(String phone, String password) {
        User u = new User(nextId++);
        u.info.addProperty("id", u.id);
        u.info.addProperty("phone", phone);
        u.info.addProperty("nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)));
        u.info.addProperty("avatar", "");
        setPassword(u, password);
        users.put(u.id, u);
        return u;
    }

    public void setPassword(User u, String password) {
        u.salt = random(16);
        u.hash = sha256(u.salt + password);
    }

    public boolean checkPassword(User u, String password) {
        return u.hash.equals(sha256(u.salt + password));
    }

    public String newToken(User u) {
        String token = random(24);
        tokens.put(token, u);
        return token;
    }

    public String sendCode(String phone, String type) {
        String code = keep(phone, type, String.valueOf(100000 + RANDOM.nextInt(900000)));
        String line = phone + " " + type + " " + code;
        smsLog.add(line);
        System.out.println("[sms] " + line);
        return code;
    }

    public String keep(String phone, String type, String value) {
        codes.put(phone + "|" + type, new Code(value, System.currentTimeMillis() + CODE_TTL));
        return value;
    }

    /** True when code is the live code for phone+type; a right code is used up. */
    public boolean takeCode(String phone, String type, String code) {
        Code c = codes.get(phone + "|" + type);
        if (c == null || c.expires < System.currentTimeMillis() || !c.value.equals(code)) return false;
        codes.remove(phone + "|" + type);
        return true;
    }

    /** The latest code sent to phone (any type), as read from the sms log; null if none. */
    public String lastCode(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            String[] fields = smsLog.get(i).split(" ");
            if (fields[0].equals(phone)) return fields[2];
        }
        return null;
    }

    public static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
