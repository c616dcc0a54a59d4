/*
 * Sets a station's status by id away from the calling thread. execute validates and stores the id,
 * status and callback, then passes this object to the thread executor; run forwards all three
 * stored values to the station repository's updateStationStatus. The repository's StationCallback
 * answer is re-posted through the post-execution thread, so the caller's onSuccess receives the
 * Station the repository returned, or onError receives its ErrorBundle.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

public class UpdateStationStatusUseCaseImpl implements UpdateStationStatusUseCase { 		    
	  
    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private UpdateStationStatusUseCase.Callback callback;
    private String id;
    private int status; 
    
    private final StationRepository.StationCallback repositoryCallback = new StationRepository.StationCallback() { 
        @Override
        public void onSuccess(Station station) { 
            notifySuccess(station);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            notifyError(errorBundle);
        }
    };

    public UpdateStationStatusUseCaseImpl(StationRepository repository, ThreadExecutor executor,
            PostExecutionThread postExecution) {
        this.repository = repository;
        this.threadExecutor = executor;
        this.postExecutionThread = postExecution;
    }

    /**
     * station is final so the posted Runnable can capture it.
     */
    private void notifySuccess(final Station station) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(station);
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
    
    @Override public void execute(String id, int status, UpdateStationStatusUseCase.Callback callback) {		
		// Only id and callback are checked: status is passed on as given, so any int, such as 0 or
		// -1, reaches the repository unchanged and its meaning is left to the repository.
		if (id == null || callback == null) {
	        throw new IllegalArgumentException("Invalid parameter!!"); 
		}
		
		this.id = id;
		this.status = status;
		this.callback = callback; 
		
		threadExecutor.execute(this);	
	}
	
	@Override public void run() { 
		repository.updateStationStatus(id, status, repositoryCallback);	
	}
}
