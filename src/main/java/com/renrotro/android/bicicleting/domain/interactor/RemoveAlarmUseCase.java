/*
 * Contract for removing an Alarm in the background; success is signalled with no payload through
 * onRemoveSuccess and failure through onError.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

public interface RemoveAlarmUseCase extends Interactor {

    interface Callback {
        void onRemoveSuccess();

        void onError(ErrorBundle error);
    }

    void execute(Alarm alarm, Callback callback);
}
