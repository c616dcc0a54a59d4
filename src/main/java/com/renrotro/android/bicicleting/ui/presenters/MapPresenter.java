/*
 * Drives the map screen. It plans a route from a start station and an end station, each found
 * either from a point through its lookup use case or by picking the station currently shown, and
 * hands both to the View once both exist. Markers are reloaded with the current flags in
 * mMapStatus when drawer flags change, when the station download ends and when a route station is
 * found from a point. The presenter itself handles the route-station, trail and name-search
 * results. Station-by-id, download, marker and status results go to separate callback objects held
 * in fields. setView must precede any result.
 */
package com.renrotro.android.bicicleting.ui.presenters;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.DownloadStationsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindEndStationUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindInitialStationUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByNameUseCase;
import com.renrotro.android.bicicleting.domain.interactor.GetAllMarkersUseCase;
import com.renrotro.android.bicicleting.domain.interactor.GetBikeTrailUseCase;
import com.renrotro.android.bicicleting.domain.interactor.UpdateStationStatusUseCase;
import com.renrotro.android.bicicleting.ui.models.BikeTrail;
import com.renrotro.android.bicicleting.ui.models.MapStatus;
import com.renrotro.android.bicicleting.ui.models.StationStatus;
import com.renrotro.android.bicicleting.ui.utils.DrawerStatus;

import java.util.List;

import timber.log.Timber;

