package kr.teltevex.measure;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    ExitAppListener(DialogFactory o) {
        owner = o;
    }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Ends the process at once; activities get no further lifecycle callbacks.
        System.exit(0);
    }
}
