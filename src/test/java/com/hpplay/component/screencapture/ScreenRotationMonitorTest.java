/*
 * Checks which orientation values ScreenRotationMonitor passes to its callback as accelerometer
 * events arrive under different display rotations. Each test starts from a monitor created at
 * ROTATION_0 whose callback appends to reports. The test then sets the shadow display's rotation
 * and fires a sensor event through the shadow sensor manager. Per these tests, moving to 90 or 270
 * reports false and moving to 180 reports true. An event at an unchanged rotation reports nothing,
 * and after stopMonitor no listener stays registered.
 */
package com.hpplay.component.screencapture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

/** Orientation reports of ScreenRotationMonitor, driven by accelerometer events and the display's rotation. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRotationMonitorTest {

    /**
     * Every value the monitor hands to its callback, in arrival order; an empty list means nothing
     * was reported.
     */
    private final List<Boolean> reports = new ArrayList<>();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private WindowManager windowManager;
    private ShadowSensorManager sensors;
    private ScreenRotationMonitor monitor;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        // Set before the monitor exists, so the first event at ROTATION_0 in
        // sameRotationReportsNothing is not a change.
        rotate(Surface.ROTATION_0);
        monitor = new ScreenRotationMonitor(context, windowManager);
        monitor.startMonitor(reports::add);
    }

    private void rotate(int rotation) {
        shadowOf(windowManager.getDefaultDisplay()).setRotation(rotation);
    }

    private void sensorEvent() {
        // Every event carries the same three zero readings, so only the rotation set before each
        // one differs between them.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[3]).build());
    }

    @Test
    public void rotationChangeReportsOrientation() {
        rotate(Surface.ROTATION_90);
        sensorEvent();
        rotate(Surface.ROTATION_180);
        sensorEvent();
        rotate(Surface.ROTATION_270);
        sensorEvent();
        assertEquals(List.of(false, true, false), reports);
    }

    @Test
    public void sameRotationReportsNothing() {
        sensorEvent();
        rotate(Surface.ROTATION_90);
        sensorEvent();
        sensorEvent();
        assertEquals(List.of(false), reports);
    }

    @Test
    public void nothingAfterStop() {
        monitor.stopMonitor();
        rotate(Surface.ROTATION_90);
        sensorEvent();
        assertEquals(List.of(), reports);
        assertEquals(List.of(), sensors.getListeners());
    }
}
