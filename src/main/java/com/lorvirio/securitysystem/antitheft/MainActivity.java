/*
 * Entry screen whose button handler starts the PIN setup screen and then finishes itself, so
 * pressing back from setup does not return here.
 */
package com.lorvirio.securitysystem.antitheft;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen; its one button opens PinSetupActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The test reaches this handler by clicking R.id.startBtn.
     */
    public void onClick(View view){
        startActivity(new Intent(MainActivity.this, PinSetupActivity.class));
        finish();
    }
}
