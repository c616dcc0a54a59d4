/*
 * Screen for editing one alarm's time, weekdays and station. onCreate binds the views, sets up the
 * toolbar and the station map, builds the repositories and use cases, and hands them to an
 * AlarmDetailPresenter, which loads the alarm from the launching intent's extras and then drives
 * the screen through the render and show/hide methods. Input flows back the other way: the time
 * picker, the station selector's result and the save menu item all call into the presenter, and
 * alarmSaved ends the screen with RESULT_OK.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.MapsInitializer;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.mapper.AlarmEntityDataMapper;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.repository.AlarmDataRepository;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.interactor.FindAlarmByIdUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCaseImpl;
import com.renrotro.android.bicicleting.domain.repository.AlarmRepository;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.managers.TrackManager;
import com.renrotro.android.bicicleting.ui.models.ApiResponse;
import com.renrotro.android.bicicleting.ui.presenters.AlarmDetailPresenter;
import com.renrotro.android.bicicleting.ui.views.AlarmStationView;
import com.renrotro.android.bicicleting.ui.views.AlarmWeekView;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;

import java.util.List;

public class AlarmDetailActivity extends BaseActivity implements AlarmDetailPresenter.View,
		TimePickerDialog.OnTimeSetListener {
	@InjectView(R.id.activity_alarm_detail_toolbar) BikeToolbar mToolbar;
	@InjectView(R.id.activity_alarm_detail_tv_time) TextView mTimeTv;
	@InjectView(R.id.activity_alarm_detail_cv_week) AlarmWeekView mAlarmWeekCv;
	@InjectView(R.id.activity_alarm_detail_cv_station) AlarmStationView mAlarmStationCv;

	private FindStationByIdUseCaseImpl findStationByIdUseCase;  
	private SaveAlarmUseCaseImpl saveAlarmUseCase; 
	private FindAlarmByIdUseCaseImpl findAlarmByIdUseCase; 
	
	private AlarmDetailPresenter mAlarmDetailPresenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views must be injected before the toolbar and map view are set up, and
		// the use cases must exist before initPresenter passes them in; MapsInitializer runs
		// before the map is configured in initViews.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_detail);
		ButterKnife.inject(this);
		MapsInitializer.initialize(this);
		initToolbar();
		initViews(savedInstanceState);
		initUseCases(); 
		initPresenter();
		TrackManager.with(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The station card's map is set up from the saved state in initViews, and it gets the
		// activity's resume, pause and destroy calls forwarded here.
		mAlarmStationCv.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mAlarmStationCv.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAlarmStationCv.onDestroy();
	}

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		mAlarmStationCv.setMapView(savedInstanceState);
	}

	private void initUseCases() {
		// All three use cases share one thread executor and one UI-thread poster, and both
		// repositories share one DataSourceFactory; the alarm mapper wraps the station mapper.
		ThreadExecutor threadExecutor = JobExecutor.getInstance();
		PostExecutionThread postExecutionThread = UIThread.getInstance(); 
			
		DataSourceFactory dataSourceFactory = new DataSourceFactory(this);
		StationEntityDataMapper stationEntityDataMapper = new StationEntityDataMapper(); 
		AlarmEntityDataMapper alarmEntityDataMapper = new AlarmEntityDataMapper(stationEntityDataMapper);
		
		StationRepository stationRepository = StationDataRepository.getInstance(dataSourceFactory, stationEntityDataMapper); 
		AlarmRepository alarmRepository = AlarmDataRepository.getInstance(dataSourceFactory, alarmEntityDataMapper);
		
		findStationByIdUseCase = new FindStationByIdUseCaseImpl(stationRepository,
				threadExecutor, postExecutionThread);
		saveAlarmUseCase = new SaveAlarmUseCaseImpl(alarmRepository, threadExecutor, postExecutionThread);
		findAlarmByIdUseCase = new FindAlarmByIdUseCaseImpl(alarmRepository, threadExecutor, postExecutionThread);
	}
	
	private void initPresenter() {
		mAlarmDetailPresenter = new AlarmDetailPresenter(findStationByIdUseCase, saveAlarmUseCase, findAlarmByIdUseCase);
		// The view is attached before initAlarm and resetView so any rendering they trigger has a
		// view to reach.
		mAlarmDetailPresenter.setView(this);
		mAlarmDetailPresenter.initAlarm(getIntent().getExtras());
		mAlarmDetailPresenter.resetView();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.move_front, R.anim.slide_down);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.alarm_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.menu_save:
				// Saving needs a station on the current alarm; without one only a toast is shown.
				// Both paths break out and return the superclass result, while Up returns true at
				// once.
				if (mAlarmDetailPresenter.getCurrentAlarm().getStation() != null) {
					mAlarmDetailPresenter.saveAlarm(mAlarmWeekCv.getDays());
				} else {
					Toast.makeText(this, R.string.alarm_station_error, Toast.LENGTH_SHORT).show();
				}
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.view_alarm_station_tv_add)
	public void onAddStationClick() {
		// The selector opens only while no station is set; request code 1 is the one
		// onActivityResult checks.
		if (mAlarmDetailPresenter.getCurrentAlarm().getStation() == null) {
			Intent intent = new Intent(this, SelectActivity.class);
			startActivityForResult(intent, 1);
		}
	}

	@OnClick(R.id.activity_alarm_detail_tv_time)
	public void onTimeClick() {
		// The dialog opens at the presenter's current hour and minute; the final true selects the
		// 24-hour picker.
		TimePickerDialog dialog = new TimePickerDialog(this, this, mAlarmDetailPresenter.getHour(), mAlarmDetailPresenter.getMinute(), true);
		dialog.show();
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		mAlarmDetailPresenter.setAlarmTime(hourOfDay, minute);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// The selector returns the chosen station's id as the string extra "result", which the
			// presenter looks up as a Station.
			String result = data.getStringExtra("result");
			mAlarmDetailPresenter.getStationById(result);
		}
	}

	@Override
	public void showStationView() {
		// Showing the station means hiding the add control; hideStationView makes it visible
		// again.
		mAlarmStationCv.setAddVisibility(android.view.View.GONE);
	}

	@Override
	public void hideStationView() {
		mAlarmStationCv.setAddVisibility(android.view.View.VISIBLE);
	}

	@Override
	public void renderStation(Station station) {
		mAlarmStationCv.setStationName(station.getName());
		// The station number is an int rendered with %d; the status is handed to the card, which
		// decides what to show for it.
		mAlarmStationCv.setStationNumber(String.format("%d", station.getNumber()));
		mAlarmStationCv.setMapStation(station);
		mAlarmStationCv.setStatusVisibility(station.getStatus());
	}

	@Override
	public void renderTime(int hour, int minute) {
		// Zero-padded 24-hour text, e.g. hour 7 and minute 5 give "07:05".
		mTimeTv.setText(String.format("%02d:%02d",hour, minute));
	}

	@Override
	public void renderWeek(List<Integer> days) {
		mAlarmWeekCv.setDaysSelected(days);
	}

	@Override
	public void alarmSaved() {
		// Returns RESULT_OK with an int extra "result" set to 0, then finishes the screen.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("result", 0);
		setResult(RESULT_OK, returnIntent);
		finish(); 
	}
	
	public void onEvent(ApiResponse response) {
		
	}
}
