package com.ZenleNix.ailottopowerball

internal class SupportNumberRunnable(
    private val fragment: AiSurpportFragment?,
    private val ballNum: Int
) : Runnable {
    override fun run() {
        // The number is published first, the used cells are hidden and the row re-sorted, and only
        // after that is the server request made.
        fragment!!.SetSelectNumtoPublic(ballNum.toString())
        fragment.SetBallImageVisible()
        fragment.setSelectNumber(0)
        fragment.GetAiSupportDataServer()
    }
}
