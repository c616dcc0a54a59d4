/*
 * Builds the app's dialogs from the context given to getInstance. Each getInstance call makes a
 * new factory, and each generate call makes a new dialog that has not been shown yet.
 */
package com.renrotro.android.bicicleting.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public final class BikeDialogFactory implements DialogFactory {

    private Context mContext;

    public static BikeDialogFactory getInstance(Context context){
        return new BikeDialogFactory(context);
    }

    private BikeDialogFactory (Context context){
        this.mContext = context;
    }

    /**
     * Returns BaseDialog, a narrower type than the Dialog the interface declares.
     */
    @Override
    public BaseDialog generateRouteDialog(RouteDialog.RouteDialogListener routeDialogListener) {
        return new RouteDialog(mContext, routeDialogListener);
    }

    @Override
    public AlertDialog generateAdDialog(AdDialog.Listener listener) {
        return new AdDialog(mContext, listener);
    }
}
