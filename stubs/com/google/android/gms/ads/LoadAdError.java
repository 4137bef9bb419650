// Stand-in for Google Mobile Ads' LoadAdError: the stand-in ads never fail to load, so no error
// is ever made; the type exists for the listeners that name it.
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }
}
