/*
 * Stores "smartcomment" = false through the editor shared with RateOkListener. Closing the dialog
 * is left to AlertDialog's own button handling.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateNeverListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    private final SharedPreferences.Editor editor;

    RateNeverListener(DialogFactory o, SharedPreferences.Editor ed) {
        owner = o;
        this.editor = ed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("smartcomment", false);
        editor.commit();
    }
}
