package com.renrotro.android.bicicleting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.utils.Constants;

/**
 * First-launch tutorial. Continuing opens the map when the map is not started yet, as when the
 * splash opens this screen, and closes the tutorial.
 */
public class TutorialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        findViewById(R.id.activity_tutorial_bt_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContinueClick();
            }
        });
    }

    private void onContinueClick() {
        if (!getIntent().getBooleanExtra(Constants.EXTRA_MAIN_STARTED, true)) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out_partial);
        }
        finish();
    }
}
