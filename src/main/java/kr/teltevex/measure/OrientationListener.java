/*
 * Turns accelerometer and magnetometer events into filtered azimuth, pitch and roll in degrees,
 * stores them in the owning PitchSensor's slot for the current mode and pushes them to its view.
 * Accelerometer events store gravity; magnetometer events store the field and set a flag. One
 * orientation is computed while the flag is set, then the flag is cleared, so each magnetometer
 * event yields at most one update. If 100 accelerometer events arrive with no magnetometer event,
 * a toast is shown and the listener unregisters itself. Mode 0 computes a ground distance from the
 * height; mode 2 computes a height from that distance.
 */
package kr.teltevex.measure;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.sira.juli.R;

class OrientationListener implements SensorEventListener {
	final PitchSensor owner;
	float[] rotationMatrix;
	float[] remappedMatrix;
	float[] inclinationMatrix;
	float[] gravityValues;  // 3 floats, from the accelerometer
	float[] geomagneticValues;  // 3 floats, from the magnetometer
	/**
	 * Set by a magnetometer event and cleared after one update, so updates follow the
	 * magnetometer's rate.
	 */
	boolean magneticReady;
	/**
	 * One filter each for azimuth, pitch and roll, in the order getOrientation returns them.
	 */
	AngleFilter[] filters;
	float[] orientation;
	float scratchB;
	float scratchC;
	float scratchD;
	/**
	 * Height computed on each mode-2 update while side is 0.
	 */
	float heightOffset;
	// accelerometer events received since the last magnetometer event
	int magneticCount;

	OrientationListener(PitchSensor owner) {
		this.owner = owner;
		this.rotationMatrix = new float[9];
		this.remappedMatrix = new float[9];
		this.inclinationMatrix = new float[9];
		this.gravityValues = new float[3];
		this.geomagneticValues = new float[3];
		this.magneticReady = false;
		this.filters = new AngleFilter[]{
				new AngleFilter(owner), new AngleFilter(owner), new AngleFilter(owner)
		};
		this.orientation = new float[3];
		this.magneticCount = 0;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	public void onSensorChanged(SensorEvent event) {
        // Modes 1 and 3 ignore every event; elsewhere mode / 2 maps mode 0 to slot 0 and mode 2 to
        // slot 1.
        if (!(PitchSensor.mode == PitchSensor.MODE_SECONDARY || PitchSensor.mode == 3)) {
        	if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravityValues = event.values.clone();
                magneticCount++;
                // Only the count reaching exactly 100 triggers this. The toast wording depends on
                // SmartMeasure.isMagnetic, and the listener is then removed from both sensors.
                if (magneticCount == 100) {
                	AppUtil.showToast(owner.context, owner.context.getString(SmartMeasure.isMagnetic ? R.string.magnetic_sensor_error : R.string.no_magnetic_error));

				    if (owner.sensorManager != null) {
					    if (owner.accelerometer != null) {
						    owner.sensorManager.unregisterListener(owner.listener, owner.accelerometer);
					    }
					    if (owner.magnetometer != null) {
						    owner.sensorManager.unregisterListener(owner.listener, owner.magnetometer);
					    }
					    owner.sensorManager.unregisterListener(owner.listener);
				    }

                }
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagneticValues = event.values.clone();
                magneticReady = true;
                magneticCount = 0;
            }

            if ((geomagneticValues != null) && (gravityValues != null) && magneticReady) {
                SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
                        gravityValues, geomagneticValues);
                // Maps the Y axis onto Z, the usual remapping for a device held upright, before
                // the angles are extracted.
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X,
                        SensorManager.AXIS_Z, remappedMatrix);
                SensorManager.getOrientation(remappedMatrix, orientation);

                owner.azimuths[PitchSensor.mode / 2] =
                    (float) Math.toDegrees(filters[0].filter(orientation[0])); 
                // getOrientation gives radians; subtracting the degrees from 90 means a filtered 0
                // rad reads 90, and -0.5 rad (about -28.6 degrees) reads about 118.6.
                owner.pitches[PitchSensor.mode / 2] = 
                    90.0f - (float) Math.toDegrees(filters[1].filter(orientation[1]));
                // Roll is shifted by 90 degrees and the zero offset is subtracted: -1.5708 rad
                // with offset 0 gives 0.
                owner.rolls[PitchSensor.mode / 2] =
                	((float) Math.toDegrees(filters[2].filter(orientation[2])) + 90.0f) 
                	- PitchSensor.rollOffset;
                // For this model and these device codenames, pitch is taken as degrees plus 90
                // rather than 90 minus degrees.
                if (Build.MODEL.equals("Nexus 7") && (Build.DEVICE.equals("grouper") || Build.DEVICE.equals("tilapia"))) {
                	owner.pitches[PitchSensor.mode / 2] =
                		(float) Math.toDegrees(filters[1].filter(orientation[1])) + 90.0f;
                }
                
                // Tilt is the pitch passed through the owner's calibration mapping.
                owner.tilts[PitchSensor.mode / 2] = owner.mapPitch(owner.pitches[PitchSensor.mode / 2]);
                
                if (PitchSensor.mode == PitchSensor.MODE_PRIMARY) {
    	            // Above 89 degrees, tan exceeds about 57, so -1 is passed in place of a
    	            // distance.
    	            if (owner.tilts[0] > PitchSensor.PITCH_LIMIT) {
    	            	owner.view.setFirstReading(owner.azimuths[0], owner.tilts[0], owner.rolls[0], -1.0f);
    	            } else {
    	            	// Distance is height × tan(tilt); for example, height 1.5 and tilt 60 give
    	            	// 1.5 × 1.732 ≈ 2.60.
    	            	owner.distances[0] = (float)(owner.height * Math.tan(Math.toRadians(owner.tilts[0])));
                        owner.view.setFirstReading(owner.azimuths[0], owner.tilts[0], owner.rolls[0], owner.distances[0]);
    				}

                } else {
                	// Uses distances[0] from the last mode-0 update. Example: height 1.5, distance
                	// 2.6 and tilt 100 give 1.5 + 2.6 × tan 10° ≈ 1.96.
                	if (owner.side == 0) {
                		heightOffset = owner.height + (float)(owner.distances[0] * 
                				Math.tan(Math.toRadians(owner.tilts[1] - 90.0f)));
                		owner.view.setSecondReading(owner.azimuths[1], owner.tilts[1], owner.rolls[1], heightOffset);
                	}
                }
                owner.view.postInvalidate();
                // Until the magnetometer reports again, further accelerometer events compute
                // nothing.
                magneticReady = false;
            }
        }
    }
}