public class MapPresenter extends Presenter implements FindInitialStationUseCase.Callback,
        FindEndStationUseCase.Callback,GetBikeTrailUseCase.Callback, FindStationsByNameUseCase.Callback {

    private final DownloadStationsUseCase downloadStationsUseCase;
    private final GetAllMarkersUseCase getAllMarkersUseCase;
    private final FindStationByIdUseCase findStationByIdUseCase;
    private final UpdateStationStatusUseCase updateStationStatusUseCase;
    private final FindInitialStationUseCase findInitialStationUseCase;
    private final FindEndStationUseCase findEndStationUseCase;
    private final GetBikeTrailUseCase getBikeTrailUseCase;
    private final FindStationsByNameUseCase findStationsByNameUseCase;
    /**
     * Route endpoints: set by the point lookups' callbacks, or copied from currentStation by
     * setCurrentAsInitialStation and setCurrentAsEndStation.
     */
    private Station mInitialStation;
    private Station mEndStation;
    /**
     * Points passed to setInitialPoint and setEndPoint. They stay null when the stations were
     * picked directly, and are passed as they are to renderRoute.
     */
    private LatLng mInitialPoint;
    private LatLng mEndPoint;
    /**
     * Station last loaded by findStationById. The picking methods and toggleStatus read it, so one
     * must have been loaded first.
     */
    private Station currentStation;
    /**
     * Created in the constructor and never replaced, so loadMarkers always passes the same
     * non-null flags object.
     */
    private MapStatus mMapStatus;
    private View view;
    /**
     * Fallback start location used by hasInitialPoint when no start station is set.
     */
    private Location mLastLocation;

    public MapPresenter(DownloadStationsUseCase downloadStationsUseCase, GetAllMarkersUseCase getAllMarkersUseCase,
                        FindStationByIdUseCase findStationByIdUseCase,
                        UpdateStationStatusUseCase updateStationStatusUseCase,
                        FindInitialStationUseCase findInitialStationUseCase,
                        FindEndStationUseCase findEndStationUseCase,
                        GetBikeTrailUseCase getBikeTrailUseCase,
                        FindStationsByNameUseCase findStationsByNameUseCase){
        mMapStatus = new MapStatus();
        this.downloadStationsUseCase = downloadStationsUseCase;
        this.getAllMarkersUseCase = getAllMarkersUseCase;
        this.findStationByIdUseCase = findStationByIdUseCase;
        this.updateStationStatusUseCase = updateStationStatusUseCase;
        this.findInitialStationUseCase = findInitialStationUseCase;
        this.findEndStationUseCase = findEndStationUseCase;
        this.getBikeTrailUseCase = getBikeTrailUseCase;
        this.findStationsByNameUseCase = findStationsByNameUseCase;
    }
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public Station getCurrentStation(){
        return currentStation;
    }

    public void setCurrentAsInitialStation() {
        mInitialStation = currentStation;
        loadMarkers();
    }

    public void setCurrentAsEndStation(){
        mEndStation = currentStation;
        // Markers are reloaded here only when a start station already exists. Otherwise
        // hasInitialPoint may start a lookup from the last location, and its onInitialSuccess
        // reloads the markers instead.
        if(hasInitialPoint()) {
            loadMarkers();
        }
    }

    public MapStatus getMapStatus(){
        return mMapStatus;
    }

    /**
     * Flips one drawer flag, then reloads markers so the map reflects the new set of flags.
     */
    public void toggleMapStatus(DrawerStatus status){
        mMapStatus.toggleStatus(status);
        loadMarkers();
    }

    /**
     * Same rule as a toggle: if the current station already has futureStatus, NORMAL (0) is sent;
     * otherwise futureStatus is sent. For example, a station at 2 toggled with JOB sends 0, and
     * toggled with HOME sends 1.
     */
    public void toggleStatus(StationStatus futureStatus) {
        StationStatus status;
        if(currentStation.getStatus() != futureStatus.getValue()){
            status = futureStatus;
        }else {
            status = StationStatus.NORMAL;
        }
        // Results go to updateStatusCallback, not to this, because the presenter does not
        // implement the status callback itself.
        this.updateStationStatusUseCase.execute(this.currentStation.getId(), status.getValue() ,this.updateStatusCallback);
    }

    public void findStationById(String id) {
        // The result goes to findStationByIdCallback, which makes it the current station.
        this.findStationByIdUseCase.execute(id, this.findStationByIdCallback);
    }

    public void findStationByName(String name) {
        this.findStationsByNameUseCase.execute(name, this);
    }

    /**
     * Draws nothing until both stations are known. The two points may be null when the stations
     * were picked rather than found from points.
     */
    public void generateRoute() {
        Timber.d("generate route");
        if(mInitialStation != null && mEndStation != null) {
            Timber.d("generate route not null");

            this.view.renderRoute(new LatLng(mInitialStation.getLat(), mInitialStation.getLng()),
                    new LatLng(mEndStation.getLat(), mEndStation.getLng()),
                    mInitialPoint, mEndPoint);
        }
    }

    public void updateStations() {
        // The result arrives in downloadStationsCallback, which reloads markers whether the
        // download succeeds or fails.
        this.downloadStationsUseCase.execute(downloadStationsCallback);
    }

    public void loadMarkers() {
        this.getAllMarkersUseCase.execute(mMapStatus, getAllMarkersCallback);
    }

    public void loadBikeTrail() {
        this.getBikeTrailUseCase.execute(this);
    }

    public void setInitialPoint(LatLng point) {
        Timber.d("setInitialpoint");
        this.mInitialPoint = point;
        // The point is stored before the lookup so generateRoute can use it; the station found
        // arrives in onInitialSuccess.
        this.findInitialStationUseCase.execute(point.latitude, point.longitude, this);
    }

    public void setEndPoint(LatLng position) {
        Timber.d("set end callback");
        this.mEndPoint = position;
        // The matching station arrives later in onEndSuccess, which reloads markers.
        this.findEndStationUseCase.execute(position.latitude, position.longitude, this);

        // Called only for its side effect: with no start station yet, the last known location
        // becomes the start point. The result is discarded.
        this.hasInitialPoint();
    }

    /**
     * Returns true only when a start station is already set. Otherwise, if a last location is
     * known, it starts the start-station lookup and still returns false, because that station
     * arrives asynchronously. Example: with no start station and a last location set, it returns
     * false and makes one setInitialPoint call; with no start station and no location, it returns
     * false and makes no call.
     */
    public boolean hasInitialPoint() {
        Timber.d("has initial point");
        boolean initialPoint = false;
        if(mInitialStation == null ){
            if(mLastLocation != null) {
                Timber.d("call initial point");
                setInitialPoint(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()));
            }
        }else {
            initialPoint = true;
        }
        return initialPoint;
    }

    public void setView(View view){
        this.view = view;
    }

    public void setLastLocation(Location lastLocation) {
        // Must be set before hasInitialPoint for it to have a fallback start point; a null value
        // disables the fallback.
        this.mLastLocation = lastLocation;
    }

    @Override
    public void onEndSuccess(Station station) {
        Timber.d("end callback");
        this.mEndStation = station;
        this.loadMarkers();
    }

    @Override
    public void onInitialSuccess(Station station) {
        Timber.d("initial callback");
        this.mInitialStation = station;
        this.loadMarkers();
    }

    @Override
    public void onTrailSuccess(BikeTrail data) {
        this.view.renderBikeTrail(data);
    }

    @Override
    public void onError(ErrorBundle errorBundle) {
        Timber.d("ERROR");
    }

    /**
     * Station-by-id results: resets the scroll view before rendering the new current station, then
     * animates the scroll view.
     */
    private FindStationByIdUseCase.Callback findStationByIdCallback = new FindStationByIdUseCase.Callback() {
        @Override
        public void onStationSuccess(Station station) {
            Timber.d("find station by id");
            currentStation = station;
            view.resetScrollView();
            view.renderStation(currentStation);
            view.animateScrollView();
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
        }
    };

    /**
     * Both outcomes reload markers, so the map still gets markers even when the download fails.
     */
    private DownloadStationsUseCase.Callback downloadStationsCallback = new DownloadStationsUseCase.Callback() {
        @Override
        public void onSuccess() {
            Timber.d("find all stations callback");
            loadMarkers();
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            loadMarkers();
        }
    };

    /**
     * Hands the built marker options straight to the View.
     */
    private GetAllMarkersUseCase.Callback getAllMarkersCallback = new GetAllMarkersUseCase.Callback() {
        @Override
        public void onSuccess(List<MarkerOptions> data) {
            Timber.d("get All markers");
            view.renderMarkers(data);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
        }
    };

    /**
     * Copies only the returned status onto currentStation rather than replacing it, then shows the
     * matching StationStatus. A code outside 0 to 3 yields null from valueOf.
     */
    private UpdateStationStatusUseCase.Callback updateStatusCallback = new UpdateStationStatusUseCase.Callback() {
        @Override
        public void onSuccess(Station station) {
            Timber.d("update status callback");
            currentStation.setStatus(station.getStatus());
            view.renderStatus(StationStatus.valueOf(station.getStatus()));
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
        }
    };


    @Override
    public void onByNameSuccess(List<Station> stations) {
        Timber.d(""+stations.size());
        this.view.renderListStations(stations);
    }

    /**
     * Implemented by the map screen. Every callback above calls into it, so it must be set before
     * any use case returns.
     */
    public interface View {
        public void renderStation(Station station);
        public void renderMarkers(List<MarkerOptions> data);
        public void renderRoute(LatLng initial, LatLng end, LatLng iPoint, LatLng ePoint);
        public void renderStatus(StationStatus status);
        public void animateScrollView();
        public void resetScrollView();
        public void renderBikeTrail(BikeTrail data);
        public void renderListStations(List<Station> stations);
    }



}
