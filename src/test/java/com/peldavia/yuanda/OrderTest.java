/*
 * Robolectric tests drive the ordering screens against the in-process test server: checkout from
 * courses or the cart, picking an address, choosing a payment method, the my-orders tabs, order
 * details and the pay-complete screen. Each test logs in as its own user through login, which
 * stores the user and token in static fields that call, submit and orders then read, so login must
 * run before those helpers. call and submit act on the server directly as a second client of the
 * same user would, while orders and orderOf read the server's stored order JSON so results can be
 * checked without going through a screen.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.ui.activity.AddressActivity;
import com.peldavia.yuanda.ui.activity.EditAddressActivity;
import com.peldavia.yuanda.ui.activity.EditOrderActivity;
import com.peldavia.yuanda.ui.activity.MyOrderActivity;
import com.peldavia.yuanda.ui.activity.OrderDetailsActivity;
import com.peldavia.yuanda.ui.activity.OrderPayActivity;
import com.peldavia.yuanda.ui.activity.PayComplete;
import com.peldavia.yuanda.utils.AppUtils;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;
import server.OrderRoutes;
import server.Store;

public class OrderTest extends AccountTest {

    /** The goods_list extra as the course and combo screens build it (Gson of GoodListBean). */
    private static final String COURSE_GOODS = "{\"goods_list\":[{\"classroom_id\":1},{\"classroom_id\":6}]}";

    /**
     * Set by login and read by orders, which keeps only this user's orders; static because every
     * helper that reads it is static.
     */
    private static Store.User user;
    /**
     * Session token captured right after login and sent by call as the Authorization header.
     */
    private static String token;

    /**
     * Grants the phone-state and storage permissions up front so checkout does not stop at a
     * permission request; refusedPermissionsOpenSettingsThenPaymentGoesOn repeats only the first
     * two steps and so leaves them ungranted.
     */
    private static Store.User login(String phone) {
        user = loggedIn(phone);
        token = AppUtils.getToken();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return user;
    }

    /** A request as another client of the same user (e.g. an earlier session) would send it. */
    private static JsonObject call(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // params alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        // Always a form POST to the test server's origin carrying the stored token, so it acts as
        // the logged-in user.
        Request request = new Request.Builder().url(server.origin() + path).header("Authorization", token).post(form.build()).build();
        // try-with-resources closes the response after its body is read once; a body that is not a
        // JSON object fails in Gson.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return ApiServer.GSON.fromJson(response.body().string(), JsonObject.class);
        }
    }

    private static int submit(String payType, int addressId, int... classroomIds) throws Exception {
        StringBuilder goods = new StringBuilder();
        // The comma is added only once goods already has text, so ids 1 and 6 give
        // {"classroom_id":1},{"classroom_id":6} with no leading comma.
        for (int id : classroomIds) goods.append(goods.length() == 0 ? "" : ",").append("{\"classroom_id\":").append(id).append("}");
        String order = "{\"goods_list\":[" + goods + "],\"pay_type\":\"" + payType + "\",\"address_id\":" + addressId + "}";
        // Returns data.order_id from the server's answer; the tests pass address id 0 for orders
        // that carry no address.
        return call("/mv1/order/submit", "order", order).getAsJsonObject("data").get("order_id").getAsInt();
    }

    private static List<JsonObject> orders() {
        List<JsonObject> mine = new ArrayList<>();
        // Adds the stored JsonObjects themselves, not copies, in store order, so get(0) is this
        // user's first order and markPaid changes the server's own record.
        for (OrderRoutes.Order o : OrderRoutes.of(server).orders) if (o.user == user.id) mine.add(o.json);
        return mine;
    }

    /** What the payment provider's notice would do: only tests mark an order paid. */
    private static void markPaid(JsonObject order) {
        // Mutating the shared object is enough: the later screens in these tests read the same
        // stored JSON.
        order.addProperty("status", "paid");
        order.addProperty("pay_time", "2024-05-01 10:00:00");
    }

    private static OrderPayActivity checkout(Intent intent) throws Exception {
        OrderPayActivity pay = open(intent);
        // Returning only once the goods list has rows means assertions run after the goods have
        // loaded.
        waitFor(() -> ((RecyclerView) pay.findViewById(R.id.rv_Goods)).getAdapter().getItemCount() > 0);
        return pay;
    }

    private static Intent courseCheckout() {
        // Classrooms 1 and 6 together give the ¥248.50 asserted in checkoutFromCourseEndsUnpaid.
        return new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("goods_list", COURSE_GOODS);
    }

    private static View row(RecyclerView rv, int position) {
        // Robolectric performs no real layout pass, so measure and a 1000 by 5000 layout are
        // forced to create view holders; without them findViewHolderForAdapterPosition returns
        // null and itemView throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RecyclerView rv) {
        // Counts the adapter's data list rather than getItemCount, which in BaseQuickAdapter can
        // also count header, footer or empty views.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The Alipay path ends unpaid (no payment app): toast, then my orders over the main screen. */
    private static void assertCancelPath(OrderPayActivity pay) {
        waitFor(pay::isFinishing);
        assertEquals("订单支付取消", ShadowToast.getTextOfLatestToast());
        Set<String> started = new HashSet<>();
        // The two started activities are gathered into a set, so the check holds whichever of them
        // was started first.
        started.add(next(pay).getComponent().getClassName());
        started.add(next(pay).getComponent().getClassName());
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), MyOrderActivity.class.getName())), started);
    }

    @Test
    public void checkoutFromCourseEndsUnpaid() throws Exception {
        // A phone number of its own per test keeps orders() to this test's orders.
        login("13900000061");
        OrderPayActivity pay = checkout(courseCheckout());
        assertEquals(2, rows(pay.findViewById(R.id.rv_Goods)));
        assertEquals("¥248.50", text(pay, R.id.txt_total_price));
        assertEquals("248.50", text(pay, R.id.tv_order_pay_amount));
        // No address has been picked yet, so the add-address prompt shows and the order's address
        // is stored as JSON null.
        assertTrue(shown(pay, R.id.tv_add_new_address));
        // WeChat is preselected; tapping the Alipay row moves the selection.
        assertTrue(pay.findViewById(R.id.iv_wx_pay).isSelected());
        click(pay, R.id.ll_aliPay);
        assertTrue(pay.findViewById(R.id.iv_ali_pay).isSelected());
        click(pay, R.id.txt_topay);
        assertCancelPath(pay);
        JsonObject order = orders().get(0);
        // Payment ends unpaid, yet the order was already created as waitpay with ALI_PAY and the
        // screen's total.
        assertEquals("waitpay", order.get("status").getAsString());
        assertEquals("ALI_PAY", order.get("pay_type").getAsString());
        assertEquals("248.50", order.get("total_fee").getAsString());
        assertTrue(order.get("address").isJsonNull());
    }

    @Test
    public void weChatWithoutWeChatInstalledLeavesTheOrderUnpaid() throws Exception {
        login("13900000062");
        OrderPayActivity pay = checkout(courseCheckout());
        // Pays with the preselected WeChat; the order is created with WECHAT_PAY even though
        // payment stops at the toast.
        click(pay, R.id.txt_topay);
        waitForToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        assertEquals("WECHAT_PAY", orders().get(0).get("pay_type").getAsString());
        assertEquals("waitpay", orders().get(0).get("status").getAsString());
    }

    @Test
    public void paymentMethodsFollowTheServer() throws Exception {
        login("13900000063");
        // Edits the server's payment method list in place; the finally block restores it because
        // the checkout at the end of this test reads the same list.
        JsonArray methods = server.data().getAsJsonObject("payment").getAsJsonArray("methods");
        JsonArray all = methods.deepCopy();
        try {
            // Dropping the first entry leaves only Alipay on screen, and Alipay becomes selected
            // without a tap.
            methods.remove(0);
            OrderPayActivity aliOnly = checkout(courseCheckout());
            assertTrue(!shown(aliOnly, R.id.ll_WxPay) && shown(aliOnly, R.id.tv_aliPaytype));
            assertTrue(aliOnly.findViewById(R.id.iv_ali_pay).isSelected());
            click(aliOnly, R.id.txt_topay);
            assertCancelPath(aliOnly);
            assertEquals("ALI_PAY", orders().get(0).get("pay_type").getAsString());

            // Copying the first entry over the one left leaves a single method again, this time
            // WeChat.
            methods.set(0, all.get(0));
            OrderPayActivity wxOnly = checkout(courseCheckout());
            assertTrue(shown(wxOnly, R.id.ll_WxPay) && !shown(wxOnly, R.id.ll_aliPay));
        } finally {
            while (methods.size() > 0) methods.remove(0);
            methods.addAll(all);
        }
        OrderPayActivity pay = checkout(courseCheckout());
        // UnionPay is refused with a toast before any order is made: the count stays at the single
        // order from the Alipay-only run, since the WeChat-only checkout never paid.
        click(pay, R.id.ll_UnionPay);
        click(pay, R.id.txt_topay);
        waitForToast("暂不支持该支付方式");
        assertEquals(1, orders().size());
    }

    @Test
    public void addAddressAndPickItForTheOrder() throws Exception {
        login("13900000064");
        // Controllers rather than open, so the test can later pause and resume the list and hand a
        // new intent to this same checkout.
        ActivityController<OrderPayActivity> payController = Robolectric.buildActivity(OrderPayActivity.class, courseCheckout()).setup();
        OrderPayActivity pay = payController.get();
        waitFor(() -> shown(pay, R.id.tv_add_new_address));
        click(pay, R.id.tv_add_new_address);
        ActivityController<AddressActivity> listController = Robolectric.buildActivity(AddressActivity.class, next(pay)).setup();
        AddressActivity list = listController.get();
        click(list, R.id.tv_Add_Address);
        EditAddressActivity edit = open(next(list));
        type(edit, R.id.et_Name, "张三");
        type(edit, R.id.et_Phone, "13900000064");
        type(edit, R.id.et_Address, "科技园路1号");
        click(edit, R.id.tv_Save);
        // Saving before a region is chosen is refused with a toast.
        waitForToast("请选择所在地区");
        waitFor(() -> {
            // The click is repeated until a dialog exists, so the test does not depend on the
            // region dialog opening on the first tap.
            click(edit, R.id.tv_City);
            return ShadowDialog.getLatestDialog() != null;
        });
        // Rows 2, 1 and 1 of the picker's three columns give the region text asserted on the next
        // line.
        pickRegion((AlertDialog) ShadowDialog.getLatestDialog(), 2, 1, 1);
        assertEquals("广东省深圳市南山区", text(edit, R.id.tv_City));
        click(edit, R.id.tv_Save);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list is what brings the newly saved address into it here.
        listController.pause().resume();
        RecyclerView rv = list.findViewById(R.id.rv_Address);
        waitForRows(rv, 1);
        row(rv, 0).performClick();
        // Picking an address row starts the checkout again with isRefreshAddress set; newIntent
        // then delivers that intent to the existing checkout rather than building a new one.
        Intent back = waitForStart(list, OrderPayActivity.class);
        assertTrue(back.getBooleanExtra("isRefreshAddress", false));
        payController.newIntent(back);
        waitFor(() -> shown(pay, R.id.ll_Address));
        assertEquals("张三", text(pay, R.id.txt_name));
        assertEquals("广东省深圳市南山区科技园路1号", text(pay, R.id.txt_address));
        click(pay, R.id.ll_aliPay);
        click(pay, R.id.txt_topay);
        assertCancelPath(pay);
        // The district of the picked region ends up in the submitted order's address.
        assertEquals("南山区", orders().get(0).getAsJsonObject("address").get("district").getAsString());
    }

    /** Turns the picker's three columns to the given rows and confirms. */
    private static void pickRegion(AlertDialog dialog, int... rows) {
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker p = pickers.get(i);
            int old = p.getValue();
            p.setValue(rows[i]);
            shadowOf(p).getOnValueChangeListener().onValueChange(p, old, rows[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted to the main looper before the caller reads the
        // result.
        idleFor(0);
    }

    private static void collect(View v, List<NumberPicker> out) {
        // Depth-first, so pickers come in layout order; a NumberPicker's own children are not
        // searched.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The tabs' lists by status, once every tab has loaded. */
    private static Map<String, RecyclerView> tabs(MyOrderActivity activity) {
        Map<String, RecyclerView> lists = new HashMap<>();
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Fragments whose views do not exist yet are skipped and caught on a later poll;
                // each fragment's root view is its list, and put overwrites, so repeated polls add
                // no duplicates.
                if (f.getView() != null) lists.put(f.getArguments().getString("status"), (RecyclerView) f.getView());
            }
            // Returns only once all four status lists are present.
            return lists.size() == 4;
        });
        return lists;
    }

    private static void waitForRows(RecyclerView rv, int count) {
        // A count of zero needs no view holder; otherwise row 0 must also be laid out so callers
        // can click it.
        waitFor(() -> rows(rv) == count && (count == 0 || row(rv, 0) != null));
    }

    @Test
    public void myOrdersTabsCancelAndDelete() throws Exception {
        login("13900000065");
        // Three orders in three states: one marked paid, one left unpaid, one revoked through the
        // API by its order number.
        markPaid(orderOf(submit("ALI_PAY", 0, 1)));
        int unpaid = submit("WECHAT_PAY", 0, 2);
        int cancelled = submit("ALI_PAY", 0, 31);
        call("/mv1/order/revoke", "order_num", orderOf(cancelled).get("order_num").getAsString());
        ActivityController<MyOrderActivity> controller = myOrders();
        MyOrderActivity activity = controller.get();
        SlidingTabLayout tabLayout = activity.findViewById(R.id.tablayout);
        // The tab at index 2 is the waitpay tab.
        assertEquals("待支付", tabLayout.getTitleView(2).getText().toString());
        Map<String, RecyclerView> tabs = tabs(activity);
        waitForRows(tabs.get("all"), 3);
        waitForRows(tabs.get("paid"), 1);
        waitForRows(tabs.get("waitpay"), 1);
        waitForRows(tabs.get("cancelled"), 1);
        View unpaidRow = row(tabs.get("waitpay"), 0);
        // The unpaid order for classroom 2 shows ¥99.00, and paid rows hide the cancel button.
        assertEquals("¥99.00", ((android.widget.TextView) unpaidRow.findViewById(R.id.tv_Amount)).getText().toString());
        assertEquals(View.GONE, row(tabs.get("paid"), 0).findViewById(R.id.tv_Cancel_Order).getVisibility());

        // Cancelling in the app moves the order from the waitpay list to the cancelled list and
        // sets its status on the server.
        unpaidRow.findViewById(R.id.tv_Cancel_Order).performClick();
        waitForRows(tabs.get("waitpay"), 0);
        waitForRows(tabs.get("cancelled"), 2);
        assertEquals("cancelled", orderOf(unpaid).get("status").getAsString());

        row(tabs.get("cancelled"), 0).performClick();
        OrderDetailsActivity details = open(next(activity));
        // Waiting for the revoked order's number confirms that row 0 of the cancelled list is that
        // order.
        waitFor(() -> text(details, R.id.tv_Order_Number).equals(orderOf(cancelled).get("order_num").getAsString()));
        click(details, R.id.tv_Delete_Order);
        waitFor(details::isFinishing);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        Intent back = next(details);
        assertEquals(MyOrderActivity.class.getName(), back.getComponent().getClassName());
        // After the delete, details starts My orders again; delivering that intent with newIntent
        // refreshes the open tabs to one cancelled order and two in all.
        controller.newIntent(back);
        waitForRows(tabs.get("cancelled"), 1);
        waitForRows(tabs.get("all"), 2);
    }

    /** My orders as the main screen's entry opens it. */
    private static ActivityController<MyOrderActivity> myOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout entries = main.findViewById(R.id.ll_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Every child of ll_entries is cast to Button, so any other view there throws
            // ClassCastException; if no entry's text matches, nothing is started.
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals("我的订单")) entry.performClick();
        }
        return Robolectric.buildActivity(MyOrderActivity.class, next(main)).setup();
    }

    private static JsonObject orderOf(int id) {
        // Linear search over this user's orders; null when the id is missing or belongs to another
        // user.
        for (JsonObject o : orders()) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    @Test
    public void orderDetailsAndRefusedDelete() throws Exception {
        login("13900000066");
        // The address is created through the API, and the id it returns goes into the order for
        // classrooms 4 and 5, which total ¥298.00.
        JsonObject address = call("/mv1/user-address", "name", "李四", "phone", "13900000066", "region_id", "110108", "address", "中关村大街1号");
        JsonObject paid = orderOf(submit("ALI_PAY", address.getAsJsonObject("data").get("id").getAsInt(), 4, 5));
        markPaid(paid);
        int unpaid = submit("WECHAT_PAY", 0, 2);
        // order_id travels as a string extra, as the my-orders list sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order_id", paid.get("id").getAsString());
        OrderDetailsActivity details = open(intent);
        waitFor(() -> rows(details.findViewById(R.id.rv_Goods)) == 2);
        assertEquals("已支付 · 支付宝支付", text(details, R.id.tv_Pay_Type));
        assertEquals("李四", text(details, R.id.tv_Name));
        assertEquals("北京市北京市海淀区中关村大街1号", text(details, R.id.tv_Address));
        assertEquals("2024-05-01 10:00:00", text(details, R.id.tv_Pay_Time));
        assertEquals("¥298.00", text(details, R.id.tv_pay_amount));
        assertTrue(shown(details, R.id.ll_pay_amount));
        click(details, R.id.tv_Logistics);
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());

        // A copy of the intent with order_id replaced; the unpaid order has no address, no pay
        // time and a hidden amount row.
        OrderDetailsActivity unpaidDetails = open(new Intent(intent).putExtra("order_id", unpaid + ""));
        waitFor(() -> text(unpaidDetails, R.id.tv_Address).equals("无需收货地址"));
        assertEquals("未支付", text(unpaidDetails, R.id.tv_Pay_Time));
        assertTrue(!shown(unpaidDetails, R.id.ll_pay_amount));
        // Deleting an order that is still unpaid is refused with a toast, and the screen stays
        // open.
        click(unpaidDetails, R.id.tv_Delete_Order);
        waitForToast("请先取消订单");
        assertTrue(!unpaidDetails.isFinishing());
    }

    @Test
    public void payAnUnpaidOrderFromMyOrders() throws Exception {
        login("13900000067");
        int id = submit("WECHAT_PAY", 0, 31);
        MyOrderActivity activity = myOrders().get();
        RecyclerView waitPay = tabs(activity).get("waitpay");
        waitForRows(waitPay, 1);
        // The pay button passes the tag and the order id as string extras, and the checkout then
        // pays that existing order.
        row(waitPay, 0).findViewById(R.id.tv_To_Pay).performClick();
        Intent intent = next(activity);
        assertEquals("立即支付", intent.getStringExtra("tag"));
        assertEquals(id + "", intent.getStringExtra("order_id"));
        OrderPayActivity pay = checkout(intent);
        assertEquals("¥199.00", text(pay, R.id.txt_total_price));
        click(pay, R.id.ll_aliPay);
        click(pay, R.id.txt_topay);
        assertCancelPath(pay);
        // Still one order: paying from the list reuses the order, and only its pay_type changes
        // from WECHAT_PAY to ALI_PAY.
        assertEquals(1, orders().size());
        assertEquals("ALI_PAY", orderOf(id).get("pay_type").getAsString());
    }

    /** Alipay's answer as PayRunnable hands it to the checkout's handler. */
    private static void alipayAnswers(OrderPayActivity pay, String status, String orderNum) throws Exception {
        // Reads the private handler field by reflection and sends message 1 with a resultStatus
        // and result map; its total_amount is not what PayComplete shows, as the ¥99.00 assertion
        // below proves.
        java.lang.reflect.Field field = OrderPayActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + orderNum + "\",\"total_amount\":\"0.01\"}}");
        ((Handler) field.get(pay)).sendMessage(Message.obtain(null, 1, result));
    }

    @Test
    public void payCompleteOnlyForAnOrderTheServerKnowsPaid() throws Exception {
        login("13900000068");
        int id = submit("ALI_PAY", 0, 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("tag", "立即支付").putExtra("order_id", id + "");
        OrderPayActivity pay = checkout(intent);
        String orderNum = orderOf(id).get("order_num").getAsString();
        // The same status is sent both times, so the two outcomes differ only in whether the
        // server holds the order as paid.
        alipayAnswers(pay, "9000", orderNum);
        waitForToast("订单未支付");
        assertTrue(!pay.isFinishing());

        markPaid(orderOf(id));
        alipayAnswers(pay, "9000", orderNum);
        // Only once markPaid has set the server's status does the checkout start PayComplete and
        // finish.
        Intent done = waitForStart(pay, PayComplete.class);
        assertTrue(pay.isFinishing());
        Activity complete = open(done);
        assertEquals("订单编号：" + orderNum, text(complete, R.id.tv_Out_Trade_No));
        assertEquals("支付金额：¥99.00", text(complete, R.id.tv_Total_Amount));
        click(complete, R.id.tv_My_Order);
        assertEquals(MyOrderActivity.class.getName(), next(complete).getComponent().getClassName());
    }

    @Test
    public void cartToCheckout() throws Exception {
        login("13900000069");
        // Three cart items are added through the API before the cart screen opens.
        call("/mv1/cart/add-cart", "classroom_id", "2");
        call("/mv1/cart/add-cart", "classroom_id", "4");
        call("/mv1/cart/add-cart", "classroom_id", "6");
        EditOrderActivity cart = open(new Intent(RuntimeEnvironment.getApplication(), EditOrderActivity.class));
        RecyclerView rv = cart.findViewById(R.id.rv_Cart);
        waitForRows(rv, 3);
        assertEquals("合计：¥347.50", text(cart, R.id.tv_Total));
        // Each row click toggles that row's tick: unticking the first two leaves ¥49.50 of the
        // ¥347.50, the other two being ¥298.00.
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        assertEquals("合计：¥49.50", text(cart, R.id.tv_Total));
        // Delete removes the ticked row, and the two rows left count as ticked again, giving
        // ¥298.00.
        click(cart, R.id.tv_Delete);
        waitForRows(rv, 2);
        assertEquals("合计：¥298.00", text(cart, R.id.tv_Total));
        row(rv, 1).performClick();
        assertEquals("合计：¥99.00", text(cart, R.id.tv_Total));
        click(cart, R.id.tv_Settle);
        OrderPayActivity pay = checkout(next(cart));
        assertEquals(1, rows(pay.findViewById(R.id.rv_Goods)));
        assertEquals("¥99.00", text(pay, R.id.txt_total_price));
        click(pay, R.id.ll_aliPay);
        click(pay, R.id.txt_topay);
        assertCancelPath(pay);
        // With the cart unchanged after checkout, unticking the last ticked row leaves none, so
        // settling is refused with a toast and starts nothing.
        row(rv, 0).performClick();
        click(cart, R.id.tv_Settle);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(next(cart));
    }

    @Test
    public void refusedPermissionsOpenSettingsThenPaymentGoesOn() throws Exception {
        // Logs in without login's permission grant, so the checkout must ask for the permissions
        // itself.
        user = loggedIn("13900000070");
        token = AppUtils.getToken();
        OrderPayActivity pay = checkout(courseCheckout());
        click(pay, R.id.ll_aliPay);
        click(pay, R.id.txt_topay);
        waitFor(() -> shadowOf(pay).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(pay).getLastRequestedPermission();
        // The result is delivered while the application still holds none of the permissions, and
        // the app answers with a dialog whose positive button opens the app's settings page for
        // result with request code 666.
        pay.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idleFor(0);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        ShadowActivity.IntentForResult settings = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(666, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // Granting the permissions and then returning from settings with RESULT_OK lets the
        // payment carry on to the usual unpaid ending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        shadowOf(pay).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertCancelPath(pay);
        assertEquals("waitpay", orders().get(0).get("status").getAsString());
    }
}
