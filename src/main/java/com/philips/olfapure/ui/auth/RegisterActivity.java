/*
 * Collects the user's age value, form of address and a third-party consent flag, stores them
 * through the shared MyDatabaseHelper on MainActivity, and sends first-run users on to the terms
 * and privacy screens. onCreate loads the stored user into MainActivity.user. When the screen was
 * not opened from settings and a birth year is already stored, it skips the form and forwards
 * straight on; when opened from settings, it pre-fills the form. A background thread meanwhile
 * fetches the latest and minimum firmware versions into static MainActivity fields. onClick
 * validates and saves on submit, repeats the age check when the picker is tapped, and opens the
 * form-of-address popup.
 */
package com.philips.olfapure.ui.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.databinding.ActivityRegisterBinding;
import com.philips.olfapure.databinding.ToolBarBinding;
import com.philips.olfapure.ui.PrivacyPolicyActivity;
import com.philips.olfapure.utils.MyDatabaseHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * False unless the launching intent carries a true isFromSettings extra. It decides whether
     * onCreate pre-fills the form or forwards an already registered user, and whether submit
     * finishes or moves on to the terms screen.
     */
    private Boolean isFromSettings = false;
    private ActivityRegisterBinding binding;
    private ToolBarBinding toolBarBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // A missing key reads as false, so extras without this key keep the first-run behaviour.
        if (getIntent().getExtras() != null)
            isFromSettings = getIntent().getExtras().getBoolean("isFromSettings");

        toolBarBinding = binding.toolbarLayout;
        // The title is set before styling so that the toolbar holds its title view at child 0; the
        // two casts below rely on that child being a TextView.
        toolBarBinding.myToolbar.setTitle(R.string.my_personal_information_title);
        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.poppins_regular));
        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTextSize(getResources().getInteger(R.integer.actionBarText));
        setSupportActionBar(toolBarBinding.myToolbar);
        // The back arrow depends only on extras being present, not on their value, so a first-run
        // launch that carries extras also shows it.
        if (getIntent().getExtras() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        binding.btnSubmit.setOnClickListener(this);
        binding.txtPersonType.setOnClickListener(this);

        // The picker runs from 1 to 122 and starts at 16, the lowest value that submit accepts.
        binding.etBdate.setMinValue(1);
        binding.etBdate.setMaxValue(122);
        binding.etBdate.setValue(16);
        binding.etBdate.setOnClickListener(this);

        binding.txtPersonType.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_medium));


        // The network reads run off the main thread. Any failure, including an empty response,
        // falls back to 0, so both fields are set once the thread ends.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The system property firmware.server, when set, points the three firmware
                // addresses at another server, such as a local one.
                try {
                    MainActivity.last_version = getTextFromUrl(System.getProperty("firmware.server", "https://firmware.example/firmwares/diffuser") + "/latest.ver");
                } catch (Exception e) {
                    MainActivity.last_version = "0";
                }
                try {
                    // Dots are stripped before parsing, so a file reading 1.2.3 gives min_version
                    // 123; text that is not numeric throws NumberFormatException and yields 0.
                    MainActivity.min_version = Integer.parseInt(getTextFromUrl(System.getProperty("firmware.server", "https://firmware.example/firmwares/diffuser") + "/min.ver").replace(".", ""));
                } catch (Exception e) {
                    MainActivity.min_version = 0;
                }
            }
        });
        thread.start();

        // The shared helper and user are replaced on every creation, so later screens read the row
        // loaded here.
        MainActivity.db = new MyDatabaseHelper(RegisterActivity.this);
        MainActivity.user = MainActivity.db.getUser();
        // A nonzero stored birth year marks a completed form. The user goes to whichever of terms
        // or privacy is still 0, checked in that order, or else to MainActivity with the task
        // cleared.
        if (!isFromSettings) {
            if (MainActivity.user.getBirthYear() != 0) {
                Intent intent;
                if (MainActivity.user.getTerms() == 0) {
                    intent = new Intent(RegisterActivity.this, PrivacyPolicyActivity.class);
                    intent.putExtra("isFromSettings", false);
                    intent.putExtra("type", "terms");
                } else if (MainActivity.user.getPrivacy() == 0) {
                    intent = new Intent(RegisterActivity.this, PrivacyPolicyActivity.class);
                    intent.putExtra("isFromSettings", false);
                    intent.putExtra("type", "privacy");
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(intent);
            }
        } else {
            // Pre-fill mirrors the gender codes saved in onClick, but code 1 always shows the mrs
            // title, so a saved ms reads back as mrs; any code other than 0 or 1 shows the dwt
            // title.
            binding.etBdate.setValue(MainActivity.user.getBirthYear());
            if (MainActivity.user.getGender() == 0)
                binding.txtPersonType.setText(getText(R.string.title_mr));
            else if (MainActivity.user.getGender() == 1)
                binding.txtPersonType.setText(getText(R.string.title_mrs));
            else
                binding.txtPersonType.setText(getText(R.string.title_dwt));

            binding.ThirdParty.setChecked(MainActivity.user.getDiag() != 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Values below 16 only show the warning, and nothing is saved.
                if (binding.etBdate.getValue() < 16) {
                    showAgeWarning();
                } else {
                    MainActivity.user.setBirthYear(binding.etBdate.getValue());
                    String type = binding.txtPersonType.getText().toString();
                    // Gender is matched on the displayed title text: mr gives 0, mrs and ms both
                    // give 1, and any other text gives 2.
                    if (type.equals(getString(R.string.title_mr)))
                        MainActivity.user.setGender(0);
                    else if (type.equals(getString(R.string.title_mrs)))
                        MainActivity.user.setGender(1);
                    else if (type.equals(getString(R.string.title_ms)))
                        MainActivity.user.setGender(1);
                    else
                        MainActivity.user.setGender(2);
                    // A checked box stores 1 and an unchecked one 0; onCreate treats any nonzero
                    // value as checked.
                    MainActivity.user.setDiag(binding.ThirdParty.isChecked() ? 1 : 0);

                    MainActivity.db.updateUser(MainActivity.user);

                    // From settings the screen simply closes; on first run the terms screen
                    // follows.
                    if (isFromSettings) {
                        finish();
                    } else {
                        Intent intent = new Intent(RegisterActivity.this, PrivacyPolicyActivity.class);
                        intent.putExtra("type", "terms");
                        intent.putExtra("isFromSettings", false);
                        startActivity(intent);
                    }
                }
                break;
            // Tapping the picker repeats the age check without saving anything.
            case R.id.etBdate:
                if (binding.etBdate.getValue() < 16)
                    showAgeWarning();
                break;
            case R.id.txtPersonType:
                PopupMenu popup = new PopupMenu(RegisterActivity.this, binding.txtPersonType);
                popup.getMenuInflater().inflate(R.menu.person_type, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The chosen menu title becomes the label text that submit later maps to a
                        // gender code.
                        binding.txtPersonType.setText(item.getTitle());
                        return false;
                    }
                });
                popup.show();
                break;
        }
    }

    /**
     * Reads the whole response as UTF-8 lines and returns only the first. If the connection or
     * read fails, the IOException is logged and the list stays empty, so get(0) throws
     * IndexOutOfBoundsException; the caller's catch blocks turn that into the 0 defaults.
     */
    private String getTextFromUrl(String address) {
        List<String> strList = new ArrayList<String>();
        try {
            URL url = new URL(address);
            URLConnection connection = url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            BufferedReader bReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            try {
                String s;
                while ((s = bReader.readLine()) != null)
                    strList.add(s);
            } finally {
                // The reader is closed in finally so the stream is released even when a line read
                // throws.
                bReader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strList.get(0);
    }

    private void showAgeWarning() {
        // A cancelable dialog with one neutral button that just cancels it; it passes nothing back
        // to the form.
        AlertDialog.Builder ageWarning = new AlertDialog.Builder(RegisterActivity.this)
                .setCancelable(true)
                .setMessage(getString(R.string.age_limit))
                .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        ageWarning.show();
    }
}
