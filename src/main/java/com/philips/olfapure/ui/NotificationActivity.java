package com.philips.olfapure.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.philips.olfapure.MainActivity;

/**
 * Target of the firmware service's notification: opens the main screen and closes.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
