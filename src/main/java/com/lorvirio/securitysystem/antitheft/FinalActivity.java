/*
 * Stops ShakeService and closes the screen once the typed PIN equals the one stored under "PIN" in
 * the default preferences.
 */
package com.lorvirio.securitysystem.antitheft;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

/**
 * Opened from the notification: the saved PIN disarms.
 */
public class FinalActivity extends PinSetupActivity {

    @Override
    public void onClick(View view){
        // If no PIN was saved, getString returns null and equals never matches, so the screen
        // stays open.
        if(((EditText) findViewById(R.id.pinEditText)).getText().toString().equals(PreferenceManager.getDefaultSharedPreferences(this).getString("PIN", null))){
            stopService(new Intent(FinalActivity.this, ShakeService.class));
            finish();
        }
    }
}
