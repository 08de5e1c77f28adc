package kr.teltevex.measure;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateOkListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    private final Context context;
    private final SharedPreferences.Editor editor;

    RateOkListener(DialogFactory o, Context c, SharedPreferences.Editor ed) {
        owner = o;
        this.context = c;
        this.editor = ed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the store page for this app's own package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
            // Runs only after the store intent starts; if no app handles it, startActivity throws
            // before the flag is written, so the dialog comes again.
            editor.putBoolean("smartcomment", false);
            editor.commit();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
