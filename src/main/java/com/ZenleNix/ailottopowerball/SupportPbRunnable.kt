package com.ZenleNix.ailottopowerball

import kotlin.jvm.internal.Ref

internal class SupportPbRunnable(
    private val fragment: AiSurpportFragment?,
    private val ballNum: Ref.IntRef
) : Runnable {
    override fun run() {
        // Unlike the main-number path, the selection is reset to 0 here and no server request
        // follows.
        fragment!!.SetSelectNumtoPublicPB(ballNum.element.toString())
        fragment.setSelectNumber(0)
    }
}
