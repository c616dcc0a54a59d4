/*
 * Shows a splash screen while starting a station download. It sets up Crashlytics, places the logo
 * shifted right, and builds the download use case from executor, data-source, mapper and
 * repository objects before running it. Each resume bounces the logo back into place and schedules
 * the next screen; each pause cancels that. So the next screen opens only after the splash has
 * stayed in the foreground for TIME_DELAY. It then opens MainActivity, or the tutorial on first
 * run, and finishes itself.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.crashlytics.android.Crashlytics;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.interactor.DownloadStationsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.DownloadStationsUseCaseImpl;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends Activity implements DownloadStationsUseCase.Callback {

    /**
     * Created with the activity, so it posts to the main thread. The same handler must post and
     * remove delayRunnable, or onPause cannot cancel it.
     */
    private Handler mHandler = new Handler();
    private View mLogoIv;
    /**
     * 1700 ms against the 1300 ms animation: the bounce ends 400 ms before the next screen opens.
     */
    private static final int TIME_DELAY = 1700;
    private static final int TIME_ANIMATE = 1300;
    /**
     * Translation is in pixels, so the logo starts 100 px right of its layout position and slides
     * to 0.
     */
    private static final int X_START = 100;
    private static final int X_END = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //To allow Crashlytics
        Fabric.with(this, new Crashlytics());
        // Must come before initViews, since findViewById only finds views once the layout is
        // inflated.
        setContentView(R.layout.activity_splash);
        initViews();

        // Runs once per creation, after the views exist. Its results come back through onSuccess
        // and onError on this activity.
        initUseCases();
    }

    private void initViews() {
        mLogoIv = findViewById(R.id.act_splash_logo);
        mLogoIv.setTranslationX(X_START);
    }


    @Override
    public void onResume() {

        super.onResume();
        // The station download started in initUseCases runs meanwhile. The next screen opens after
        // TIME_DELAY in the foreground whatever the download's result.
        mHandler.postDelayed(delayRunnable, TIME_DELAY);
        mLogoIv.animate().translationX(X_END)
                .setDuration(TIME_ANIMATE).setInterpolator(new BounceInterpolator()).start();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending launch when the splash leaves the foreground; onResume posts it again.
        mHandler.removeCallbacks(delayRunnable);
    }

    /**
     * Left empty: navigation depends only on the timer in onResume.
     */
    @Override
    public void onSuccess() {


    }

    @Override
    public void onError(ErrorBundle errorBundle) {

    }


    /**
     * Helper to go to MainActivity, or to the tutorial when not seen yet, after splash time
     */
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            Intent launchNextActivity;
            // When the flag is false, the tutorial opens and the flag is set at once, so every
            // later launch goes straight to MainActivity.
            boolean tutorialShown = PreferenceHelper.getTutorialSeen(SplashActivity.this);
            if (tutorialShown) {
                launchNextActivity = new Intent(SplashActivity.this, MainActivity.class);
            } else {
                launchNextActivity = new Intent(SplashActivity.this, TutorialActivity.class);
                launchNextActivity.putExtra("main", false);
                PreferenceHelper.setTutorialSeen(SplashActivity.this, true);
            }
            startActivity(launchNextActivity);
            // Called right after startActivity so the fade applies to this transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out_partial);
            // Removes the splash from the back stack, so Back from the next screen does not return
            // here.
            finish();
        }
    };


    private void initUseCases() {

        // Both executors are shared singletons, so the download runs on the job executor and
        // reports back through the UI thread.
        ThreadExecutor threadExecutor = JobExecutor.getInstance();
        PostExecutionThread postExecutionThread = UIThread.getInstance();

        //Initialize Data Components
        DataSourceFactory dataSourceFactory = new DataSourceFactory(this);
        StationEntityDataMapper dataMapper = new StationEntityDataMapper();

        //Initialize data repository
        StationRepository repository =
                StationDataRepository.getInstance(dataSourceFactory, dataMapper);

        //Initialize UseCase
        DownloadStationsUseCaseImpl downloadStationsUseCase =
                new DownloadStationsUseCaseImpl(repository, threadExecutor, postExecutionThread);

        //Execute UseCase
        downloadStationsUseCase.execute(this);
    }


}
