package com.renrotro.android.bicicleting.ui.utils;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.models.MapStatus;
import com.renrotro.android.bicicleting.ui.models.StationStatus;

/**
 * Class used to calculate bikes/free percentage
 * to show a MARKER
 */
public final class StatusHelper {

    /**
     * Instantiates a new Status helper.
     */
    private StatusHelper() {
    }

    /**
     * Gets marker resource used on the current percentage
     * of bikes (0->4)
     *
     * @param bikes the bikes
     * @param total the free slots
     * @return the marker
     */
    public static int getMarker(int bikes, int total) {

        int resource;

        // Zero and zero gets its own marker; it also keeps the division below from producing 0/0.
        if (bikes == 0 && total == 0) {
            resource = R.drawable.marker_lvl_out;
        } else {
            // Share of bikes among bikes plus total. For example, 3 bikes and 9 total gives 0.25,
            // which selects lvl_1.
            float available = (bikes * 1.0F) / (bikes + (total * 1.0F));

            // The order of the checks matters. Only exactly 1 reaches lvl_4; e.g. 6 bikes and 2
            // total gives 0.75, which selects lvl_3.
            if (available == 0F) {
                resource = R.drawable.marker_lvl_0;
            } else if (available <= 0.25) {
                resource = R.drawable.marker_lvl_1;
            } else if (available <= 0.5) {
                resource = R.drawable.marker_lvl_2;
            } else if (available == 1F) {
                resource = R.drawable.marker_lvl_4;
            } else {
                resource = R.drawable.marker_lvl_3;
            }
        }

        return resource;
    }

    /**
     * Gets alpha used when markers have status that is not selected.
     *
     * @param stationStatus the station status
     * @param mapStatus     the map status
     * @return the alpha
     */
    public static float getAlphaFromStatus(StationStatus stationStatus, MapStatus mapStatus) {
        float alpha = 1.0F;

        // Dimming happens only while a home, job or favourite filter is on. Stations whose status
        // does not match the active filter get alpha 0.3.
        if (mapStatus.isHome() || mapStatus.isFavorite() || mapStatus.isJob())
            switch (stationStatus) {
                case HOME:
                    if (!mapStatus.isHome())
                        alpha = 0.3F;
                    break;
                case JOB:
                    if (!mapStatus.isJob())
                        alpha = 0.3F;
                    break;
                case FAVORITE:
                    if (!mapStatus.isFavorite())
                        alpha = 0.3F;
                    break;
                // Any other station status is dimmed whenever a filter is on.
                default:
                    alpha = 0.3F;
                    break;
            }

        return alpha;
    }

    /**
     * Gets status resource.
     *
     * @param mapStatus the map status
     * @return the status resource
     */
    public static int getStatusResource(int mapStatus) {
        int result;

        // Home, job and favourite have icons. Every other status returns 0, meaning no drawable.
        switch (StationStatus.valueOf(mapStatus)) {
            case HOME:
                result = R.drawable.ic_drawer_home;
                break;

            case JOB:
                result = R.drawable.ic_drawer_work;
                break;

            case FAVORITE:
                result = R.drawable.ic_status_favorite;
                break;

            default:
                result = 0;
                break;
        }

        return result;
    }

    /**
     * Gets status resource by int.
     *
     * @param station the station
     * @return the status resource by int
     */
    public static int getStatusResourceByInt(int station) {
        int result;

        // Same mapping as getStatusResource, so change the two together.
        switch (StationStatus.valueOf(station)) {

            case HOME:
                result = R.drawable.ic_drawer_home;
                break;

            case JOB:
                result = R.drawable.ic_drawer_work;
                break;

            case FAVORITE:
                result = R.drawable.ic_status_favorite;
                break;

            default:
                result = 0;
                break;
        }

        return result;
    }

    /**
     * Gets view color by status.
     *
     * @param bikes   the bikes
     * @param free    the free
     * @param status  the status
     * @return the view color by status
     */
    public static int getViewColorByStatus(int bikes, int free, int status) {

        int result;

        // Zero and zero yields R.color.full, unlike getMarker, which uses its own out marker.
        if (bikes == 0 && free == 0) {
            result = R.color.full;
        } else {
            // Same share as in getMarker, e.g. 1 bike and 3 free gives 0.25, which is almost.
            // Having no separate case for 1, a station with every slot filled gets much.
            float available = (bikes * 1.0F) / (bikes + (free * 1.0F));

            if (available == 0F) {
                result = R.color.empty;
            } else if (available <= 0.25) {
                result = R.color.almost;
            } else if (available <= 0.5) {
                result = R.color.many;
            } else {
                result = R.color.much;
            }
        }

        return result;
    }

}
