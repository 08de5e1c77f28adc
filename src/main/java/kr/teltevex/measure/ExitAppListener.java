/*
 * Ends the whole process at once with System.exit(0), without finishing activities first.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    ExitAppListener(DialogFactory o) {
        owner = o;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
