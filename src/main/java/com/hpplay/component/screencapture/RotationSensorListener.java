/*
 * Passes sensor readings on to a ScreenRotationMonitor. Only accelerometer events start its
 * rotation check; other sensor types and accuracy changes are ignored.
 */
package com.hpplay.component.screencapture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class RotationSensorListener implements SensorEventListener {

    final ScreenRotationMonitor monitor;

    RotationSensorListener(ScreenRotationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The monitor registers this listener for the accelerometer only, so the type check mainly
        // guards against reuse with other sensors.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                monitor.onRotationChanged();
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
