package com.renrotro.android.bicicleting.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCase;
import com.renrotro.android.bicicleting.ui.holders.AlarmHolder;
import com.renrotro.android.bicicleting.ui.views.AlarmCardView;

import java.util.ArrayList;
import java.util.List;

public class AlarmsAdapter extends RecyclerView.Adapter<AlarmHolder> {

    private static final String TAG = AlarmsAdapter.class.getSimpleName();

    private final Context mContext;
    private List<Alarm> mAlarmList = new ArrayList<>();
    private final SaveAlarmUseCase saveUseCase;

    public AlarmsAdapter(final Context context, final SaveAlarmUseCase useCase) {
        this.mContext = context;
        this.saveUseCase = useCase;
    }


    /**
     * Keeps a copy of the given list after emptying the copy held before, so the caller's list is
     * never emptied. Null must not be passed, since the copy reads its items.
     */
    public void setList(final List<Alarm> alarms) {

        mAlarmList.clear();
        mAlarmList = new ArrayList<>(alarms);
        notifyDataSetChanged();
    }

    @Override
    public AlarmHolder onCreateViewHolder(final ViewGroup parent, int pos) {
        AlarmCardView card = new AlarmCardView(mContext, saveUseCase);
        // The card spans the list, so its switch lies in the right part that taps leave alone.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AlarmHolder(card);
    }

    @Override
    public void onBindViewHolder(final AlarmHolder holder, int pos) {
        Alarm alarm = mAlarmList.get(pos);
        holder.bindAlarm(alarm);
    }

    @Override
    public int getItemCount() {
        return mAlarmList.size();
    }

    /**
     * Removes only from the data and makes no notify call, so the caller must report the removal
     * to the view.
     */
    public Alarm remove(final int position) {
        return mAlarmList.remove(position);
    }

    public Alarm getItem(int i) {
        return mAlarmList.get(i);
    }
}
