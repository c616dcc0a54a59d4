/*
 * Contract for loading stations according to their status in the background, delivering the list
 * or an error through Callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

import java.util.List;

public interface FindStationsByStatusUseCase extends Interactor {
    interface Callback {
        void onByStatusSuccess(List<Station> stations);

        void onError(ErrorBundle errorBundle);
    }

    /**
     * Takes no filter argument.
     */
    void execute(Callback callback);
}
