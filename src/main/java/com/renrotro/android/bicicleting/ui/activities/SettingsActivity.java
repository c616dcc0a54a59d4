package com.renrotro.android.bicicleting.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.google.android.gms.maps.GoogleMap;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;

/**
 * The stored preferences a user may change: the satellite map type and showing the tutorial again
 * at the next launch.
 */
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SwitchCompat mSatelliteSc;
    private SwitchCompat mTutorialSc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        BikeToolbar toolbar = (BikeToolbar) findViewById(R.id.activity_settings_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setTitleText(R.string.settings_title);

        mSatelliteSc = (SwitchCompat) findViewById(R.id.activity_settings_sc_satellite);
        mTutorialSc = (SwitchCompat) findViewById(R.id.activity_settings_sc_tutorial);
        mSatelliteSc.setChecked(PreferenceHelper.getMapType(this) == GoogleMap.MAP_TYPE_SATELLITE);
        mTutorialSc.setChecked(!PreferenceHelper.getTutorialSeen(this));
        mSatelliteSc.setOnCheckedChangeListener(this);
        mTutorialSc.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button == mSatelliteSc) {
            PreferenceHelper.setMapType(this, checked ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
        } else {
            PreferenceHelper.setTutorialSeen(this, !checked);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
