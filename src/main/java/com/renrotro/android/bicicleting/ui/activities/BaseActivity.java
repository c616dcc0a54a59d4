/*
 * Common parent for the app's screens, adding two empty hooks that subclasses may override.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    protected void initViews(Bundle savedInstanceState) {

    }

    protected void setListeners() {

    }

}
