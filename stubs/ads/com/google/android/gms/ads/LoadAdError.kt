// Stand-in for Google Mobile Ads (see AdView.kt): why an ad did not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
