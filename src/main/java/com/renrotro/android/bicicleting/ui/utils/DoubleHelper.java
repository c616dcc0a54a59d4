package com.renrotro.android.bicicleting.ui.utils;

/**
 * Builds Double values from strings written without a decimal point
 */
public final class DoubleHelper {

    private DoubleHelper() {
    }

    /**
     * Gets double value parsing a String location.
     *
     * @param location the location
     * @param cut      the cut
     * @return the value
     */
    public static Double getValue(String location, int cut) {
        StringBuilder builder = new StringBuilder();
        // The dot is inserted after cut characters, e.g. getValue("12345", 2) gives "12.345",
        // which is 12.345. cut outside 0..length throws StringIndexOutOfBoundsException.
        builder.append(location.substring(0, cut)).append(".").append(location.substring(cut));
        return Double.valueOf(builder.toString());
    }
}
