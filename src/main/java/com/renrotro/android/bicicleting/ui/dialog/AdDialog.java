package com.renrotro.android.bicicleting.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.renrotro.android.bicicleting.R;

/**
 * Help dialog that asks the user to watch an ad. OK calls the listener; cancel only closes it.
 */
public class AdDialog extends AlertDialog {

    public interface Listener {
        void onOk();
    }

    public AdDialog(Context context, final Listener listener) {
        super(context);
        setMessage(context.getString(R.string.ad_dialog_message));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onOk();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
