// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): why no ad was served.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike the library's LoadAdError.
 */
public class LoadAdError {
}
