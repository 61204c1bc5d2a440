// Stand-in for the Polyv SDK's PolyvBitRate (not served): the names of a video's definitions.
package com.easefun.polyvsdk;

import java.util.Arrays;

public class PolyvBitRate {
    public static String[] getBitRateNameArray(int dfNum) {
        return Arrays.copyOf(new String[]{"流畅", "高清", "超清"}, Math.max(0, Math.min(dfNum, 3)));
    }
}
