package kr.teltevex.measure;

import android.view.View;
import android.widget.EditText;

/**
 * OnFocusChangeListener for Input EditText box when input is complete..
 */

public class HeightFocusListener implements View.OnFocusChangeListener {

	final DialogHeight height;

	public HeightFocusListener(DialogHeight height) {
		this.height = height;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// An empty box counts as "0.0", so it always has a number to show or parse.
		EditText o = ((EditText) v);
		String dx = o.getText().toString();
		if (dx.length() == 0) {
			dx = "0.0";
		}
		if (hasFocus) {
			// when editlist is selected, return non formatted string
			o.setText(dx.replace(",", "."));
		} // when editlist is not selected any more...
		else {

			try {
				//change the value when input is a valid number.
				dx = AppUtil.decimalFormat.format(Float.valueOf(dx.replace(
						",", ".")).floatValue());
				o.setText(dx);
			} catch (NumberFormatException e2) {
				e2.printStackTrace();
				o.setText("0");
			}
		}
	}
}
