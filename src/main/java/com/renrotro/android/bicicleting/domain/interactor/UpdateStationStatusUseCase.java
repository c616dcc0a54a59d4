/*
 * Contract for setting a station's status by id: execute takes the id, an int status and a
 * Callback that gets a Station or an ErrorBundle.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

/**
 * Interface that represents a Update Station Status Use Case.
 */
public interface UpdateStationStatusUseCase extends Interactor {

    interface Callback {
        void onSuccess(Station station);
        void onError(ErrorBundle errorBundle);
    }
 
    void execute(String id, int status, Callback callback);
}
