/*
 * Turns stored RealmStation records either into domain Station objects or into map MarkerOptions.
 * Both list forms loop over the single-record forms and return an empty list for null input. The
 * marker path uses StatusHelper to pick an icon from the bike and free-slot counts. It also picks
 * a transparency from the station status combined with the current MapStatus.
 */
package com.renrotro.android.bicicleting.data.entity.mapper;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.models.MapStatus;
import com.renrotro.android.bicicleting.ui.models.StationStatus;
import com.renrotro.android.bicicleting.ui.utils.StatusHelper;

import java.util.ArrayList;
import java.util.List;

public class StationEntityDataMapper {

    public StationEntityDataMapper() {
    }

    public List<Station> transform(List<RealmStation> listApi) {
        List<Station> list = new ArrayList<>();
        if (listApi != null) {
            for (RealmStation station : listApi) {
                list.add(transform(station));
            }
        }
        return list;
    }

    /**
     * Coordinates come from the double accessors. For a null record an empty Station is returned
     * instead of null.
     */
    public Station transform(RealmStation realmStation) {
        Station station = new Station();
        if (realmStation != null) {
            station.setId(realmStation.getIdStation());
            station.setBikes(realmStation.getBikes());
            station.setFree(realmStation.getFree());
            station.setLat(realmStation.getLatDouble());
            station.setLng(realmStation.getLonDouble());
            station.setName(realmStation.getName());
            station.setNumber(realmStation.getNumber());
            station.setStatus(realmStation.getStatus());
        }
        return station;
    }

    /**
     * The marker title holds the station id converted to text, and it is the only station
     * identifier set on the marker. The stored status is converted to StationStatus before the
     * alpha is chosen. A null record gives a MarkerOptions with none of these fields set.
     */
    public MarkerOptions transformToMarker(RealmStation realmStation, MapStatus mapStatus) {
        MarkerOptions marker = new MarkerOptions();
        if (realmStation != null) {
            marker.position(new LatLng(realmStation.getLatDouble(), realmStation.getLonDouble()))
                    .title(String.valueOf(realmStation.getIdStation()))
                    .icon(BitmapDescriptorFactory.fromResource(StatusHelper.getMarker(realmStation.getBikes(), realmStation.getFree())))
                    .alpha(StatusHelper.getAlphaFromStatus(StationStatus.valueOf(realmStation.getStatus()), mapStatus));
        }
        return marker;
    }

    /**
     * Input order is kept, and the same mapStatus is applied to every marker, so all alphas
     * reflect one shared map state.
     */
    public List<MarkerOptions> transformToMarker(List<RealmStation> list, MapStatus mapStatus) {
        List<MarkerOptions> listMarkers = new ArrayList<>();
        if (list != null) {
            for (RealmStation station : list)
                listMarkers.add(transformToMarker(station, mapStatus));
        }
        return listMarkers;
    }

}
