/*
 * Scans one file path with the given MIME type once the scanner connects, then disconnects when
 * the scan completes.
 */
package kr.teltevex.measure;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

	/**
	 * The caller must assign this before the connection opens, because both callbacks call methods
	 * on it.
	 */
	MediaScannerConnection scanner;
	private final String path;
	private final String mimeType;

	public MediaScanClient(String path, String mimeType) {
		this.path = path;
		this.mimeType = mimeType;
	}

	@Override
	public void onMediaScannerConnected() {
		scanner.scanFile(path, mimeType);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		scanner.disconnect();
	}
}
