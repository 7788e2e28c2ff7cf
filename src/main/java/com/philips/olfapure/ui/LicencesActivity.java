/*
 * Shows one text page at a time in a WebView, chosen by the type string: "licences" shows
 * placeholder text under the licenses title, and any other value shows the privacy policy text.
 * onCreate reads type and isFromSettings from the intent extras, makes the toolbar the action bar
 * and loads the first page through setData. type is shared state that setData, the Back handling
 * and the Accept button all read and change. Accept on the "terms" page moves to "privacy"; on any
 * other page it starts MainActivity as a fresh task.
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
import com.philips.olfapure.databinding.ActivityLicencesBinding;
import com.philips.olfapure.databinding.ToolBarBinding;

public class LicencesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * True when the intent says the screen was opened from settings. In that case Accept is hidden
     * and Back always closes.
     */
    private Boolean isFromSettings = false;
    private ActivityLicencesBinding binding;
    private ToolBarBinding toolBarBinding;
    /**
     * Page selector; it stays "terms" unless the intent extras override it.
     */
    private String type = "terms";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLicencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getExtras() != null) {
            isFromSettings = getIntent().getExtras().getBoolean("isFromSettings");
            type = getIntent().getExtras().getString("type");
        }
        toolBarBinding = binding.toolbarLayout;
        // setTitle gives the toolbar its title view. The next lines treat the toolbar's first
        // child as a TextView and restyle it with the Poppins font and a size read from resources,
        // which TextView.setTextSize applies in scaled pixels.
        toolBarBinding.myToolbar.setTitle(R.string.licenses);
        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.poppins_regular));
        int titleSize = getResources().getInteger(R.integer.actionBarText);
        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTextSize(titleSize);
        setSupportActionBar(toolBarBinding.myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // setData replaces the title just set with one that matches type.
        setData();
        if (isFromSettings) {
            binding.btnAccept.setVisibility(View.GONE);
        }
        binding.btnAccept.setOnClickListener(this);
    }

    private void setData() {
        String text;
        if (type.equals("licences")) {
            toolBarBinding.myToolbar.setTitle(R.string.licenses);
            text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum.";
        } else {
            toolBarBinding.myToolbar.setTitle(R.string.privacy_policy_title);
            text = getString(R.string.privacy_policy_text);
        }
        String mimeType = "text/html";
        String encoding = "utf-8";
        // Wraps the text in a page that uses the bundled Poppins font.
        String htmlText = "<html><style type='text/css'>@font-face { font-family: poppins; src: url('font/poppins_regular.ttf'); } body {font-family: poppins; font-size: 20px; color:#212F63; }</style><body> " + (text)+ " </body></html>";
        // The base URL points at the app's resources, so the relative
        // url('font/poppins_regular.ttf') in the style loads the bundled font. text is inserted
        // without escaping, so markup in the string resource renders as HTML.
        binding.webView.loadDataWithBaseURL("file:///android_res/", htmlText, mimeType, encoding, null);
        // Transparent, so the activity background shows behind the page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow runs the same paging as the Back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // From settings, Back always closes. Otherwise it closes only when type is "licences"; on
        // any other page it switches to "licences" and reloads instead of leaving.
        if (isFromSettings) {
            finish();
        } else {
            if (type.equals("licences")) {
                finish();
            } else {
                type = "licences";
                setData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                // Example: starting from the default "terms", the first Accept sets type to
                // "privacy" and reloads; setData shows the privacy policy for it, as for any value
                // other than "licences". The next Accept launches MainActivity.
                if (type.equals("terms")) {
                    type = "privacy";
                    setData();
                } else {
                    Intent intent = new Intent(LicencesActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this activity and everything under it, so
                    // Back from MainActivity does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;


        }
    }
}
