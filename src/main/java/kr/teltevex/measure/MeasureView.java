package kr.teltevex.measure;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.sira.juli.R;

/**
 * This view displays the main components and information of this app.
 */
public final class MeasureView extends View implements View.OnLongClickListener, View.OnTouchListener {

	/**
	 * Static, so every instance shares it. handleTap clears it when a shot starts and
	 * takeMeasurement sets it again, so taps that arrive in between are ignored.
	 */
	private static boolean shutterAccepted = true; //false while a shot is being processed

	private int screenLong, screenShort;
	private float edgePadding, mmPx, dpi; //1 mm [px] 

	private Rect frameRect;
	private final Rect fillRect; //reusable rectangle for drawing
	private final Paint paint;

	private Context context;

	private final int cornerSize = 30;

	private float[] azimuths = {0.0f, 0.0f}; //0: first reading, 1: second reading
	private float[] tilts = {0.0f, 0.0f};
	private float[] rolls = {0.0f, 0.0f};
	private float firstValue = 0.0f, secondValue = 0.0f;
	private String primaryText = "", secondaryText = ""; //displayed text
	private float hSum, hValue, hUpper; //height of mine(h), his(H)
	private boolean stable, showRollBar = true; //pitch, roll sensor state
	private Bitmap crossBitmap, shutterBitmap, buttonBitmap, menuBitmap;
	private final int whiteColor, maskColor, frameColor, greenColor, orangeColor, blackColor;
	private final float unitSize = 15.0f;
	private int sightTop, labelOffset;
	private int touchX = 0, touchY = 0;
	private String[] titlesLine1, titlesLine2, shutterMessages;
	private String compassLabel = "", distanceLabel = "", heightLabel = "";
	private float scaleFactor = 1.0f, needleX, needleY, needleEndY;
	private final float tallScale = 1.7f;
	private int topBarHeight = 0, bottomBarHeight = 0;
	private boolean needsLayout = true;
	private float sightRadius;
	private Bitmap previewBitmap, cropBitmap;

	@SuppressWarnings("deprecation")
	public MeasureView(Context context, AttributeSet attributes) {
		super(context, attributes);

		this.context = context;
		// There are 25.4 mm per inch, so at 320 dpi one millimetre is about 12.6 px. onDraw may
		// replace this value with one derived from SmartMeasure.deviceWidth.
		mmPx = getContext().getResources().getDisplayMetrics().densityDpi / 25.4f; //1mm
		dpi = getContext().getResources().getDisplayMetrics().densityDpi;
		edgePadding = 4 * mmPx; //safe distance
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillRect = new Rect();
		frameRect = new Rect();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.mask_color);
		frameColor = resources.getColor(R.color.frame_color);
		greenColor = resources.getColor(R.color.green_color);
		whiteColor = resources.getColor(R.color.white_color);
		orangeColor = resources.getColor(R.color.orange_color);
		blackColor = resources.getColor(R.color.black_color);

		titlesLine1 = new String[4];
		titlesLine1[0] = (String) this.context.getText(R.string.view_msg01_0);
		titlesLine1[1] = (String) this.context.getText(R.string.view_msg11_0);
		titlesLine1[2] = (String) this.context.getText(R.string.view_msg21_0);
		titlesLine1[3] = (String) this.context.getText(R.string.view_msg31);

		titlesLine2 = new String[4];
		titlesLine2[0] = (String) this.context.getText(R.string.view_msg02_0);
		titlesLine2[1] = (String) this.context.getText(R.string.view_msg12_0);
		titlesLine2[2] = (String) this.context.getText(R.string.view_msg22_0);
		titlesLine2[3] = (String) this.context.getText(R.string.view_msg32);

		shutterMessages = new String[4];
		shutterMessages[0] = (String) this.context.getText(R.string.shutter_msg0);
		shutterMessages[1] = (String) this.context.getText(R.string.shutter_msg1);
		shutterMessages[2] = (String) this.context.getText(R.string.shutter_msg2);
		shutterMessages[3] = (String) this.context.getText(R.string.shutter_msg3);

		crossBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cross_measure);
		shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1);
		buttonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.button_height);
		menuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu_action);

		setOnTouchListener(this); 
		setOnLongClickListener(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Formats an angle with its compass direction.
	 * 
	 * @param degree decimal angle, negative values are shifted by 360
	 * @return integer angle followed by the compass direction
	 */
	private String formatAngle(float degree) {
		if (degree < 0.0f)
			degree += 360.0f;
		int angle = (int) degree;

		// Sixteen sectors of 22.5 degrees, two per label, with 0 and 15 both north: 30 gives 1
		// (NE) and 350 gives 15 (N). An angle of 360 or more gives 16 or above and gets an empty
		// label.
		switch ((int)(angle / 22.5f)) {
		case 0:
		case 15:
			compassLabel = "N";
			break;
		case 1:
		case 2:
			compassLabel = "NE";
			break;
		case 3:
		case 4:
			compassLabel = "E";
			break;
		case 5:
		case 6:
			compassLabel = "SE";
			break;
		case 7:
		case 8:
			compassLabel = "S";
			break;
		case 9:
		case 10:
			compassLabel = "SW";
			break;
		case 11:
		case 12:
			compassLabel = "W";
			break;
		case 13:
		case 14:
			compassLabel = "NW";
			break;
		default:
			compassLabel = "";
			break;
		}

		// The ring-above character serves as the degree mark.
		return angle + "\u02da" + compassLabel;
	}

	/**
	 * Handles click event on a shutter.
	 * 
	 * @param eventX: click point X coordinate
	 * @param eventY: click point Y coordinate
	 */
	private boolean handleTap(int eventX, int eventY) {
		boolean isDown = true;

		if (! shutterAccepted) return true; //ignored while a shot is being processed
		// The shutter bounds below must match where onDraw places shutterBitmap. onKeyDown also
		// taps at their centre.
		try {
			//shutter bounds
			if ((eventX > (screenLong * 3 / 4 + screenShort / 6 - shutterBitmap.getWidth() / 2)) &&
					 (eventX < (screenLong * 3 / 4 + screenShort / 6 + shutterBitmap.getWidth() / 2)) &&
					 (eventY > (int)(screenShort - shutterBitmap.getHeight() - edgePadding - (! SmartMeasure.isExplain ? bottomBarHeight * 2 / 3 : bottomBarHeight))) &&
					 (eventY < (int)(screenShort - edgePadding - (! SmartMeasure.isExplain ? bottomBarHeight * 2 / 3 : bottomBarHeight)))) {
				// Modes 0 and 2 aim and take a reading. Modes 1 and 3 show a result, and a tap
				// there discards it and returns to 0. takeMeasurement may step the mode back
				// again.
				if (PitchSensor.mode == 0) { //aiming first reading
					PitchSensor.mode = 1;
					shutterAccepted = false;
					shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter2); //disabled drawable
					postInvalidate(); //redraws
					if (SmartMeasure.isShutterSound) SoundPlayer.playBeep(3); //measured beep
					takeMeasurement();
				} else if (PitchSensor.mode == 1) {
					PitchSensor.mode = 0; //resumed state
					shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1);
					cropBitmap = null; //abandons previous shot
					if (SmartMeasure.isShutterSound) SoundPlayer.playBeep(1); //retry beep
				} else if (PitchSensor.mode == 2) { //aiming second reading
					PitchSensor.mode = 3;
					shutterAccepted = false;
					shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter2); //disabled drawable
					postInvalidate(); //redraws
					if (SmartMeasure.isShutterSound) SoundPlayer.playBeep(3); //measured beep
					takeMeasurement();
				} else if (PitchSensor.mode == 3) {
					PitchSensor.mode = 0; //resumed state
					shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1);
					cropBitmap = null; //abandons previous shot
					if (SmartMeasure.isShutterSound) SoundPlayer.playBeep(1); //retry beep
				}
			}

			//height button bounds
			if (PitchSensor.mode == 1 &&
					eventX > (screenLong / 4 - screenShort / 6 - buttonBitmap.getWidth() / 2) &&
					eventX < (screenLong / 4 - screenShort / 6 + buttonBitmap.getWidth() / 2) &&
					eventY > (int)((screenShort * 3 / 5 - buttonBitmap.getHeight() / 2) - mmPx * 2) &&
					eventY < (int)((screenShort * 3 / 5 + buttonBitmap.getHeight() / 2) - mmPx * 2)) {

				// The height button is drawn only in mode 1, so this is the only path to mode 2
				// for the second reading.
				PitchSensor.mode = 2; //changes the mode to 2
				shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1);
				if (SmartMeasure.isShutterSound) SoundPlayer.playBeep(0);
			}
			// The mode is read again here, so a retry tap that has just returned to 0 also runs
			// these tests. They cover other screen areas.
			if (PitchSensor.mode == 0) {
				if (showRollBar && eventX > ((frameRect.right + frameRect.left * 3) / 4) && eventX < ((frameRect.right * 3 + frameRect.left) / 4) &&
						eventY > (int)(frameRect.bottom - 4 * mmPx) &&
						eventY < frameRect.bottom) { //roll sensor bound test
					// Returning false lets the View's own touch handling run, and that handling
					// detects the long press used by onLongClick. A true result would suppress it.
					isDown = false;
				} else if ((eventX > (edgePadding)) && (eventX < (edgePadding + screenLong / 7)) && //height text bound test
						(eventY > ((screenShort * 15 / 18) - 1 * mmPx * scaleFactor - bottomBarHeight)) && (eventY < (screenShort - bottomBarHeight))) {
					context.startActivity(new Intent(context, DialogHeight.class));
				}
			}
		} catch (NullPointerException e) {
			// A null bitmap is only logged, and the tap result is still returned.
			e.printStackTrace();
		}
		return isDown;
	}

	/**
	 * Formats distance for the display.
	 * 
	 * @param distance distance in the current unit
	 * @return short distance label
	 */
	private String formatDistanceLabel(float distance) {
		String s0 = "";
		// Unit 0 is metric, and any other unitType is treated as feet. A MAX reading of -1 falls
		// into the first branch, so primaryText keeps "MAX".
		if (SmartMeasure.unitType == 0) {
			if (distance < 500.0f) {
				s0 = context.getString(R.string.distance) + " (m)";
			} else {
				// This overwrites primaryText as well as returning the label. 1234 m becomes
				// (int)123.4 = 123, then 1.23 km. Digits beyond that are cut off, not rounded.
				primaryText = AppUtil.twoDecimalFormat.format((int)(distance / 10) / 100.0f);
				s0 = context.getString(R.string.distance) + " (km)";
			}
		} else {
			if (distance < 150.0f) {
				s0 = context.getString(R.string.distance) + " (ft)";
			} else if (distance < 2640.0f) {
				// 300 ft / 0.3 = 1000, then / 10 = 100.0 yd.
				primaryText = AppUtil.oneDecimalFormat.format((int)(distance / 0.3f) / 10.0f);
				s0 = context.getString(R.string.distance) + " (yd)";
			} else {
				// 5280 ft / 52.8 = 100, then / 100 = 1.00 mile.
				primaryText = AppUtil.oneDecimalFormat.format((int)(distance / 52.8f) / 100.0f);
				s0 = context.getString(R.string.distance) + " (mile)";
			}
		}
		return s0;
	}

	/**
	 * Crops bitmap for display as aiming rec from central part of the preview.
	 */	
	private void cropPreview() {
		// The thumbnail side is a sixth of the long screen side, reduced to the preview height if
		// that is smaller.
		int imageSize = screenLong / 6; //generated bitmap length

		try {
			previewBitmap = Preview.getFrameBitmap(2);
			if (previewBitmap == null) {
				cropBitmap = null;
				return;
			}
			int shotWidth = previewBitmap.getWidth();
			int shotHeight = previewBitmap.getHeight();

			if (shotHeight < imageSize) imageSize = shotHeight; 

			// The square is taken from the preview centre. Any exception here, for instance with a
			// preview narrower than imageSize, leaves cropBitmap null, and no thumbnail is drawn.
			cropBitmap = Bitmap.createBitmap(previewBitmap, (shotWidth - imageSize) / 2, (shotHeight - imageSize) / 2, imageSize, imageSize);

			// The arms run from 3 to 10 px out, leaving a gap at the centre pixel.
			for (int i = 3; i <= 10; i++) {
				cropBitmap.setPixel(imageSize / 2 - i, imageSize / 2, Color.WHITE); //light horizontal
				cropBitmap.setPixel(imageSize / 2 + i, imageSize / 2, Color.WHITE);
				cropBitmap.setPixel(imageSize / 2, imageSize / 2 - i, Color.WHITE); //light vertical
				cropBitmap.setPixel(imageSize / 2, imageSize / 2 + i, Color.WHITE);
			}
		} catch (Exception e) {
			cropBitmap = null;
			e.printStackTrace();
		}
	}

	/**
	 * Resets the shutter for a new measurement.
	 */
	void resetShutter() {
		shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1);
		cropBitmap = null;
		// Layout is recomputed on the next onDraw.
		needsLayout = true;
	}

	/**
	 * Sets initial reading for a mine reference point.
	 * 
	 * @param _azimuth0 horizontal azimuth of mine
	 * @param _tilt0 pitch vertical angle of mine to a surface point
	 * @param _roll0 roll of mine
	 * @param value0 distance from mine to the opposite surface
	 */
	void setFirstReading(float _azimuth0, float _tilt0, float _roll0, float value0) {
		azimuths[0] = _azimuth0; //first azimuth
		tilts[0] = _tilt0;
		rolls[0] = _roll0;
		firstValue = value0;

		// The shift is applied before the tilt test below, which can still zero the roll.
		if (SmartMeasure.isSensor30) rolls[0] -= 90; //rotation OFF-ON
		// -1 marks a missing distance, and takeMeasurement checks the same value. primaryText must
		// be set before formatDistanceLabel, which may replace it with a km, yd or mile value.
		primaryText = (firstValue == -1.0f) ? "MAX" : AppUtil.oneDecimalFormat.format(firstValue);
		distanceLabel = formatDistanceLabel(firstValue); 

		if (tilts[0] < 10.0f) rolls[0] = 0; //roll is reset for tilts under 10 degrees
	}

	/**
	 * Sets the calculated heights.
	 * 
	 * @param _hSum calculated height h+H
	 * @param _hDown calculated height of the mine with respect of an artificial target
	 * @param _hUp calculated height of an object with respect of an artificial target
	 * @param _stable true: my pitch was stable while measuring the second reading
	 */
	void setHeights(float _hSum, float _hDown, float _hUp, boolean _stable) {
		hSum = _hSum;
		hValue = _hDown;
		hUpper = _hUp;
		stable = _stable;
	}

	/**
	 * Positions depend on isBarOpened and similar flags, so layout is recomputed before the
	 * redraw.
	 */
	protected void refresh() {
		needsLayout = true;
		postInvalidate();
	}

	/**
	 * Sets the second reading for a mine reference point below an artificial target.
	 * 
	 * @param _azimuth1 horizontal azimuth of mine
	 * @param _tilt1 pitch vertical angle of mine to a surface questioned point
	 * @param _roll1 roll of mine
	 * @param value1 vertical drop value from the target to mine
	 */
	void setSecondReading(float _azimuth1, float _tilt1, float _roll1, float value1) {
		// Tilts outside 10..165 are clamped and the text is set to MAX or MIN. takeMeasurement
		// compares against these exact strings to send the mode back to 2. The azimuth copies the
		// first reading so the needle keeps its direction.
		if (_tilt1 > 165.0f) {
			azimuths[1] = azimuths[0];
			tilts[1] = 170.0f; //maximum revision
			rolls[1] = 0.0f;
			secondValue = 0.0f;
			secondaryText = "MAX";	
		} else if (_tilt1 < 10.0f) {
			azimuths[1] = azimuths[0];
			tilts[1] = 10.0f; //minimum revision
			rolls[1] = 0.0f;
			secondValue = 0.0f;
			secondaryText = "MIN";			
		} else {
			azimuths[1] = _azimuth1;
			tilts[1] = _tilt1;
			rolls[1] = _roll1;
			secondValue = value1;
			secondaryText = AppUtil.oneDecimalFormat.format(secondValue);
			if (SmartMeasure.isSensor30) rolls[1] -= 90; //rotation OFF-ON
		}
	}

	/**
	 * Takes the mode to the next step or sets the mode for the next iterance.
	 */
	public void takeMeasurement() {
		try {
			// mode / 2 picks the reading: mode 1 uses rolls[0] and mode 3 uses rolls[1]. After
			// mode-- (1 to 0, 3 to 2), mode / 2 still picks the same index for the toast. The roll
			// test is skipped while the roll bar is hidden.
			if (Math.abs(rolls[PitchSensor.mode / 2]) > 15.0f && showRollBar) { //roll too large for the current reading
				PitchSensor.mode--; //undoes the mode increment made before this call
				AppUtil.showToastAndVibrate(context, context.getText(R.string.nolevel1_msg) +
						AppUtil.oneDecimalFormat.format(rolls[PitchSensor.mode / 2]) + context.getText(R.string.nolevel2_msg), Toast.LENGTH_SHORT);
				shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1); //abandons current measurement
			} else if (firstValue == -1) { //no distance measured
				PitchSensor.mode = 0; //resumes at state 0
				AppUtil.showToastAndVibrate(context, (String) context.getText(R.string.nodistance_msg), Toast.LENGTH_SHORT);
				shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1);
			} else if (secondaryText.equals("MAX") || secondaryText.equals("MIN")) {
				PitchSensor.mode = 2; //at state 2: returns to state 2 from 3
				AppUtil.showToastAndVibrate(context, (String) context.getText(R.string.noheight_msg), Toast.LENGTH_SHORT);
				shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter1);
			} else { 
				cropPreview(); //capture central portion of preview
				shutterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.measure_shutter0); //waits until a next iterance
				postInvalidate(); //invalidates; forces a redraw
			}
		} catch (Exception e) {			
			e.printStackTrace();
		}
		// This sits after the catch, so taps are enabled again even when a step above throws.
		shutterAccepted = true; //accepts shutter taps again
	}

	/**
	 * Overrides onDraw method in the View class.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// All positions depend on the canvas size, isBarOpened, isExplain and isSensor30. refresh
		// and resetShutter set needsLayout so they are recomputed.
		if (needsLayout) { //calculates layout values
			screenLong = Math.max(canvas.getWidth(), canvas.getHeight());
			screenShort = Math.min(canvas.getWidth(), canvas.getHeight());		
			topBarHeight = AppUtil.getToolbarHeight(context, true, SmartMeasure.isSensor30);
			bottomBarHeight = AppUtil.getIconSize(context, true, SmartMeasure.isSensor30);
			int side = 0;

			// mmPx becomes the long side in px divided by deviceWidth, e.g. 1280 / 160 = 8 px.
			// Values of 1 or less keep the density-based mmPx.
			if (SmartMeasure.deviceWidth > 1) mmPx = Math.max(screenLong, screenShort) / SmartMeasure.deviceWidth;

			// Enlarged layout: the frame side is 0.58 of the short side instead of 2/3 (417 vs 480
			// px on a 720 px side), and edgePadding grows by tallScale.
			if ((SmartMeasure.deviceWidth > 170) || (SmartMeasure.isSensor30 && ((SmartMeasure.deviceWidth > 150) ||
					((SmartMeasure.deviceWidth <= 0) && (screenLong >= 1280) && (dpi <= 160))))) {
				scaleFactor = tallScale; //enlarges frame and compass
				edgePadding = 4 * mmPx * scaleFactor;
				side = (int)(screenShort * 0.58f); //square's side length
			} else side = (int)(screenShort * 2.0f / 3.0f); //square's side length

			//middle guide rectangle
			frameRect.set((screenLong - side) / 2, (((SmartMeasure.isBarOpened) ? topBarHeight / 2 : 0) + screenShort - side) / 2,
					(screenLong + side) / 2, ((side + screenShort) / 2) - ((SmartMeasure.isExplain) ? bottomBarHeight * 2 / 3 : 0));

			sightTop = (SmartMeasure.isBarOpened) ? topBarHeight : (int)edgePadding;
			labelOffset = (SmartMeasure.isBarOpened) ? topBarHeight / 4 : 0;

			sightRadius = (screenLong / 4) - (((SmartMeasure.isBarOpened) ? topBarHeight : 0) + screenShort) / 6 - 1.3f * edgePadding;
			// A diameter above a sixth of the long side pulls the radius toward it: r = 200 with
			// screenLong 1280 gives (200 + 213) / 3 = 137.
			if (sightRadius * 2.0f > screenLong / 6) sightRadius = (sightRadius + screenLong * 2 / 12) / 3.0f;
			if (sightRadius * 2.0f < shutterBitmap.getHeight()) sightRadius = shutterBitmap.getHeight() / 2; //not smaller than the shutter

			// Never set back to true in this class.
			if (screenLong <= 320) showRollBar = false; //small screens hide the roll bar

			//unit of height
			if (SmartMeasure.unitType == 0) heightLabel = context.getString(R.string.height) + " (m)";
			else heightLabel= context.getString(R.string.height) + " (ft)";

			needsLayout = false;
		}

		// The four rectangles cover everything outside frameRect, starting below the action bar
		// when it is open. frameRect is centred, shifted down by a quarter of the bar height when
		// the bar is open, and its bottom is raised by two thirds of the bottom bar when
		// explanations show.
		paint.setColor(maskColor);

		//masking around the frame: top, left
		fillRect.set(0, (SmartMeasure.isBarOpened) ? topBarHeight : 0, screenLong, frameRect.top);
		canvas.drawRect(fillRect, paint);

		fillRect.set(0, frameRect.top, frameRect.left, frameRect.bottom + 1);
		canvas.drawRect(fillRect, paint);

		//mid: right, bottom
		fillRect.set(frameRect.right + 1, frameRect.top, screenLong, frameRect.bottom + 1);
		canvas.drawRect(fillRect, paint);

		fillRect.set(0, frameRect.bottom + 1, screenLong, screenShort); //masking bottom
		canvas.drawRect(fillRect, paint);

		//direct frame drawing
		paint.setColor(frameColor);
		paint.setStrokeWidth(2.0f);
		paint.setStyle(Paint.Style.STROKE);

		fillRect.set(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom); //rect default frame
		canvas.drawRect(fillRect, paint);
		paint.setStrokeWidth(1.0f);
		paint.setStyle(Paint.Style.FILL);

		try {
			canvas.drawBitmap(crossBitmap, (screenLong - crossBitmap.getWidth()) / 2, (screenShort - crossBitmap.getHeight()) / 2, null);
			canvas.drawBitmap(shutterBitmap, screenLong * 3 / 4 + screenShort / 6 - shutterBitmap.getWidth() / 2,
					screenShort - shutterBitmap.getHeight() - edgePadding - ((! SmartMeasure.isExplain) ? bottomBarHeight * 2 / 3 : bottomBarHeight), null);
			if (cropBitmap != null) {
				canvas.drawBitmap(cropBitmap, screenLong * 3 / 4 + screenShort / 6 - cropBitmap.getWidth() / 2, sightTop + 1, null);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRect(screenLong * 3 / 4 + screenShort / 6 - cropBitmap.getWidth() / 2, sightTop + 1,
						screenLong * 3 / 4 + screenShort / 6 + cropBitmap.getWidth() / 2, sightTop + 1 + cropBitmap.getHeight(), paint);
				paint.setStyle(Paint.Style.FILL);
			}

			//display the button at the next trigger mode
			if (PitchSensor.mode == 1) canvas.drawBitmap(buttonBitmap, screenLong / 4 - screenShort / 6 - buttonBitmap.getWidth() / 2,
					screenShort * 3 / 5 - buttonBitmap.getHeight() / 2 - mmPx * 2, null);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		//draw the roll sensor
		if (showRollBar) {
			paint.setColor(greenColor);
			fillRect.set((frameRect.right + frameRect.left * 3) / 4, (int)(frameRect.bottom - mmPx * 4),
					(frameRect.right * 3 + frameRect.left) / 4, frameRect.bottom);
			canvas.drawRect(fillRect, paint);
			paint.setColor(frameColor);

			float rollValue0 = rolls[PitchSensor.mode / 2];
			// Roll is clamped to ±30, so the bubble moves at most (frame width - 6 mm - 4) / 4.
			// The bar spans the middle half of the frame, so a bubble of radius 1.5 mm stops about
			// 1 px inside the bar's end.
			float rollWidth = (frameRect.right - frameRect.left - 6 * mmPx - 4) / 120.0f;

			if (rollValue0 > 30.0f) rollValue0 = 30.0f;
			else if (rollValue0 < -30.0f) rollValue0 = -30.0f;

			rollValue0 *= rollWidth; //reflect the unit on the sensor 

			// Because of the minus sign, a positive roll moves the bubble left.
			canvas.drawCircle(screenLong / 2 - rollValue0, frameRect.bottom - mmPx * 2, 1.5f * mmPx, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(blackColor);
			canvas.drawCircle(screenLong / 2 - rollValue0, frameRect.bottom - mmPx * 2, 1.5f * mmPx, paint);

			//base lines of roll sensor
			canvas.drawLine(screenLong / 2 - mmPx * 3.5f * scaleFactor, frameRect.bottom - mmPx * 4, 
					screenLong / 2 - mmPx * 3.5f * scaleFactor, frameRect.bottom, paint);
			canvas.drawLine(screenLong / 2 - mmPx * 3.5f * scaleFactor - 5, frameRect.bottom - mmPx * 4,
					screenLong / 2 - mmPx * 3.5f * scaleFactor - 5, frameRect.bottom, paint);
			canvas.drawLine(screenLong / 2 + mmPx * 3.5f * scaleFactor, frameRect.bottom - mmPx * 4,
					screenLong / 2 + mmPx * 3.5f * scaleFactor, frameRect.bottom, paint);
			canvas.drawLine(screenLong / 2 + mmPx * 3.5f * scaleFactor + 5, frameRect.bottom - mmPx * 4,
					screenLong / 2 + mmPx * 3.5f * scaleFactor + 5, frameRect.bottom, paint);

			// A stroke in the mask colour outlines the bar.
			paint.setColor(maskColor);
			canvas.drawRect(fillRect, paint);
			paint.setStyle(Paint.Style.FILL);
		}

		//fill mask
		paint.setColor(maskColor);
		canvas.drawCircle(screenLong / 4 - screenShort / 6, sightTop + sightRadius, sightRadius, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(frameColor);

		//frame boundary
		paint.setStrokeWidth(2.0f);
		canvas.drawCircle(screenLong / 4 - screenShort / 6, sightTop + sightRadius, sightRadius, paint);
		paint.setStrokeWidth(1.5f);
		canvas.drawCircle(screenLong / 4 - screenShort / 6, sightTop + sightRadius, (sightRadius * 2.0f) / 3.0f, paint);
		paint.setStrokeWidth(1.0f);
		canvas.drawCircle(screenLong / 4 - screenShort / 6, sightTop + sightRadius, sightRadius / 3.0f, paint);
		canvas.drawLine(screenLong / 4 - screenShort / 6 - sightRadius, sightTop + sightRadius,
				screenLong / 4 - screenShort / 6 + sightRadius, sightTop + sightRadius, paint);
		canvas.drawLine(screenLong / 4 - screenShort / 6, sightTop, screenLong / 4 - screenShort / 6, sightTop + 2.0f * sightRadius, paint);
		paint.setStyle(Paint.Style.FILL);

		compassLabel = formatAngle(azimuths[PitchSensor.mode / 2]);
		paint.setTextSize(screenShort / 26.0f);
		canvas.drawText(compassLabel, screenLong / 4 - screenShort / 6 - paint.measureText(compassLabel) / 2, sightTop +
				(SmartMeasure.isBarOpened ? (screenShort / 26.0f + 0.5f * mmPx) : (-0.5f * mmPx)), paint);

		paint.setColor(orangeColor); //display the needle 

		// This clamps the stored first tilt itself, so later draws and readings see the clamped
		// value.
		if (tilts[0] > 90) tilts[0] = 90;
		else if (tilts[0] < -90) tilts[0] = -90;
		// The needle sits tilt/90 of the radius from the centre, in the azimuth direction with
		// north up. Tilt 45 and azimuth 90 put it half a radius to the right.
		needleX = (float)(screenLong / 4 - screenShort / 6 + (sightRadius * tilts[0] / 90.0f) *
				Math.sin(Math.toRadians(azimuths[PitchSensor.mode / 2])));
		needleY = (float)(sightTop + sightRadius - (sightRadius * tilts[0] / 90.0f) *
				Math.cos(Math.toRadians(azimuths[PitchSensor.mode / 2])));

		if (PitchSensor.mode >= 2) {
			// The bar grows upward by the tilt difference on the same scale and stops at the top
			// of the view.
			needleEndY = (float)(needleY - sightRadius * (tilts[1] - tilts[0]) / 90.0f);
			if (needleEndY < 0) needleEndY = 0;
			canvas.drawRect(needleX - 2 * mmPx / 3, Math.min(needleY, needleEndY), needleX + 2 * mmPx / 3, Math.max(needleY, needleEndY), paint);
		} else canvas.drawCircle(needleX, needleY, 2 * mmPx / 3 * scaleFactor, paint);

		canvas.drawLine(screenLong / 4 - screenShort / 6, sightTop + sightRadius, needleX, needleY, paint);

		//Shutter message
		if (SmartMeasure.isExplain) {
			paint.setColor(whiteColor);	
			// shutterMessages and both title arrays have four entries, so mode must stay within
			// 0..3.
			canvas.drawText(shutterMessages[PitchSensor.mode], screenLong * 3 / 4 + screenShort / 6 - paint.measureText(shutterMessages[PitchSensor.mode]) / 2,
					screenShort - edgePadding / 2 - bottomBarHeight, paint);
			paint.setColor(orangeColor);
			paint.setTextSize(screenShort / 22.0f);

			// A Korean locale without isSensor30 fits both title lines on one row.
			if (AppUtil.getCountryCode(context).equals("kr") && (! SmartMeasure.isSensor30)) //both lines on one row
				canvas.drawText(titlesLine1[PitchSensor.mode] + " " + titlesLine2[PitchSensor.mode],
						screenLong / 2 - paint.measureText(titlesLine1[PitchSensor.mode] + " " + titlesLine2[PitchSensor.mode]) / 2,
						screenShort * 8 / 9 - bottomBarHeight * 2 / 3, paint);
			else {
				canvas.drawText(titlesLine1[PitchSensor.mode], screenLong / 2 - paint.measureText(titlesLine1[PitchSensor.mode]) / 2,
						screenShort * 8 / 9 - bottomBarHeight * 2 / 3, paint);
				canvas.drawText(titlesLine2[PitchSensor.mode], screenLong / 2 - paint.measureText(titlesLine2[PitchSensor.mode]) / 2,
						screenShort * 17 / 18 - bottomBarHeight * 2 / 3, paint);
			}
		}

		//measured heights
		paint.setColor(whiteColor);	

		paint.setTextSize(screenShort / 20.0f);

		canvas.drawText("h : " + AppUtil.oneDecimalFormat.format(hValue), edgePadding, screenShort * 15 / 18 - bottomBarHeight, paint);

		if (! stable) paint.setColor(frameColor); //unstable state
		canvas.drawText("H : " + AppUtil.oneDecimalFormat.format(hUpper), edgePadding, screenShort * 16 / 18 - bottomBarHeight, paint);

		if (! stable) paint.setColor(whiteColor);
		canvas.drawText("h" + "+" + "H" + " = " + AppUtil.oneDecimalFormat.format(hSum), edgePadding, screenShort * 17 / 18 - bottomBarHeight, paint);

		//distance label
		paint.setTextSize(screenShort / 18.0f);
		canvas.drawText(distanceLabel, screenLong * 3 / 4 + screenShort / 6 - paint.measureText(distanceLabel) / 2,
				screenShort * 19 / 36 - screenLong / 24 + labelOffset, paint);

		//height label from state 2 on
		if (PitchSensor.mode >= 2) canvas.drawText(heightLabel, screenLong / 4 - screenShort / 6 - paint.measureText(heightLabel) / 2,
				screenShort * 19 / 36 - screenLong / 24 + labelOffset, paint);

		paint.setTextSize(screenLong / 6 - screenShort / 9);
		canvas.drawText(primaryText, screenLong * 3 / 4 + screenShort / 6 - paint.measureText(primaryText) / 2,
				screenShort * 15 / 36 + screenLong / 8.5f + labelOffset, paint);

		// The warning is visible during alternate 500 ms windows, and only when a redraw falls in
		// one.
		if (primaryText.equals("MAX") && System.currentTimeMillis() / 500 % 2 == 0) { //blinking warning
			paint.setTextSize(screenShort / 24.0f);
			paint.setColor(Color.RED);
			canvas.drawText(context.getString(R.string.noaim_msg), (screenLong - paint.measureText(context.getString(R.string.noaim_msg))) / 2,
					screenShort * 15 / 36 + screenLong / 8.5f + labelOffset, paint);
		}

		//second reading value
		if (PitchSensor.mode >= 2) canvas.drawText(secondaryText, screenLong / 4 - screenShort / 6 - paint.measureText(secondaryText) / 2,
				screenShort * 15 / 36 + screenLong / 8.5f + labelOffset, paint);

		if (! SmartMeasure.isBarOpened) canvas.drawBitmap(menuBitmap, screenLong - menuBitmap.getWidth() - (topBarHeight - menuBitmap.getWidth()) / 2,
				(topBarHeight - menuBitmap.getWidth()) / 2, null); //menu button
	}

	/**
     * Sets behavior of hardware shutter button.
	 * 
	 * @param keyEvent key event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean steady = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_CENTER: //acts as a tap on the shutter
			// A synthetic tap at the shutter's vertical centre, plus 1 px, goes through the same
			// bounds and mode handling as a touch. The key is always reported as handled.
			handleTap(screenLong * 3 / 4 + screenShort / 6, (int)(screenShort - shutterBitmap.getHeight() / 2 -
					edgePadding - ((! SmartMeasure.isExplain) ? bottomBarHeight * 2 / 3 : bottomBarHeight) + 1.0f));
			steady = true;
			break;
		default:
			steady = super.onKeyDown(keyCode, keyEvent);
			break;
		}
		return steady;
	}

	/**
	 * Handles long-click event on a roll sensor.  
	 * 
	 * @param view clicked roll sensor
	 * @return always true
	 */
	@Override
	public boolean onLongClick(View view) {
		// touchX and touchY come from the latest onTouch, and the long press acts only within the
		// roll bar.
		if (touchX > ((frameRect.right + frameRect.left * 3) / 4) && touchX < ((frameRect.right * 3 + frameRect.left) / 4) &&
				touchY > (int)(frameRect.bottom - 4 * mmPx) && touchY < frameRect.bottom) {
			// The new offset is the reading plus the current offset, e.g. offset 2 and reading 3
			// give 5. Offsets beyond 30 degrees are refused.
			if (Math.abs(rolls[0] + PitchSensor.rollOffset) > 30.0f) { //30 degrees roll over
				AppUtil.showToast(context, context.getString(R.string.norollzero_msg));	
			} else {
				PitchSensor.rollOffset = rolls[0] + PitchSensor.rollOffset;

				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit(); //saves roll offset
				// Stored as a string under "rollzero".
				editor.putString("rollzero", "" + PitchSensor.rollOffset);
				editor.commit();

				Toast.makeText(context, context.getString(R.string.okrollzero_msg) + " (" +
						AppUtil.oneDecimalFormat.format(PitchSensor.rollOffset) +"\u02da)", Toast.LENGTH_SHORT).show();
			}
		}
		return true;
	}

	/**
	 * Handles touch event on a screen.
	 * 
	 * @param view roll level view or shutter
	 * @param event touch point or touch duration
	 * @return true: touch continues in this operation
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		touchX = (int) event.getX();
		touchY = (int) event.getY();

		// A top-right square the size of the bar height opens the action bar. refresh recomputes
		// the layout, since positions depend on isBarOpened.
		if (! SmartMeasure.isBarOpened && (touchX >= screenLong - topBarHeight) && (touchY <= topBarHeight)) { //menu touch
			SmartMeasure.isBarOpened = true;
			((SherlockActivity)context).getSupportActionBar().show();
			refresh();
			return true;
		}

		// Only ACTION_DOWN reaches handleTap. Its result decides whether the View's own handling,
		// including the long press, runs.
		if (action == MotionEvent.ACTION_DOWN) return handleTap(touchX, touchY); //press

		return true;
	}
}
