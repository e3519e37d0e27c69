/*
 * Runs the whole arm, ring and disarm flow under Robolectric. The launcher button opens setup,
 * where a two-digit PIN is refused with a toast and a four-digit one finishes setup and starts
 * ShakeService. A faked shake plays one tone, the intent behind notification 2 opens the disarm
 * screen, the right PIN stops the service, and back leads to MainActivity.
 */
package com.lorvirio.securitysystem.antitheft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.hardware.*;
import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    Activity open(Intent intent) throws Exception {
        // Needs an explicit intent, since the activity class is read from its component; setup()
        // drives create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    void type(Activity activity, String pin) {
        ((TextView) activity.findViewById(R.id.pinEditText)).setText(pin);
        activity.findViewById(R.id.startBtn).performClick();
    }

    @Test
    public void armsRingsAndDisarms() throws Exception {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Application app = main.getApplication();
        main.findViewById(R.id.startBtn).performClick();
        Activity pin = open(shadowOf(main).getNextStartedActivity());
        type(pin, "12");
        assertEquals(pin.getString(R.string.enter_valid_pin), ShadowToast.getTextOfLatestToast());
        type(pin, "1234");
        while (!pin.isFinishing()) Thread.sleep(99);
        Robolectric.buildService(ShakeService.class, shadowOf(app).getNextStartedService()).create();
        // The value 20 on x alone exceeds 2 × 9.80665 ≈ 19.61, so exactly one tone is expected.
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] {20, 0, 0}).build());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        Activity disarm = open(shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2).contentIntent).getSavedIntent());
        type(disarm, "1234");
        assertNotNull(shadowOf(app).getNextStoppedService());
        disarm.onBackPressed();
        assertTrue(open(shadowOf(disarm).getNextStartedActivity()) instanceof MainActivity);
    }
}
