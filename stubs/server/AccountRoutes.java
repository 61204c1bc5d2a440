// Local stand-in for the app's REST server: account routes (login, info, sms, register, passwords, phone, about).
package server;

import com.google.gson.JsonObject;

class AccountRoutes {
    static void register(ApiServer s) {
        Store st = s.store;
        s.route("POST", "/mv1/user/login", r -> {
            Store.User u = st.byPhone(r.need("phone"));
            if (u == null || !st.checkPassword(u, r.need("password"))) throw new Fail(20401, "账号或密码错误");
            return withToken(u, st.newToken(u));
        });
        s.route("GET", "/mv1/user/info", r -> r.needUser().info);
        s.route("POST", "/mv1/user/info", r -> {
            Store.User u = r.needUser();
            for (String k : r.params.keySet()) {
                if (!k.equals("id") && !k.equals("phone") && u.info.has(k)) {
                    u.info.addProperty(k, r.param(k));
                }
            }
            return u.info;
        });
        s.route("POST", "/mv1/sms/send", r -> {
            String phone = phone(r), type = r.need("type");
            boolean taken = st.byPhone(phone) != null;
            if ((type.equals("register") || type.equals("change-phone")) && taken) throw new Fail("该手机号已注册");
            if (type.equals("forget") && !taken) throw new Fail("该手机号未注册");
            st.sendCode(phone, type);
            return null;
        });
        s.route("POST", "/mv1/user/register", r -> {
            String phone = phone(r), password = password(r, "password");
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            code(st, phone, "register", r.need("code"));
            return st.addUser(phone, password).info;
        });
        s.route("POST", "/mv1/user/forget-validate", r -> {
            String phone = phone(r);
            if (st.byPhone(phone) == null) throw new Fail("该手机号未注册");
            code(st, phone, "forget", r.need("code"));
            JsonObject d = new JsonObject();
            d.addProperty("token", st.keep(phone, "forget-token", Store.random(16)));
            return d;
        });
        s.route("POST", "/mv1/user/forget-password", r -> {
            String phone = phone(r), password = password(r, "password");
            if (!password.equals(r.need("password_confirm"))) throw new Fail("两次输入密码不一致");
            Store.User u = st.byPhone(phone);
            if (u == null || !st.takeCode(phone, "forget-token", r.need("token"))) throw new Fail("验证已失效，请重新获取验证码");
            st.setPassword(u, password);
            return null;
        });
        s.route("POST", "/mv1/user/reset-password", r -> {
            Store.User u = r.needUser();
            String password = password(r, "password");
            if (r.param("password_confirm") != null && !password.equals(r.param("password_confirm"))) throw new Fail("两次输入密码不一致");
            if (!st.checkPassword(u, r.need("old_password"))) throw new Fail("原密码错误");
            st.setPassword(u, password);
            return null;
        });
        s.route("POST", "/mv1/user/change-phone", r -> {
            Store.User u = r.needUser();
            String phone = phone(r);
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            code(st, phone, "change-phone", r.need("code"));
            u.info.addProperty("phone", phone);
            return u.info;
        });
        s.route("*", "/mv1/default/agreement", r -> s.data().get("agreement"));
        s.route("*", "/mv1/default/system", r -> s.data().get("about"));
    }

    private static JsonObject withToken(Store.User u, String token) {
        JsonObject d = u.info.deepCopy();
        d.addProperty("token", token);
        return d;
    }

    private static String phone(Req r) {
        String p = r.need("phone");
        if (!p.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        return p;
    }

    private static String password(Req r, String name) {
        String p = r.need(name);
        if (p.length() < 6) throw new Fail("密码不少于6位");
        return p;
    }

    private static void code(Store st, String phone, String type, String code) {
        if (!st.takeCode(phone, type, code)) throw new Fail("验证码错误或已过期");
    }
}
