// Local stand-in for the app's REST server: goods, cart, checkout, payment data, orders and addresses, per user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ApiServer.list;
import static server.ApiServer.now;

/** No route marks an order paid: payment is confirmed only outside the app. */
public class OrderRoutes {
    private static final Map<Store, OrderRoutes> BY_STORE = new WeakHashMap<>();

    public static class Order {
        public final int user;
        public final JsonObject json;

        Order(int user, JsonObject json) {
            this.user = user;
            this.json = json;
        }
    }

    /** Oldest first. */
    public final List<Order> orders = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    private final Map<Integer, List<JsonObject>> carts = new HashMap<>();
    private final JsonObject data;
    private int nextId = 1;

    private OrderRoutes(JsonObject data) {
        this.data = data;
    }

    public static OrderRoutes of(ApiServer s) {
        return BY_STORE.get(s.store);
    }

    static void register(ApiServer s) {
        OrderRoutes routes = new OrderRoutes(s.data());
        BY_STORE.put(s.store, routes);
        s.store.paid = routes::paid;
        routes.routes(s);
    }

    private void routes(ApiServer s) {
        s.route("GET", "/mv1/order/payment-method", r -> {
            JsonObject d = new JsonObject();
            boolean wx = allowed("WECHAT_PAY"), ali = allowed("ALI_PAY");
            d.addProperty("pay_channel", wx && !ali ? 1 : ali && !wx ? 2 : 0);
            return d;
        });
        s.route("POST", "/mv1/order/submit-preview", r -> {
            Store.User u = r.needUser();
            JsonObject d = new JsonObject();
            JsonArray goods = goods(u, json(r.need("goods_list")).getAsJsonArray("goods_list"));
            d.add("address", defaultAddress(u));
            d.add("goods_list", goods);
            d.addProperty("total_fee", total(goods));
            return d;
        });
        s.route("POST", "/mv1/order/submit", r -> {
            Store.User u = r.needUser();
            JsonObject in = json(r.need("order"));
            String payType = in.has("pay_type") ? in.get("pay_type").getAsString() : "";
            if (!allowed(payType)) throw new Fail("暂不支持该支付方式");
            JsonArray goods = goods(u, in.getAsJsonArray("goods_list"));
            int addressId = in.has("address_id") ? in.get("address_id").getAsInt() : 0;
            JsonObject o = new JsonObject();
            int id = nextId++;
            o.addProperty("id", id);
            o.addProperty("order_num", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
            o.addProperty("status", "waitpay");
            o.addProperty("pay_type", payType);
            o.addProperty("created_at", now());
            o.addProperty("pay_time", "");
            o.addProperty("total_fee", total(goods));
            o.add("address", addressId == 0 ? JsonNull.INSTANCE : address(u, addressId).deepCopy());
            o.add("goods_list", goods);
            orders.add(new Order(u.id, o));
            for (JsonElement g : goods) cart(u).removeIf(c -> c.get("classroom_id").equals(g.getAsJsonObject().get("classroom_id")));
            JsonObject d = new JsonObject();
            d.addProperty("order_id", id);
            return d;
        });
        s.route("GET", "/mv1/order", r -> order(r.needUser(), "id", r.need("order_id")));
        s.route("POST", "/mv1/order/pay-data", r -> {
            JsonObject o = order(r.needUser(), "id", r.need("order_id"));
            String status = o.get("status").getAsString(), payType = r.need("pay_type");
            if (status.equals("paid")) throw new Fail("订单已支付");
            if (status.equals("cancelled")) throw new Fail("订单已取消");
            if (!allowed(payType)) throw new Fail("暂不支持该支付方式");
            o.addProperty("pay_type", payType);
            return payType.equals("WECHAT_PAY") ? wechatPrepay(o) : alipayOrderString(o);
        });
        s.route("POST", "/mv1/order/app-return", r -> {
            Store.User u = r.needUser();
            JsonObject resp = json(r.need("result")).getAsJsonObject("alipay_trade_app_pay_response");
            JsonObject o = order(u, "order_num", resp.get("out_trade_no").getAsString());
            if (!o.get("status").getAsString().equals("paid")) throw new Fail("订单未支付");
            JsonObject d = new JsonObject();
            d.add("out_trade_no", o.get("order_num"));
            d.add("total_amount", o.get("total_fee"));
            return d;
        });
        s.route("POST", "/mv1/order/revoke", r -> {
            JsonObject o = order(r.needUser(), "order_num", r.need("order_num"));
            if (!o.get("status").getAsString().equals("waitpay")) throw new Fail("只能取消待支付的订单");
            o.addProperty("status", "cancelled");
            return o;
        });
        s.route("POST", "/mv1/order/del", r -> {
            JsonObject o = order(r.needUser(), "id", r.need("order_id"));
            if (o.get("status").getAsString().equals("waitpay")) throw new Fail("请先取消订单");
            orders.removeIf(x -> x.json == o);
            return null;
        });
        s.route("GET", "/mv1/user/order", r -> {
            Store.User u = r.needUser();
            String status = r.param("status") == null ? "all" : r.param("status");
            List<JsonObject> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.user == u.id && (status.equals("all") || o.json.get("status").getAsString().equals(status))) mine.add(o.json);
            }
            return r.page(mine);
        });

