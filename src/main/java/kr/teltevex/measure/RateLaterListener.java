/*
 * Dismisses the rate dialog without touching "smartcomment", so the rating prompt keeps its
 * current setting.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;

class RateLaterListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    RateLaterListener(DialogFactory o) {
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
