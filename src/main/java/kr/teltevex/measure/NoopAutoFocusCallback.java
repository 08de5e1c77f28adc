package kr.teltevex.measure;

import android.hardware.Camera;

/**
 * A callback class that does not respond to autofocus events.
 */
class NoopAutoFocusCallback implements Camera.AutoFocusCallback {
  /**
   * Ignores the result; focus success or failure changes nothing here.
   */
  public void onAutoFocus(boolean success, Camera camera) {}
}
