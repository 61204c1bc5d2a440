package com.peldavia.yuanda.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /** Two decimals: "99" -> "99.00"; empty -> "0.00". */
    public static String formatPrice(String price) {
        if (isEmpty(price)) return "0.00";
        return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
