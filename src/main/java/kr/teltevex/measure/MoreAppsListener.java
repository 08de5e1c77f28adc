/*
 * A dialog button listener that starts a store search for one publisher's apps through the given
 * context.
 */
package kr.teltevex.measure;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MoreAppsListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    private final Context context;

    MoreAppsListener(DialogFactory o, Context c) {
        owner = o;
        this.context = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the store search for the developer's apps, the same link as the banner's.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:\"Sample Apps Inc.\"")));
        } catch (ActivityNotFoundException e) {
            // If no app handles market: links, the exception is printed and the click does nothing
            // more.
            e.printStackTrace();
        }
    }
}
