package com.peldavia.yuanda.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A price with two decimals, e.g. "199" gives "199.00"; empty gives "0.00". */
    public static String formatPrice(String price) {
        return new BigDecimal(isEmpty(price) ? "0" : price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
