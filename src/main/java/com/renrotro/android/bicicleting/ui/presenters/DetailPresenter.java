/*
 * Drives the station detail screen. findById loads a station; onStationSuccess shows it and then
 * requests the stations near its coordinates, which arrive in onSuccess(List). A stack of station
 * ids records the path taken: addStation moves to another station and popStation goes back, and
 * each hides the detail and loads after a short delay. Status changes go through toggleStatus and
 * come back in onSuccess(Station), which replaces the current station.
 */
package com.renrotro.android.bicicleting.ui.presenters;

import android.app.LoaderManager;
import android.content.Context;
import android.os.Handler;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByLocationUseCase;
import com.renrotro.android.bicicleting.domain.interactor.UpdateStationStatusUseCase;
import com.renrotro.android.bicicleting.ui.models.StationStatus;

import java.util.List;
import java.util.Stack;

public class DetailPresenter extends Presenter implements FindStationByIdUseCase.Callback,
        UpdateStationStatusUseCase.Callback, FindStationsByLocationUseCase.Callback {

    private static final int LOADER_DATA_ID = 0;
    private static final int LOADER_NEARBY_ID = 1;
    /**
     * Milliseconds between hiding the detail and starting the next load in addStation and
     * popStation.
     */
    private static final int DELAY = 500;
    private static final String TAG = DetailPresenter.class.getSimpleName();
    private final FindStationByIdUseCase useCase;
    private final UpdateStationStatusUseCase updateStationStatusUseCase;
    private final FindStationsByLocationUseCase findStationsUseCase;
    private View view;
    private LoaderManager mLoaderManager;
    private Station currentStation;
    /**
     * Ids of previously shown stations, newest on top. The stack is null after destroy, so the
     * stack methods must not run after that.
     */
    private Stack<String> mStack;
    private Integer mPosition;
    private String mId;

    private Context mContext;

    public DetailPresenter(Context context, FindStationByIdUseCase useCase, UpdateStationStatusUseCase updateStationStatusUseCase,
                           FindStationsByLocationUseCase findStationsUseCase) {
        this.mContext = context;
        this.useCase = useCase;
        this.updateStationStatusUseCase = updateStationStatusUseCase;
        this.findStationsUseCase = findStationsUseCase;
        mStack = new Stack<>();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The null check lets destroy run again without failing, because the first call nulls the
        // stack.
        if(mStack != null) {
            mStack.clear();
            mStack = null;
        }

    }

    public void findById(String id) {
        // A null id starts no lookup.
        if(id != null) {
            useCase.execute(id, this);
        }
    }

    /**
     * Chooses the status to send: if the station already has futureStatus, it is reset to NORMAL;
     * otherwise futureStatus is applied. For example, a station with status 1 toggled with HOME
     * sends 0, and toggled with FAVORITE sends 3. A station must already be loaded.
     */
    public void toggleStatus(StationStatus futureStatus) {
        StationStatus status;
        if(currentStation.getStatus() != futureStatus.getValue()){
            status = futureStatus;
        }else {
            status = StationStatus.NORMAL;
        }
        updateStationStatusUseCase.execute(currentStation.getId(), status.getValue(), this);
    }

    /**
     * Lets the caller check before popStation, because Stack.pop throws EmptyStackException on an
     * empty stack.
     */
    public boolean isStackEmpty(){
        return mStack.isEmpty();
    }

    /**
     * The id is captured as final, so the delayed load always uses this id. new Handler() binds to
     * the calling thread's Looper, so this must run on a Looper thread. The station on screen is
     * pushed, so popStation returns to it; a station must already be loaded.
     */
    public void addStation(final String id){
        mStack.add(currentStation.getId());
        this.mId = id;
        this.view.hideStationDetail();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findById(id);
            }
        }, DELAY);

    }

    public Station getCurrentStation(){
        return currentStation;
    }

    /**
     * The task reads mId when it runs rather than capturing it, so a later addStation or
     * popStation within the delay changes which station this task loads.
     */
    public void popStation(){
        this.mId = mStack.pop();
        this.view.hideStationDetail();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findById(mId);
            }
        }, DELAY);
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onStationSuccess(Station station) {
        currentStation = station;
        this.view.renderStation(currentStation);
        this.view.showStationDetail();
        // Each loaded station triggers a nearby search from its latitude and longitude, so the
        // nearby list follows navigation through the stack.
        findStationsUseCase.execute(station.getLat(),station.getLng(), this);

    }

    @Override
    public void onError(ErrorBundle errorBundle) {

    }

    @Override
    public void onSuccess(Station station) {
        currentStation = station;
        this.view.renderStation(currentStation);
        this.view.showStationDetail();
    }

    @Override
    public void onSuccess(List<Station> stations) {
        this.view.renderNearbyStations(stations);
    }

    public interface View {
        public void renderStation(Station station);
        public void renderStatus(StationStatus status);
        public void renderNearbyStations(List<Station> stations);
        public void hideStationDetail();
        public void showStationDetail();
    }
}
