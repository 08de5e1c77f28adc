/*
 * Owns the sensor registration and the shared reading state that OrientationListener fills. That
 * state is two slots each of azimuth, pitch, tilt, roll and distance: slot 0 for the first reading
 * and slot 1 for the second. start registers the listener on the first accelerometer and
 * magnetometer found, and stop unregisters it and drops the manager. mode and rollOffset are
 * static, so every instance shares them.
 */
package kr.teltevex.measure;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class PitchSensor {
	SensorManager sensorManager;
	Sensor accelerometer;
	Sensor magnetometer;

	final SensorEventListener listener = new OrientationListener(this);

	MeasureView view;

	float distances[] = { 0.0f, 0.0f };
	float azimuths[] = { 0.0f, 0.0f };
	float tilts[] = { 0.0f, 0.0f };
	float pitches[] = { 0.0f, 0.0f }; 
	float rolls[] = { 0.0f, 0.0f };
	
	Context context;

	protected final static int MODE_PRIMARY = 0;
	protected final static int MODE_SECONDARY = 1;
	protected final static int MODE_TERTIARY = 2;

	protected static int mode = MODE_PRIMARY;
	protected static float rollOffset = 0.0f;
	
	int side = 0; 
	float height = 1.5f;
	static final float PITCH_LIMIT = 89.0f;
	private float verticalPitch = 89.5f;

	/**
	 * Piecewise-linear calibration. Readings below verticalPitch are scaled so that verticalPitch
	 * becomes 90, and verticalPitch to 180 is stretched onto 90 to 180. With 89.5, a reading of
	 * 44.75 gives 45 and 134.75 gives 135.
	 */
	final float mapPitch(float pitch) {
		if (pitch < verticalPitch)
			return ((pitch * 90.0f) / verticalPitch);
		else
			return (((pitch - verticalPitch) * 90.0f / (180.0f - verticalPitch)) + 90.0f);
	}

	public PitchSensor(Context context) {
		this.context = context;
	}
	
	public float getVerticalPitch() {
		return verticalPitch;
	}
	
	public void setHeight(float height) {
		this.height = height;
	}

	public void setSide(int inSide) {
		side = inSide;
	}

	public void setView(MeasureView viewIn) {
		view = viewIn;
	}
	
	/**
	 * Reads slot 0 in modes 0 and 1, and slot 1 in modes 2 and 3.
	 */
	public float getPitch() {
		return pitches[mode / 2];
	}

	public void setRollOffset(float offset) {
		rollOffset = offset;
	}
	
	public void setMode(int inMode) {
		mode = inMode;
	}

	public void start() {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (list.size() > 0) {
			accelerometer = list.get(0);
		}

		list = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
		if (list.size() > 0) {
			magnetometer = list.get(0);
		}

		sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_UI);
	}

	public void setVerticalPitch(float value) {
		verticalPitch = value;
	}
	
	public void stop() {
		if (sensorManager != null && listener != null) {
			if (accelerometer != null) {
				sensorManager.unregisterListener(listener, accelerometer);
			}
			if (magnetometer != null) {
				sensorManager.unregisterListener(listener, magnetometer);
			}
			sensorManager.unregisterListener(listener);
			sensorManager = null;
		}
	}
}
