/*
 * Maps station statuses to fixed integer codes 0 to 3, and maps codes back through a lookup table
 * filled once when the enum class initializes.
 */
package com.renrotro.android.bicicleting.ui.models;

import android.util.SparseArray;

public enum  StationStatus {
    NORMAL(0),HOME(1),JOB(2),FAVORITE(3);
    private int status;

    private StationStatus(int status){
        this.status = status;
    }

    public int getValue(){
        return status;
    }

    private static SparseArray<StationStatus> map;
    /**
     * Returns null for a code with no constant, such as 7, because SparseArray.get returns null
     * for a missing key.
     */
    public static StationStatus valueOf(int value){
        return map.get(value);
    }

    static {
        map = new SparseArray<>();
        for (StationStatus s : StationStatus.values()) {
            map.put(s.getValue(), s);
        }
    }
}
