// Stand-in for Google Mobile Ads (see ../AdView.kt): there is never an interstitial to show,
// so every load answers onAdFailedToLoad.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd
{
    abstract fun show(activity: Activity)

    companion object
    {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback)
        {
            // Answers before load returns, unlike the real SDK.
            callback.onAdFailedToLoad(LoadAdError(3, "No ad to show."))
        }
    }
}

abstract class InterstitialAdLoadCallback
{
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
