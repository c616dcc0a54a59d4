/*
 * Shows a strip of seven day labels, where a label's selected state marks that day as chosen.
 * Labels toggle on tap once listeners are attached, which initView does during construction;
 * removeListeners turns the strip into a display only. setDaysSelected and getDays convert between
 * the label states and a list of ints, one per day starting with Monday.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectViews;

import com.renrotro.android.bicicleting.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmWeekView extends LinearLayout implements BaseView, View.OnClickListener {

    @InjectViews({R.id.view_alarms_weekdays_tv_monday, R.id.view_alarms_weekdays_tv_tuesday,
            R.id.view_alarms_weekdays_tv_wednesday, R.id.view_alarms_weekdays_tv_thursday,
            R.id.view_alarms_weekdays_tv_friday, R.id.view_alarms_weekdays_tv_saturday,
            R.id.view_alarms_weekdays_tv_sunday})
    List<TextView> tvListDays;

    public AlarmWeekView(Context context) {
        this(context, null);
    }

    public AlarmWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmWeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void initView() {
        View view = View.inflate(getContext(), R.layout.view_alarms_weekdays, this);

        ButterKnife.inject(this, view);

        setOrientation(HORIZONTAL);
        // With a weight sum of 7, seven labels that each carry a weight of 1 share the width
        // equally.
        setWeightSum(7f);

        setListeners();
    }

    @Override
    public void setListeners() {
        for (TextView tv : tvListDays)
            tv.setOnClickListener(this);
    }

    public void removeListeners(){
        for (TextView tv : tvListDays)
            tv.setOnClickListener(null);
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

    @Override
    public void onClick(View view) {
        // Each case flips the selected state of the label at the matching index, so a second tap
        // on the same day clears it.
        switch (view.getId()) {
            case R.id.view_alarms_weekdays_tv_monday:
                tvListDays.get(0).setSelected(!tvListDays.get(0).isSelected());
                break;
            case R.id.view_alarms_weekdays_tv_tuesday:
                tvListDays.get(1).setSelected(!tvListDays.get(1).isSelected());
                break;
            case R.id.view_alarms_weekdays_tv_wednesday:
                tvListDays.get(2).setSelected(!tvListDays.get(2).isSelected());
                break;
            case R.id.view_alarms_weekdays_tv_thursday:
                tvListDays.get(3).setSelected(!tvListDays.get(3).isSelected());
                break;
            case R.id.view_alarms_weekdays_tv_friday:
                tvListDays.get(4).setSelected(!tvListDays.get(4).isSelected());
                break;
            case R.id.view_alarms_weekdays_tv_saturday:
                tvListDays.get(5).setSelected(!tvListDays.get(5).isSelected());
                break;
            case R.id.view_alarms_weekdays_tv_sunday:
                tvListDays.get(6).setSelected(!tvListDays.get(6).isSelected());
                break;
        }
    }

    public void setDaysSelected(List<Integer> days){
        // Expects days to hold at least seven entries, Monday first. Any nonzero value selects its
        // day, so [1,0,2,0,0,0,0] selects Monday and Wednesday.
        for (int i = 0; i < tvListDays.size(); i++)
            tvListDays.get(i).setSelected(days.get(i) == 0 ? false : true);
    }

    /**
     * Returns seven entries, 1 for a selected day and 0 otherwise, in the same Monday-first order
     * that setDaysSelected reads. A list read back here can therefore be passed straight back in.
     */
    public List<Integer> getDays(){
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < tvListDays.size(); i++)
            list.add(tvListDays.get(i).isSelected() ? 1 : 0 );

        return list;
    }
}
