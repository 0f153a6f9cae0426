package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import java.util.Timer
import kotlin.concurrent.timer

class AiSurpportFragment : Fragment(), View.OnClickListener {
    var timerTask: Timer? = null                   // 計算機取號時, 設定 TimerTask 計時

    private fun checkTimer() {
        try {
            mComm.WriteLog(mktFile, "checkTimer", "START")
            // The upper bound falls to 69, 68, 67, 66 or 65 depending on which of mB1..mB5 is the
            // first still 0. It is 69 when none are 0, but then the timer goes to checkTimerPB
            // instead.
            val boolPB = if (mB5 == 0) {
                65
            } else {
                69
            }
            val boolMB5 = if (mB4 == 0) {
                66
            } else {
                boolPB
            }
            val boolMB4 = if (mB3 == 0) {
                67
            } else {
                boolMB5
            }
            val boolMB3 = if (mB2 == 0) {
                68
            } else {
                boolMB4
            }
            // mB1 is checked last so it takes precedence. For example, with mB1 and mB2 set and
            // mB3 still 0, the bound is 67.
            val boolMB2 = if (mB1 == 0) {
               69
            } else {
                boolMB3
            }

            // The number is drawn once, before the timer starts, so the timer body always works
            // with this one value and never draws again.
            val rNumber = (1..boolMB2).random()

            // sTag cannot stay empty on the mB5 == 0 path, because every value 1..69 that rNumber
            // can take has a when branch.
            var sTag = ""
            var nTemp: Int

            // The timer has no delay and a 1500 ms period. Its body runs on the Timer's own
            // background thread, not the main thread, and not inside this try block.
            timerTask = timer(null, false, 0L, 1500L) {
                // Cancelling first stops the 1500 ms repeat, so the work below is meant to happen
                // once per checkTimer call.
                timerTask?.cancel()
                // mB5 still 0 means a ball slot is open. A filled mB5 hands off to checkTimerPB
                // instead.
                if (mB5 == 0) {
                    when (rNumber) {
                        // view!! throws if the fragment's view is gone by the time the timer
                        // fires. The exception is raised on the timer thread, where the catch
                        // below does not reach it.
                        1 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B01).tag.toString()

                        2 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B02).tag.toString()

                        3 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B03).tag.toString()

                        4 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B04).tag.toString()

                        5 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B05).tag.toString()

                        6 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B06).tag.toString()

                        7 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B07).tag.toString()

                        8 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B08).tag.toString()

                        9 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B09).tag.toString()

                        10 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B10).tag.toString()

                        11 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B11).tag.toString()

                        12 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B12).tag.toString()

                        13 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B13).tag.toString()

                        14 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B14).tag.toString()

                        15 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B15).tag.toString()

                        16 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B16).tag.toString()

                        17 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B17).tag.toString()

                        18 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B18).tag.toString()

                        19 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B19).tag.toString()

                        20 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B20).tag.toString()

                        21 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B21).tag.toString()

                        22 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B22).tag.toString()

                        23 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B23).tag.toString()

                        24 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B24).tag.toString()

                        25 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B25).tag.toString()

                        26 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B26).tag.toString()

                        27 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B27).tag.toString()

                        28 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B28).tag.toString()

                        29 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B29).tag.toString()

                        30 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B30).tag.toString()

                        31 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B31).tag.toString()

                        32 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B32).tag.toString()

                        33 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B33).tag.toString()

                        34 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B34).tag.toString()

                        35 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B35).tag.toString()

                        36 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B36).tag.toString()

                        37 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B37).tag.toString()

                        38 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B38).tag.toString()

                        39 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B39).tag.toString()

                        40 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B40).tag.toString()

                        41 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B41).tag.toString()

                        42 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B42).tag.toString()

                        43 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B43).tag.toString()

                        44 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B44).tag.toString()

                        45 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B45).tag.toString()

                        46 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B46).tag.toString()

                        47 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B47).tag.toString()

                        48 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B48).tag.toString()

                        49 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B49).tag.toString()

                        50 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B50).tag.toString()

                        51 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B51).tag.toString()

                        52 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B52).tag.toString()

                        53 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B53).tag.toString()

                        54 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B54).tag.toString()

                        55 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B55).tag.toString()

                        56 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B56).tag.toString()

                        57 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B57).tag.toString()

                        58 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B58).tag.toString()

                        59 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B59).tag.toString()

                        60 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B60).tag.toString()

                        61 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B61).tag.toString()

                        62 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B62).tag.toString()

                        63 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B63).tag.toString()

                        64 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B64).tag.toString()

                        65 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B65).tag.toString()

                        66 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B66).tag.toString()

                        67 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B67).tag.toString()

                        68 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B68).tag.toString()

                        69 -> sTag = view!!.findViewById<ImageButton>(R.id.ib_support_B69).tag.toString()
                    }
                    // The first character of the tag is dropped and the rest must parse as an Int.
                    // For example, a tag "x12" gives 12. A tag that does not follow this pattern
                    // throws on the timer thread.
                    val sTemp = sTag.substring(1,sTag.length)
                    nTemp = sTemp.toInt()
                    // Views may only be touched on the UI thread, so the chosen number is posted
                    // there through BallNumRunnable. requireActivity() throws if the fragment is
                    // detached at that moment.
                    requireActivity().runOnUiThread(BallNumRunnable(this@AiSurpportFragment, nTemp))
                } else {
                    checkTimerPB()
                }
            }
        } catch (e: Exception) {
            // This catch only sees failures raised while the bound is computed and the timer is
            // scheduled, not failures inside the timer body.
            mComm.WriteLog(mktFile, "checkTimer", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally {
            // "END" is logged as soon as the timer is scheduled, which is before its body has run.
            mComm.WriteLog(mktFile, "checkTimer", "END")
        }

    }
}
