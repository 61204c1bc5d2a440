package com.peldavia.yuanda.video;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessUtil {

    /** The window's brightness on a 0..255 scale; the system setting while the window keeps the default. */
    public static int getActivityBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) return (int) (brightness * 255);
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }
}
