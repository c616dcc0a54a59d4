/*
 * Connects the alarm list screen to three use cases. findAllAlarms loads every alarm and hands the
 * list to the View, while saveAlarm and removeAlarm pass the presenter itself as the callback. The
 * save, remove and error callbacks do nothing, so the list on screen changes only when
 * findAllAlarms runs again. setView must be called before the first load completes, because
 * onAlarmsSuccess uses the view directly. The lifecycle methods hold no work.
 */
package com.renrotro.android.bicicleting.ui.presenters;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.FindAllAlarmsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.RemoveAlarmUseCase;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCase;

import java.util.List;

public class AlarmsPresenter extends Presenter implements FindAllAlarmsUseCase.Callback, SaveAlarmUseCase.Callback, RemoveAlarmUseCase.Callback {

    private final FindAllAlarmsUseCase alarmsUseCase;
    private final SaveAlarmUseCase saveAlarmUseCase;
    private final RemoveAlarmUseCase removeAlarmUseCase;
    private View view;

    public AlarmsPresenter(FindAllAlarmsUseCase alarmsUseCase, SaveAlarmUseCase saveAlarmUseCase,
                           RemoveAlarmUseCase removeAlarmUseCase){
        this.alarmsUseCase = alarmsUseCase;
        this.saveAlarmUseCase = saveAlarmUseCase;
        this.removeAlarmUseCase = removeAlarmUseCase;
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

    public void findAllAlarms(){
        alarmsUseCase.execute(this);
    }

    public void saveAlarm(Alarm alarm){
        saveAlarmUseCase.execute(alarm,this);
    }

    public void removeAlarm(Alarm alarm){
        removeAlarmUseCase.execute(alarm,this);
    }

    public void setView(View view){
        this.view = view;
    }

    @Override
    public void onAlarmsSuccess(List<Alarm> alarms) {
        this.view.renderAlarms(alarms);
    }

    @Override
    public void onError(ErrorBundle errorBundle) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onRemoveSuccess() {

    }

    /**
     * Implemented by the list screen to receive the loaded alarms.
     */
    public interface View {
        public void renderAlarms(List<Alarm> alarms);
    }
}
