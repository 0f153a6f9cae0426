package com.ZenleNix.ailottopowerball

import android.graphics.drawable.AnimationDrawable
import kotlin.jvm.internal.Ref

internal class HistoryProgressRunnable(private val frameAnimation: Ref.ObjectRef<AnimationDrawable?>) : Runnable {
    override fun run() {
        // Throws if the animation has not been set by the time this runs.
        frameAnimation.element!!.start()
    }
}
