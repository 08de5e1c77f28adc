package kr.teltevex.measure;

import android.widget.CompoundButton;

/**
 * Stores the checked state of a compound button in DialogHeight.
 */

class HeightCheckListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Checked state is written straight into the dialog's field, with no other side effect.
	 */
	final DialogHeight dialog;

	HeightCheckListener(DialogHeight dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.checked = isChecked;
	}

}
