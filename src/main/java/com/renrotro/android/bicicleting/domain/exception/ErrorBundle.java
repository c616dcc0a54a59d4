package com.renrotro.android.bicicleting.domain.exception;

/**
 * Wrapper around Exceptions used to manage errors in a clean way across
 * the application.
 * This interfaces represents the model whilst return as error.
 */
public interface ErrorBundle {

  /**
   * The exception that caused the failure.
   */
  Exception getException();

}
