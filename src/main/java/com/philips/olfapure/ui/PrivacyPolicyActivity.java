/*
 * Walks the user through a terms and conditions page and then a privacy policy page in a WebView,
 * recording each acceptance on the shared user. type selects the page: "terms" shows the terms
 * text, and any other value shows the privacy policy. Accept on terms sets terms to 1, saves the
 * user and moves to privacy. Accept on privacy sets privacy to 1, saves and starts MainActivity as
 * a fresh task. Back steps from privacy to terms and closes from terms, unless the screen was
 * opened from settings, where Back always closes and Accept is hidden.
 */
package com.philips.olfapure.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.databinding.ActivityPrivacyPolicyBinding;
import com.philips.olfapure.databinding.ToolBarBinding;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Because Accept is hidden when this is true, the acceptance flags are written only when the
     * screen is not opened from settings.
     */
    private Boolean isFromSettings = false;
    private ActivityPrivacyPolicyBinding binding;
    private ToolBarBinding toolBarBinding;
    private String type = "terms";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getExtras() != null) {
            isFromSettings = getIntent().getExtras().getBoolean("isFromSettings");
            type = getIntent().getExtras().getString("type");
        }
        toolBarBinding = binding.toolbarLayout;
        // The next lines treat the toolbar's first child as the title TextView that this setTitle
        // call provides, then restyle its font and size.
        toolBarBinding.myToolbar.setTitle(R.string.terms_and_conditions_title);
        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.poppins_regular));
        int titleSize = getResources().getInteger(R.integer.actionBarText);
        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTextSize(titleSize);
        setSupportActionBar(toolBarBinding.myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        setData();
        if (isFromSettings) {
            binding.btnAccept.setVisibility(View.GONE);
        }
        binding.btnAccept.setOnClickListener(this);
    }

    private void setData() {
        String text;
        if (type.equals("terms")) {
            toolBarBinding.myToolbar.setTitle(R.string.terms_and_conditions_title);
            text = getString(R.string.terms_and_conditions_text);
        } else {
            toolBarBinding.myToolbar.setTitle(R.string.privacy_policy_title);
            text = getString(R.string.privacy_policy_text);
        }
        String mimeType = "text/html";
        String encoding = "utf-8";
        // Wraps the text in a page that uses the bundled Poppins font.
        String htmlText = "<html><style type='text/css'>@font-face { font-family: poppins; src: url('font/poppins_regular.ttf'); } body {font-family: poppins; font-size: 20px; color:#212F63; }</style><body> " + (text) + " </body></html>";
        // The resource base URL lets the style's relative font url load the bundled Poppins file.
        // text goes in unescaped, so markup in the string resources renders.
        binding.webView.loadDataWithBaseURL("file:///android_res/", htmlText, mimeType, encoding, null);
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow follows the same page steps as the Back key.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isFromSettings) {
            finish();
        } else {
            if (type.equals("terms")) {
                finish();
            } else {
                type = "terms";
                setData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                if (type.equals("terms")) {
                    // Relies on MainActivity.user and MainActivity.db already holding the current
                    // user and the database. The user is saved before the page changes.
                    MainActivity.user.setTerms(1);
                    MainActivity.db.updateUser(MainActivity.user);
                    type = "privacy";
                    setData();
                } else {
                    MainActivity.user.setPrivacy(1);
                    MainActivity.db.updateUser(MainActivity.user);
                    Intent intent = new Intent(PrivacyPolicyActivity.this, MainActivity.class);
                    // Clearing the task means Back from MainActivity cannot return to this
                    // acceptance flow.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;


        }
    }
}
