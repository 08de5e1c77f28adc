package kr.teltevex.measure;

import android.content.DialogInterface;

class AboutOkListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    AboutOkListener(DialogFactory o) {
        owner = o;
    }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Dismiss failures with IllegalArgumentException are logged rather than thrown.
        try {
            arg0.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
