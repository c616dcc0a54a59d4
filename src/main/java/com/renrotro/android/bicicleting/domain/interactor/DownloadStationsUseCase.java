package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

public interface DownloadStationsUseCase extends Interactor {

  /**
   * Callback to be invoked by the interactor after it has finished getting the data.
   */
  interface Callback {

    void onSuccess();

    void onError(ErrorBundle errorBundle);
  }

  /**
   * Starts the download in the background. The callback must not be null.
   */
  void execute(Callback callback);
}
