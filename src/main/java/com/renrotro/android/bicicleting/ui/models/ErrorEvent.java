/*
 * Wraps a failure as one event object that can hold a Retrofit error, an API error model, or both.
 * The no-argument constructor leaves both null, so readers must check each getter.
 */
package com.renrotro.android.bicicleting.ui.models;

import retrofit.RetrofitError;

public class ErrorEvent {

    private RetrofitError mRetrofitError;
    private BaseModel mApiError;

    public ErrorEvent() {}

    /**
     * Sets only the Retrofit error; the API error stays null until setApiError is called.
     */
    public ErrorEvent(RetrofitError error) {
        mRetrofitError = error;
    }

    public RetrofitError getRetrofitError() {
        return mRetrofitError;
    }

    public void setRetrofitError(RetrofitError retrofitError) {
        mRetrofitError = retrofitError;
    }

    public BaseModel getApiError() {
        return mApiError;
    }

    public void setApiError(BaseModel apiError) {
        mApiError = apiError;
    }

    @Override
    public String toString() {
        return "ErrorEvent{" +
                "mRetrofitError=" + mRetrofitError +
                ", mApiError=" + mApiError +
                '}';
    }
}
