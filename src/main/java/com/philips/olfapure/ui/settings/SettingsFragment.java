/*
 * Wires three settings rows to one click handler that builds an Intent for the tapped row and
 * starts it. Every intent carries isFromSettings true, and the privacy and licences intents also
 * carry a type extra of privacy or licences.
 */
package com.philips.olfapure.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.philips.olfapure.R;
import com.philips.olfapure.databinding.FragmentSettingsBinding;
import com.philips.olfapure.ui.LicencesActivity;
import com.philips.olfapure.ui.PrivacyPolicyActivity;
import com.philips.olfapure.ui.auth.RegisterActivity;

/**
 * Settings rows: My account opens the profile, Support the privacy text and About the licences,
 * each as opened from settings.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept only locally, because once the listeners are set nothing here
        // touches the views again.
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.layoutAccount.setOnClickListener(this);
        binding.layoutSupport.setOnClickListener(this);
        binding.layoutAbout.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the account and support ids have cases; any other id, layoutAbout included, falls
        // through to the licences screen.
        switch (view.getId()) {
            case R.id.layoutAccount:
                intent = new Intent(requireActivity(), RegisterActivity.class);
                break;
            case R.id.layoutSupport:
                intent = new Intent(requireActivity(), PrivacyPolicyActivity.class);
                intent.putExtra("type", "privacy");
                break;
            default:
                intent = new Intent(requireActivity(), LicencesActivity.class);
                intent.putExtra("type", "licences");
                break;
        }
        // Added after the switch so every branch gets it, the account screen included.
        intent.putExtra("isFromSettings", true);
        startActivity(intent);
    }
}
