/*
 * Watches the display's rotation and reports portrait or landscape flips to an
 * OrientationCallback. Each accelerometer event from RotationSensorListener makes
 * onRotationChanged read the default display's rotation. The constructor fetches the SensorManager
 * only when a WindowManager is present. startMonitor stores the callback, records the current
 * rotation as the baseline and registers the listener. stopMonitor unregisters it. The callback
 * gets true for rotations 0 and 180 and false for 90 and 270, and only when the rotation differs
 * from the previous reading.
 */
package com.hpplay.component.screencapture;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.hpplay.component.common.callback.OrientationCallback;
import com.hpplay.component.common.utils.LogUtil;

public class ScreenRotationMonitor {
    private static final String TAG = "ScreenRotationMonitor";
    private Context context;
    private SensorManager sensorManager;
    private WindowManager windowManager;
    private int sensorType;
    private OrientationCallback rotationCallback;
    private int lastRotation;
    private boolean tablet;

    final SensorEventListener sensorListener = new RotationSensorListener(this);

    public ScreenRotationMonitor(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
        tablet = isTabletLayout(context);
        initSensor();
    }

    /**
     * 传感器初始化
     */
    private void initSensor() {
        // With no WindowManager, sensorManager stays null, so startMonitor and stopMonitor skip
        // all sensor work and no rotation is ever reported.
        if (windowManager == null) return;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorType = Sensor.TYPE_ACCELEROMETER;
    }

    /**
     * 传感器回调
     */
    final void onRotationChanged() {
        try {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            // Repeated readings of the same rotation are dropped. For example, with lastRotation
            // ROTATION_0, a reading of ROTATION_180 reports true and a reading of ROTATION_90
            // reports false.
            if (rotation != lastRotation) {
                switch (rotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_180:
                        if (rotationCallback != null) {
                            LogUtil.i(TAG, "============ROTATION_180");
                            rotationCallback.onOrientationChanged(true);
                        }
                        break;
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                        if (rotationCallback != null) {
                            LogUtil.i(TAG, "============ROTATION_270");
                            rotationCallback.onOrientationChanged(false);
                        }
                        break;
                }
            }
            // This is updated even when no callback is set, so later events compare against the
            // latest rotation.
            lastRotation = rotation;
        } catch (Exception e) {
            // An exception from the display query or from the callback is logged here and does not
            // reach the sensor framework.
            LogUtil.e(TAG, e);
        }
    }

    /**
     * 判断是否为平板
     */
    public boolean isTabletLayout(Context context) {
        // Masks the size bits of screenLayout, so LARGE and XLARGE count as tablet and SMALL or
        // NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void startMonitor(OrientationCallback rotationCallback) {
        LogUtil.i(TAG, "startMonitor...");
        this.rotationCallback = rotationCallback;
        if (sensorManager != null) {
            // The baseline is taken before registering, so the first event reports only if the
            // display has turned since the monitor started.
            lastRotation = windowManager.getDefaultDisplay().getRotation();
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(sensorType), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopMonitor() {
        LogUtil.i(TAG, "stopMonitor...");
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

}
