/*
 * Dialog button handler that only dismisses the dialog, printing an IllegalArgumentException
 * instead of letting it propagate.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
        final DialogFactory owner;

        DismissListener(final DialogFactory o) {
        	owner = o;
        }

        public void onClick(final DialogInterface dialog,
                			final int which) {
        	try {
        		dialog.dismiss();
        	} catch (IllegalArgumentException e) {
        		e.printStackTrace();
        	}
        }
}
