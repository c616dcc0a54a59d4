/*
 * Contract for building the route and ad dialogs, each tied to a listener for its buttons.
 */
package com.renrotro.android.bicicleting.ui.dialog;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

public interface DialogFactory {
     Dialog generateRouteDialog(RouteDialog.RouteDialogListener routeDialogListener);
     AlertDialog generateAdDialog(AdDialog.Listener adDialogListener);
}
