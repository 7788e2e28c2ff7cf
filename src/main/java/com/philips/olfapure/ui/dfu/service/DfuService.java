/*
 * Runs the Nordic DFU firmware-update service as is, pointing its progress notification at
 * NotificationActivity.
 */
package com.philips.olfapure.ui.dfu.service;

import android.app.Activity;

import com.philips.olfapure.ui.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
