/*
 * Contract for saving an alarm: execute takes the alarm plus a Callback that ends with either
 * onSaveSuccess or onError carrying an ErrorBundle.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

/**
 * Interface that represents a Save Alarm Use Case.
 */
public interface SaveAlarmUseCase extends Interactor {

    interface Callback {
        void onSaveSuccess();
        void onError(ErrorBundle error);
    }
 
    void execute(Alarm alarm, Callback callback);
}
