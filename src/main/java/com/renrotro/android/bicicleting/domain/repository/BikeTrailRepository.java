/*
 * Declares a one-call loader for a single BikeTrail; its BaseCallback onError carries no error
 * details.
 */
package com.renrotro.android.bicicleting.domain.repository;

import com.renrotro.android.bicicleting.ui.models.BikeTrail;

public interface BikeTrailRepository {
	
	public interface BaseCallback {
        void onSuccess(BikeTrail bikeTrail);
        void onError();
    }
	
	void load(BaseCallback callback);

}
