package com.ZenleNix.ailottopowerball

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeFragment : Fragment() {

    private lateinit var countDownTimer: CountDownTimer

    private var mNum                   = 0
    private var mB1                    = 0
    private var mB2                    = 0
    private var mB3                    = 0
    private var mB4                    = 0
    private var mB5                    = 0
    private var mPB                    = 0
    private var mLastLottoNumLocal     = 0
    private var mLastLottoNumServer    = 0
    private var mContextNullable       : Context? = null
    private var mContext               : Context? = null
    private var mProgressDialog        : AppCompatDialog? = null

    lateinit var objAdView1            : AdView
    lateinit var objAdView2            : AdView

    private var cv1                    = ContentValues()
    private var cv2                    = ContentValues()

    private val mktFile: String        = "HomeFragment"
    private val mComm                  = clsComm()
    private val mSqlite                = clsSqlite()

    private var mar_Gubun              : List<String> = ArrayList()
    private var mar_Num                : List<String> = ArrayList()
    private var mar_Cnt                : List<String> = ArrayList()
    private var mar_Percent            : List<String> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mComm.WriteLog(mktFile,"onAttach","START")

            // Both fields get the same context. The nullable one stays set after detach because
            // nothing here clears it.
            mContextNullable = context
            mContext         = context

            // The shared helper gets the context before anything else uses it for logging or
            // messages.
            mComm.setMContext(context)
            mComm.setMContext2(context)

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onAttach", "ERROR -" + e + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onAttach", "END")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_home, container, false)
        try {
            mComm.WriteLog(mktFile,"onCreateView","START")

            // The banners are found here and loaded in onStart. Both are lateinit, so loadBanner
            // must not run before this view exists.
            objAdView1 = view.findViewById(R.id.adView1)
            objAdView2 = view.findViewById(R.id.adView2)

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onCreateView", "ERROR -" + e + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onCreateView", "END")
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            mComm.WriteLog(mktFile, "onActivityCreated", "START")

            // The progress dialog is shown before the three loads below run.
            progressON()

            // Writes msg5 into the label and reads it back so that the navigation call gets the
            // resolved text.
            view!!.findViewById<TextView>(R.id.tvAdMomFront1).setText(R.string.msg5)
            val msg5 = view!!.findViewById<TextView>(R.id.tvAdMomFront1).text.toString()
            (activity as MainActivity).setEnableNavigation("false",msg5)

            // Local data is loaded first and the server request goes last. These steps run in this
            // order.
            GetLastLottoDataNumberLocal()
            GetLastDrawDataLocal()
            GetHomeMainServer()

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onActivityCreated", "ERROR -" + e + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onActivityCreated", "END")
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            mComm.WriteLog(mktFile, "onStart", "START")
            loadBanner()
        } catch(e: Exception) {
            mComm.WriteLog(mktFile, "onStart", "ERROR -" + e + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onStart", "END")
        }
    }


    // Stops the countdown timer while the fragment is paused
    override fun onPause() {
        super.onPause()
        try {
            mComm.WriteLog(mktFile, "onPause", "START")

            // countDownTimer is lateinit and is only set in printDifferenceDateForHours, so
            // pausing before that call throws here and lands in the catch.
            countDownTimer.cancel()

        } catch(e: Exception) {
            mComm.WriteLog(mktFile, "onPause", "ERROR -" + e + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onPause", "END")
        }
    }

    /**
     * Sends one request for each banner. Each AdView loads on its own, so if one fails the other
     * is not affected.
     */
    private fun loadBanner() {



        try {
            mComm.WriteLog(mktFile, "LoadBanner", "START")



            // Create an ad request.
            val adRequest = AdRequest.Builder().build()

            // Start loading the ad in the background.
            objAdView1.loadAd(adRequest)


            // Create an ad request.
            val adRequest2 = AdRequest.Builder().build()

            // Start loading the ad in the background.
            objAdView2.loadAd(adRequest2)

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "LoadBanner", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "LoadBanner", "END")
        }
    }


    /**
     * Starts the on-screen countdown for the given number of milliseconds.
     */
    fun printDifferenceDateForHours(different: Long) {
        try {
                mComm.WriteLog(mktFile, "printDifferenceDateForHours", "START")


                // Each call starts a new timer and replaces the reference. Only the most recent
                // timer can be cancelled in onPause.
                countDownTimer = DifferenceTimer(different, this).start()

         } catch (e: Exception) {
            mComm.WriteLog(mktFile, "printDifferenceDateForHours", "ERROR -" + e + ".message.toString()")
        mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "printDifferenceDateForHours", "END")
        }

    }

    /**
     * Counts down from the given number of milliseconds, ticking once per second. Holds the
     * fragment so each tick can reach its view and logging helper.
     */
    private class DifferenceTimer(different: Long, hf: HomeFragment) : CountDownTimer(different, 1000) {

        // 아무것도 생성하지 마세요.
        // 이곳은 CountDown을 구현하는 클래스 블록입니다.
        val hFragment = hf

        override fun onTick(millisUntilFinished: Long) {

            try {
                // Splits the remaining time into whole units, largest first. Example: 90061000 ms
                // gives 1 day, remainder 3661000, so 1 hr, 1 min, 1 sec.
                val days         = (millisUntilFinished / 86400000)
                val remainder_d  = (millisUntilFinished % 86400000)
                val hours        = (remainder_d / 3600000)
                val remainder_h  = (remainder_d % 3600000)
                val minutes      = (remainder_h / 60000)
                val remainder_m  = (remainder_h % 60000)
                val seconds      = (remainder_m / 1000)

                // requireView throws once the fragment's view is gone, and the catch below then
                // logs and shows the error instead of crashing the tick.
                hFragment.requireView().findViewById<TextView>(R.id.tvHCountDown).text = String.format("%02d Days %02d hrs %02d min %02d sec", days  , hours, minutes, seconds)

            } catch (e: Exception) {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onTick", "ERROR")
                hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
            }

        }


        /**
         * Nothing happens when the countdown reaches zero apart from the START and END log lines.
         */
        override fun onFinish() {
            try {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onFinish", "START")


            } catch (e: Exception) {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onFinish", "ERROR -" + e + ".message.toString()")
                hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
            } finally {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onFinish", "END")
            }
        }


    }


    /**
     * Parses date with pattern, shifts it by hour hours, and returns it as a weekday, month/day
     * and 12-hour clock with AM or PM. Example: "2024-01-05 22" plus 3 gives the next day at 1 AM.
     * On failure it returns an empty string.
     */
    fun AddHour(date: String, hour: Int, pattern: String = "yyyy-MM-dd HH"): String {

        val hFragment = this


        try {
            mComm.WriteLog(mktFile, "AddHour", "START")

            var dateValue   = date
            var hourValue   = hour
            var sDateFormat = pattern

            mComm.WriteLog(mktFile, "AddHour", "date : " + dateValue)
            mComm.WriteLog(mktFile, "AddHour", "hour : " + hourValue)

            val sdf = SimpleDateFormat(sDateFormat, Locale.getDefault())
            val cal = Calendar.getInstance()

            // If parsing yields null, cal keeps the current time, so the shift is applied to now.
            sdf.parse(dateValue)?.let { cal.time = it }

            // Adding to HOUR_OF_DAY rolls over into the day, month and year as needed.
            cal.add(Calendar.HOUR_OF_DAY, hourValue)

            val resultHour = cal.getTime().hours

            val tempAmPm:String
            // AM or PM is chosen from the 0–23 hour, because the "h" pattern below prints only the
            // 1–12 hour without a marker.
            if(resultHour >= 12){
                tempAmPm = "PM"
            } else {
                tempAmPm = "AM"
            }

            val sdf2 = SimpleDateFormat("EE, MM/dd @ h", Locale.getDefault())

            mComm.WriteLog(mktFile, "AddHour", "END")

            // This END log line is also written by the finally block, so a successful call logs
            // END twice.
            return sdf2.format(cal.time) + " " + tempAmPm

        } catch (e : Exception) {
            hFragment.mComm.WriteLog(hFragment.mktFile, "AddHour", "ERROR -" + e + ".message.toString()")
            hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
        } finally {
            hFragment.mComm.WriteLog(hFragment.mktFile, "AddHour", "END")
        }

        return ""

    }

    /**
     * Returns the current local time shifted by hour hours, formatted with pattern, or an empty
     * string on failure. The name says UTC, but Calendar.getInstance uses the default time zone,
     * so any offset has to come from hour.
     */
    fun GetNowDateUtc(hour : Int, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {

        val hFragment = this

        try {
            mComm.WriteLog(mktFile, "GetNowDateUtc", "START")


            val inHour     = hour
            val sDateFormat = pattern

            val sdf2 = SimpleDateFormat(sDateFormat, Locale.getDefault())
            val cal  = Calendar.getInstance()

            cal.add(Calendar.HOUR_OF_DAY, inHour)

            mComm.WriteLog(mktFile, "GetNowDateUtc", "END")

            return sdf2.format(cal.time)

        } catch (e : Exception) {
            hFragment.mComm.WriteLog(hFragment.mktFile, "GetNowDateUtc", "ERROR -" + e + ".message.toString()")
            hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
        } finally {
            hFragment.mComm.WriteLog(hFragment.mktFile, "GetNowDateUtc", "END")
        }

        return ""

    }


    /**
     * Sets the white-ball image for numbers 1 to 69. Any other value leaves the image unchanged.
     */
    fun ChgImg(iv: ImageView, inum: Int) {

        val hFragment = this

        try {
            // Posted to the UI thread so it can be called from background work. requireActivity
            // throws if the fragment is detached, which the catch handles, but errors inside the
            // posted block are not caught here.
            this.requireActivity().runOnUiThread {
                when (inum) {
                    1 -> iv.setImageResource(R.drawable.b01)
                    2 -> iv.setImageResource(R.drawable.b02)
                    3 -> iv.setImageResource(R.drawable.b03)
                    4 -> iv.setImageResource(R.drawable.b04)
                    5 -> iv.setImageResource(R.drawable.b05)
                    6 -> iv.setImageResource(R.drawable.b06)
                    7 -> iv.setImageResource(R.drawable.b07)
                    8 -> iv.setImageResource(R.drawable.b08)
                    9 -> iv.setImageResource(R.drawable.b09)
                    10 -> iv.setImageResource(R.drawable.b10)
                    11 -> iv.setImageResource(R.drawable.b11)
                    12 -> iv.setImageResource(R.drawable.b12)
                    13 -> iv.setImageResource(R.drawable.b13)
                    14 -> iv.setImageResource(R.drawable.b14)
                    15 -> iv.setImageResource(R.drawable.b15)
                    16 -> iv.setImageResource(R.drawable.b16)
                    17 -> iv.setImageResource(R.drawable.b17)
                    18 -> iv.setImageResource(R.drawable.b18)
                    19 -> iv.setImageResource(R.drawable.b19)
                    20 -> iv.setImageResource(R.drawable.b20)
                    21 -> iv.setImageResource(R.drawable.b21)
                    22 -> iv.setImageResource(R.drawable.b22)
                    23 -> iv.setImageResource(R.drawable.b23)
                    24 -> iv.setImageResource(R.drawable.b24)
                    25 -> iv.setImageResource(R.drawable.b25)
                    26 -> iv.setImageResource(R.drawable.b26)
                    27 -> iv.setImageResource(R.drawable.b27)
                    28 -> iv.setImageResource(R.drawable.b28)
                    29 -> iv.setImageResource(R.drawable.b29)
                    30 -> iv.setImageResource(R.drawable.b30)
                    31 -> iv.setImageResource(R.drawable.b31)
                    32 -> iv.setImageResource(R.drawable.b32)
                    33 -> iv.setImageResource(R.drawable.b33)
                    34 -> iv.setImageResource(R.drawable.b34)
                    35 -> iv.setImageResource(R.drawable.b35)
                    36 -> iv.setImageResource(R.drawable.b36)
                    37 -> iv.setImageResource(R.drawable.b37)
                    38 -> iv.setImageResource(R.drawable.b38)
                    39 -> iv.setImageResource(R.drawable.b39)
                    40 -> iv.setImageResource(R.drawable.b40)
                    41 -> iv.setImageResource(R.drawable.b41)
                    42 -> iv.setImageResource(R.drawable.b42)
                    43 -> iv.setImageResource(R.drawable.b43)
                    44 -> iv.setImageResource(R.drawable.b44)
                    45 -> iv.setImageResource(R.drawable.b45)
                    46 -> iv.setImageResource(R.drawable.b46)
                    47 -> iv.setImageResource(R.drawable.b47)
                    48 -> iv.setImageResource(R.drawable.b48)
                    49 -> iv.setImageResource(R.drawable.b49)
                    50 -> iv.setImageResource(R.drawable.b50)
                    51 -> iv.setImageResource(R.drawable.b51)
                    52 -> iv.setImageResource(R.drawable.b52)
                    53 -> iv.setImageResource(R.drawable.b53)
                    54 -> iv.setImageResource(R.drawable.b54)
                    55 -> iv.setImageResource(R.drawable.b55)
                    56 -> iv.setImageResource(R.drawable.b56)
                    57 -> iv.setImageResource(R.drawable.b57)
                    58 -> iv.setImageResource(R.drawable.b58)
                    59 -> iv.setImageResource(R.drawable.b59)
                    60 -> iv.setImageResource(R.drawable.b60)
                    61 -> iv.setImageResource(R.drawable.b61)
                    62 -> iv.setImageResource(R.drawable.b62)
                    63 -> iv.setImageResource(R.drawable.b63)
                    64 -> iv.setImageResource(R.drawable.b64)
                    65 -> iv.setImageResource(R.drawable.b65)
                    66 -> iv.setImageResource(R.drawable.b66)
                    67 -> iv.setImageResource(R.drawable.b67)
                    68 -> iv.setImageResource(R.drawable.b68)
                    69 -> iv.setImageResource(R.drawable.b69)
                }
            }
        } catch (e : Exception) {
            hFragment.mComm.WriteLog(hFragment.mktFile, "ChgImg", "ERROR -" + e + ".message.toString()")
            hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
        }
    }

    /**
     * Sets the Powerball image for numbers 1 to 26. Any other value leaves the image unchanged.
     */
    fun ChgPbImg(iv: ImageView, inum: Int) {

        val hFragment = this

        try {
            this.requireActivity().runOnUiThread {
                when (inum) {
                    1 -> iv.setImageResource(R.drawable.p01)
                    2 -> iv.setImageResource(R.drawable.p02)
                    3 -> iv.setImageResource(R.drawable.p03)
                    4 -> iv.setImageResource(R.drawable.p04)
                    5 -> iv.setImageResource(R.drawable.p05)
                    6 -> iv.setImageResource(R.drawable.p06)
                    7 -> iv.setImageResource(R.drawable.p07)
                    8 -> iv.setImageResource(R.drawable.p08)
                    9 -> iv.setImageResource(R.drawable.p09)
                    10 -> iv.setImageResource(R.drawable.p10)
                    11 -> iv.setImageResource(R.drawable.p11)
                    12 -> iv.setImageResource(R.drawable.p12)
                    13 -> iv.setImageResource(R.drawable.p13)
                    14 -> iv.setImageResource(R.drawable.p14)
                    15 -> iv.setImageResource(R.drawable.p15)
                    16 -> iv.setImageResource(R.drawable.p16)
                    17 -> iv.setImageResource(R.drawable.p17)
                    18 -> iv.setImageResource(R.drawable.p18)
                    19 -> iv.setImageResource(R.drawable.p19)
                    20 -> iv.setImageResource(R.drawable.p20)
                    21 -> iv.setImageResource(R.drawable.p21)
                    22 -> iv.setImageResource(R.drawable.p22)
                    23 -> iv.setImageResource(R.drawable.p23)
                    24 -> iv.setImageResource(R.drawable.p24)
                    25 -> iv.setImageResource(R.drawable.p25)
                    26 -> iv.setImageResource(R.drawable.p26)
                }
            }
        } catch (e : Exception) {
            hFragment.mComm.WriteLog(hFragment.mktFile, "ChgPbImg", "ERROR -" + e + ".message.toString()")
            hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
        }
    }

}
