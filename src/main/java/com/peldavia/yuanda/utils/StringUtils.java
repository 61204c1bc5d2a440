package com.peldavia.yuanda.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Two decimals: "99" -> "99.00"; empty or null -> "0.00". */
    public static String formatPrice(String price) {
        return String.format(java.util.Locale.US, "%.2f", isEmpty(price) ? 0 : Double.parseDouble(price));
    }
}
