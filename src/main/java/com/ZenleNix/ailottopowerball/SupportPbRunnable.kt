package com.ZenleNix.ailottopowerball

import kotlin.jvm.internal.Ref

internal class SupportPbRunnable(
    private val fragment: AiSurpportFragment?,
    private val ballNum: Ref.IntRef
) : Runnable {
    override fun run() {
        // As on the main-number path the row is re-sorted with setSelectNumber(0), but no server
        // request follows.
        fragment!!.SetSelectNumtoPublicPB(ballNum.element.toString())
        fragment.setSelectNumber(0)
    }
}
