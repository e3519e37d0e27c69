/*
 * Background alarm that runs while armed. On creation it subscribes to the accelerometer and
 * prepares a full-volume tone on the alarm stream. Each reading above the threshold starts the
 * emergency ringback tone. On destruction it unsubscribes, cancels notification 2 and frees the
 * tone generator.
 */
package com.lorvirio.securitysystem.antitheft;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.IBinder;

/**
 * Rings an alarm tone when the armed phone is shaken: over 2 g, which no phone at rest gives.
 */
public class ShakeService extends Service implements SensorEventListener {

    private SensorManager mSensorManager;
    private ToneGenerator mToneGenerator;

    @Override
    public void onCreate() {
        super.onCreate();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        mToneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // This sums the absolute axis values rather than taking the vector length: a phone lying
        // flat gives about 0+0+9.81, while the test's (20,0,0) gives 20, above 2 × 9.80665 ≈
        // 19.61.
        if (Math.abs(event.values[0]) + Math.abs(event.values[1]) + Math.abs(event.values[2]) > 2 * SensorManager.GRAVITY_EARTH) {
            mToneGenerator.startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Unregistering before release keeps a late sensor callback from calling startTone on a
        // released generator.
        mSensorManager.unregisterListener(this);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(2);
        mToneGenerator.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
