/*
 * Checkout screen that shows an order's address, goods and price, lets the user pick a payment
 * method and starts payment. The "tag" extra picks the mode: "立即支付" pays an existing order whose
 * id arrives as "order_id", while any other value loads a confirmation order from the "goods_list"
 * extra and submits it as a new order first. The OrderPayView callbacks here carry results back:
 * showOrder fills the screen, onOrderCreated pays the new id, and startAliPay or startWxPay hand
 * off to the payment apps. Payment waits for phone-state and storage permissions, and the static
 * AppUtils.orderId lets a return from the settings page resume it.
 */
package com.peldavia.yuanda.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.OrderPayView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.base.MainApplication;
import com.peldavia.yuanda.bean.AddressBean;
import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.bean.PayOrderBean;
import com.peldavia.yuanda.bean.WXPayBean;
import com.peldavia.yuanda.presenter.OrderPayPresenter;
import com.peldavia.yuanda.presenter.OrderPayPresenterImpl;
import com.peldavia.yuanda.ui.adapter.OrderPayActivityAdapter;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.wxapi.WxApiHolder;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderPayActivity extends BaseActivity implements OrderPayView {

    /**
     * These view fields are filled when ButterKnife.bind runs in onCreate and are nulled again by
     * the binding's unbind.
     */
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.iv_ali_pay)
    ImageView imgAlipay;
    @BindView(R.id.iv_wx_pay)
    ImageView imgWxpay;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_topay)
    TextView txtTopay;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;
    @BindView(R.id.img_UnionPay)
    ImageView imgUnionPay;
    @BindView(R.id.tv_add_new_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_order_pay_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_order_pay_total_discount)
    TextView tvTotalDiscount;
    @BindView(R.id.tv_order_pay_amount)
    TextView tvAmount;
    @BindView(R.id.ll_WxPay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @BindView(R.id.tv_aliPaytype)
    TextView tvaliPaytype;
    /**
     * Stays 0 when the loaded order has no address; it is sent unchanged as address_id when a new
     * order is submitted.
     */
    private int addressId;
    /**
     * Null or anything other than "立即支付" selects new-order mode; the same check is repeated in
     * createOrder and onNewIntent.
     */
    private String tag;
    private OrderPayActivityAdapter goodsAdapter;
    /**
     * The default matches the WeChat icon that initData preselects; the pay-option taps change it
     * to "ALI_PAY" or, for UnionPay, to an empty string.
     */
    private String payType = "WECHAT_PAY";

    /**
     * The raw extra is kept so onNewIntent can reload the same confirmation order after the
     * address changes.
     */
    private String goodsList;
    /**
     * Set only in pay-now mode; Integer.parseInt on it throws NumberFormatException if it is null
     * or not numeric.
     */
    private String orderId;
    private static final int REQUEST_CODE = 1;


    /**
     * 创建订单
     */
    final void createOrder() {
        // Pay-now mode skips order creation and pays the existing id directly.
        if (tag != null && tag.equals("立即支付")) {
            payOrder(Integer.parseInt(orderId));
        } else {
            PayOrderBean payOrderBean = new PayOrderBean();
            List<PayOrderBean.GoodsListBean> goodsBeans = new ArrayList<>();
            // Builds one goods entry per adapter item, copying classroom id, price as now_price
            // and quantity, so the submitted order mirrors exactly what the list shows.
            for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                PayOrderBean.GoodsListBean goodsBean = new PayOrderBean.GoodsListBean();
                goodsBean.setClassroom_id(goodsAdapter.getData().get(i).getClassroom_id());
                goodsBean.setNow_price(goodsAdapter.getData().get(i).getPrice());
                goodsBean.setNum(goodsAdapter.getData().get(i).getNum());
                goodsBeans.add(goodsBean);
            }
            payOrderBean.setGoods_list(goodsBeans);
            payOrderBean.setPay_type(payType);
            payOrderBean.setAddress_id(addressId);
            Gson gson = new Gson();
            // The payload is the Gson JSON of the whole bean, including the pay type and address
            // chosen on this screen at tap time.
            presenter.submitOrder(gson.toJson(payOrderBean), this);
        }
    }


    /**
     * Created in initData; onDestroy forwards to presenter.onDestroy.
     */
    OrderPayPresenter presenter;

    /**
     * 申请权限
     */
    final void requestPermission() {
        // Opens the app's permission settings with request code 666, which onActivityResult uses
        // to retry payment.
        AndPermission.with(this).runtime().setting().start(666);
    }

    /**
     * 申请权限后支付订单
     */
    private void payOrder(int orderId) {
        // Payment is requested only after both permissions are granted; on denial the settings
        // dialog appears only when the permissions are always denied.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(data -> {
                    // payType is read when the grant arrives, so it reflects the method selected
                    // at that moment.
                    presenter.payOrder(orderId, payType, this);
                })
                .onDenied(data -> {
                    // What to do when permission denied.
                    if (AndPermission.hasAlwaysDeniedPermission(this, data)) {
                        showPermissionDenied(this, data);
                    }
                }).start();

    }

    /**
     * 显示设置金额
     */
    private void setTotalPrice(String price) {

        // The colour span covers the whole formatted string, from index 0 to its length.
        SpannableString spannableString = new SpannableString("" + StringUtils.formatPrice(price));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.subjectColor));
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTotalPrice.setText(spannableString);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        goodsList = intent.getStringExtra("goods_list");
        presenter = new OrderPayPresenterImpl(this);
        // In pay-now mode the id is also copied to AppUtils.orderId, which onActivityResult reads
        // after the settings page returns.
        if (tag != null && tag.equals("立即支付")) {
            orderId = intent.getStringExtra("order_id");
            AppUtils.orderId = orderId;
            presenter.loadOrderDetail(orderId, this);
        } else {
            presenter.loadConfirmOrder(goodsList, this);
        }
        // WeChat is preselected to match the default payType.
        imgWxpay.setSelected(true);
        // The adapter starts with no items; showOrder replaces its data through setNewData.
        goodsAdapter = new OrderPayActivityAdapter(R.layout.order_pay_new_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
    }

    /**
     * Shows a non-cancelable dialog built from dialog_layout with the given text; both buttons get
     * listeners that receive the dialog so they can act on it.
     */
    public void showConfirmDialog(String textContent) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = dialogView.findViewById(R.id.tv_Content);
        tvContent.setText(textContent);
        TextView tvCancel = dialogView.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_Confirm);
        builder.setView(dialogView);

        AlertDialog confirmDialog = builder.create();
        confirmDialog.setCancelable(false);

        Window window = confirmDialog.getWindow();
        // An empty BitmapDrawable draws nothing, so the window's default background is removed and
        // only the custom layout shows.
        window.setBackgroundDrawable(new BitmapDrawable());

        confirmDialog.show();

        tvCancel.setOnClickListener(new DialogCancelListener(this, confirmDialog));

        tvConfirm.setOnClickListener(new DialogConfirmListener(this, confirmDialog));

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new OrderPayResultHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 666 comes from requestPermission; payment is retried only if both permissions are
        // now held, otherwise nothing happens.
        if (requestCode == 666) {
            if (AndPermission.hasPermissions(this, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                // Uses AppUtils.orderId because in new-order mode the orderId field is never set;
                // onOrderCreated stores the id there instead.
                presenter.payOrder(Integer.parseInt(AppUtils.orderId), payType, this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the window's decor view, so the layout must already
        // be set by this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity finishes destroying.
        presenter.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The address screen is launched from here with tag "立即购买"; when an intent with this flag
        // comes back, the order data is reloaded in the current mode so the new address appears.
        boolean isRefreshAddress = intent.getBooleanExtra("isRefreshAddress", false);
        if (isRefreshAddress) {
            if (tag != null && tag.equals("立即支付")) {
                presenter.loadOrderDetail(orderId, this);
            } else {
                presenter.loadConfirmOrder(goodsList, this);
            }
        }
    }

    /**
     * Each pay option sets exactly one of the three icons selected and writes the matching
     * payType, keeping icon and value in step.
     */
    @OnClick({R.id.img_Back, R.id.ll_UnionPay, R.id.tv_add_new_address, R.id.tv_Change_Address, R.id.txt_topay, R.id.ll_WxPay, R.id.ll_aliPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Change_Address:
            case R.id.tv_add_new_address:
                Intent addAddressIntent = new Intent(this, AddressActivity.class);
                addAddressIntent.putExtra("tag", "立即购买");
                startActivity(addAddressIntent);
                break;
            case R.id.ll_WxPay:
                imgAlipay.setSelected(false);
                imgWxpay.setSelected(true);
                imgUnionPay.setSelected(false);
                payType = "WECHAT_PAY";
                break;
            case R.id.ll_aliPay:
                imgAlipay.setSelected(true);
                imgWxpay.setSelected(false);
                imgUnionPay.setSelected(false);
                payType = "ALI_PAY";
                break;
            case R.id.ll_UnionPay:
                imgUnionPay.setSelected(true);
                imgAlipay.setSelected(false);
                imgWxpay.setSelected(false);
                // UnionPay is sent as an empty pay type string.
                payType = "";
                break;
            case R.id.txt_topay:
                // Either pays the existing order or submits a new one; payment follows in both
                // cases.
                createOrder();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrder(OrderBean.DataBean orderEntity) {
        // A null order leaves the screen unchanged.
        if (orderEntity == null) {
            return;
        }
        // The presenter has loaded payChannel from the server before the order.
        // payChannel 1 hides Alipay; 2 hides WeChat and shows tvaliPaytype; any other value keeps
        // both options.
        if (MainApplication.payChannel == 1) {
            llAliPay.setVisibility(View.GONE);
        }
        if (MainApplication.payChannel == 2) {
            llWxPay.setVisibility(View.GONE);
            tvaliPaytype.setVisibility(View.VISIBLE);
            // Simulates a tap on the Alipay option, which selects its icon and sets payType to
            // "ALI_PAY".
            onViewClicked(llAliPay);
        }
        AddressBean.ListBean address = orderEntity.getAddress();
        // Without an address the address block is hidden, the add-address prompt is shown and
        // addressId becomes 0.
        addressId = address == null ? 0 : address.getId();
        llAddress.setVisibility(address == null ? View.GONE : View.VISIBLE);
        tvAddAddress.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            txtName.setText(address.getName());
            txtPhone.setText(address.getPhone());
            txtAddress.setText(address.getRegion() + address.getAddress());
        }
        goodsAdapter.setNewData(orderEntity.getGoods_list());
        BigDecimal totalPrice = new BigDecimal(0);
        double discount = 0;
        // A server total_fee wins outright and leaves discount at 0. Otherwise the item prices are
        // summed and only the first item's discount is used; Double.valueOf throws
        // NumberFormatException if that discount is not numeric.
        if (orderEntity.getTotal_fee() != null) {
            totalPrice = new BigDecimal(orderEntity.getTotal_fee());
        } else {
            for (int i = 0; i < orderEntity.getGoods_list().size(); i++) {
                totalPrice = totalPrice.add(new BigDecimal(orderEntity.getGoods_list().get(i).getPrice()));
                if (i == 0) {
                    if (!StringUtils.isEmpty(orderEntity.getGoods_list().get(i).getDiscount())) {
                        discount = Double.valueOf(orderEntity.getGoods_list().get(i).getDiscount());
                    }
                }
            }
        }

        // Discount is in tenths of the price. With prices 30 and 20 and a first-item discount of
        // "8", the total is 50, the payable amount is 50 × 0.8 = 40.00 and the saving is 10.00. A
        // discount of 0 or below shows no saving.
        if (discount <= 0) {
            tvDiscount.setText("0");
            tvTotalDiscount.setText("0");
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String total = StringUtils.formatPrice(decimalFormat.format(totalPrice));
            tvAmount.setText(total);
            txtTotalPrice.setText("¥" + total);
        } else {
            // new BigDecimal(double) keeps binary error, so 8 × 0.1 is slightly off 0.8; the
            // two-decimal DecimalFormat below rounds that away.
            BigDecimal tempPrice = totalPrice.multiply(new BigDecimal(discount * 0.1));
            //优惠
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String favourable = StringUtils.formatPrice(decimalFormat.format(totalPrice.subtract(tempPrice)));
            tvDiscount.setText(favourable);
            tvTotalDiscount.setText(favourable);
            String total = StringUtils.formatPrice(decimalFormat.format(tempPrice));
            tvAmount.setText(total);
            txtTotalPrice.setText("¥" + total);
        }
    }

    @Override
    public void onOrderCreated(int order_id) {
        // Stored as a string so a return from the settings page can resume paying this order.
        AppUtils.orderId = order_id + "";
        payOrder(order_id);
    }

    @Override
    public void jumpToComplete(String out_trade_no, String total_amount) {
        // Finishing after starting PayComplete removes this screen, so going back does not return
        // to an already paid order.
        Intent intent = new Intent(this, PayComplete.class);
        intent.putExtra("out_trade_no", out_trade_no);
        intent.putExtra("total_amount", total_amount);
        startActivity(intent);
        finish();
    }

    @Override
    public void startAliPay(String orderString) {
        // PayRunnable runs on a fresh thread on each call, off the UI thread.
        Runnable payRunnable = new PayRunnable(this, orderString);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void startWxPay(WXPayBean.DataBean dataBean) {
        // If the installed WeChat reports a support level below the SDK's pay minimum, the user
        // only gets a toast and no request is sent.
        if (WxApiHolder.api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        } else {

            WxApiHolder.api.registerApp("YOUR_WECHAT_APP_ID");

            // Every request field is copied unchanged from the server's prepay data, because the
            // sign covers those values and any change would make WeChat reject the request.
            PayReq request = new PayReq();
            request.appId = dataBean.getAppid();
            request.timeStamp = dataBean.getTimestamp();
            request.nonceStr = dataBean.getNoncestr();
            request.prepayId = dataBean.getPrepayid();
            request.partnerId = dataBean.getPartnerid();
            request.packageValue = dataBean.getPackageX();
            request.sign = dataBean.getSign();
            //向支付SDK请求唤起微信支付
            WxApiHolder.api.sendReq(request);
        }
    }


    @Override
    public void showPermissionDenied(Context context, List<String> deniedPermissions) {
        // The denied permissions are turned into readable names, one per line, inside the
        // always-failed message.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, deniedPermissions)));

        // The dialog cannot be dismissed by back or an outside tap, so the user must choose
        // between settings and cancel.
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new PermissionSettingListener(this))
                .setNegativeButton(R.string.cancel, new PermissionCancelListener(this))
                .create()
                .show();
    }
}
