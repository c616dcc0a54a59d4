/*
 * Screen with one switch that controls whether the tutorial shows again. The switch state is the
 * inverse of the stored tutorial-seen flag.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;

/**
 * The stored preference a user may change here: showing the tutorial again at the next launch.
 * The map type is chosen in the drawer.
 */
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SwitchCompat mTutorialSc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        BikeToolbar toolbar = (BikeToolbar) findViewById(R.id.activity_settings_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty system title keeps it from showing twice, since BikeToolbar draws its own title
        // text on the next line.
        getSupportActionBar().setTitle("");
        toolbar.setTitleText(R.string.settings_title);

        mTutorialSc = (SwitchCompat) findViewById(R.id.activity_settings_sc_tutorial);
        // Checked means "show the tutorial again", so a seen tutorial shows as unchecked.
        mTutorialSc.setChecked(!PreferenceHelper.getTutorialSeen(this));
        // The listener is attached after setChecked, so filling in the initial state does not
        // write the preference back.
        mTutorialSc.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Written at once on every toggle; turning the switch off marks the tutorial as seen.
        PreferenceHelper.setTutorialSeen(this, !checked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button, returning to the previous screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
