/*
 * Contract for loading a bike trail in the background, delivering a BikeTrail or an error through
 * Callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.ui.models.BikeTrail;

public interface GetBikeTrailUseCase extends Interactor {

    interface Callback {
        void onTrailSuccess(BikeTrail route);

        void onError(ErrorBundle errorBundle);
    }

    /**
     * Takes only the callback.
     */
    void execute(Callback callback);
}
