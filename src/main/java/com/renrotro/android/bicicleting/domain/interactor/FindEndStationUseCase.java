package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

public interface FindEndStationUseCase extends Interactor {

  /**
   * Callback to be invoked by the interactor after it has finished getting the data.
   */
  interface Callback {
    void onEndSuccess(Station station);

    void onError(ErrorBundle errorBundle);
  }

  /**
   * Searches near the given latitude and longitude, in that order. The result arrives through
   * Callback.onEndSuccess.
   */
  void execute(double latitude, double longitude, Callback callback);
}
