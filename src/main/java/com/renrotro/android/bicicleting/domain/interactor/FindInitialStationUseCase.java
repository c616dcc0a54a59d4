/*
 * Contract for finding a starting station near a latitude and longitude in the background; the
 * single Station or an error comes back through Callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

public interface FindInitialStationUseCase extends Interactor {

    interface Callback {

        void onInitialSuccess(Station station);

        void onError(ErrorBundle errorBundle);

    }

    /**
     * The callback is the only channel for the result.
     */
    void execute(double lat, double lon, Callback callback);
}
