// Stand-in for the AdAM error codes; only the one the AdAM stand-in reports.
package net.daum.adam.publisher.impl;

public enum AdError {
	AD_DOWNLOAD_ERROR_NOAD
}
