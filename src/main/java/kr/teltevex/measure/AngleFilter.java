/*
 * Smooths a stream of angle readings with a six-sample ring buffer. Each call stores the new
 * sample and returns the window's mean after dropping its single highest and lowest value.
 */
package kr.teltevex.measure;

class AngleFilter {
    final PitchSensor owner;
    final int WINDOW_SIZE = 6;
    float[] window = new float[WINDOW_SIZE];
    int index = 0;

    AngleFilter(PitchSensor owner) {
        this.owner = owner;
    }

    final float filter(float value) {
        // Test for alias
        if ((window[index] * value) < -1.0) {
            // Value changed sign: invert the stored history
            for (int i = 0; i < window.length; i++) {
                window[i] = window[i] * -1.0f;
            }
        }
        index++;
        if (index > window.length - 1) {
            index = 0;
        }
        window[index] = value;
        float min = 360.0f;
        float max = -360.0f;
        float total = 0.0f;
        for (float w: window) {
            max = Math.max(max, w);
            min = Math.min(min, w);
            total = total + w;
        }
        // This is a trimmed mean over the four remaining samples: a window holding 1 to 6 gives
        // (21 - 6 - 1) / 4 = 3.5.
        return ((total - max - min) / (window.length - 2));
    }
}
