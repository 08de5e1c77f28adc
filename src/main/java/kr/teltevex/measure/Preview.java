package kr.teltevex.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview under MeasureView. It opens the camera when its surface exists, keeps the
 * latest preview frame and releases the camera when the surface goes. The camera state is static,
 * as ExposureTask reads it.
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
	static Camera camera;
	static Camera.Parameters parameters;
	/**
	 * Compensation indices per exposure step: 1 / the camera's EV step, e.g. 2.0 for 0.5 EV.
	 */
	static float compensationStep = 1.0f;

	/**
	 * The latest NV21 preview frame and its size.
	 */
	private static byte[] frame;
	private static int frameWidth, frameHeight;

	@SuppressWarnings("deprecation")
	public Preview(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			// The camera is busy or missing: the screen works on without a preview.
			e.printStackTrace();
			camera = null;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (camera == null) return;
		camera.stopPreview();
		parameters = camera.getParameters();
		if (parameters.getExposureCompensationStep() > 0)
			compensationStep = 1.0f / parameters.getExposureCompensationStep();
		Camera.Size size = parameters.getPreviewSize();
		frameWidth = size.width;
		frameHeight = size.height;
		camera.setPreviewCallback(this);
		camera.startPreview();
		camera.autoFocus(new NoopAutoFocusCallback());
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera == null) return;
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
		parameters = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		frame = data;
	}

	static Bitmap getLastFrame() {
		return getFrameBitmap(1);
	}

	/**
	 * The latest frame as a bitmap, taking every sample-th pixel of each row and column, so 2
	 * gives half the width and height. Null before the first frame.
	 */
	static Bitmap getFrameBitmap(int sample) {
		byte[] data = frame;
		if (data == null || data.length < frameWidth * frameHeight * 3 / 2) return null;
		int w = frameWidth / sample, h = frameHeight / sample;
		int[] argb = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int px = x * sample, py = y * sample;
				// NV21: a plane of luma, then interleaved V and U for each 2x2 block.
				int luma = data[py * frameWidth + px] & 0xff;
				int uv = frameWidth * frameHeight + (py / 2) * frameWidth + (px & ~1);
				int v = (data[uv] & 0xff) - 128, u = (data[uv + 1] & 0xff) - 128;
				int r = clamp(luma + 1.402f * v), g = clamp(luma - 0.344f * u - 0.714f * v), b = clamp(luma + 1.772f * u);
				argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
			}
		}
		return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(float value) {
		return value < 0 ? 0 : (value > 255 ? 255 : (int) value);
	}
}
