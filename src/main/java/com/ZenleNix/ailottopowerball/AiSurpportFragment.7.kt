package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import java.util.Timer
import kotlin.concurrent.timer

class AiSurpportFragment: Fragment(), View.OnClickListener {
    private val mktFile: String = AiSurpportFragment::class.java.simpleName
    var timerTaskPB: Timer? = null
    private val mComm: clsComm = clsComm()

    // Picks a random powerball button (1..26) and hands its number, read from the tag, to the UI thread.
    private fun checkTimerPB() {

        try{
            mComm.WriteLog(mktFile, "checkTimerPB", "START")

            // Drawn once before scheduling, so the timer body always uses this value; the range
            // includes both 1 and 26, one per button below.
            val rNumber: Int = (1..26).random()
            var sTag: String = ""
            var ballNum:Int = 0

            // The block runs later on the timer's own background thread, after this try has
            // already returned, so the catch and finally here only cover creating the timer.
            timerTaskPB = timer(initialDelay = 0, period = 1500) {
                // runs once: the first tick stops the timer
                timerTaskPB?.cancel()

                // A button is picked only while mPB is 0; mSemiAuto is still set to "N" either
                // way.
                if(mPB == 0){
                    when (rNumber) {
                        // view!! throws if the fragment's view has already been destroyed when the
                        // tick fires.
                        1 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB01).tag.toString()
                        2 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB02).tag.toString()
                        3 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB03).tag.toString()
                        4 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB04).tag.toString()
                        5 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB05).tag.toString()
                        6 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB06).tag.toString()
                        7 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB07).tag.toString()
                        8 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB08).tag.toString()
                        9 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB09).tag.toString()
                        10 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB10).tag.toString()
                        11 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB11).tag.toString()
                        12 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB12).tag.toString()
                        13 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB13).tag.toString()
                        14 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB14).tag.toString()
                        15 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB15).tag.toString()
                        16 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB16).tag.toString()
                        17 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB17).tag.toString()
                        18 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB18).tag.toString()
                        19 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB19).tag.toString()
                        20 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB20).tag.toString()
                        21 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB21).tag.toString()
                        22 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB22).tag.toString()
                        23 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB23).tag.toString()
                        24 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB24).tag.toString()
                        25 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB25).tag.toString()
                        26 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_PB26).tag.toString()
                    }

                    // Drops the first character of the tag and parses the rest, so a tag of the
                    // form "X12" yields 12. A tag shorter than two characters or not numeric after
                    // its first character throws here.
                    ballNum = sTag.substring(1,sTag.length).toInt()

                    // Handing the number to the UI thread lets the runnable touch views, which
                    // must not be changed from the timer thread.
                    requireActivity().runOnUiThread(CheckTimerPBRunnable(this@AiSurpportFragment,ballNum))
                }

                mSemiAuto = "N"
            }
        }catch (e: Exception){
            mComm.WriteLog(mktFile, "checkTimerPB", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }finally {
            mComm.WriteLog(mktFile, "checkTimerPB", "END")
        }

    }

}
