package kr.teltevex.measure;

import android.view.View;
import android.widget.EditText;

/**
 * OnFocusChangeListener for Input EditText box when input is complete..
 */

public class HeightFocusListener implements View.OnFocusChangeListener {

	final DialogHeight dialog;

	public HeightFocusListener(DialogHeight dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// An empty box counts as "0.0", so it always has a number to show or parse.
		EditText box = (EditText) v;
		String text = box.getText().toString();
		if (text.length() == 0) {
			text = "0.0";
		}
		if (hasFocus) {
			// when editlist is selected, return non formatted string
			box.setText(text.replace(",", "."));
		} // when editlist is not selected any more...
		else {

			try {
				//change the value when input is a valid number.
				text = AppUtil.decimalFormat.format(Float.valueOf(text.replace(
						",", ".")).floatValue());
				box.setText(text);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				box.setText("0");
			}
		}
	}
}
