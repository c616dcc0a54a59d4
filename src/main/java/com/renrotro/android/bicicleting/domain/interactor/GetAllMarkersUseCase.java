/*
 * Contract for building Google Maps markers for a MapStatus in the background, delivering the list
 * of MarkerOptions or an error through Callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.google.android.gms.maps.model.MarkerOptions;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.ui.models.MapStatus;

import java.util.List;

public interface GetAllMarkersUseCase extends Interactor {

    interface Callback {
        void onSuccess(List<MarkerOptions> markerList);

        void onError(ErrorBundle errorBundle);
    }

    /**
     * The status and callback must both be non-null.
     */
    void  execute(MapStatus status, Callback callback);
}
