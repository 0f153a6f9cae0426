package com.ZenleNix.ailottopowerball

internal class SupportPbRunnable(
    private val fragment: AiSurpportFragment?,
    private val ballNum: Int
) : Runnable {
    override fun run() {
        // As on the main-number path the row is re-sorted with setSelectNumber(0), but no server
        // request follows.
        fragment!!.SetSelectNumtoPublicPB(ballNum.toString())
        fragment.setSelectNumber(0)
    }
}
