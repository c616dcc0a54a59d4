/*
 * Sets up Google Map views for the app in three ways: a fixed, gesture-free map centred on the
 * saved location; camera moves with a fallback to the city centre; and a map showing one station
 * marker. One shared instance keeps the context from its first getInstance call and uses it to
 * read preferences and resources.
 */
package com.renrotro.android.bicicleting.ui.managers;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.utils.Constants;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;
import com.renrotro.android.bicicleting.ui.utils.StatusHelper;

import timber.log.Timber;

public final class MapManager {
    private static final String TAG = MapManager.class.getSimpleName();
    private Context mContext;

    private static volatile MapManager sMapManager;
    public static synchronized MapManager getInstance(Context context) {
        if (sMapManager == null) sMapManager = new MapManager(context);

        return sMapManager;
    }

    private MapManager(Context context) {
        mContext = context;
    }

    /**
     * Falls back to the view's map when none is passed. The returned map may still be null, in
     * which case nothing is changed; the caller can keep a non-null result for later calls.
     */
    public GoogleMap setMapStatic(GoogleMap map, MapView mapView) {
        if (map == null) map = mapView.getMap();
        if (map != null) {
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setAllGesturesEnabled(false);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(PreferenceHelper.getLocation(mContext), Constants.ZOOM_DOWN));
        }
        return map;
    }

    /**
     * With both a map and a position it zooms to ZOOM_NEAR. With no position it uses the city
     * coordinates from string resources at ZOOM_DOWN. With no map it does nothing.
     */
    public void setMapCamera(GoogleMap map, LatLng latLng) {
       if (latLng != null && map != null) {
           CameraUpdate center = CameraUpdateFactory.newLatLngZoom(latLng, Constants.ZOOM_NEAR);
           map.moveCamera(center);
       } else {
           if (map != null ){
               // The resource strings must hold decimal numbers, or parseDouble throws
               // NumberFormatException.
               double lat = Double.parseDouble(mContext.getResources().getString(R.string.lat_city));
               double lng = Double.parseDouble(mContext.getResources().getString(R.string.lng_city));
               CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(lat,lng), Constants.ZOOM_DOWN);
               map.moveCamera(center);
           }
       }
    }

    public void setMapSetupSingleMarker(GoogleMap map, Station station) {
        if (map == null) Log.d(TAG, "map or cursor null");
        else {
            LatLng position;
            // Clears every existing marker and shape so only this station remains; the station
            // must be non-null.
            map.clear();
            Timber.d( "lat " + station.getLat());
            Timber.d("lon "+ station.getLng());

            position = new LatLng(station.getLat(), station.getLng());

            // The title is the station id, and StatusHelper picks the icon from the getBikes and
            // getFree values.
            map.addMarker(new MarkerOptions()
                    .position(position)
                    .title(""+station.getId())
                    .icon(BitmapDescriptorFactory.fromResource(StatusHelper.getMarker(station.getBikes(),station.getFree())))
            );
            setMapCamera(map, position);
        }
    }
}
