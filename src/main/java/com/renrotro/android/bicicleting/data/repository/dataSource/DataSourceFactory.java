package com.renrotro.android.bicicleting.data.repository.dataSource;

import android.content.Context;

import com.renrotro.android.bicicleting.data.net.RestClient;

import io.realm.Realm;

/**
 * Makes the data sources the repositories query, one per call.
 */
public class DataSourceFactory {

    private final Context context;

    public DataSourceFactory(Context context) {
        this.context = context;
    }

    /**
     * Each source gets its own Realm instance, which it closes after its call.
     */
    public DataSource createCloudDataStore() {
        return new CloudDataSource(context, RestClient.getInstance(context), Realm.getInstance(context));
    }
}
