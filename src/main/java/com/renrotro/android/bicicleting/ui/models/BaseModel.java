package com.renrotro.android.bicicleting.ui.models;

/**
 * The error body an API answers with, as Gson reads it.
 */
public class BaseModel {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
