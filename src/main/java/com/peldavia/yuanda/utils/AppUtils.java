package com.peldavia.yuanda.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.peldavia.yuanda.base.MainApplication;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {

    public static boolean isGuest;
    /** 0 mobile data, 1 Wi-Fi, -1 no network; kept by BaseActivity. */
    public static int networkType;
    /** The customer-service line, as a tel: URI for the dialer. */
    public static String dialNumber = "tel:4000000000";
    /** The order being paid, kept across the permission settings screen. */
    public static String orderId;
    /** The live room's chat channel, set before the room opens. */
    public static final LiveConfig liveConfig = new LiveConfig();

    public static class LiveConfig {
        private String channelId;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }

    private static SharedPreferences prefs() {
        return MainApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return getString("token");
    }

    public static void saveToken(String token) {
        saveString("token", token);
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Never null: callers compare the value with equals. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** MD5 as 32 lower-case hex digits. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** At least two kinds of digits, letters and other characters. */
    public static boolean isValidPassword(String password) {
        int kinds = 0;
        for (String kind : new String[]{".*\\d.*", ".*[a-zA-Z].*", ".*[^a-zA-Z\\d].*"}) {
            if (password.matches(kind)) kinds++;
        }
        return kinds >= 2;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** An empty file at path, its folders made as needed. */
    public static void createFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Records a state for the file at path; kept in the settings, the file itself is left alone. */
    public static void writeFile(String path, String state) {
        saveString(path, state);
    }

    public static int dp2px(float dp) {
        return (int) (dp * MainApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatHtml(String html) {
        if (html == null) return null;
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>img{max-width:100%;height:auto}</style></head><body>"
                + html + "</body></html>";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** a / b rounded to two decimals. */
    public static Double divide(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** part's share (0..1) of total; 0 when total is 0. */
    public static double proportion(Double part, Double total) {
        return total == 0 ? 0 : part / total;
    }

    /** start <= now <= end, all "yyyy-MM-dd HH:mm:ss" (so they compare as text). */
    public static boolean isInTimeRange(String now, String start, String end) {
        return now != null && start.compareTo(now) <= 0 && now.compareTo(end) <= 0;
    }

    /** yyyy-MM-dd of epoch seconds. */
    public static String formatDate(long seconds) {
        return DateUtils.formatDate(seconds * 1000);
    }
}
