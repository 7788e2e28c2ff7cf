/*
 * Shows a logo sized to 35% of the screen width, then opens the register screen after three
 * seconds and finishes itself. onStop cancels the pending delay and onRestart posts it again, so
 * returning to the app restarts the full three-second wait.
 */
package com.philips.olfapure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.philips.olfapure.databinding.ActivitySplashBinding;
import com.philips.olfapure.ui.auth.RegisterActivity;
import com.philips.olfapure.utils.DimensionUtils;

public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    /**
     * Read by the delayed runnable, so a post that still runs after onStop does not open the next
     * screen.
     */
    private boolean activityVisible = true;

    private final Handler handler = new Handler();
    // Opens the register screen once the splash delay has passed, if the activity is still shown
    private final Runnable mSplashHandler = () -> {
        if (activityVisible) {
            startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The logo is a square whose side is truncated to an int, e.g. a 1080 px wide screen gives
        // 378 px.
        int screenWidth = (int) (DimensionUtils.screenRectPx().width() * 0.35);
        binding.imgLogo.getLayoutParams().width = screenWidth;
        binding.imgLogo.getLayoutParams().height = screenWidth;

        handler.postDelayed(mSplashHandler, 3000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityVisible = false;
        // Passing null removes every pending post on this handler, including the splash runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        activityVisible = true;
        handler.postDelayed(mSplashHandler, 3000);
    }
}
