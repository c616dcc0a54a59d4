/*
 * Contract for loading one station by its identifier in the background, with the Station or an
 * error delivered through Callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

public interface FindStationByIdUseCase extends Interactor {

    interface Callback {
        void onStationSuccess(Station station);

        void onError(ErrorBundle errorBundle);
    }

    void execute(String id, Callback callback);
}
