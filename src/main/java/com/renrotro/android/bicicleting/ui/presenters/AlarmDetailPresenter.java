/*
 * Manages the alarm editor screen around one working Alarm held in mAlarm. initAlarm builds it
 * from the launching Bundle, asynchronous use-case callbacks fill in its station or replace it
 * with a stored alarm, and saveAlarm persists it. Results are pushed to the View, so setView must
 * be called before any callback arrives or any render method runs. onError leaves both the state
 * and the screen unchanged.
 */
package com.renrotro.android.bicicleting.ui.presenters;

import android.os.Bundle;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.FindAlarmByIdUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AlarmDetailPresenter extends Presenter implements FindStationByIdUseCase.Callback, SaveAlarmUseCase.Callback, FindAlarmByIdUseCase.Callback {

    private final FindStationByIdUseCaseImpl findStationByIdUseCase;
    private final SaveAlarmUseCase saveAlarmUseCase;
    private final FindAlarmByIdUseCase findAlarmUseCase;
    private View view;
    private Alarm mAlarm;
    /**
     * Set to true only in initAlarm, when the Bundle carries both alarm_id and edit_mode; nothing
     * here resets it to false.
     */
    private boolean isEditMode;

    public AlarmDetailPresenter(FindStationByIdUseCaseImpl findStationByIdUseCase, SaveAlarmUseCase saveAlarmUseCase,
                                FindAlarmByIdUseCase findAlarmByIdUseCase){
        this.findStationByIdUseCase = findStationByIdUseCase;
        this.saveAlarmUseCase = saveAlarmUseCase;
        this.findAlarmUseCase = findAlarmByIdUseCase;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }


    /**
     * Starts from the current hour and minute. With a station_id, the station is fetched
     * asynchronously and the alarm gets the current time but no days. With an alarm_id, the stored
     * alarm is requested and replaces mAlarm in onAlarmSuccess. Without a Bundle, a new alarm gets
     * the current time and a day list of five 1s followed by two 0s. A non-null Bundle with
     * neither key leaves a bare Alarm with no time or days set.
     */
    public void initAlarm(Bundle bundle){
        mAlarm = new Alarm();
        Calendar c = Calendar.getInstance();
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        if(bundle != null){
            if (bundle.containsKey("station_id")) {
                String idStation = bundle.getString("station_id");
                getStationById(idStation);
                mAlarm = new Alarm();
                mAlarm.setHour(hour);
                mAlarm.setMinute(minute);
            }
            if(bundle.containsKey("alarm_id")){
                String idAlarm = bundle.getString("alarm_id");
                // Only the presence of the edit_mode key matters; its value is never read.
                if(bundle.containsKey("edit_mode")) {
                    isEditMode = true;
                }
                findAlarmUseCase.execute(idAlarm,this);
            }
        }else {
            mAlarm = new Alarm();
            mAlarm.setDays(new ArrayList<>(Arrays.asList(1,1,1,1,1,0,0)));
            mAlarm.setHour(hour);
            mAlarm.setMinute(minute);
        }
    }

    public Alarm getCurrentAlarm(){
        return mAlarm;
    }


    public void setCurrentAlarm(Alarm alarm) {
        mAlarm = alarm;
    }

    /**
     * Requires mAlarm to be set, so initAlarm or setCurrentAlarm must run first; the same holds
     * for getMinute.
     */
    public int getHour(){
        return mAlarm.getHour();
    }

    public int getMinute(){
        return mAlarm.getMinute();
    }

    public boolean isEditing(){
        return isEditMode;
    }

    /**
     * Updates the model and the displayed time together, so the screen matches what saveAlarm will
     * store.
     */
    public void setAlarmTime(int hour, int minute){
        mAlarm.setHour(hour);
        mAlarm.setMinute(minute);
        this.view.renderTime(hour, minute);
    }

    public void getStationById(String id){
        findStationByIdUseCase.execute(id, this);
    }

    /**
     * Overwrites the alarm's days with the caller's list before saving; success is reported
     * through onSaveSuccess, which tells the View.
     */
    public void saveAlarm(List<Integer> days){
        mAlarm.setDays(days);
        saveAlarmUseCase.execute(mAlarm,this);
    }

    public void setView(View view){
        this.view = view;
    }

    /**
     * Redraws the whole screen from mAlarm. The station area is shown only when a station has been
     * attached, and is hidden otherwise.
     */
    public void resetView(){
        if(mAlarm.getStation() != null ){
            this.view.renderStation(mAlarm.getStation());
            this.view.showStationView();
        }else {
            this.view.hideStationView();
        }
        this.view.renderTime(mAlarm.getHour(), mAlarm.getMinute());
        this.view.renderWeek(mAlarm.getDays());
    }

    @Override
    public void onStationSuccess(Station station) {
        mAlarm.setStation(station);
        this.view.renderStation(station);
        this.view.showStationView();
    }

    @Override
    public void onError(ErrorBundle errorBundle) {

    }

    @Override
    public void onSaveSuccess() {
        this.view.alarmSaved();
    }

    @Override
    public void onAlarmSuccess(Alarm alarm) {
        mAlarm = alarm;
        this.view.showStationView();
        this.view.renderTime(alarm.getHour(), alarm.getMinute());
        this.view.renderStation(alarm.getStation());
        this.view.renderWeek(alarm.getDays());
    }

    public interface View {
        public void renderStation(Station station);
        public void renderTime(int hour, int minute);
        public void renderWeek(List<Integer> week);
        public void alarmSaved();
        public void showStationView();
        public void hideStationView();
    }
}
