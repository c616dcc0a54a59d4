/*
 * Holds five independent on/off map display flags, all false at construction. Each flag can be set
 * directly, or flipped through toggleStatus, which maps one DrawerStatus value to one flag.
 */
package com.renrotro.android.bicicleting.ui.models;

import com.renrotro.android.bicicleting.ui.utils.DrawerStatus;

public class MapStatus {
    private boolean favorite = false;
    private boolean job = false;
    private boolean home = false;
    private boolean satellite = false;
    private boolean bikepath = false;

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isJob() {
        return job;
    }

    public void setJob(boolean job) {
        this.job = job;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public boolean isSatellite() {
        return satellite;
    }

    public void setSatellite(boolean satellite) {
        this.satellite = satellite;
    }

    public boolean isBikepath() {
        return bikepath;
    }

    public void setBikepath(boolean bikepath) {
        this.bikepath = bikepath;
    }

    /**
     * Flips only the flag that matches status and leaves the others unchanged; for example,
     * toggling HOME twice returns home to its starting value. A DrawerStatus value not listed in
     * the switch changes nothing.
     */
    public void toggleStatus(DrawerStatus status){
        switch (status){
            case HOME:
                home = !home;
                break;
            case JOB:
                job = !job;
                break;
            case FAVORITE:
                favorite = !favorite;
                break;
            case SATELLITE:
                satellite = !satellite;
                break;
            case BIKEPATH:
                bikepath = !bikepath;
                break;
        }
    }

}
