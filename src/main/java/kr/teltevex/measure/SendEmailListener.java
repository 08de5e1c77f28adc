/*
 * Opens an ACTION_SEND email to the address in a string resource. The subject is the app version,
 * the device model and a suffix, and the body is empty.
 */
package kr.teltevex.measure;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sira.juli.R;

class SendEmailListener implements DialogInterface.OnClickListener {
    final DialogFactory owner;
    private final Context context;

    SendEmailListener(DialogFactory o, Context c) {
        owner = o;
        this.context = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent email = new Intent(Intent.ACTION_SEND);
            TelephonyManager tele = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Country code of the current network; it is empty when none is known.
            String country = tele.getNetworkCountryIso();
            String suffix;
            // The punctuation shows whether the device has a compass. With country "kr", a compass
            // gives "[ver] MODEL, kr" and no compass gives "[ver] MODEL. kr"; with no country, the
            // endings are " " and "." instead.
            if (AppUtil.supportsCompass(context)) {
                suffix = country.length() > 0 ? ", " + country : " ";
            } else {
                suffix = country.length() > 0 ? ". " + country : ".";
            }

            email.setType("plain/text");
            email.putExtra(
                    android.content.Intent.EXTRA_EMAIL,
                    new String[] { (String) context
                            .getText(R.string.my_email) });
            email.putExtra(android.content.Intent.EXTRA_SUBJECT, "["
                    + context.getText(R.string.app_measure_ver) + "] "
                    + Build.MODEL + suffix);
            email.putExtra(android.content.Intent.EXTRA_TEXT, "");

            // If no app accepts the intent, the exception is printed and no email is started.
            context.startActivity(email);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
