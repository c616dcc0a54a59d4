/*
 * Recycler view holder that wraps one alarm card. bindAlarm keeps the alarm it is given and hands
 * it to the card to display, so rebinding a reused holder replaces both.
 */
package com.renrotro.android.bicicleting.ui.holders;

import android.support.v7.widget.RecyclerView;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.ui.views.AlarmCardView;

public class AlarmHolder extends RecyclerView.ViewHolder {
    private final AlarmCardView mCardView;

    private Alarm mAlarm;

    public AlarmHolder(AlarmCardView itemView) {
        super(itemView);
        mCardView = itemView;
    }

    public void bindAlarm(Alarm alarm) {
        mAlarm = alarm;
        mCardView.setValue(alarm);
    }
}
