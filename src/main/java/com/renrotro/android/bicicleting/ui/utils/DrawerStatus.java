/*
 * Maps each drawer state to a fixed int code and back.
 */
package com.renrotro.android.bicicleting.ui.utils;

import android.util.SparseArray;

public enum DrawerStatus {
    NORMAL(0), HOME(1), JOB(2), FAVORITE(3), SATELLITE(4), BIKEPATH(5);

    /**
     * Filled once in the static block; valueOf(int) returns null for a code with no constant, e.g.
     * 6.
     */
    private static SparseArray<DrawerStatus> map = new SparseArray<>();

    private int status;

    static {
        for (DrawerStatus status : DrawerStatus.values()) {
            map.put(status.getValue(), status);
        }
    }

    DrawerStatus(int value) {
        this.status = value;
    }

    public int getValue() {
        return status;
    }

    public static DrawerStatus valueOf(int status) {
        return map.get(status);
    }
}
