/*
 * Ticks once a second until futureMillis elapse and writes the remaining time into the home
 * fragment's tvCountDown; onFinish does nothing, so the text keeps its last tick.
 */
package com.ZenleNix.ailottopowerball

import android.os.CountDownTimer
import android.widget.TextView

internal class HomeCountDownTimer(futureMillis: Long, private val fragment: HomeFragment?) :
    CountDownTimer(futureMillis, 1000) {
    override fun onFinish() {

    }

    // Shows the remaining time as total hours : MM : SS
    override fun onTick(millisUntilFinished: Long) {
        val OneDay = 1000 * 60 * 60 * 24L
        val OneHour = 1000 * 60 * 60L
        val OneMinute = 1000 * 60L
        val OneSecond = 1000L
        val day = millisUntilFinished / OneDay
        var time = millisUntilFinished % OneDay

        val hour: Long = time / OneHour
        time = time % OneHour

        val min: Long = time / OneMinute
        time = time % OneMinute

        val second: Long = time / OneSecond

        var t1: String = (min).toString()
        if (t1.length == 1) {
            t1 = "0$min"
        }
        var t2: String = second.toString()
        if (t2.length == 1) {
            t2 = "0$second"
        }
        // Days fold into unpadded hours: 90,061,000 ms gives 1 day, 1 h, 1 min and 1 s, and shows
        // "25 : 01 : 01".
        val hourAll: Long = day * 24 + hour

        fragment!!.view!!.findViewById<TextView>(R.id.tvCountDown).setText(hourAll.toString() + " : " + t1 + " : " + t2)


    }


}
