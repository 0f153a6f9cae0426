package com.ZenleNix.ailottopowerball

import android.graphics.drawable.AnimationDrawable

internal class HistoryProgressRunnable(private val frameAnimation: AnimationDrawable?) : Runnable {
    override fun run() {
        // Throws if it was handed no animation.
        frameAnimation!!.start()
    }
}
