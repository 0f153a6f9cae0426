// Stand-in for Google Mobile Ads, which no registry here serves: just the members the app calls.
// The banner is a plain grey box marked "Ad"; nothing is fetched.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
{
    init
    {
        text = "Ad"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.DKGRAY)
    }

    fun loadAd(request: AdRequest) {}
}
