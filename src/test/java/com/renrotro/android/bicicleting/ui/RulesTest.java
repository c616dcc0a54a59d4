/*
 * Checks the plain rules the UI builds on, with no activity started. These cover StatusHelper's
 * marker levels, colours and alpha, MapStatus flag toggling, how the entity mappers handle null,
 * and the list adapters given the same list twice. The last test covers how ApiError turns a
 * RetrofitError into an ErrorEvent on the default EventBus. For that test this class registers
 * with EventBus, and onEvent keeps each posted event in the event field for the assertions that
 * follow.
 */
package com.renrotro.android.bicicleting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.MarkerOptions;
import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.data.entity.mapper.AlarmEntityDataMapper;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.adapter.AlarmsAdapter;
import com.renrotro.android.bicicleting.ui.adapter.FavoriteAdapter;
import com.renrotro.android.bicicleting.ui.adapter.StationAdapter;
import com.renrotro.android.bicicleting.ui.models.ErrorEvent;
import com.renrotro.android.bicicleting.ui.models.MapStatus;
import com.renrotro.android.bicicleting.ui.models.StationStatus;
import com.renrotro.android.bicicleting.ui.utils.ApiError;
import com.renrotro.android.bicicleting.ui.utils.DrawerStatus;
import com.renrotro.android.bicicleting.ui.utils.StatusHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedString;

/** The rules the map, the panel, the lists and the error reports rest on. */
public class RulesTest extends AppTestCase {

    /**
     * The latest ErrorEvent posted on the bus. Each post overwrites it.
     */
    private ErrorEvent event;

    @Test
    public void markerLevelAndViewColourByShareOfBikes() {
        // The map test sees every marker level; here the share's edges, 0.25 and 0.5, and the colours.
        assertEquals(R.drawable.marker_lvl_1, StatusHelper.getMarker(1, 3));
        // 1 against 1 is a share of 1/(1+1) = 0.5 and gives level 2, while 1 against 3 is 1/4 =
        // 0.25 and gives level 1.
        assertEquals(R.drawable.marker_lvl_2, StatusHelper.getMarker(1, 1));
        // Each case is {first argument, second argument, expected colour}, with the third argument
        // 0 throughout. Note that 0 and 0 gives full, while 5 and 0 gives much.
        int[][] cases = {{0, 0, R.color.full}, {0, 3, R.color.empty}, {1, 3, R.color.almost}, {1, 1, R.color.many},
                {3, 1, R.color.much}, {5, 0, R.color.much}};
        for (int[] c : cases) {
            assertEquals(c[2], StatusHelper.getViewColorByStatus(c[0], c[1], 0));
        }
    }

    @Test
    public void alphaDimsStationsOutsideTheFilterOn() {
        StationStatus[] statuses = {StationStatus.HOME, StationStatus.JOB, StationStatus.FAVORITE};
        DrawerStatus[] filters = {DrawerStatus.HOME, DrawerStatus.JOB, DrawerStatus.FAVORITE};
        // A fresh MapStatus has no filter on, so every status, whether normal or not, stays fully
        // opaque.
        assertEquals(1f, StatusHelper.getAlphaFromStatus(StationStatus.NORMAL, new MapStatus()), 0);
        assertEquals(1f, StatusHelper.getAlphaFromStatus(StationStatus.JOB, new MapStatus()), 0);
        // statuses and filters share an order, so index f is the one status the filter keeps at
        // alpha 1. NORMAL and the other two statuses drop to 0.3.
        for (int f = 0; f < filters.length; f++) {
            MapStatus map = new MapStatus();
            map.toggleStatus(filters[f]);
            assertEquals(0.3f, StatusHelper.getAlphaFromStatus(StationStatus.NORMAL, map), 0);
            for (int s = 0; s < statuses.length; s++) {
                assertEquals(s == f ? 1f : 0.3f, StatusHelper.getAlphaFromStatus(statuses[s], map), 0);
            }
        }
    }

    @Test
    public void mapStatusToggleFlipsOnlyItsFlag() {
        DrawerStatus[] order = {DrawerStatus.HOME, DrawerStatus.JOB, DrawerStatus.FAVORITE, DrawerStatus.SATELLITE,
                DrawerStatus.BIKEPATH};
        for (int i = 0; i < order.length; i++) {
            MapStatus map = new MapStatus();
            map.toggleStatus(order[i]);
            // For i = 2 this builds "00" + "1" + "00" = "00100", which means only the toggled flag
            // is set. A second toggle must clear it again.
            assertEquals("00000".substring(0, i) + "1" + "0000".substring(i), flags(map));
            map.toggleStatus(order[i]);
            assertEquals("00000", flags(map));
        }
    }

