/*
 * Handles the visit dialog's no-show button: it writes "visitmeasure" = false to the default
 * preferences, then dismisses the dialog.
 */
package kr.teltevex.measure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class VisitNoShowListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    private final Context context;

    VisitNoShowListener(DialogFactory o, Context c) {
        owner = o;
        this.context = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editing = pref.edit();
        // The preference is committed before dismissing, so it is saved even if dismiss throws.
        editing.putBoolean("visitmeasure", false);
        editing.commit();
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
