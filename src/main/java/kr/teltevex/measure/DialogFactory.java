/*
 * Builds the app's dialogs with AlertDialog.Builder and returns them unshown, so the caller
 * decides when to show them. Each button gets a small listener that is handed this factory, plus
 * the Context when the button must start an activity or read preferences. The how-to-use, visit
 * and magnet dialogs put a vertical LinearLayout inside a ScrollView, so long content scrolls. The
 * about and rate dialogs use a plain message instead. The rate dialog's OK and Never listeners
 * share one preferences editor and commit through it.
 */
package kr.teltevex.measure;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sira.juli.R;

/**
 * Builds the dialogs of the app.
 */

public class DialogFactory {

    public DialogFactory() {
        super();
    }

    /**
     * Stacks title/message text pairs and three step images in a vertical layout. The buttons are:
     * OK dismisses, the neutral "Youtube" button opens a video, and the negative button opens the
     * homepage.
     */
    public Dialog createHowToUseDialog(final Context context) {

        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        // A ScrollView takes a single direct child, so every view below goes into layout and never
        // into scrollView.
        scrollView.addView(layout);

        AlertDialog.Builder howbuilder = new AlertDialog.Builder(context);
        howbuilder.setView(scrollView);
        howbuilder.setTitle(R.string.menu_howtouse);

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(10, 10, 10, 10);

        // explains how measure works
        TextView hctile = new TextView(context);
        hctile.setTextSize(20);
        hctile.setText(R.string.info1_title_measure);
        layout.addView(hctile);
        TextView hcgo = new TextView(context);
        hcgo.setText(R.string.info1_msg_measure);
        layout.addView(hcgo);

        TextView intera = new TextView(context);
        intera.setTextSize(20);
        intera.setText(R.string.info2_title_measure);
        layout.addView(intera);

        // first image

        TextView textview1 = new TextView(context);
        // A size-10 TextView holding "\n" works as a vertical spacer between blocks.
        textview1.setTextSize(10);
        textview1.setText("\n");
        layout.addView(textview1);
        ImageView aimage1 = new ImageView(context);
        aimage1.setImageResource(R.drawable.measure_step1);
        layout.addView(aimage1);

        // Unlike the spacers on either side of it, this one is given no text.
        TextView textview2 = new TextView(context);
        textview2.setTextSize(10);
        layout.addView(textview2);
        ImageView aimage2 = new ImageView(context);
        aimage2.setImageResource(R.drawable.measure_step2);
        layout.addView(aimage2);

        // 3rd image
        TextView textview3 = new TextView(context);
        textview3.setTextSize(10);
        textview3.setText("\n");
        layout.addView(textview3);
        ImageView aimage3 = new ImageView(context);
        aimage3.setImageResource(R.drawable.measure_step3);
        layout.addView(aimage3);
        TextView textview4 = new TextView(context);
        textview4.setText(R.string.info2_msg_measure);
        layout.addView(textview4);

        TextView t2c = new TextView(context);
        t2c.setText(R.string.info3_title_measure);
        t2c.setTextSize(20);
        layout.addView(t2c);
        TextView t2m = new TextView(context);
        t2m.setText(R.string.info3_msg_measure);
        layout.addView(t2m);

        TextView t3c = new TextView(context);
        t3c.setText(R.string.info_update);
        t3c.setTextSize(20);
        layout.addView(t3c);
        TextView t3m = new TextView(context);
        t3m.setText(R.string.info_update_measure);
        layout.addView(t3m);

        TextView t4c = new TextView(context);
        t4c.setText(R.string.pro_title);
        t4c.setTextSize(20);
        layout.addView(t4c);
        TextView t4m = new TextView(context);
        t4m.setText(R.string.pro_msg_measure);
        layout.addView(t4m);

        howbuilder.setPositiveButton(R.string.ok,
                new HowToUseOkListener(this));
        // This label is a literal rather than a string resource, so it is the same in every
        // locale.
        howbuilder.setNeutralButton("Youtube",
                new YoutubeListener(this, context));
        howbuilder.setNegativeButton(R.string.visit_homepage,
                new HomepageListener(this, context));

        return howbuilder.create();
    }

