/*
 * Starts MainActivity under Robolectric with the stored feed and drives the map through MapAccess,
 * which exposes the GoogleMap's markers, polylines and listeners. startMain() waits until all 8
 * station markers are drawn, and markers are found by their title, the station id. Icon resources,
 * alphas and line options are read by reflection from private fields named options and resourceId.
 * The tests cover markers, the station panel and its status toggles, the drawer, refresh, and
 * routes built from long presses or from the panel.
 */
package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapAccess;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.dialog.AdDialog;
import com.renrotro.android.bicicleting.ui.dialog.RouteDialog;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;

/** The map screen, run from its start. */
public class MainActivityTest extends AppTestCase {

    /** A marker per stored station, its icon by the bikes share, the camera on the last location. */
    @Test
    public void mapShowsStationsByShareAtLastLocation() {
        downloadStations();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.4);
        here.setLongitude(2.18);
        // The last known GPS location is set before the activity starts, so the camera can centre
        // on it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity a = startMain();
        // Index i holds the expected icon of station i + 1, for stations "1" to "8".
        int[] levels = {R.drawable.marker_lvl_3, R.drawable.marker_lvl_1, R.drawable.marker_lvl_0, R.drawable.marker_lvl_4,
                R.drawable.marker_lvl_out, R.drawable.marker_lvl_2, R.drawable.marker_lvl_1, R.drawable.marker_lvl_3};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], icon(marker(a, "" + (i + 1))));
        }
        assertEquals(new LatLng(41.391235, 2.165283), marker(a, "1").getPosition());
        // The camera target is exactly the location set above.
        assertEquals(new LatLng(41.4, 2.18), map(a).getCameraPosition().target);
    }

    /** A tapped marker's station shows in the panel and is tracked; its alarm button opens the editor. */
    @Test
    public void markerTapShowsStationTracksItAndOpensAlarm() {
        downloadStations();
        MainActivity a = startMain();
        tap(a, "1");
        assertEquals("Carrer Major 10", text(a, R.id.station_detail_map_view_tv_street));
        assertEquals("10", text(a, R.id.station_detail_map_view_tv_bikes));
        assertEquals("5", text(a, R.id.station_detail_map_view_tv_free));
        // The marker tap must log an event with category Click and action marker under the
        // Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("category=Click, action=marker")));

        click(a, R.id.frag_map_tv_alarm);
        ShadowActivity.IntentForResult alarm = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AlarmDetailActivity.class.getName(), alarm.intent.getComponent().getClassName());
        assertEquals("1", alarm.intent.getStringExtra("station_id"));
        // An OK result from the editor shows the alarms-created toast.
        shadowOf(a).receiveResult(alarm.intent, Activity.RESULT_OK, new Intent());
        assertEquals(a.getString(R.string.alarms_created), ShadowToast.getTextOfLatestToast());
    }

    /** A status toggle is stored and shown; the same toggle again resets the station to normal. */
    @Test
    public void statusToggleStoresAndResets() {
        downloadStations();
        MainActivity a = startMain();
        tap(a, "2");
        TextView home = (TextView) a.findViewById(R.id.station_status_tv_home);
        home.performClick();
        // Status 1 is the value the home filter keeps, as the drawer test shows. Clicking again
        // must store 0 and deselect.
        await(() -> stored("2").getStatus() == 1 && home.isSelected());
        home.performClick();
        await(() -> stored("2").getStatus() == 0 && !home.isSelected());
    }

    /** Drawer filters, satellite from the stored type, bike path, Map title and sections; Help's OK shows an interstitial. */
    @Test
    public void drawerFiltersLayersSectionsAndHelpAd() {
        downloadStations();
        setStatus("2", 1);
        PreferenceHelper.setMapType(app(), GoogleMap.MAP_TYPE_SATELLITE);
        MainActivity a = startMain();
        // At i = 0 the stored satellite type has to be applied at start. Each later click flips
        // the type and saves it, so map, preference and selection agree.
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE};
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                click(a, R.id.drawer_filter_tv_satellite);
            }
            assertEquals(types[i], map(a).getMapType());
            assertEquals(types[i], PreferenceHelper.getMapType(a));
            assertEquals(types[i] == GoogleMap.MAP_TYPE_SATELLITE, a.findViewById(R.id.drawer_filter_tv_satellite).isSelected());
        }

        click(a, R.id.drawer_filter_tv_home);
        // All 8 markers are redrawn. Only station 2, stored with status 1, keeps alpha 1 and the
        // rest dim to 0.3.
        await(() -> MapAccess.markers(map(a)).size() == 8 && MapAccess.markers(map(a)).stream()
                .allMatch(m -> options(m).getAlpha() == (m.getTitle().equals("2") ? 1f : 0.3f)));
        click(a, R.id.drawer_filter_tv_bikepath);
        // The bike path adds 3 polylines, and the first has the four points asserted below.
        await(() -> MapAccess.polylines(map(a)).size() == 3);
        assertEquals(Arrays.asList(new LatLng(41.385, 2.15), new LatLng(41.39, 2.16), new LatLng(41.395, 2.17),
                new LatLng(41.4, 2.18)), line(a, 0).getPoints());
        click(a, R.id.drawer_tv_map);
        // The Map entry sets the title to element 1 of drawer_array.
        assertEquals(a.getResources().getStringArray(R.array.drawer_array)[1], text(a, R.id.toolbar_tv_title));

        click(a, R.id.drawer_tv_alarms);
        assertEquals(AlarmsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.drawer_tv_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.drawer_tv_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof AdDialog && help.isShowing());
        ((AlertDialog) help).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Refresh stores and draws the feed's new bikes; without a connection it only shows a toast. */
    @Test
    public void refreshRedrawsNewBikesOrToastsOffline() throws Exception {
        downloadStations();
        MainActivity a = startMain();
        String feed = new String(Files.readAllBytes(feedFile.toPath()));
        // Station 1 goes from 10 bikes and 5 free to 0 bikes and 15 free, so its marker must drop
        // to level 0.
        Files.write(feedFile.toPath(), feed.replace("\"free\":5,\"bikes\":10", "\"free\":15,\"bikes\":0").getBytes());
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        // The marker can be missing while the map redraws, hence the null check before reading its
        // icon.
        await(() -> stored("1").getBikes() == 0 && marker(a, "1") != null
                && icon(marker(a, "1")) == R.drawable.marker_lvl_0);

        // Once the network is gone, the feed is restored from the stub. A download would bring
        // back station 1's bikes, so 0 after idling shows that no download ran.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Files.copy(Paths.get("stubs/feed/stations.json"), feedFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        assertEquals(a.getString(R.string.text_main_error), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stored("1").getBikes());
    }

    /** Long-press start and destiny (whole inside the dialog after its slide) take the nearest station with 2 bikes / 2 free, and the route is drawn. */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void routeFromLongPressUsesNearestUsableStations() {
        downloadStations();
        MainActivity a = startMain();
        LatLng from = new LatLng(41.3904, 2.1641);
        LatLng to = new LatLng(41.393, 2.1678);
        Dialog dialog = routeDialog(a, from);
        // 1200 ms lets the dialog's slide finish before the buttons are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        for (int id : new int[]{R.id.dialog_route_textview_start, R.id.dialog_route_textview_destiny}) {
            TextView button = (TextView) dialog.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Each button must lie within the dialog's width and be wider than its own text.
            assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= dialog.getWindow().getDecorView().getWidth());
            assertTrue(button.getWidth() > button.getPaint().measureText(button.getText().toString()));
        }
        dialog.findViewById(R.id.dialog_route_textview_start).performClick();
        // A second long press at the destination opens a new dialog, whose destiny button finishes
        // the route.
        routeDialog(a, to).findViewById(R.id.dialog_route_textview_destiny).performClick();
        await(() -> MapAccess.polylines(map(a)).size() == 3);
        LatLng start = marker(a, "1").getPosition();
        LatLng end = marker(a, "2").getPosition();
        assertEquals(Arrays.asList(start, end), line(a, 0).getPoints());
        assertEquals(a.getResources().getColor(R.color.route_main), line(a, 0).getColor());
        assertEquals(Arrays.asList(end, to), line(a, 1).getPoints());
        assertEquals(Arrays.asList(from, start), line(a, 2).getPoints());
        assertEquals(a.getResources().getColor(R.color.route_station), line(a, 2).getColor());
    }

    /** The panel's start and destiny buttons route between the shown stations. */
    @Test
    public void routeFromPanelUsesShownStations() {
        downloadStations();
        MainActivity a = startMain();
        tap(a, "6");
        click(a, R.id.station_route_map_view_tv_start);
        tap(a, "8");
        click(a, R.id.station_route_map_view_tv_destiny);
        await(() -> MapAccess.polylines(map(a)).size() == 1);
        // Routing from the panel draws one line only, straight between stations 6 and 8.
        assertEquals(Arrays.asList(marker(a, "6").getPosition(), marker(a, "8").getPosition()), line(a, 0).getPoints());
    }

    /**
     * Waits for 8 markers, the number of stations in the feed.
     */
    private static MainActivity startMain() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> MapAccess.markers(map(a)).size() == 8);
        return a;
    }

    static GoogleMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.frag_map_mv)).getMap();
    }

    /**
     * Returns null when no marker has that title, for example during a redraw.
     */
    private static Marker marker(Activity a, String id) {
        return MapAccess.markers(map(a)).stream().filter(m -> id.equals(m.getTitle())).findFirst().orElse(null);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Calls the map's marker listener directly, then waits until the panel shows that station's
     * number.
     */
    private static void tap(MainActivity a, String id) {
        MapAccess.markerClickListener(map(a)).onMarkerClick(marker(a, id));
        await(() -> text(a, R.id.station_detail_map_view_tv_number).equals(id));
    }

    /**
     * A long press must open a showing RouteDialog, taken as the latest dialog.
     */
    private static Dialog routeDialog(MainActivity a, LatLng point) {
        MapAccess.longClickListener(map(a)).onMapLongClick(point);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RouteDialog && dialog.isShowing());
        return dialog;
    }

    private static MarkerOptions options(Marker m) {
        return (MarkerOptions) field(m, "options");
    }

    private static int icon(Marker m) {
        return (Integer) field(options(m).getIcon(), "resourceId");
    }

    private static PolylineOptions line(Activity a, int i) {
        return (PolylineOptions) field(MapAccess.polylines(map(a)).get(i), "options");
    }

    /**
     * Reads a field declared on the object's own class only. Any reflection failure becomes an
     * AssertionError so the test fails.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
