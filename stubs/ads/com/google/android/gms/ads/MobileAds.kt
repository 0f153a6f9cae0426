// Stand-in for Google Mobile Ads (see AdView.kt): there is nothing to set up, so it reports done.
package com.google.android.gms.ads

import android.content.Context

object MobileAds
{
    // Calls the listener at once with null, while the real SDK passes an InitializationStatus.
    @JvmStatic
    fun initialize(context: Context, listener: (Any?) -> Unit) = listener(null)
}
