package com.renrotro.android.bicicleting.ui.utils;

/**
 * Class that holds default values for the
 * Map Camera.
 */
public class ConstantsLocation {

    /**
     * The constant LAT.
     */
    public static final float LAT = 41.391235F;

    /**
     * The constant LON.
     */
    public static final float LON = 2.165283F;

}
