package com.renrotro.android.bicicleting.data.net;

/**
 * Class which holds the paths
 * of the app.
 */
public class RestPath {
    /* Simple get data from base path */
    public static final String GET_DATA = "/bicing.json";
}
