/*
 * Shows one alarm as a card. setValue copies the alarm's time, station number, name, status flag,
 * weekdays and enabled state into the inflated views. Toggling the switch writes the new state
 * back into the alarm and hands the alarm to the save use case. The week strip is made read-only
 * here by removing its day listeners. isChanging lets a caller learn, once, that the switch was
 * touched since it last asked.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCase;
import com.renrotro.android.bicicleting.ui.models.StationStatus;

public class AlarmCardView extends CardView
        implements BaseView, CompoundButton.OnCheckedChangeListener,SaveAlarmUseCase.Callback {

    private static final String TAG = AlarmCardView.class.getSimpleName();

    @InjectView(R.id.card_view_alarm_tv_time)
    TextView mTimeTv;
    @InjectView(R.id.card_view_alarm_tv_number)
    TextView mNumberTv;
    @InjectView(R.id.card_view_alarm_tv_street)
    TextView mStreetTv;
    @InjectView(R.id.card_view_alarm_sc_enabled)
    SwitchCompat mEnabledSv;
    @InjectView(R.id.card_view_alarm_cv_week)
    AlarmWeekView mWeekCv;
    @InjectView(R.id.card_view_alarm_iv_status)
    ImageView mStatusIv;

    private Alarm mAlarm;
    /**
     * This is set on every checked change, including ones that setValue itself triggers, and is
     * cleared only by isChanging.
     */
    private boolean isChanged = false;
    private SaveAlarmUseCase saveAlarmUseCase;

    public AlarmCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setListeners();
    }

    public AlarmCardView(Context context, SaveAlarmUseCase saveAlarmUseCase){
        this(context, null, 0);
        this.saveAlarmUseCase = saveAlarmUseCase;
    }

    @Override
    public void initView() {
        View view = View.inflate(getContext(), R.layout.card_view_alarm, this);
        ButterKnife.inject(this, view);

        // Detaches the day toggles so that tapping a weekday on a card does not change the
        // selection it shows.
        mWeekCv.removeListeners();
    }

    @Override
    public void setListeners() {
        mEnabledSv.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    public void setValue(Alarm alarm) {
        this.mAlarm = alarm;

        final Station station = mAlarm.getStation();

        mWeekCv.setDaysSelected(alarm.getDays());
        // Both fields are zero-padded to two digits, so hour 7 and minute 5 give "07:05".
        mTimeTv.setText(String.format("%02d:%02d", alarm.getHour(), alarm.getMinute()));

        // With no station, the number, street and status icon keep whatever they last showed.
        if (station != null) {
            mNumberTv.setText(String.format("%d", station.getNumber()));
            mStreetTv.setText(station.getName());
            if (station.getStatus() == StationStatus.NORMAL.getValue())
                mStatusIv.setVisibility(View.GONE);
            else
                mStatusIv.setVisibility(View.VISIBLE);
        }

        // setChecked fires onCheckedChanged only if the switch state differs. In that case the
        // alarm already holds the same value, so no save runs, but isChanged still becomes true.
        mEnabledSv.setChecked(mAlarm.isEnabled());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        isChanged = true;
        // This reads mAlarm, so setValue must have been called before the switch can change.
        // Saving only on a real difference avoids a save when the switch is set to the value the
        // alarm already has.
        boolean wasEnabled = mAlarm.isEnabled();
        mAlarm.setEnabled(isChecked);

        if (wasEnabled != isChecked)
            saveAlarmUseCase.execute(mAlarm, this);
    }

    @OnClick(R.id.card_view_alarm_sc_enabled)
    public void onEnabledClick() {
        Log.d(TAG, "works");
    }

    // Reports whether the switch was toggled since the last call, then clears the flag.
    public boolean isChanging(){
        boolean changed = isChanged;
        isChanged = false;
        return changed;
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onError(ErrorBundle errorBundle) {

    }
}
