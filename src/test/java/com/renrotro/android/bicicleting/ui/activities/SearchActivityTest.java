/*
 * Drives SearchActivity with a typed query and checks the matching rows and the station id
 * returned by a tapped row. It then hands that result Intent to MainActivity.onActivityResult and
 * checks the detail panel and the camera. The Intent is the only thing the two activities share.
 * The map half reuses MainActivityTest's text and map helpers.
 */
package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search by name, and the pick's way back to the map. */
public class SearchActivityTest extends AppTestCase {

    /** The open field shows a typed query, which lists the case-insensitive name matches; a pick returns the station and the map shows it. */
    @Test
    public void queryListsMatchesAndPickShowsStationOnMap() {
        downloadStations();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.toolbar_sv)).setQuery("DEL", false);
        TextView field = (TextView) search.findViewById(R.id.search_src_text);
        assertTrue(field.isShown() && field.getText().toString().equals("DEL"));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.activity_search_rv);
        // The expected count of 3 is the number of stored stations whose street contains "del" in
        // any case. Rows are read from the laid-out children, so their order is the adapter's.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.row_station_tv_street)).getText().toString());
        }
        assertEquals(Arrays.asList("Avinguda del Parc 41", "Carrer del Mercat 7", "Avinguda del Port 60"), names);

        // Row 1 is "Carrer del Mercat 7". Tapping it must set RESULT_OK, finish the search and put
        // "5" under the station_id extra.
        list.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
        Intent pick = shadowOf(search).getResultIntent();
        assertEquals("5", pick.getStringExtra("station_id"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs MainActivity's posted startup work before the result is
        // delivered to it directly.
        shadowOf(Looper.getMainLooper()).idle();
        main.onActivityResult(0, Activity.RESULT_OK, pick);
        await(() -> MainActivityTest.text(main, R.id.station_detail_map_view_tv_number).equals("5"));
        assertEquals("Carrer del Mercat 7", MainActivityTest.text(main, R.id.station_detail_map_view_tv_street));
        // The camera target must be station 5's coordinates, so the one result both fills the
        // panel and moves the map.
        assertEquals(new LatLng(41.3898, 2.1669), MainActivityTest.map(main).getCameraPosition().target);
    }
}
