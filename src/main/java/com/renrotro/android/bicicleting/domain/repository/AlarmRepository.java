/*
 * Declares asynchronous alarm storage: every operation returns nothing and reports its outcome
 * through a callback, with one callback type per result shape.
 */
package com.renrotro.android.bicicleting.domain.repository;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;

import java.util.List;

public interface AlarmRepository { 
	
	public interface AlarmCallback {
        void onSuccess(Alarm alarm);
        void onError(ErrorBundle errorBundle);
    }
	
	public interface ListAlarmCallback {
        void onSuccess(List<Alarm> alarms);
        void onError(ErrorBundle errorBundle);
    }
	
	/**
	 * For the operations that yield no data, saveAlarm and removeAlarm, which report only success
	 * or an ErrorBundle.
	 */
	public interface SuccessCallback {
        void onSuccess();
        void onError(ErrorBundle errorBundle);
    }

    void findAlarmById(String id, AlarmCallback alarmCallback);
    
    void findAllAlarms(ListAlarmCallback alarmCallback);
    
    void saveAlarm(Alarm alarm, SuccessCallback callback);
    
    void removeAlarm(Alarm alarm, SuccessCallback callback);
}
