// Stand-in for a Google Play services library internal that no registry serves: the step
// interface that jq, js, jt, jy and jz implement.
package com.google.android.gms.f;

interface jn {
	void a(byte[] input, byte[] output);
}