    private static String flags(MapStatus map) {
        // The flag order must match the order array in the toggle test, or the expected strings
        // shift.
        boolean[] flags = {map.isHome(), map.isJob(), map.isFavorite(), map.isSatellite(), map.isBikepath()};
        StringBuilder text = new StringBuilder();
        for (boolean flag : flags) {
            text.append(flag ? 1 : 0);
        }
        return text.toString();
    }

    @Test
    public void mappersTurnNullIntoBlankValues() {
        StationEntityDataMapper mapper = new StationEntityDataMapper();
        // The casts choose between the list and the single-entity overloads of transform. A null
        // list gives an empty list, and a null entity gives a station with a null id.
        assertTrue(mapper.transform((List<RealmStation>) null).isEmpty());
        assertNull(mapper.transform((RealmStation) null).getId());
        assertTrue(mapper.transformToMarker((List<RealmStation>) null, new MapStatus()).isEmpty());
        RealmStation home = new RealmStation();
        home.setIdStation("7");
        home.setStatus(StationStatus.HOME.getValue());
        MapStatus jobFilter = new MapStatus();
        jobFilter.toggleStatus(DrawerStatus.JOB);
        // The null entry still yields a marker, with null title and position and alpha 1, so
        // output indices stay aligned with the input. The home station under the job filter dims
        // to 0.3.
        List<MarkerOptions> markers = mapper.transformToMarker(Arrays.asList(null, home), jobFilter);
        assertNull(markers.get(0).getTitle());
        assertNull(markers.get(0).getPosition());
        assertEquals(1f, markers.get(0).getAlpha(), 0);
        assertEquals("7", markers.get(1).getTitle());
        assertEquals(0.3f, markers.get(1).getAlpha(), 0);
        AlarmEntityDataMapper alarms = new AlarmEntityDataMapper(mapper);
        assertTrue(alarms.transform((List<RealmAlarm>) null).isEmpty());
        // Unlike the station mapper, a null alarm still maps to an alarm with a non-null id.
        assertNotNull(alarms.transform((RealmAlarm) null).getId());
    }

    /** The search, favourite and alarm lists keep their rows, and the caller its list, when the same list comes again. */
    @Test
    public void listAdaptersKeepRowsWhenGivenTheSameListAgain() {
        // ArrayList rather than the fixed-size Arrays.asList lets an adapter change the list it is
        // given. The final size checks show that none did.
        List<Station> stations = new ArrayList<>(Arrays.asList(new Station(), new Station()));
        StationAdapter search = new StationAdapter(app());
        search.setList(stations);
        search.setList(stations);
        FavoriteAdapter favourites = new FavoriteAdapter(app());
        favourites.setStationList(stations);
        favourites.setStationList(stations);
        List<Alarm> alarmList = new ArrayList<>(Arrays.asList(alarm("1", 1, 0, 0, 0, 0, 0, 0)));
        AlarmsAdapter alarms = new AlarmsAdapter(app(), null);
        alarms.setList(alarmList);
        alarms.setList(alarmList);
        // In order: search rows, favourite count, alarm rows, then the caller's two lists, which
        // must still hold 2 and 1.
        assertEquals(Arrays.asList(2, 2, 1, 2, 1), Arrays.asList(search.getItemCount(), favourites.getCount(),
                alarms.getItemCount(), stations.size(), alarmList.size()));
    }

    /** The body's message, else its raw text, else (no body) an empty message. */
    @Test
    public void apiErrorPostsTheMessageOfTheBody() {
        // The assertions read event right after each triggerError, so each post must reach onEvent
        // before the call returns.
        EventBus.getDefault().register(this);
        ApiError.triggerError(error(new TypedString("{\"message\":\"Unknown station\"}")));
        assertEquals("Unknown station", event.getApiError().getMessage());
        // A plain-text body has no JSON message, so its raw text becomes the message. The original
        // RetrofitError travels in the event too.
        RetrofitError cause = error(new TypedByteArray("text/plain", "Server down".getBytes()));
        ApiError.triggerError(cause);
        assertEquals("Server down", event.getApiError().getMessage());
        assertSame(cause, event.getRetrofitError());
        ApiError.triggerError(error(null));
        // Unregistering before the last assertion is enough, since the event for the body-less
        // error has already been stored.
        EventBus.getDefault().unregister(this);
        assertEquals("", event.getApiError().getMessage());
    }

    /**
     * Builds an HTTP 500 error with no headers and the given body, or no body when it is null. The
     * converter and success type are passed as null.
     */
    private static RetrofitError error(TypedInput body) {
        String url = "http://127.0.0.1/bicing.json";
        return RetrofitError.httpError(url, new Response(url, 500, "Error", new ArrayList<>(), body), null, null);
    }

    /**
     * EventBus finds this handler by its name and ErrorEvent parameter.
     */
    public void onEvent(ErrorEvent event) {
        this.event = event;
    }
}
