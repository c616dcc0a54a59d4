/*
 * Contract for finding the stations near a latitude and longitude in the background, with the list
 * of stations or an error delivered through Callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

import java.util.List;

public interface FindStationsByLocationUseCase extends Interactor {

    interface Callback {

        void onSuccess(List<Station> stationList);

        void onError(ErrorBundle errorBundle);

    }

    /**
     * A null callback is rejected.
     */
    void execute(double lat, double lon, Callback callback);
}
