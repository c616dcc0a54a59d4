/*
 * Checks that MainActivity, started with an Intent that carries a station id under
 * Constants.EXTRA_STATION_ID (as a fired alarm's notification supplies), fills its detail panel
 * with that station's number, street, bikes and free slots from the stored feed.
 */
package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The fired alarm's notification opens the map at its station. */
public class NotificationTapTest extends AppTestCase {

    /** MainActivity started with the notification's Intent shows the station in its panel. */
    @Test
    public void notificationOpensMapAtStation() {
        // The feed's stations are stored first, so the id "4" has a station to resolve to.
        downloadStations();
        Intent intent = new Intent(app(), MainActivity.class).putExtra(Constants.EXTRA_STATION_ID, "4");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        int[] ids = {R.id.station_detail_map_view_tv_number, R.id.station_detail_map_view_tv_street,
                R.id.station_detail_map_view_tv_bikes, R.id.station_detail_map_view_tv_free};
        String[] texts = new String[4];
        // The panel fills in asynchronously, so the four texts are read again on every check until
        // the number reads "4". The assertion compares the last read, so the street, bikes and
        // free slots must already be set by the time the number appears.
        await(() -> {
            for (int i = 0; i < 4; i++) {
                texts[i] = ((TextView) activity.findViewById(ids[i])).getText().toString();
            }
            return texts[0].equals("4");
        });
        assertEquals(Arrays.asList("4", "Avinguda del Parc 41", "20", "0"), Arrays.asList(texts));
    }
}
