/*
 * Shows the DFU preference screen loaded from R.xml.settings_dfu and keeps the summary of the
 * number-of-packets preference showing its stored value. The summary is filled once in onCreate,
 * and again whenever that key changes while the fragment is resumed. The change listener is
 * registered in onResume and removed in onPause, so edits made while the fragment is paused
 * trigger no refresh.
 */
package com.philips.olfapure.ui.dfu.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.philips.olfapure.R;

import no.nordicsemi.android.dfu.DfuSettingsConstants;

public class DfuSettingsFragment extends PreferenceFragment implements DfuSettingsConstants, SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String SETTINGS_KEEP_BOND = "settings_keep_bond";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings_dfu);

		updateNumberOfPacketsSummary();
		updateMBRSize();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause keeps callbacks limited to the visible
		// period, and the preferences stop holding the fragment as a listener once it pauses.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences preferences, final String key) {
		final SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();

		if (SETTINGS_PACKET_RECEIPT_NOTIFICATION_ENABLED.equals(key)) {
			sharedPreferences.getBoolean(SETTINGS_PACKET_RECEIPT_NOTIFICATION_ENABLED, true);
		}
		else if (SETTINGS_NUMBER_OF_PACKETS.equals(key)) {
			updateNumberOfPacketsSummary();
		}
		else if (SETTINGS_MBR_SIZE.equals(key)) {
			updateMBRSize();
		}
	}

	private void updateNumberOfPacketsSummary() {
		final PreferenceScreen screen = getPreferenceScreen();
		final SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
		// Get the current NOP value
		final String nopValue = preferences.getString(SETTINGS_NUMBER_OF_PACKETS, String.valueOf(SETTINGS_NUMBER_OF_PACKETS_DEFAULT));
		// R.xml.settings_dfu must declare a preference with this key; otherwise findPreference
		// returns null and setSummary throws.
		final Preference nopPreference = screen.findPreference(SETTINGS_NUMBER_OF_PACKETS);
		nopPreference.setSummary(nopValue);

		Integer.parseInt(nopValue);
	}

	private void updateMBRSize() {
		final PreferenceScreen screen = getPreferenceScreen();
		final SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
	}
}
