/*
 * Removes one alarm away from the calling thread. execute rejects a null alarm or callback, stores
 * both, and hands this object to the thread executor, whose run then asks the repository to remove
 * the stored alarm. The repository reports back through one shared SuccessCallback, and each
 * result is posted through the post-execution thread before it reaches the caller's
 * onRemoveSuccess or onError. The alarm and callback fields keep only the values from the latest
 * execute call, and run and the posted tasks read them from there.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.AlarmRepository;

public class RemoveAlarmUseCaseImpl implements RemoveAlarmUseCase { 		    
	  
    private final AlarmRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private RemoveAlarmUseCase.Callback callback;
    private Alarm alarm;
    
    /**
     * Created once per instance and reused by every removal; it only forwards, so both outcomes
     * take the same posting path.
     */
    private final AlarmRepository.SuccessCallback repositoryCallback = new AlarmRepository.SuccessCallback() {
        @Override
        public void onSuccess() {
            notifySuccess();
        }

        @Override
        public void onError(ErrorBundle error) {
            notifyError(error);
        }
    };

    public RemoveAlarmUseCaseImpl(AlarmRepository repository, ThreadExecutor executor,
            PostExecutionThread postExecution) {
        this.repository = repository;
        this.threadExecutor = executor;
        this.postExecutionThread = postExecution;
    }

    private void notifySuccess() {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
            	callback.onRemoveSuccess();
            }
        });
    }

    private void notifyError(final ErrorBundle error) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
    
    @Override public void execute(Alarm alarm, Callback callback) {		
		if (alarm == null || callback == null) {
	        throw new IllegalArgumentException("Invalid parameter!!"); 
		}
		
		this.alarm = alarm;
		this.callback = callback; 
		
		threadExecutor.execute(this);	
	}
	
	@Override public void run() {
		repository.removeAlarm(alarm , repositoryCallback);
	}	
}
