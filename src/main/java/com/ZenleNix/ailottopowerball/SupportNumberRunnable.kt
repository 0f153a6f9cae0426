package com.ZenleNix.ailottopowerball

import kotlin.jvm.internal.Ref

internal class SupportNumberRunnable(
    private val fragment: AiSurpportFragment?,
    private val ballNum: Ref.IntRef
) : Runnable {
    override fun run() {
        // The number is published first, the used cells are hidden and the row re-sorted, and only
        // after that is the server request made.
        fragment!!.SetSelectNumtoPublic(ballNum.element.toString())
        fragment.SetBallImageVisible()
        fragment.setSelectNumber(0)
        fragment.GetAiSupportDataServer()
    }
}
