/*
 * Loads a bike trail description from the bundled raw resource bikepath by parsing its JSON with
 * Gson into a BikeTrail. The result is delivered through the callback synchronously, on the
 * calling thread. A single instance is kept, holding the first Context passed in.
 */
package com.renrotro.android.bicicleting.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.repository.BikeTrailRepository;
import com.renrotro.android.bicicleting.ui.models.BikeTrail;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class BikeTrailDataRepository implements BikeTrailRepository {
    private final Context context;
    private static BikeTrailDataRepository INSTANCE;

    protected BikeTrailDataRepository(Context context){
        if(context==null)
            throw new IllegalArgumentException("Invalid null parameters in constructor!!!");
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static synchronized BikeTrailDataRepository getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new BikeTrailDataRepository(context);
        }
        return INSTANCE;
    }


    @Override
    public void load(BaseCallback callback) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.bikepath);
        if (inputStream == null)
            callback.onError();
        Gson gson = new Gson();
        Reader reader = new InputStreamReader(inputStream);
        // Parsing runs on the caller's thread, so that thread is blocked until the whole resource
        // has been read and onSuccess fires.
        BikeTrail bikeTrail = gson.fromJson(reader, BikeTrail.class);
        callback.onSuccess(bikeTrail);
    }
}
