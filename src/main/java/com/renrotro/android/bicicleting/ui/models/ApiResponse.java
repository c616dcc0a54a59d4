/*
 * Declares an empty model type with no fields, constructors or methods of its own.
 */
package com.renrotro.android.bicicleting.ui.models;

public class ApiResponse {
}
