/*
 * Contract for searching stations by a text in the background, returning the matching list or an
 * error through Callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

import java.util.List;

public interface FindStationsByNameUseCase extends Interactor {

    interface Callback {
        void onByNameSuccess(List<Station> stations);

        void onError(ErrorBundle errorBundle);
    }

    /**
     * Null text or a null callback is rejected.
     */
    void execute(String text, Callback callback);
}
