package com.renrotro.android.bicicleting.data.net;

import android.content.Context;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.ApiStation;

import java.util.List;

import retrofit.RestAdapter;

/**
 * Process-wide client of the station feed. The endpoint is the feed_endpoint resource setting.
 */
public class RestClient {

    private static RestClient INSTANCE;
    private final RestApi restApi;

    private RestClient(Context context) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.feed_endpoint))
                .build();
        restApi = restAdapter.create(RestApi.class);
    }

    /**
     * Only the first Context is used to read the endpoint.
     */
    public static synchronized RestClient getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RestClient(context);
        }
        return INSTANCE;
    }

    /**
     * Blocks until the feed answers. A failed request throws a RetrofitError.
     */
    public List<ApiStation> getBikes() {
        return restApi.getBikes();
    }
}
