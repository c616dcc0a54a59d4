/*
 * Exercises SelectActivity's two ViewPager pages: a plain ListView of every stored station, and a
 * StickyListHeadersListView of the stations that have a status. Each test stores the feed, opens
 * the activity and waits for the page's rows to fill. It then taps a row and reads the id returned
 * under the "result" extra. page finds a page by its view class, so each test relies on the page
 * type it asks for appearing among the pager's children.
 */
package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.models.StationStatus;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The station picker. */
public class SelectActivityTest extends AppTestCase {

    /**
     * Scans the pager's child views rather than its adapter, so only pages the pager has already
     * created can be found. It returns the first child of the requested class and fails with the
     * class name when none matches.
     */
    private static <T extends View> T page(SelectActivity activity, Class<T> type) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.activity_select_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (type.isInstance(pager.getChildAt(i))) {
                return type.cast(pager.getChildAt(i));
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The all-stations page lists every stored station; a pick there returns its id. */
    @Test
    public void allStationsListedAndPickReturnsId() {
        downloadStations();
        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class).setup().get();
        ListView all = page(activity, ListView.class);
        // All eight stored stations must be listed.
        await(() -> all.getAdapter().getCount() == 8);
        // Position 4 is the fifth row, and it must return station id "5".
        all.performItemClick(null, 4, 4);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("5", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    /** The favourites page lists the stations with a status under status headers; a pick returns its id. */
    @Test
    public void favouritesGroupedByStatusAndPickReturnsId() {
        downloadStations();
        // Three of the eight stations get distinct statuses, and only those three may appear on
        // the favourites page.
        setStatus("2", StationStatus.FAVORITE.getValue());
        setStatus("7", StationStatus.HOME.getValue());
        setStatus("5", StationStatus.JOB.getValue());
        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class).setup().get();
        StickyListHeadersListView favourites = page(activity, StickyListHeadersListView.class);
        await(() -> favourites.getCount() == 3);
        StickyListHeadersAdapter adapter = favourites.getAdapter();
        String[] labels = activity.getResources().getStringArray(R.array.status_array);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // A header is built for each row position with no view to reuse, and its label is
            // paired with that row's station id.
            View header = adapter.getHeaderView(i, null, favourites);
            rows.add(((Station) adapter.getItem(i)).getId() + " "
                    + ((TextView) header.findViewById(R.id.header_home_tv_label)).getText());
        }
        // Rows come in the order HOME, JOB, FAVORITE, that is stations 7, 5 and 2. Their header
        // labels are entries 1, 2 and 3 of status_array.
        assertEquals(Arrays.asList("7 " + labels[1], "5 " + labels[2], "2 " + labels[3]), rows);
        // The click goes to the wrapped ListView at position 0 with id 7, the first row, so the
        // returned extra must be "7".
        favourites.getWrappedList().performItemClick(null, 0, 7);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("7", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