        s.route("GET", "/mv1/cart", r -> list(cart(r.needUser())));
        s.route("POST", "/mv1/cart/add-cart", r -> {
            Store.User u = r.needUser();
            JsonObject g = goods(u, r.need("classroom_id"));
            List<JsonObject> cart = cart(u);
            if (cart.stream().noneMatch(c -> c.get("classroom_id").equals(g.get("classroom_id")))) {
                JsonObject c = g.deepCopy();
                c.addProperty("id", nextId++);
                cart.add(c);
            }
            return list(cart);
        });
        s.route("POST", "/mv1/cart/del", r -> {
            List<JsonObject> cart = cart(r.needUser());
            for (String id : r.need("ids").split(",")) cart.removeIf(c -> c.get("id").getAsString().equals(id.trim()));
            return list(cart);
        });

        s.route("GET", "/mv1/user-address", r -> list(addresses(r.needUser())));
        s.route("POST", "/mv1/user-address", r -> {
            Store.User u = r.needUser();
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            a.addProperty("is_default", 0);
            fill(a, r);
            addresses(u).add(a);
            if (r.param("is_default") != null && r.param("is_default").equals("1") || addresses(u).size() == 1) makeDefault(u, a);
            return a;
        });
        s.route("POST", "/mv1/user-address/put", r -> {
            Store.User u = r.needUser();
            JsonObject a = address(u, Integer.parseInt(r.need("id")));
            JsonObject changed = a.deepCopy();
            fill(changed, r);
            for (Map.Entry<String, JsonElement> e : changed.entrySet()) a.add(e.getKey(), e.getValue());
            if ("1".equals(r.param("is_default"))) makeDefault(u, a);
            return a;
        });
        s.route("POST", "/mv1/user-address/del", r -> {
            Store.User u = r.needUser();
            JsonObject a = address(u, Integer.parseInt(r.need("id")));
            addresses(u).remove(a);
            if (a.get("is_default").getAsInt() == 1 && !addresses(u).isEmpty()) makeDefault(u, addresses(u).get(0));
            return null;
        });
        s.route("GET", "/mv1/user-address/view", r -> address(r.needUser(), Integer.parseInt(r.need("id"))));
        s.route("GET", "/mv1/user-address/region", r -> data.get("regions"));
    }

    private boolean allowed(String payType) {
        for (JsonElement m : data.getAsJsonObject("payment").getAsJsonArray("methods")) {
            if (m.getAsString().equals(payType)) return true;
        }
        return false;
    }

    /** The goods of the classroom ids, with prices from the data; bought or unknown ones are refused. */
    private JsonArray goods(Store.User u, JsonArray wanted) {
        JsonArray out = new JsonArray();
        if (wanted != null) {
            for (JsonElement w : wanted) {
                JsonObject g = goods(u, w.getAsJsonObject().get("classroom_id").getAsString());
                int num = w.getAsJsonObject().has("num") ? Math.max(1, w.getAsJsonObject().get("num").getAsInt()) : 1;
                g.addProperty("num", num);
                if (!out.contains(g)) out.add(g);
            }
        }
        if (out.size() == 0) throw new Fail("请选择商品");
        return out;
    }

    /** Classrooms and question-bank packages are the goods, at their current price. */
    private JsonObject goods(Store.User u, String classroomId) {
        for (String list : new String[]{"classrooms", "exam_packages"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("id").getAsString().equals(classroomId)) continue;
                if (paid(u, classroomId)) throw new Fail("您已购买过" + c.get("name").getAsString());
                JsonObject g = new JsonObject();
                g.addProperty("classroom_id", Integer.parseInt(classroomId));
                g.addProperty("name", c.get("name").getAsString());
                g.addProperty("price", c.get("now_price").getAsString());
                return g;
            }
        }
        throw new Fail("商品不存在");
    }

    boolean paid(Store.User u, String classroomId) {
        for (Order o : orders) {
            if (o.user != u.id || !o.json.get("status").getAsString().equals("paid")) continue;
            for (JsonElement item : o.json.getAsJsonArray("goods_list")) {
                if (item.getAsJsonObject().get("classroom_id").getAsString().equals(classroomId)) return true;
            }
        }
        return false;
    }

    private static String total(JsonArray goods) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement g : goods) {
            total = total.add(new BigDecimal(g.getAsJsonObject().get("price").getAsString())
                    .multiply(new BigDecimal(g.getAsJsonObject().get("num").getAsInt())));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private JsonObject order(Store.User u, String key, String value) {
        for (Order o : orders) {
            if (o.user == u.id && o.json.get(key).getAsString().equals(value)) return o.json;
        }
        throw new Fail("订单不存在");
    }

    private JsonObject wechatPrepay(JsonObject o) {
        JsonObject wx = data.getAsJsonObject("payment").getAsJsonObject("wechat");
        JsonObject d = new JsonObject();
        d.add("appid", wx.get("appid"));
        d.add("partnerid", wx.get("partnerid"));
        // WeChat Pay's prepayid comes from its unified-order call for this order. In this stub it
        // is random text behind a wx prefix, and it is not stored anywhere.
        d.addProperty("prepayid", "wx" + Store.random(14));
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("noncestr", Store.random(16));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay signs the sorted key=value fields with the merchant's API key, using MD5 or
        // HMAC-SHA256. This stub's sign is instead Store.sha256 of the object's JSON text joined
        // to the order number, then upper-cased. A client that checks it the WeChat way will not
        // get a match.
        d.addProperty("sign", Store.sha256(d + o.get("order_num").getAsString()).toUpperCase());
        return d;
    }

    /** Alipay's app order string for the order's number and amount. */
    private String alipayOrderString(JsonObject o) {
        StringBuilder subject = new StringBuilder();
        for (JsonElement g : o.getAsJsonArray("goods_list")) subject.append(subject.length() == 0 ? "" : ",").append(g.getAsJsonObject().get("name").getAsString());
        JsonObject biz = new JsonObject();
        biz.add("out_trade_no", o.get("order_num"));
        biz.add("total_amount", o.get("total_fee"));
        biz.addProperty("subject", subject.toString());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=" + data.getAsJsonObject("payment").getAsJsonObject("alipay").get("app_id").getAsString()
                + "&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
        // Alipay's sign is an RSA-SHA256 signature of these sorted fields, made with the app's
        // private key and base64-encoded. This stub appends Store.sha256 of the content instead,
        // even though sign_type still says RSA2.
        return content + "&sign=" + Store.sha256(content);
    }

    private List<JsonObject> cart(Store.User u) {
        return carts.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private List<JsonObject> addresses(Store.User u) {
        return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private JsonObject address(Store.User u, int id) {
        for (JsonObject a : addresses(u)) if (a.get("id").getAsInt() == id) return a;
        throw new Fail("收货地址不存在");
    }

    private JsonElement defaultAddress(Store.User u) {
        for (JsonObject a : addresses(u)) if (a.get("is_default").getAsInt() == 1) return a;
        return JsonNull.INSTANCE;
    }

    private void makeDefault(Store.User u, JsonObject a) {
        for (JsonObject x : addresses(u)) x.addProperty("is_default", x == a ? 1 : 0);
    }

    /** Takes the request's fields over the address's, checks them, and names its region. */
    private void fill(JsonObject a, Req r) {
        for (String k : new String[]{"name", "phone", "address", "region_id"}) {
            if (r.param(k) != null) a.addProperty(k, r.param(k).trim());
        }
        if (!a.has("name") || a.get("name").getAsString().isEmpty()) throw new Fail("请输入收货人姓名");
        if (!a.has("phone") || !a.get("phone").getAsString().matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        String[] region = region(a.has("region_id") ? a.get("region_id").getAsString() : "0");
        if (region == null) throw new Fail("请选择所在地区");
        if (!a.has("address") || a.get("address").getAsString().isEmpty()) throw new Fail("请输入详细地址");
        a.addProperty("region_id", Integer.parseInt(region[3]));
        a.addProperty("province", region[0]);
        a.addProperty("city", region[1]);
        a.addProperty("district", region[2]);
    }

    /** Province, city, district names and the district id, or null when the id is no district. */
    private String[] region(String districtId) {
        for (JsonElement province : data.getAsJsonArray("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement district : city.getAsJsonObject().getAsJsonArray("children")) {
                    if (district.getAsJsonObject().get("id").getAsString().equals(districtId)) {
                        return new String[]{name(province), name(city), name(district), districtId};
                    }
                }
            }
        }
        return null;
    }

    private static String name(JsonElement e) {
        return e.getAsJsonObject().get("name").getAsString();
    }

    private static JsonObject json(String text) {
        try {
            return ApiServer.GSON.fromJson(text, JsonObject.class);
        } catch (JsonSyntaxException e) {
            throw new Fail("参数格式错误");
        }
    }
}
