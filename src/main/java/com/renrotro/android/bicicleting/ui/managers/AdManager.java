/*
 * Builds ad requests that register the current device's telephony device id as a test device;
 * getInstance makes a new manager each time.
 */
package com.renrotro.android.bicicleting.ui.managers;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdRequest;

public final class AdManager {
    private Context mContext;
    private static final boolean DEBUG = true;

    public static AdManager getInstance(Context context) {
        return new AdManager(context);
    }

    private AdManager(Context context) {
        this.mContext = context;
    }

    public AdRequest getAdRequest() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The id is read again on every call and goes straight to addTestDevice.
        final String deviceID = tm.getDeviceId();
        return new AdRequest.Builder().addTestDevice(deviceID).build();
    }
}
