/*
 * Lists the stored alarms and lets the user open one for editing, create a new one, or swipe rows
 * away to delete them. onCreate binds the views first, then builds the use cases, then the
 * presenter that takes them, then the list that needs the save use case, so these steps must stay
 * in this order. Each onResume asks the presenter to reload the alarms, and the results come back
 * through renderAlarms into the adapter. Swipe dismissals reach onDismiss, which removes rows from
 * the adapter and gives each removed alarm to the presenter for deletion.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.mapper.AlarmEntityDataMapper;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.repository.AlarmDataRepository;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.interactor.FindAllAlarmsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindAllAlarmsUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.RemoveAlarmUseCase;
import com.renrotro.android.bicicleting.domain.interactor.RemoveAlarmUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCase;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCaseImpl;
import com.renrotro.android.bicicleting.domain.repository.AlarmRepository;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.adapter.AlarmsAdapter;
import com.renrotro.android.bicicleting.ui.listeners.SwipeDismissRecyclerViewTouchListener;
import com.renrotro.android.bicicleting.ui.managers.TrackManager;
import com.renrotro.android.bicicleting.ui.models.ApiResponse;
import com.renrotro.android.bicicleting.ui.presenters.AlarmsPresenter;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;

import java.util.List;

public class AlarmsActivity extends BaseActivity implements SwipeDismissRecyclerViewTouchListener.DismissCallbacks, AlarmsPresenter.View {

    private static final String TAG = AlarmsActivity.class.getSimpleName();

    /**
     * These view fields are null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.activity_alarms_toolbar)
    BikeToolbar mToolbar;

    @InjectView(R.id.activity_alarms_rv)
    RecyclerView mAlarmsRv;

    private RecyclerView.LayoutManager mLayoutManager;
    private AlarmsAdapter mAdapter;

    /**
     * Created in initPresenter; onResume and onDismiss call it without a null check, so it must
     * exist before the first resume.
     */
    private AlarmsPresenter mAlarmsPresenter;

    //Use cases
    private FindAllAlarmsUseCase findAllAlarmsUseCase;
    /**
     * The save use case is shared by the presenter and the list adapter.
     */
    private SaveAlarmUseCase saveAlarmUseCase;
    private RemoveAlarmUseCase removeAlarmUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarms);
        // Binding must come before initToolbar and initViews because both read the injected
        // fields.
        ButterKnife.inject(this);
        initToolbar();

        // Use cases come first because initPresenter and initViews both take them as arguments.
        initUseCases();
        initPresenter();
        initViews();

        TrackManager.with(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes alarms changed or created on the detail screen appear
        // when the user returns.
        mAlarmsPresenter.findAllAlarms();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The up arrow raises android.R.id.home, which onOptionsItemSelected turns into a back
        // press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {

        //Alarms recycler view initialization
        mLayoutManager = new LinearLayoutManager(this);
        mAlarmsRv.setLayoutManager(mLayoutManager);
        mAdapter = new AlarmsAdapter(this, saveAlarmUseCase);
        mAlarmsRv.setAdapter(mAdapter);
        SwipeDismissRecyclerViewTouchListener touchListener =
                new SwipeDismissRecyclerViewTouchListener(mAlarmsRv, this);
        // One listener object handles swipes and reports back through canDismiss and onDismiss.
        mAlarmsRv.setOnTouchListener(touchListener);
        // Setting this scroll listener is required to ensure that during list scrolling,
        // we don't look for swipes.
        mAlarmsRv.setOnScrollListener(touchListener.makeScrollListener());

        // Row taps are detected by the inner RecyclerItemClickListener, which ignores taps on the
        // right-hand part of the row.
        mAlarmsRv.addOnItemTouchListener(new RecyclerItemClickListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Alarm alarm = mAdapter.getItem(position);

                Intent intent = new Intent(AlarmsActivity.this, AlarmDetailActivity.class);
                // These extras tell the detail screen to edit an existing alarm; the new-alarm
                // path in onNewAlarmClick sends no extras.
                intent.putExtra("alarm_id", alarm.getId());
                intent.putExtra("edit_mode", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.move_behind);
            }
        }));
    }

    private void initUseCases() {
        // All three use cases share one repository, one executor and one post-execution thread.
        ThreadExecutor threadExecutor = JobExecutor.getInstance();
        PostExecutionThread postExecutionThread = UIThread.getInstance();
        DataSourceFactory dataSourceFactory = new DataSourceFactory(this);
        StationEntityDataMapper mapper = new StationEntityDataMapper();
        AlarmEntityDataMapper alarmEntityDataMapper = new AlarmEntityDataMapper(mapper);
        AlarmRepository alarmRepository = AlarmDataRepository.getInstance(dataSourceFactory, alarmEntityDataMapper);

        findAllAlarmsUseCase = new FindAllAlarmsUseCaseImpl(alarmRepository, threadExecutor, postExecutionThread);
        saveAlarmUseCase = new SaveAlarmUseCaseImpl(alarmRepository, threadExecutor, postExecutionThread);
        removeAlarmUseCase = new RemoveAlarmUseCaseImpl(alarmRepository, threadExecutor, postExecutionThread);
    }

    private void initPresenter() {
        mAlarmsPresenter = new AlarmsPresenter(findAllAlarmsUseCase, saveAlarmUseCase, removeAlarmUseCase);
        // Registering this activity as the view lets the presenter call renderAlarms with its
        // results.
        mAlarmsPresenter.setView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    public void onEvent(ApiResponse response) {

    }

    @OnClick(R.id.activity_alarms_tv_new)
    public void onNewAlarmClick() {
        startActivity(new Intent(this, AlarmDetailActivity.class));
        overridePendingTransition(R.anim.slide_up, R.anim.move_behind);
    }

    @Override
    public boolean canDismiss(int position) {
        // Every row may be swiped away.
        return true;
    }

    @Override
    public void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions) {

        // Positions arrive in descending order, so removing the higher index first keeps the lower
        // ones valid; for [5, 2], row 5 is removed, then row 2 is still at index 2.
        for (int position : reverseSortedPositions) {
            // The adapter's remove returns the alarm it took out, and the presenter then deletes
            // that alarm.
            mAlarmsPresenter.removeAlarm(mAdapter.remove(position));
        }

        // A full refresh is issued once, after all rows have been removed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderAlarms(List<Alarm> alarms) {
        mAdapter.setList(alarms);
    }

    /**
     * Watches touches on the list and reports single taps on a row while still letting the list
     * handle every event itself.
     */
    public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;

        GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // Returning true from onSingleTapUp makes the detector's onTouchEvent report true only
            // when the event completes a single tap.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());

            float viewWidth = view.getWidth();
            float eventX = e.getX();

            // Taps on the rightmost 20% of the row are left to the row's own controls
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e) && eventX < viewWidth * 0.8) {
                mListener.onItemClick(childView, view.getChildPosition(childView));
            }
            // Returning false never claims the gesture, so scrolling and the swipe listener keep
            // receiving events.
            return false;
        }

        /**
         * Never called, because onInterceptTouchEvent never returns true.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callback that receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
