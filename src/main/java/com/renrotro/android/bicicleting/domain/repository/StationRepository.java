/*
 * Declares asynchronous station lookups, updates and downloads; each method returns nothing and
 * reports through one of four callback types chosen by result shape: one Station, a Station list,
 * map MarkerOptions, or no data.
 */
package com.renrotro.android.bicicleting.domain.repository;

import com.google.android.gms.maps.model.MarkerOptions;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.ui.models.MapStatus;

import java.util.List;

/**
 * Station Repository for retrieving  data.
 */
public interface StationRepository {

	public interface StationListCallback {
        void onSuccess(List<Station> stationList);
        void onError(ErrorBundle errorBundle);
    }
	
	public interface StationCallback {
        void onSuccess(Station station);
        void onError(ErrorBundle errorBundle);
    }
	
	public interface MarkersCallback {
        void onSuccess(List<MarkerOptions> markerList);
        void onError(ErrorBundle errorBundle);
    }
	
	/**
	 * Used by downloadAllStation, the only operation here whose success carries no data.
	 */
	public interface BaseCallback {
        void onSuccess();
        void onError(ErrorBundle errorBundle);
    }

    void findStationById(String id, StationCallback stationCallback);
    
    void findAllStations(StationListCallback listStationCallback);
    
    void findStationsByName(String name,
    		StationListCallback listStationCallback);
    
    /**
     * The initial and end lookups each yield one Station for a coordinate pair, while
     * findStationByLocation yields a list.
     */
    void findInitialStationByLocation(double latitude, 
    		double longitude, StationCallback stationCallback); 
    
    void findEndStationByLocation(double latitude, 
    		double longitude, StationCallback stationCallback);
    
    void findStationByLocation(double latitude, 
    		double longitude, 
    		StationListCallback listStationCallback);
    
    void findStationWithStatus(StationListCallback listStationCallback);

	/**
	 * Produces ready-made Google Maps MarkerOptions, so this contract depends on the maps library
	 * and on the UI's MapStatus.
	 */
	void getAllMarkers(MapStatus mapStatus, MarkersCallback callback);

	void updateStationStatus(String id,
			int status,
			StationCallback callback);

	void downloadAllStation(BaseCallback callback);
}
