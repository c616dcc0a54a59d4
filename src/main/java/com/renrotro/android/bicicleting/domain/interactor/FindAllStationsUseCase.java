package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

import java.util.List;

public interface FindAllStationsUseCase extends Interactor {

  /**
   * Callback to be invoked by the interactor after it has finished getting the data.
   */
  interface Callback {
    void onAllSuccess(List<Station> stations);

    void onError(ErrorBundle errorBundle);
  }

  /**
   * Loads all stations in the background. The callback must not be null.
   */
  void execute(Callback callback);
}
