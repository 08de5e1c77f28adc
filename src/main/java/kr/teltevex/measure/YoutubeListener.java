/*
 * Opens the video ID from a string resource with a vnd.youtube: URI and also puts the ID in a
 * "VIDEO_ID" extra. If no app handles that scheme, the exception is printed and the only fallback
 * is dismissing the dialog.
 */
package kr.teltevex.measure;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sira.juli.R;

class YoutubeListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    private final Context context;

    YoutubeListener(DialogFactory o, Context c) {
        owner = o;
        this.context = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String video_id = context.getString(R.string.my_youtube_measure);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("vnd.youtube:" + video_id));
            intent.putExtra("VIDEO_ID", video_id);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }
}