    /**
     * Builds the message text in a fixed order: "developed_by developer_name", a newline, the
     * email, a blank line, about_msg, a newline, then the homepage.
     */
    public Dialog createAboutDialog(final Context context) {

        StringBuilder buff = new StringBuilder();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_measure_ver);
        builder.setIcon(R.drawable.icon);
        buff.append(context.getString(R.string.developed_by));
        buff.append(" ");
        buff.append(context.getString(R.string.developer_name));
        buff.append("\n");
        buff.append(context.getString(R.string.my_email));
        buff.append("\n\n");
        buff.append(context.getString(R.string.about_msg));
        buff.append("\n");
        buff.append(context.getString(R.string.my_homepage));

        builder.setMessage(buff.toString());
        // OK only dismisses, while the neutral and negative listeners take the context to start
        // other activities.
        builder.setPositiveButton(R.string.ok, new AboutOkListener(this));
        builder.setNeutralButton(R.string.more_apps, new MoreAppsListener(
                this, context));
        builder.setNegativeButton(R.string.send_email, new SendEmailListener(
                this, context));

        return builder.create();
    }

    /**
     * Reuses the how-to-use title and the same three step images. The negative button stores a
     * preference so that the caller can stop showing this dialog.
     */
    public Dialog createVisitDialog(Context context) {

        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        scrollView.addView(layout);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(10, 10, 10, 10);

        AlertDialog.Builder visitb = new AlertDialog.Builder(context);
        visitb.setView(scrollView);
        // If setting the title throws a RuntimeException, it is printed and the dialog is built
        // without a title.
        try {
            visitb.setTitle(R.string.menu_howtouse);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        ImageView visitim1 = new ImageView(context);
        visitim1.setImageResource(R.drawable.measure_step1);
        layout.addView(visitim1);
        TextView visittl1 = new TextView(context);
        visittl1.setTextSize(15);
        visittl1.setText(R.string.visit1_msg);
        layout.addView(visittl1);

        ImageView visitim4 = new ImageView(context);
        visitim4.setImageResource(R.drawable.measure_step2);
        layout.addView(visitim4);
        TextView visitemp = new TextView(context);
        visitemp.setTextSize(10);
        visitemp.setText("\n");
        layout.addView(visitemp);

        ImageView visitim3 = new ImageView(context);
        visitim3.setImageResource(R.drawable.measure_step3);
        layout.addView(visitim3);

        visitb.setPositiveButton(R.string.ok, new VisitOkListener(this));
        visitb.setNegativeButton(R.string.noshow_msg, new VisitNoShowListener(
                this, context));

        return visitb.create();
    }

    /**
     * Reports a missing magnetic sensor and lets the user either continue or quit.
     */
    public Dialog createMagnetDialog(final Context context) {

        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        scrollView.addView(layout);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This layout uses wider side padding (20) than the other scrolling dialogs (10).
        layout.setPadding(20, 10, 20, 10);

        AlertDialog.Builder alertbutton = new AlertDialog.Builder(context);
        alertbutton.setView(scrollView);
        ImageView magnetim = new ImageView(context);
        magnetim.setImageResource(R.drawable.compass_magnet);
        layout.addView(magnetim);
        TextView magnettl = new TextView(context);
        magnettl.setTextSize(15);
        // Appends the device model in parentheses after the message, e.g. "<no_magnetic_error>
        // (<Build.MODEL>)".
        magnettl.setText(context.getString(R.string.no_magnetic_error) + " ("
                + Build.MODEL + ")");
        layout.addView(magnettl);

        alertbutton.setPositiveButton(R.string.ok, new DismissListener(this));
        alertbutton
                .setNegativeButton(R.string.menu_exit, new ExitAppListener(this));

        return alertbutton.create();
    }

    /**
     * Asks the user to rate the app. OK and Never both write "smartcomment" = false, while Later
     * writes nothing, so the flag keeps its old value.
     */
    public Dialog createRateDialog(final Context context) {

        SharedPreferences rate = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The one editor is passed to both the OK and Never listeners, and each of them commits on
        // its own click.
        final SharedPreferences.Editor editing = rate.edit();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.rate_title);
        builder.setIcon(R.drawable.icon_star);
        builder.setMessage(context.getString(R.string.rate_msg));
        // Not cancelable, so the back key cannot close the dialog and the user has to pick one of
        // the three buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new RateOkListener(this,
                context, editing));
        builder.setNeutralButton(R.string.rate_later, new RateLaterListener(
                this));
        builder.setNegativeButton(R.string.rate_never, new RateNeverListener(
                this, editing));

        return builder.create();
    }
}
