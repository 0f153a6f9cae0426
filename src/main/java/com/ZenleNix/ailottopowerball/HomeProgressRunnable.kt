package com.ZenleNix.ailottopowerball

import android.graphics.drawable.AnimationDrawable
import kotlin.jvm.internal.Ref

internal class HomeProgressRunnable(private val frameAnimation: Ref.ObjectRef<AnimationDrawable?>) : Runnable {
    override fun run() {
        // Throws if the animation is still null when this runs.
        frameAnimation.element!!.start()
    }
}
