package com.renrotro.android.bicicleting.ui.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renrotro.android.bicicleting.ui.models.BaseModel;
import com.renrotro.android.bicicleting.ui.models.ErrorEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Scanner;

import retrofit.RetrofitError;

/**
 * A custom error handler to pass retrofit errors to the UI
 */
public final class ApiError {

    /**
     * Instantiates a new Api error.
     */
    private ApiError() {
    }

    /**
     * Trigger error.
     *
     * @param cause the cause
     */
    public static void triggerError(RetrofitError cause) {

        // Builds an ErrorEvent from the Retrofit error, attaches the body as a BaseModel and posts
        // it on the default EventBus for the UI.
        ErrorEvent error = new ErrorEvent(cause);

        BaseModel errorModel;
        try {
            String resultStr = getResponseAsString(cause);
            // Any failure here, including malformed JSON or an empty body, which Gson reads as
            // null, falls through to the default model below.
            errorModel = new Gson().fromJson(
                    resultStr,
                    BaseModel.class
            );
            if (errorModel == null) throw new JsonParseException("Empty error body");
        } catch (Exception e) {
            //Return a default error if we cannot parse it
            errorModel = new BaseModel();
            // In the fallback, the message is the raw body text, or an empty string when there is
            // no body.
            errorModel.setMessage(getResponseAsString(cause));
        }

        error.setApiError(errorModel);
        EventBus.getDefault().post(error);
    }

    /**
     * Read the Body as a String
     *
     * @param cause the cause
     * @return response as string
     */
    public static String getResponseAsString(RetrofitError cause) {
        // Returns an empty string when the cause, response or body is null, or when reading the
        // stream fails.
        String result = "";
        if (cause != null && cause.getResponse() != null && cause.getResponse().getBody() != null) {
            Scanner scanner;
            try {
                // The "\A" delimiter makes the whole stream a single token, so next() returns the
                // full body.
                scanner = new Scanner(cause.getResponse().getBody().in()).useDelimiter
                        ("\\A");
                result = (scanner.hasNext() ? scanner.next() : "");
                scanner.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
