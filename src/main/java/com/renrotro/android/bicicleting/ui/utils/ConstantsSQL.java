package com.renrotro.android.bicicleting.ui.utils;

/**
 * Final static values used for cache persistence
 */
public final class ConstantsSQL {

    /**
     * Table names
     */
    public static final String TABLE_STATIONS = "stations";

    /**
     * The constant TABLE_STATUS.
     */
    public static final String TABLE_STATUS = "status";


    /**
     * Status Table Fields
     */
    public static final String STATUS_VALUE = "status";
    /**
     * The constant STATUS_ID.
     */
    public static final String STATUS_ID = "id_station";

    /**
     * Private constructor: this class only holds table and column name constants.
     */
    private ConstantsSQL() {
    }
}
