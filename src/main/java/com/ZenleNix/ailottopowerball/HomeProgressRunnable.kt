package com.ZenleNix.ailottopowerball

import android.graphics.drawable.AnimationDrawable

internal class HomeProgressRunnable(private val frameAnimation: AnimationDrawable?) : Runnable {
    override fun run() {
        // Throws if the animation is null.
        frameAnimation!!.start()
    }
}
