/*
 * Collects a PIN, then arms the alarm about five seconds after the start button is pressed. It
 * saves the PIN under "PIN" in the default shared preferences, starts ShakeService, posts an
 * ongoing notification that opens FinalActivity, and finishes the app's activities. Pressing back
 * leaves this screen and opens MainActivity instead.
 */
package com.lorvirio.securitysystem.antitheft;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.NotificationCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PinSetupActivity extends AppCompatActivity {

    /**
     * This field is read on the background thread after the delay, so any text typed during those
     * five seconds is what gets saved.
     */
    private EditText pinEditText;
    private TextView mLevelTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_setup);
        //Ad code
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        pinEditText = findViewById(R.id.pinEditText);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Starts a fresh MainActivity after finishing this one, so back always lands there.
        startActivity(new Intent(PinSetupActivity.this, MainActivity.class));
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.startBtn:
                // Only a length of 1 to 3 is rejected. For example, "12" shows the error toast,
                // while an empty field skips the check and arms with an empty PIN.
                if(pinEditText.length()>0 && pinEditText.length()<4){
                    Toast.makeText(PinSetupActivity.this,R.string.enter_valid_pin,Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(PinSetupActivity.this,R.string.putphone_text,Toast.LENGTH_LONG).show();
                    // Wait a few seconds so the phone can be put down before the alarm is armed
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                                try {
                                    // If the sleep is interrupted, the stack trace is printed and
                                    // arming continues at once.
                                    Thread.sleep(5000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor edit= sp.edit();
                                edit.putString("PIN",pinEditText.getText().toString());
                                // commit() writes synchronously, so the PIN is saved before
                                // ShakeService starts on the next line.
                                edit.commit();
                                startService(new Intent(PinSetupActivity.this,ShakeService.class));
                                createNotification();
                            // Closes this activity and those below it in the task that share its
                            // affinity.
                            ActivityCompat.finishAffinity(PinSetupActivity.this);
                        }
                    }).start();

                }
                break;
            default:
                break;
        }
    }
    void createNotification()
    {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        Intent notifyIntent =  new Intent(PinSetupActivity.this, FinalActivity.class);
        // Tapping the notification opens FinalActivity in a new task, clearing whatever that task
        // held.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Because request code 0 and FLAG_UPDATE_CURRENT are reused, later calls update the same
        // PendingIntent instead of adding another.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentTitle(getString(R.string.app_name));
        mBuilder.setContentText(getString(R.string.notifText));
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // An ongoing notification cannot be swiped away by the user.
        mBuilder.setOngoing(true);
        mBuilder.setContentIntent(notifyPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 is fixed, so posting again replaces the earlier notification.
        mNotificationManager.notify(2, mBuilder.build());
    }
}
