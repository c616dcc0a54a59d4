package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

import java.util.List;

public interface FindAllAlarmsUseCase extends Interactor {

  /**
   * Callback to be invoked by the interactor after it has finished getting the data.
   */
  interface Callback {
    void onAlarmsSuccess(List<Alarm> alarms);

    void onError(ErrorBundle errorBundle);
  }

  /**
   * Loads all alarms in the background. The callback must not be null.
   */
  void execute(Callback callback);
}
