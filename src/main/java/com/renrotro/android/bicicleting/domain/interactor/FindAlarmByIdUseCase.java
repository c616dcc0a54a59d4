package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

public interface FindAlarmByIdUseCase extends Interactor {

  /**
   * Callback to be invoked by the interactor after it has finished getting the data.
   */
  interface Callback {
    void onAlarmSuccess(Alarm alarm);

    void onError(ErrorBundle errorBundle);
  }

  /**
   * Looks up one alarm in the background. Both id and callback must be non-null.
   */
  void execute(String id, Callback callback);
}
