/*
 * Declares the single Retrofit GET call that fetches the station list as ApiStation objects.
 */
package com.renrotro.android.bicicleting.data.net;

import com.renrotro.android.bicicleting.data.entity.ApiStation;

import java.util.List;

import retrofit.http.GET;

public interface RestApi {
    @GET(RestPath.GET_DATA)
    List<ApiStation> getBikes();
}
