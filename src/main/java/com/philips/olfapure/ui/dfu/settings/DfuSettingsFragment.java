package com.philips.olfapure.ui.dfu.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.philips.olfapure.R;

import no.nordicsemi.android.dfu.DfuSettingsConstants;

/**
 * Reacts to preference edits only between onResume and onPause, while the listener is registered.
 */
public class DfuSettingsFragment extends PreferenceFragment implements DfuSettingsConstants, SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String SETTINGS_KEEP_BOND = "settings_keep_bond";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings_dfu);

		// Summaries are filled once here because the change listener is not attached until
		// onResume.
		updateNumberOfPacketsSummary();
		updateMBRSize();
	}

	@Override
	public void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistered to match the registration in onResume, so no callbacks arrive while the
		// fragment is paused.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences preferences, final String key) {
		final SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();

		if ("settings_packet_receipt_notification_enabled".equals(key)) {
			sharedPreferences.getBoolean("settings_packet_receipt_notification_enabled", true);
		}
		else if ("settings_number_of_packets".equals(key)) {
			updateNumberOfPacketsSummary();
		}
		else if ("settings_mbr_size".equals(key)) {
			updateMBRSize();
		}
	}

	/**
	 * The summary shows the stored packet count as text, or "12" when no value has been saved yet.
	 */
	private void updateNumberOfPacketsSummary() {
		final PreferenceScreen screen = getPreferenceScreen();
		final SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
		// Get the current NOP value
		final String nopValue = preferences.getString("settings_number_of_packets", String.valueOf(12));
		final Preference nopPreference = screen.findPreference("settings_number_of_packets");
		nopPreference.setSummary(nopValue);

		Integer.parseInt(nopValue);
	}

	private void updateMBRSize() {
		final PreferenceScreen screen = getPreferenceScreen();
		final SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
	}
}
