/*
 * Dismisses the dialog on OK; an IllegalArgumentException from dismissing is printed and otherwise
 * ignored.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;

class AboutOkListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    AboutOkListener(DialogFactory o) {
        owner = o;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
