/*
 * Opens the homepage URL from a string resource with an ACTION_VIEW intent. If no app can handle
 * it, the ActivityNotFoundException is printed and nothing else happens.
 */
package kr.teltevex.measure;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sira.juli.R;

class HomepageListener implements DialogInterface.OnClickListener {

    final DialogFactory owner;
    private final Context context;

    HomepageListener(DialogFactory o, Context c) {
        owner = o;
        this.context = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse((String) context
                            .getText(R.string.my_homepage_measure)));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
