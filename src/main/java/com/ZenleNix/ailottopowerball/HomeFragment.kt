/*
 * Drives the home screen of a lottery number app, showing the latest draw's six balls with their
 * frequency and pair figures, the next drawing's prize and local time, and a live countdown to it.
 * onActivityCreated shows a progress dialog that cannot be cancelled, locks the activity's
 * navigation and paints the draw cached in the USPB_DATA SQLite table. It then queues one OkHttp
 * request, whose JSON reply carries five tables that are checked, shown and, when the server's
 * draw number is newer than the cached one, written back to SQLite. The reply is handled on an
 * OkHttp worker thread, so view changes are posted through runOnUiThread. The cv1 row and the four
 * mar_ lists are scratch state shared between parsing and saving. The other Get...Server methods
 * each request a single table and repeat the same check, parse and display steps for that table
 * alone.
 */
package com.ZenleNix.ailottopowerball

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HomeFragment : Fragment() {

    /**
     * Holds the running DifferenceTimer. It is assigned only in printDifferenceDateForHours, which
     * stores a freshly started timer on each call. It stays unset until the first server reply has
     * been turned into a countdown, which is why onPause and onResume test isInitialized before
     * they touch it.
     */
    private lateinit var countDownTimer: CountDownTimer
    // SystemClock.elapsedRealtime() at which the countdown reaches zero; onResume restarts it from here.
    private var mCountDownEnd = 0L

    /**
     * The mNum and mB1..mPB fields hold the last draw row read (from USPB_DATA, TABLE_2 or
     * ITEM_DATA), and the ball images are drawn from them.
     */
    private var mNum                   = 0          //회차 번호
    private var mB1                    = 0          //번호 1
    private var mB2                    = 0          //번호 2
    private var mB3                    = 0          //번호 3
    private var mB4                    = 0          //번호 4
    private var mB5                    = 0          //번호 5
    /**
     * The last ball is drawn with ChgPbImg, which has images only for 1 to 26. mB1..mB5 go through
     * ChgImg, which covers 1 to 69. A value outside those ranges leaves the image as it was.
     */
    private var mPB                    = 0          //파워볼 번호
    /**
     * Set by GetLastLottoDataNumberLocal to the NUM of the last row the cursor yields, or 0 when
     * USPB_DATA is empty or the query fails. The reply handler compares it with
     * mLastLottoNumServer to decide whether to save.
     */
    private var mLastLottoNumLocal     = 0          //Local 최신 회차 번호
    /**
     * Taken from the last TABLE_1 row, or from the last ITEM_DATA row in
     * GetLastLottoDataNumberServer, which resets it to 0 first. A save needs it to be strictly
     * greater than the local number: with a local value of 1200, a server value of 1200 writes
     * nothing and 1201 writes both tables.
     */
    private var mLastLottoNumServer    = 0          //Server 최신 회차 번호
    /**
     * Both fields receive the same Context in onAttach. DbHelper and progressON read the lateinit
     * mContext, so calling any of them before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private var mContextNullable       : Context? = null
    private lateinit var mContext      : Context
    // progress_loading Layout을 사용하는 ProgressDialog 객체
    private lateinit var mProgressDialog: AppCompatDialog

    /**
     * Bound in onCreateView to adView1 and adView2 of fragment_home and loaded in onStart by
     * loadBanner. onStart always follows onCreateView, so both are set by then unless the lookup
     * itself threw.
     */
    lateinit var objAdView1            : AdView
    lateinit var objAdView2            : AdView

    /**
     * cv1 holds the draw row that SaveDrawDataInfo inserts. cv2 is scratch space, rebuilt for each
     * frequency row. The UI code reads cv1 back by key, so the put keys and get keys must match
     * exactly.
     */
    private var cv1                    = ContentValues()
    private var cv2                    = ContentValues()

    private val mktFile: String        = "HomeFragment"           //로그 작성용
    /**
     * Every method logs through mComm.WriteLog, with this class's tag, the method name, a message
     * and an optional level, and reports errors through ShowErrMsg. onAttach hands mComm the
     * Context through its two setters before the later lifecycle steps use it.
     */
    private val mComm                  = clsComm()
    private val mSqlite                = clsSqlite()

    /**
     * Four parallel lists that hold one frequency row per index: B_TYPE, B_NUM, B_CNT and
     * B_PERCENT. GetHomeMainServer fills them from TABLE_4 and empties them after the save check,
     * and GetSimpleFrequencyDataServer clears them and then fills them from ITEM_DATA.
     * SaveFrequencySimple walks them by mar_Num's indices, so all four must keep the same length.
     */
    private var mar_Gubun = mutableListOf<String>()
    private var mar_Num = mutableListOf<String>()
    private var mar_Cnt = mutableListOf<String>()
    private var mar_Percent = mutableListOf<String>()

    /**
     * First lifecycle step that this class overrides. The context stored here is what every
     * DbHelper and the progress dialog are built from later, so nothing that opens the database
     * may run before it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mComm.WriteLog(mktFile,"onAttach","START")

            mContextNullable = context
            mContext         = context

            mComm.setMContext(context)
            mComm.setMContext2(context)

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onAttach", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onAttach", "END")
        }
    }

    /**
     * Inflates fragment_home and binds the two ad views. The inflated view is returned even when
     * binding throws, so onActivityCreated still finds a view to read through view!!.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_home, container, false)
        try {
            mComm.WriteLog(mktFile,"onCreateView","START")

            objAdView1 = view.findViewById(R.id.adView1)
            objAdView2 = view.findViewById(R.id.adView2)

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onCreateView", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onCreateView", "END")
        }
        return view
    }

    /**
     * Runs after onCreateView, so view is set here. The order below matters. The dialog and the
     * locked navigation go up first. The local draw number is read before the request is queued,
     * so the reply's save test has a value to compare against. The cached draw is painted while
     * the request is still pending.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            mComm.WriteLog(mktFile, "onActivityCreated", "START")

            // The dialog must exist before the request is queued, because the reply's finally
            // block and onFailure both call progressOFF to dismiss it.
            progressON()

            // The msg5 resource is placed in tvAdMomFront1 and read back as a String. That text
            // goes to MainActivity.setEnableNavigation with "false". The reply handler later calls
            // the same method with "true" and msg10, and onFailure calls it with a fixed message.
            view!!.findViewById<TextView>(R.id.tvAdMomFront1).setText(R.string.msg5)
            val msg5 = view!!.findViewById<TextView>(R.id.tvAdMomFront1).text.toString()
            (activity as MainActivity).setEnableNavigation("false",msg5)

            // Has to run before GetHomeMainServer. Once the reply is parsed, the save is decided
            // by comparing mLastLottoNumServer against the value read here.
            GetLastLottoDataNumberLocal()
            // Reads the cache on the main thread and sets the views directly, so the screen shows
            // the previous draw while the network request is in flight.
            GetLastDrawDataLocal()
            // Returns as soon as the request is queued. Parsing, display, saving and the dismissal
            // of the dialog all happen later in the OkHttp callback.
            GetHomeMainServer()

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onActivityCreated", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onActivityCreated", "END")
        }
    }

    /**
     * onStart runs each time the fragment becomes visible again, so each return to the screen
     * starts new banner requests on both ad views.
     */
    override fun onStart() {
        super.onStart()
        try {
            mComm.WriteLog(mktFile, "onStart", "START")
            loadBanner()
        } catch(e: Exception) {
            mComm.WriteLog(mktFile, "onStart", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onStart", "END")
        }
    }


    // Restarts the countdown that onPause stopped, with the time left now
    override fun onResume() {
        super.onResume()
        try {
            mComm.WriteLog(mktFile, "onResume", "START")

            // The remaining time is recomputed from the stored end on the elapsedRealtime clock.
            // If the end was 60000 ms away at pause and the fragment comes back 20000 ms later, a
            // new timer starts at 40000 ms. A zero or negative remainder makes CountDownTimer call
            // onFinish at once, and onFinish only logs.
            if (::countDownTimer.isInitialized) printDifferenceDateForHours(mCountDownEnd - SystemClock.elapsedRealtime())

        } catch(e: Exception) {
            mComm.WriteLog(mktFile, "onResume", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onResume", "END")
        }
    }

    // Stops the countdown timer while the fragment is paused
    override fun onPause() {
        super.onPause()
        try {
            mComm.WriteLog(mktFile, "onPause", "START")

            // countDownTimer is only set in printDifferenceDateForHours, once the server has
            // answered; before that there is nothing to stop.
            if (::countDownTimer.isInitialized) countDownTimer.cancel()

        } catch(e: Exception) {
            mComm.WriteLog(mktFile, "onPause", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onPause", "END")
        }
    }

    /**
     * Builds one AdRequest per AdView and starts both loads. loadAd returns immediately and each
     * ad arrives on its own. If onCreateView failed to bind the lateinit views, the first access
     * throws and the catch reports it.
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
     * Takes the milliseconds left until the drawing, records the end on the elapsedRealtime clock
     * for onResume, and starts a new DifferenceTimer that ticks each second. elapsedRealtime keeps
     * counting through deep sleep and is not moved by wall-clock changes. The callers post this
     * method to the UI thread, because CountDownTimer schedules its ticks through a Handler on the
     * creating thread's Looper.
     */
    fun printDifferenceDateForHours(different: Long) {
        try {
                mComm.WriteLog(mktFile, "printDifferenceDateForHours", "START")


                mCountDownEnd = SystemClock.elapsedRealtime() + different
                // start() returns the timer itself, so the field holds the running instance that
                // onPause cancels.
                countDownTimer = DifferenceTimer(different, this).start()

         } catch (e: Exception) {
            mComm.WriteLog(mktFile, "printDifferenceDateForHours", "ERROR -$e.message.toString()")
        mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "printDifferenceDateForHours", "END")
        }

    }

    /**
     * A nested class, not an inner one, so the fragment is passed in explicitly as hFragment.
     * Being nested inside HomeFragment, it can still reach the fragment's private mComm and
     * mktFile. It ticks every 1000 ms and writes the remaining time into tvHCountDown.
     */
    private class DifferenceTimer(different: Long, val hFragment: HomeFragment) : CountDownTimer(different, 1000) {

        // 아무것도 생성하지 마세요.
        // 이곳은 CountDown을 구현하는 클래스 블록입니다.

        override fun onTick(millisUntilFinished: Long) {

            try {
                // Splits the remaining time with integer division. For example, 90061000 ms gives
                // 1 day (86400000), and the remainder 3661000 gives 1 hour. The next remainder,
                // 61000, gives 1 minute, and the last, 1000, gives 1 second. The text reads "01
                // Days 01 hrs 01 min 01 sec", and leftover milliseconds below a second are
                // dropped.
                val days         = (millisUntilFinished / 86400000)
                val remainder_d  = (millisUntilFinished % 86400000)
                val hours        = (remainder_d / 3600000)
                val remainder_h  = (remainder_d % 3600000)
                val minutes      = (remainder_h / 60000)
                val remainder_m  = (remainder_h % 60000)
                val seconds      = (remainder_m / 1000)

                // requireView throws once the fragment's view has been destroyed. The catch then
                // logs the failure and shows the app error instead of letting the tick crash the
                // app.
                hFragment.requireView().findViewById<TextView>(R.id.tvHCountDown).text = String.format("%02d Days %02d hrs %02d min %02d sec", days  , hours, minutes, seconds)

            } catch (e: Exception) {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onTick", "ERROR")
                hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
            }

        }


        /**
         * Only logs. tvHCountDown keeps whatever text onTick wrote last, and nothing restarts the
         * countdown for the following drawing.
         */
        override fun onFinish() {
            try {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onFinish", "START")


            } catch (e: Exception) {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onFinish", "ERROR -$e.message.toString()")
                hFragment.mComm.ShowErrMsg(null, hFragment.resources.getString(R.string.AppError))
            } finally {
                hFragment.mComm.WriteLog(hFragment.mktFile, "onFinish", "END")
            }
        }


    }


    /**
     * Parses date with pattern, which defaults to "yyyy-MM-dd HH", adds hour hours and formats the
     * result as weekday, month/day and a 12-hour clock hour, then appends AM or PM.
     * SimpleDateFormat.parse reads only as much text as the pattern needs, so a value of the form
     * "yyyy-MM-dd HH:mm:ss" keeps its hour and drops its minutes and seconds. Text that does not
     * fit returns "".
     */
    fun AddHour(date: String, hour: Int, pattern: String = "yyyy-MM-dd HH"): String {

        try {
            mComm.WriteLog(mktFile, "AddHour", "START")

            mComm.WriteLog(mktFile, "AddHour", "date : " + date)
            mComm.WriteLog(mktFile, "AddHour", "hour : " + hour)

            // Both parsing and formatting use the device's default locale and time zone, so EE
            // prints the weekday abbreviation in the device's language.
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            val cal = Calendar.getInstance()

            // parse throws on text that does not fit the pattern, and the catch below then returns "".
            sdf.parse(date)?.let { cal.time = it }

            // Calendar.add carries into day, month and year. An hour of 22 plus 3 rolls to 01 on
            // the next day, and an hour of 02 minus 5 rolls back to 21 on the previous day.
            cal.add(Calendar.HOUR_OF_DAY, hour)

            // Date.hours is the hour from 0 to 23 in the default time zone. 12 and above counts as
            // PM, so a result hour of 12 shows "@ 12 PM" and 0 shows "@ 12 AM", because the h
            // pattern prints 12 for both.
            val resultHour = cal.getTime().hours

            val tempAmPm:String
            if(resultHour >= 12){
                tempAmPm = "PM"
            } else {
                tempAmPm = "AM"
            }

            // The h pattern carries no AM/PM marker. The marker is added as fixed English text
            // after a space instead of through the a pattern, so it does not follow the locale. A
            // full result looks like "<weekday>, MM/dd @ 1 AM".
            val sdf2 = SimpleDateFormat("EE, MM/dd @ h", Locale.getDefault())

            mComm.WriteLog(mktFile, "AddHour", "END")

            return sdf2.format(cal.time) + " " + tempAmPm

        } catch (e : Exception) {
            mComm.WriteLog(mktFile, "AddHour", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "AddHour", "END")
        }

        // Reached only when the try threw, because success returns from inside it. Callers that
        // append the result then show a label with nothing after it.
        return ""

    }

    /**
     * Formats the device's current time shifted by hour hours. Passing the negative of the local
     * UTC offset gives UTC wall-clock text: in a UTC+9 zone at local 18:00, GetNowDateUtc(-9)
     * returns the text for 09:00. Callers parse that text again with the same pattern, so both
     * compared times go through one zone.
     */
    fun GetNowDateUtc(hour : Int, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {

        try {
            mComm.WriteLog(mktFile, "GetNowDateUtc", "START")

            val sdf2 = SimpleDateFormat(pattern, Locale.getDefault())
            val cal  = Calendar.getInstance()

            // Shifts the whole instant, so an offset that crosses midnight also changes the date
            // part of the text.
            cal.add(Calendar.HOUR_OF_DAY, hour)

            mComm.WriteLog(mktFile, "GetNowDateUtc", "END")

            return sdf2.format(cal.time)

        } catch (e : Exception) {
            mComm.WriteLog(mktFile, "GetNowDateUtc", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "GetNowDateUtc", "END")
        }

        return ""

    }


    /**
     * Maps a ball number from 1 to 69 onto drawable b01..b69 and sets it on the ImageView. Any
     * other value, including the 0 the fields start with, matches no branch of the when and leaves
     * the image unchanged. The work is posted with runOnUiThread, so the OkHttp callbacks may call
     * this directly. requireActivity throws when the fragment is detached, and the catch handles
     * that case.
     */
    fun ChgImg(iv: ImageView, inum: Int) {

        try {
            requireActivity().runOnUiThread {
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
            mComm.WriteLog(mktFile, "ChgImg", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
    }

    /**
     * Works like ChgImg for the last ball, with drawables p01..p26 for values 1 to 26. A value of
     * 27 or more, or 0, leaves the image as it was. The image is set on the UI thread no matter
     * which thread calls this.
     */
    fun ChgPbImg(iv: ImageView, inum: Int) {

        try {
            requireActivity().runOnUiThread {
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
            mComm.WriteLog(mktFile, "ChgPbImg", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
    }


    fun GetLastLottoDataNumberLocal() {
        // Opens a DbHelper and a writable database for this call only and closes the database in
        // finally. No connection is shared between the DB methods.
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "GetLastLottoDataNumberLocal", "START")

            // Reset first, so an empty table or a failed query leaves 0. Any positive server
            // number then counts as newer, and the reply is saved.
            mLastLottoNumLocal = 0
            val sqlQry = "SELECT NUM FROM USPB_DATA"
            // There is no WHERE or ORDER BY, so every row comes back. The loop keeps only the NUM
            // of the last row the cursor yields.
            val cursor = db.rawQuery(sqlQry, null)

            val idxNUM = cursor.getColumnIndex("NUM")

            while (cursor.moveToNext()) {
                mLastLottoNumLocal = cursor.getInt(idxNUM)
            }
            cursor.close()
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "GetLastLottoDataNumberLocal", "ERROR -$ex.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            db.close()
            mComm.WriteLog(mktFile, "GetLastLottoDataNumberLocal", "END")
        }
    }

    /**
     * Paints the cached draw from USPB_DATA: the ball images, a title with the draw date, the
     * Power Play multiplier, each ball's count and percent, and its pair max, average, min and
     * combo figures. Each row overwrites the same views, so the last row the cursor returns is
     * what stays. It runs on the main thread, so it sets views directly. An empty table leaves the
     * layout's own texts.
     */
    fun GetLastDrawDataLocal() {
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "GetLastDrawDataLocal", "START")

            val sqlQry = "SELECT * FROM USPB_DATA"
            val cursor = db.rawQuery(sqlQry, null)
            // getColumnIndex returns -1 for a column that does not exist, and reading at -1
            // throws. The names here must therefore match the keys that SaveDrawDataInfo inserts
            // from cv1.
            val idxNUM = cursor.getColumnIndex("NUM")
            val idxDRAW_DT = cursor.getColumnIndex("DRAW_DT")
            val idxPPX = cursor.getColumnIndex("PPX")
            val idxB1 = cursor.getColumnIndex("B1")
            val idxB2 = cursor.getColumnIndex("B2")
            val idxB3 = cursor.getColumnIndex("B3")
            val idxB4 = cursor.getColumnIndex("B4")
            val idxB5 = cursor.getColumnIndex("B5")
            val idxPB = cursor.getColumnIndex("PB")
            val idxB1_CNT = cursor.getColumnIndex("B1_CNT")
            val idxB1_PERCENT = cursor.getColumnIndex("B1_PERCENT")
            val idxB2_CNT = cursor.getColumnIndex("B2_CNT")
            val idxB2_PERCENT = cursor.getColumnIndex("B2_PERCENT")
            val idxB3_CNT = cursor.getColumnIndex("B3_CNT")
            val idxB3_PERCENT = cursor.getColumnIndex("B3_PERCENT")
            val idxB4_CNT = cursor.getColumnIndex("B4_CNT")
            val idxB4_PERCENT = cursor.getColumnIndex("B4_PERCENT")
            val idxB5_CNT = cursor.getColumnIndex("B5_CNT")
            val idxB5_PERCENT = cursor.getColumnIndex("B5_PERCENT")
            val idxPB_CNT = cursor.getColumnIndex("PB_CNT")
            val idxPB_PERCENT = cursor.getColumnIndex("PB_PERCENT")
            val idxB1_MAX_P = cursor.getColumnIndex("B1_MAX_P")
            val idxB1_AVG_P = cursor.getColumnIndex("B1_AVG_P")
            val idxB1_MIN_P = cursor.getColumnIndex("B1_MIN_P")
            val idxB1_COMBO = cursor.getColumnIndex("B1_COMBO")
            val idxB2_MAX_P = cursor.getColumnIndex("B2_MAX_P")
            val idxB2_AVG_P = cursor.getColumnIndex("B2_AVG_P")
            val idxB2_MIN_P = cursor.getColumnIndex("B2_MIN_P")
            val idxB2_COMBO = cursor.getColumnIndex("B2_COMBO")
            val idxB3_MAX_P = cursor.getColumnIndex("B3_MAX_P")
            val idxB3_AVG_P = cursor.getColumnIndex("B3_AVG_P")
            val idxB3_MIN_P = cursor.getColumnIndex("B3_MIN_P")
            val idxB3_COMBO = cursor.getColumnIndex("B3_COMBO")
            val idxB4_MAX_P = cursor.getColumnIndex("B4_MAX_P")
            val idxB4_AVG_P = cursor.getColumnIndex("B4_AVG_P")
            val idxB4_MIN_P = cursor.getColumnIndex("B4_MIN_P")
            val idxB4_COMBO = cursor.getColumnIndex("B4_COMBO")
            val idxB5_MAX_P = cursor.getColumnIndex("B5_MAX_P")
            val idxB5_AVG_P = cursor.getColumnIndex("B5_AVG_P")
            val idxB5_MIN_P = cursor.getColumnIndex("B5_MIN_P")
            val idxB5_COMBO = cursor.getColumnIndex("B5_COMBO")
            val idxPB_MAX_P = cursor.getColumnIndex("PB_MAX_P")
            val idxPB_AVG_P = cursor.getColumnIndex("PB_AVG_P")
            val idxPB_MIN_P = cursor.getColumnIndex("PB_MIN_P")
            val idxPB_COMBO = cursor.getColumnIndex("PB_COMBO")

            while (cursor.moveToNext()) {
                // Only the six ball fields are refreshed from the cache. mNum is not read here and
                // keeps its current value.
                mB1 = cursor.getInt(idxB1)
                mB2 = cursor.getInt(idxB2)
                mB3 = cursor.getInt(idxB3)
                mB4 = cursor.getInt(idxB4)
                mB5 = cursor.getInt(idxB5)
                mPB = cursor.getInt(idxPB)

                //여기서 이미지를 변경한다.
                val ivB1 = requireView().findViewById<ImageView>(R.id.ivB1)
                ChgImg(ivB1, mB1)

                val ivB2 = requireView().findViewById<ImageView>(R.id.ivB2)
                ChgImg(ivB2, mB2)

                val ivB3 = requireView().findViewById<ImageView>(R.id.ivB3)
                ChgImg(ivB3, mB3)

                val ivB4 = requireView().findViewById<ImageView>(R.id.ivB4)
                ChgImg(ivB4, mB4)

                val ivB5 = requireView().findViewById<ImageView>(R.id.ivB5)
                ChgImg(ivB5, mB5)

                val ivPB = requireView().findViewById<ImageView>(R.id.ivPB)
                ChgPbImg(ivPB, mPB)

                // The word13 resource is set, read back, and prefixed with the row's DRAW_DT, so
                // the title reads "<DRAW_DT> <word13 text>".
                requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.word13)
                val tvtitle = requireView().findViewById<TextView>(R.id.tvTitle).text.toString()
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    cursor.getString(idxDRAW_DT) + " " + tvtitle

                // PPX is shown between "Power Play " and "X", so a stored PPX of 2 reads "Power
                // Play 2X".
                val tvPowerPlay = "Power Play " + cursor.getString(idxPPX) + "X"
                requireView().findViewById<TextView>(R.id.tvPowerPlay).text = tvPowerPlay

                // Ball Numbers
                requireView().findViewById<TextView>(R.id.tvNum1).text = cursor.getString(idxB1)
                // Counts are shown as stored. Percents get "%" with no space here, while the
                // server paths append " %" with a space.
                requireView().findViewById<TextView>(R.id.tvNum1_Cnt).text =
                    cursor.getString(idxB1_CNT)
                requireView().findViewById<TextView>(R.id.tvNum1_Percent).text =
                    cursor.getString(idxB1_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum2).text = cursor.getString(idxB2)
                requireView().findViewById<TextView>(R.id.tvNum2_Cnt).text =
                    cursor.getString(idxB2_CNT)
                requireView().findViewById<TextView>(R.id.tvNum2_Percent).text =
                    cursor.getString(idxB2_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum3).text = cursor.getString(idxB3)
                requireView().findViewById<TextView>(R.id.tvNum3_Cnt).text =
                    cursor.getString(idxB3_CNT)
                requireView().findViewById<TextView>(R.id.tvNum3_Percent).text =
                    cursor.getString(idxB3_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum4).text = cursor.getString(idxB4)
                requireView().findViewById<TextView>(R.id.tvNum4_Cnt).text =
                    cursor.getString(idxB4_CNT)
                requireView().findViewById<TextView>(R.id.tvNum4_Percent).text =
                    cursor.getString(idxB4_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum5).text = cursor.getString(idxB5)
                requireView().findViewById<TextView>(R.id.tvNum5_Cnt).text =
                    cursor.getString(idxB5_CNT)
                requireView().findViewById<TextView>(R.id.tvNum5_Percent).text =
                    cursor.getString(idxB5_PERCENT) + "%"

                // The last ball uses the row of views numbered 6.
                requireView().findViewById<TextView>(R.id.tvNum6).text = cursor.getString(idxPB)
                requireView().findViewById<TextView>(R.id.tvNum6_Cnt).text =
                    cursor.getString(idxPB_CNT)
                requireView().findViewById<TextView>(R.id.tvNum6_Percent).text =
                    cursor.getString(idxPB_PERCENT) + "%"

                // ball Pair Number
                requireView().findViewById<TextView>(R.id.tvNumMP1).text = cursor.getString(idxB1)
                // The pair rows repeat each ball number beside its figures. MAX_P, AVG_P and MIN_P
                // get a "%" sign, and COMBO goes into the _Cnt view with no sign.
                requireView().findViewById<TextView>(R.id.tvNumMP1_Max).text =
                    cursor.getString(idxB1_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP1_Avg).text =
                    cursor.getString(idxB1_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP1_Min).text =
                    cursor.getString(idxB1_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).text =
                    cursor.getString(idxB1_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP2).text = cursor.getString(idxB2)
                requireView().findViewById<TextView>(R.id.tvNumMP2_Max).text =
                    cursor.getString(idxB2_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP2_Avg).text =
                    cursor.getString(idxB2_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP2_Min).text =
                    cursor.getString(idxB2_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP2_Cnt).text =
                    cursor.getString(idxB2_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP3).text = cursor.getString(idxB3)
                requireView().findViewById<TextView>(R.id.tvNumMP3_Max).text =
                    cursor.getString(idxB3_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP3_Avg).text =
                    cursor.getString(idxB3_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP3_Min).text =
                    cursor.getString(idxB3_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP3_Cnt).text =
                    cursor.getString(idxB3_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP4).text = cursor.getString(idxB4)
                requireView().findViewById<TextView>(R.id.tvNumMP4_Max).text =
                    cursor.getString(idxB4_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP4_Avg).text =
                    cursor.getString(idxB4_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP4_Min).text =
                    cursor.getString(idxB4_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP4_Cnt).text =
                    cursor.getString(idxB4_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP5).text = cursor.getString(idxB5)
                requireView().findViewById<TextView>(R.id.tvNumMP5_Max).text =
                    cursor.getString(idxB5_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP5_Avg).text =
                    cursor.getString(idxB5_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP5_Min).text =
                    cursor.getString(idxB5_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP5_Cnt).text =
                    cursor.getString(idxB5_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP6).text = cursor.getString(idxPB)
                requireView().findViewById<TextView>(R.id.tvNumMP6_Max).text =
                    cursor.getString(idxPB_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP6_Avg).text =
                    cursor.getString(idxPB_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP6_Min).text =
                    cursor.getString(idxPB_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP6_Cnt).text =
                    cursor.getString(idxPB_COMBO)
            }
            cursor.close()
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "GetLastDrawDataLocal", "ERROR -$ex.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            // The database is closed in finally so that it is released on error too.
            db.close()
            mComm.WriteLog(mktFile, "GetLastDrawDataLocal", "END")
        }
    }

    /**
     * Replaces the cached draw with cv1. It deletes every row whose NUM is not 0 and then inserts
     * cv1 as a single row. cv1 must already hold both the draw fields from TABLE_2 and the pair
     * fields from TABLE_3, which is why GetHomeMainServer calls this only after both loops.
     * db.insert reports failure by returning -1 in nId rather than by throwing.
     */
    fun SaveDrawDataInfo() {
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "SaveDrawDataInfo", "START")
            //DB 초기화
            val sQry = "DELETE FROM USPB_DATA WHERE NUM!=?"
            // The bound 0 spares only rows whose NUM is 0. After the insert, the table holds the
            // new draw plus any such rows.
            db.execSQL(sQry, arrayOf(0))
            //데이터 입력
            val nId = db.insert("USPB_DATA", null, cv1)
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "SaveDrawDataInfo", "ERROR -$ex.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            db.close()
            mComm.WriteLog(mktFile, "SaveDrawDataInfo", "END")
        }
    }

    /**
     * Replaces USPB_FREQUENCY_SIMPLE with the given lists. It deletes rows whose B_NUM is not 0
     * and inserts one row per index. The lists are read in parallel by mar_Num's indices, so a
     * shorter companion list throws IndexOutOfBoundsException into the catch, after the earlier
     * rows are already in. The parameters shadow the fields of the same names.
     */
    fun SaveFrequencySimple(
        mar_Gubun: MutableList<String>, mar_Num: MutableList<String>,
        mar_Cnt: MutableList<String>, mar_Percent: MutableList<String>
    ) {
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "SaveFrequencySimple", "START")
            //DB 초기화
            val sQry = "DELETE FROM USPB_FREQUENCY_SIMPLE WHERE B_NUM!=?"
            db.execSQL(sQry, arrayOf(0))
            //데이터 입력
            for (idx in 0..mar_Num.lastIndex) {
                // cv2 is cleared for each row, so no value from the previous row can leak into the
                // next insert.
                cv2.clear()
                cv2.put("B_TYPE", mar_Gubun[idx])
                cv2.put("B_NUM", mar_Num[idx])
                cv2.put("CNT", mar_Cnt[idx])
                cv2.put("B_PERCENT", mar_Percent[idx])
                val nId = db.insert("USPB_FREQUENCY_SIMPLE", null, cv2)
            }
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "SaveFrequencySimple", "ERROR -$ex.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            db.close()
            mComm.WriteLog(mktFile, "SaveFrequencySimple", "END")
        }
    }


    //======================================================================================================================
    //= 함수명   : GetHomeMainServer
    //= 설명     : HomeFragment Server API 호출 함수
    //= 매개변수 : 없음
    //======================================================================================================================
    fun GetHomeMainServer() {
        // ktFn is the method name used in this method's log lines and in its callbacks. Num and
        // B1..Pb are sent as "0". Only the REQ header value differs from the header sets of the
        // other request methods, which send the ball headers empty.
        val ktFn = "GetHomeMain"

        try {
            mComm.WriteLog(mktFile, ktFn, "START")
            // A new OkHttpClient is built per call. enqueue runs the request on OkHttp's
            // dispatcher threads, and the two callback methods below run there too, not on the
            // main thread.
            val client = OkHttpClient()
            val builder = Request.Builder()
            builder.addHeader("ENCODE", "N")
            builder.addHeader("API_KEY", resources.getString(R.string.ApiKey))
            builder.addHeader("REQ", "PB_HomeMain")
            builder.addHeader("Num", "0")
            builder.addHeader("B1", "0")
            builder.addHeader("B2", "0")
            builder.addHeader("B3", "0")
            builder.addHeader("B4", "0")
            builder.addHeader("B5", "0")
            builder.addHeader("Pb", "0")
            val chUrl = mComm.mUrlHome      //검색용 URL
            mComm.WriteLog(mktFile, ktFn, "URL : $chUrl")

            //요청에 부합하는 서버 데이터 조회
            client.newCall(builder.url(chUrl).build()).enqueue(object : Callback {
                // OkHttp calls exactly one of onFailure or onResponse per call. onFailure covers
                // connection errors, timeouts and cancellation. onResponse's finally block never
                // runs in that case, so the dialog is dismissed and navigation unlocked here.
                override fun onFailure(call: Call, e: IOException) {    //처리 실패시
                    // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                    requireActivity().runOnUiThread {
                        progressOFF()
                        (activity as MainActivity).setEnableNavigation("true", "서버에서 데이터 조회 속도가 느립니다.")
                    }

                    mComm.WriteLog(mktFile, ktFn, "[onFailure] - ${e.message.toString()}", "ERROR")
                    val rtnMsg = resources.getString(R.string.WebServerFailureprocessError)
                    mComm.ShowErrMsg(null, rtnMsg)
                    mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                }
                //처리 성공시 화면에 데이터를 표출한다.
                override fun onResponse(call: Call?, response: Response?) {
                    mComm.WriteLog(mktFile, ktFn, "GetHomeMain - SERVER 데이터 수신 성공")
                    //데이터 받아오기
                    try {
                        // string() reads the whole body once and closes it. A missing response or
                        // body gives null, and parsing null further down throws into the catch.
                        val jsonResponse = response?.body()?.string()
                        mComm.WriteLog(mktFile, ktFn, "서버 데이터 수신 결과 ---------------------------------------\r\n" + jsonResponse)
                        // Kotlin's equals on a null String? returns false, so a missing body skips
                        // this branch and fails in the JSON parsing instead.
                        if (jsonResponse.equals("ERROR")) {   //수신 결과가 ERROR 인 경우
                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                            requireActivity().runOnUiThread {
                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result ERROR", "ERROR")

                                val rtnMsg = resources.getString(R.string.WebServerError)
                                mComm.ShowErrMsg(null, rtnMsg)
                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                            }
                            return
                        } else {
                            //GSON SET
                            val gson = GsonBuilder().create()
                            // RTN_DATA is turned back into text and parsed again for each field
                            // read below. Each parse yields an equal object, so the order of these
                            // reads does not matter.
                            val jsonResult = JsonParser().parse(jsonResponse).asJsonObject     // 전체 데이터
                            val RTN_DATA = jsonResult.get("RTN_DATA")                          // RTN_DATA
                            val CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("CNT")                      // RTN_DATA - CNT
                            val TABLE_0_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_0_CNT")    // RTN_DATA - TABLE_0_CNT
                            val TABLE_1_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_1_CNT")    // RTN_DATA - TABLE_1_CNT
                            val TABLE_2_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_2_CNT")    // RTN_DATA - TABLE_2_CNT
                            val TABLE_3_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_3_CNT")    // RTN_DATA - TABLE_3_CNT
                            val TABLE_4_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_4_CNT")    // RTN_DATA - TABLE_4_CNT

                            val TABLE_0 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_0")            //Next Drawing
                            val TABLE_1 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_1")            //Last Number
                            val TABLE_2 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_2")            //회차별 번호 정보
                            val TABLE_3 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_3")            //번호별 출현 횟수
                            val TABLE_4 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_4")            //출현 횟수별 번호 정보

                            // Gson maps each JSON array onto the named clsDataClass type. A
                            // missing table key gives null from fromJson, and toList on that null
                            // throws into the catch before anything is shown.
                            val jArr_TABLE_0 = gson.fromJson(TABLE_0, Array<clsDataClass.NextDrawing>::class.java).toList()
                            val jArr_TABLE_1 = gson.fromJson(TABLE_1, Array<clsDataClass.LastNumber>::class.java).toList()
                            val jArr_TABLE_2 = gson.fromJson(TABLE_2, Array<clsDataClass.DrawNumber>::class.java).toList()
                            val jArr_TABLE_3 = gson.fromJson(TABLE_3, Array<clsDataClass.DrawNumberAnal>::class.java).toList()
                            val jArr_TABLE_4 = gson.fromJson(TABLE_4, Array<clsDataClass.SimpleFrequency>::class.java).toList()

                            // Only element 0 of each table is checked, so an error must arrive as
                            // a first row with ERROR set. An empty table makes [0] throw
                            // IndexOutOfBoundsException, which lands in the catch and shows the
                            // response-processing message.
                            if ((jArr_TABLE_0[0].ERROR != null) || (jArr_TABLE_1[0].ERROR != null) || (jArr_TABLE_2[0].ERROR != null) || (jArr_TABLE_3[0].ERROR != null) || (jArr_TABLE_4[0].ERROR != null)) {
                                if (jArr_TABLE_0[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_0[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_1[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_1[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_2[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_2[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_3[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_3[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_4[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_4[0].ERROR!!, "ERROR")
                                }
                                val rtnMsg = resources.getString(R.string.WebServerResultError)
                                mComm.ShowErrMsg(null, rtnMsg)
                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                return
                            } else {
                                // RESULT is checked table by table from 0 to 4. Null means no
                                // verdict, and the next table is checked. "OK" goes on. "NOK" or
                                // any other text posts its message and returns, so no table of the
                                // reply is applied and nothing is saved.
                                if (jArr_TABLE_0[0].RESULT != null) {
                                    when (jArr_TABLE_0[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            // Leaves onResponse. The message itself appears later
                                            // on the UI thread, and the finally still dismisses
                                            // the dialog and unlocks navigation.
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                // The same verdict test for TABLE_1. A rejection here still comes
                                // before any view or cv1 change, so the screen keeps what the
                                // local cache painted.
                                if (jArr_TABLE_1[0].RESULT != null) {
                                    when (jArr_TABLE_1[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                // The same test for TABLE_2. The table that carries the draw
                                // numbers is vetted before the number of TABLE_1 is put to use.
                                if (jArr_TABLE_2[0].RESULT != null) {
                                    when (jArr_TABLE_2[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                // The same test for TABLE_3, which later fills the pair figures in
                                // cv1.
                                if (jArr_TABLE_3[0].RESULT != null) {
                                    when (jArr_TABLE_3[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                // The same test for TABLE_4. Passing it means all five tables
                                // passed, and the apply steps below run in table order.
                                if (jArr_TABLE_4[0].RESULT != null) {
                                    when (jArr_TABLE_4[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                //Start - TABLE 0 (Next Drawing) ****************************************************************************************************************************
                                var strTempTime = ""
                                // This is the whole-hour offset from UTC to local time in effect now,
                                // daylight saving included only while it applies. Integer division
                                // truncates: UTC-5 gives -18000000 / 3600000 = -5, and UTC+5:30 gives
                                // 19800000 / 3600000 = 5.
                                var nAddHourValue: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000)
                                // Each row overwrites the same views, so the last row of TABLE_0
                                // is what stays on screen. These TextView updates are posted to the
                                // UI thread, as the other tables' are.
                                for (i in 0..jArr_TABLE_0.size - 1) {
                                    // Each posted block captures its own i, because a Kotlin for
                                    // loop makes a new i per iteration. Every block therefore
                                    // reads its own row, even though it runs after the loop has
                                    // ended.
                                    requireActivity().runOnUiThread {
                                        //Next 예상 QP
                                        requireView().findViewById<TextView>(R.id.tvEstimatedValue).text = jArr_TABLE_0[i].PRIZE_AMOUNT.toString()
                                        //Next Cash
                                        requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text = getString(R.string.word49)
                                        // tvEstimatedCashValue is built in three writes: word49,
                                        // then " :", then a space and PRIZE_AMOUNT_CASH. The
                                        // result is "<word49> : <cash>".
                                        requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text = requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text.toString() + " :"
                                        requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text = requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text.toString() + " " + jArr_TABLE_0[i].PRIZE_AMOUNT_CASH.toString()
                                        //소요 시간
                                        strTempTime = jArr_TABLE_0[i].REMAIN_TM.toString()
                                        // REMAIN_TM is shown as sent in tvCountDown. The live
                                        // ticking countdown goes to tvHCountDown through the timer
                                        // started below.
                                        requireView().findViewById<TextView>(R.id.tvCountDown).text = strTempTime
                                        //Next DrawingDate - Local Date
                                        strTempTime = jArr_TABLE_0[i].DRAWING_DATE_UTC.toString()
                                        requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text = getString(R.string.word50)
                                        requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text = requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text.toString() + " : "
                                        // AddHour shifts the UTC text by nAddHourValue hours. In a
                                        // UTC-5 zone, a DRAWING_DATE_UTC at hour 03 shows as the
                                        // previous day "@ 10 PM".
                                        requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text = requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text.toString() + AddHour(strTempTime, nAddHourValue) //UTC 일시에 로컬 시간대 차이(시간)를 더함
                                    }
                                }
                                // The countdown runs to the UTC drawing date of the last TABLE_0
                                // row. A date that does not parse throws ParseException, which the
                                // catch block handles.
                                var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                // last() picks the same row whose date the loop above left on
                                // screen, so the label and the countdown agree.
                                val date = dateFormat.parse(jArr_TABLE_0.last().DRAWING_DATE_UTC.toString())  //java.text.ParseException
                                // Current UTC wall time as text, made by undoing the local offset.
                                // An offset of 9 calls GetNowDateUtc(-9), and an offset of -5
                                // calls GetNowDateUtc(5).
                                var strTime = GetNowDateUtc(nAddHourValue * -1)
                                val date2 = dateFormat.parse(strTime)
                                // Both texts are parsed with one pattern and one zone, so the zone
                                // cancels out and the difference is the real milliseconds left.
                                // For example, a drawing at 20:00 UTC with UTC now at 18:30 gives
                                // 5400000. A drawing already past gives a negative value, and the
                                // timer then finishes at once.
                                var milliseconds = date.time - date2.time
                                // Posted because the CountDownTimer created inside needs the main
                                // thread's Looper. The OkHttp worker thread has none.
                                requireActivity().runOnUiThread { printDifferenceDateForHours(milliseconds) }
                                //End - TABLE 0 (Next Drawing) ****************************************************************************************************************************

                                //Start - TABLE 1 (Last Number) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_1.size - 1) {
                                    // Each row overwrites the value, so the last TABLE_1 row sets
                                    // the server's latest draw number. toInt throws on text that
                                    // is not a whole number, and the reply then goes to the catch
                                    // before anything is saved.
                                    mLastLottoNumServer = jArr_TABLE_1[i].NUM.toInt()
                                }
                                //End - TABLE 1 (Last Number) ****************************************************************************************************************************

                                //Start - TABLE 2 (회차별 번호 정보) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_2.size - 1) {
                                    // The m fields and cv1 are overwritten per row, so the last
                                    // TABLE_2 row is the one saved, shown in the images after the
                                    // loop, and drawn by ChgImg.
                                    mNum = jArr_TABLE_2[i].NUM.toString().toInt()
                                    mB1 = jArr_TABLE_2[i].B1.toString().toInt()
                                    mB2 = jArr_TABLE_2[i].B2.toString().toInt()
                                    mB3 = jArr_TABLE_2[i].B3.toString().toInt()
                                    mB4 = jArr_TABLE_2[i].B4.toString().toInt()
                                    mB5 = jArr_TABLE_2[i].B5.toString().toInt()
                                    mPB = jArr_TABLE_2[i].PB.toString().toInt()

                                    // Every value is put as a String. How it is stored depends on
                                    // the USPB_DATA column types, and GetLastDrawDataLocal later
                                    // reads the balls back with getInt and the rest with
                                    // getString.
                                    cv1.put("NUM", mNum.toString())
                                    cv1.put("DRAW_DT", jArr_TABLE_2[i].DRAW_DT.toString()) //추첨일
                                    cv1.put("PPX", jArr_TABLE_2[i].PPX.toString()) //Power Play 배수
                                    cv1.put("B1", mB1.toString())
                                    cv1.put("B1_CNT", jArr_TABLE_2[i].B1_CNT.toString())
                                    cv1.put("B1_PERCENT", jArr_TABLE_2[i].B1_PERCENT.toString())
                                    cv1.put("B2", mB2.toString())
                                    cv1.put("B2_CNT", jArr_TABLE_2[i].B2_CNT.toString())
                                    cv1.put("B2_PERCENT", jArr_TABLE_2[i].B2_PERCENT.toString())
                                    cv1.put("B3", mB3.toString())
                                    cv1.put("B3_CNT", jArr_TABLE_2[i].B3_CNT.toString())
                                    cv1.put("B3_PERCENT", jArr_TABLE_2[i].B3_PERCENT.toString())
                                    cv1.put("B4", mB4.toString())
                                    cv1.put("B4_CNT", jArr_TABLE_2[i].B4_CNT.toString())
                                    cv1.put("B4_PERCENT", jArr_TABLE_2[i].B4_PERCENT.toString())
                                    cv1.put("B5", mB5.toString())
                                    cv1.put("B5_CNT", jArr_TABLE_2[i].B5_CNT.toString())
                                    cv1.put("B5_PERCENT", jArr_TABLE_2[i].B5_PERCENT.toString())
                                    cv1.put("PB", mPB.toString())
                                    cv1.put("PB_CNT", jArr_TABLE_2[i].PB_CNT.toString())
                                    cv1.put("PB_PERCENT", jArr_TABLE_2[i].PB_PERCENT.toString())

                                    requireActivity().runOnUiThread {
                                        //화면에 표시하기
                                        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.word13)
                                        // The title is rebuilt as "<DRAW_DT> <word13>". Percents
                                        // get " %" with a space, unlike the cached display, which
                                        // appends "%" without one.
                                        requireView().findViewById<TextView>(R.id.tvTitle).text = cv1.get("DRAW_DT").toString() + " " + requireView().findViewById<TextView>(R.id.tvTitle).text.toString()                       //최신 회차에 대한 추첨일 표시
                                        requireView().findViewById<TextView>(R.id.tvPowerPlay).text = "Power Play " + cv1.get("PPX").toString() + "X"                                                      //최신 회차에 대한 Power play 배수 표시

                                        // 번호별 출현 정보 표시
                                        requireView().findViewById<TextView>(R.id.tvNum1).text = mB1.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum1_Cnt).text = cv1.get("B1_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum1_Percent).text = cv1.get("B1_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum2).text = mB2.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum2_Cnt).text = cv1.get("B2_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum2_Percent).text = cv1.get("B2_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum3).text = mB3.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum3_Cnt).text = cv1.get("B3_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum3_Percent).text = cv1.get("B3_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum4).text = mB4.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum4_Cnt).text = cv1.get("B4_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum4_Percent).text = cv1.get("B4_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum5).text = mB5.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum5_Cnt).text = cv1.get("B5_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum5_Percent).text = cv1.get("B5_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum6).text = mPB.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum6_Cnt).text = cv1.get("PB_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum6_Percent).text = cv1.get("PB_PERCENT").toString() + " %"
                                    }
                                }

                                // Images are set once, after the loop, from the last row's values.
                                // ChgImg and ChgPbImg post to the UI thread themselves, so they
                                // are called here directly on the OkHttp thread.
                                var imageView = requireView().findViewById<ImageView>(R.id.ivB1); ChgImg(imageView, mB1)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB2); ChgImg(imageView, mB2)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB3); ChgImg(imageView, mB3)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB4); ChgImg(imageView, mB4)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB5); ChgImg(imageView, mB5)
                                imageView = requireView().findViewById<ImageView>(R.id.ivPB); ChgPbImg(imageView, mPB)
                                //End - TABLE 2 (회차별 번호 정보) ****************************************************************************************************************************

                                //Start - TABLE 3 (번호별 출현 횟수) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_3.size - 1) {
                                    // The row's position decides the ball: rows 0 to 4 fill
                                    // B1..B5, and row 5 fills PB. Rows past index 5 match no
                                    // branch and are dropped. With fewer than six rows, the
                                    // missing keys keep whatever cv1 held before.
                                    when (i) {
                                        0 -> {
                                            // These keys must match the column names that
                                            // GetLastDrawDataLocal reads, because SaveDrawDataInfo
                                            // inserts cv1 exactly as built here.
                                            cv1.put("B1_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B1_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B1_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B1_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP1).text = jArr_TABLE_3[i].B_NUM.toString()
                                                // B_NUM comes straight from the table row. The
                                                // percent and combo texts are read back from cv1
                                                // under the keys just stored.
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Max).text = cv1.get("B1_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Avg).text = cv1.get("B1_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Min).text = cv1.get("B1_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).text = cv1.get("B1_COMBO").toString()
                                            }
                                        }
                                        // The second row feeds the B2_ keys and the views numbered
                                        // 2.
                                        1 -> {
                                            cv1.put("B2_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B2_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B2_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B2_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP2).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Max).text = cv1.get("B2_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Avg).text = cv1.get("B2_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Min).text = cv1.get("B2_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Cnt).text = cv1.get("B2_COMBO").toString()
                                            }
                                        }
                                        2 -> {
                                            cv1.put("B3_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B3_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B3_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B3_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP3).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Max).text = cv1.get("B3_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Avg).text = cv1.get("B3_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Min).text = cv1.get("B3_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Cnt).text = cv1.get("B3_COMBO").toString()
                                            }
                                        }
                                        3 -> {
                                            cv1.put("B4_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B4_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B4_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B4_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP4).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Max).text = cv1.get("B4_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Avg).text = cv1.get("B4_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Min).text = cv1.get("B4_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Cnt).text = cv1.get("B4_COMBO").toString()
                                            }
                                        }
                                        4 -> {
                                            cv1.put("B5_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B5_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B5_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B5_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP5).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Max).text = cv1.get("B5_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Avg).text = cv1.get("B5_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Min).text = cv1.get("B5_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Cnt).text = cv1.get("B5_COMBO").toString()
                                            }
                                        }
                                        // The sixth row feeds the last ball's PB_ keys and the
                                        // views numbered 6, which completes the pair columns that
                                        // SaveDrawDataInfo writes.
                                        5 -> {
                                            cv1.put("PB_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("PB_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("PB_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("PB_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP6).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Max).text = cv1.get("PB_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Avg).text = cv1.get("PB_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Min).text = cv1.get("PB_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Cnt).text = cv1.get("PB_COMBO").toString()
                                            }
                                        }
                                    }
                                }
                                //End - TABLE 3 ****************************************************************************************************************************

                                //Start - TABLE 4 (출현 횟수별 번호 정보) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_4.size - 1) {
                                    // The rows are appended to whatever the lists already hold.
                                    // The clear calls after the save check empty them again for
                                    // the next reply.
                                    mar_Gubun.add(jArr_TABLE_4[i].B_TYPE.toString())
                                    mar_Num.add(jArr_TABLE_4[i].B_NUM.toString())
                                    mar_Cnt.add(jArr_TABLE_4[i].B_CNT.toString())
                                    mar_Percent.add(jArr_TABLE_4[i].B_PERCENT.toString())
                                }
                                // For example, a local 0 (empty cache) against a server 1201 saves
                                // both tables, while 1201 against 1201 skips both writes. The
                                // screen shows the server data either way.
                                if (mLastLottoNumServer > mLastLottoNumLocal) { //Local 저장한 마지막 회차 번호보다 큰 경우에만 수행하기 - 중복처리 방지
                                    // The draw row is written first, from cv1 after the TABLE_2
                                    // and TABLE_3 loops. The frequency table follows from the four
                                    // lists.
                                    SaveDrawDataInfo()
                                    SaveFrequencySimple(mar_Gubun, mar_Num, mar_Cnt, mar_Percent)
                                }
                                // All four lists are emptied, ready for the next reply.
                                mar_Gubun.clear()
                                mar_Num.clear()
                                mar_Cnt.clear()
                                mar_Percent.clear()
                                //End - TABLE 4 (출현 횟수별 번호 정보) ****************************************************************************************************************************

                                requireActivity().runOnUiThread {
                                    //화면에 표시하기
                                    requireView().findViewById<TextView>(R.id.tvBottom_Text).text = getString(R.string.msg6)
                                    // tvBottom_Text becomes "<msg6> <server number> <msg7>". With
                                    // no TABLE_1 rows, the number is whatever mLastLottoNumServer
                                    // already held, which is 0 on the first reply.
                                    requireView().findViewById<TextView>(R.id.tvBottom_Text).text = requireView().findViewById<TextView>(R.id.tvBottom_Text).text.toString() + " " + mLastLottoNumServer + " " //Server 최신 회차 번호
                                    requireView().findViewById<TextView>(R.id.tvBottom_Text).text = requireView().findViewById<TextView>(R.id.tvBottom_Text).text.toString() + getString(R.string.msg7)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse, index or conversion failure lands here. Steps after the
                        // failing one are not applied, while views already posted and rows already
                        // saved stay as they are.
                        mComm.WriteLog(mktFile, ktFn, "[onResponse] - ${e.message.toString()}", "ERROR")
                        val rtnMsg = resources.getString(R.string.WebServerResponseprocessError)
                        mComm.ShowErrMsg(null, rtnMsg)
                    } finally {
                        // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                        requireActivity().runOnUiThread {
                            // Runs after every path through onResponse, the early returns
                            // included, so the dialog from onActivityCreated closes and navigation
                            // is unlocked with msg10.
                            progressOFF()
                            val rtnMsg = resources.getString(R.string.msg10)
                            (activity as MainActivity).setEnableNavigation("true", rtnMsg)
                        }
                        mComm.WriteLog(mktFile, ktFn, "END")
                    }
                }
            })
        } catch (e: Exception) {
            // Only catches errors raised while building and queuing the request. Errors in the
            // response are handled inside the callback. No callback will run, so the dialog and
            // the navigation are released here.
            mComm.WriteLog(mktFile, ktFn, e.message.toString(), "ERROR")
            val rtnMsg = resources.getString(R.string.AppError)
            mComm.ShowErrMsg(null, rtnMsg)
            mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
            progressOFF()
            (activity as MainActivity).setEnableNavigation("true", rtnMsg)
        } finally {
            // Logged right after enqueue, before any reply has arrived. The callback writes its
            // own END when it finishes.
            mComm.WriteLog(mktFile, ktFn, "END")
        }
    }

    /**
     * Builds a new dialog on each call and shows the progress_loading layout with a title, a
     * message and a frame animation. Because of setCancelable(false), the back key cannot close
     * it, and only progressOFF dismisses it.
     */
    fun progressON() {
        try {
            mComm.WriteLog(mktFile, "progressON", "START")
            //2.Context 객체를 사용함
            mProgressDialog = AppCompatDialog(mContext)
            mProgressDialog.setCancelable(false)
            // The transparent window background lets only the layout's own drawables show around
            // the loading image.
            mProgressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //3.프로그래스바를 실시하는 로드 화면의 Layout를 설정
            mProgressDialog.setContentView(R.layout.progress_loading)
            // The views are looked up after setContentView above; findViewById finds nothing before
            // the content view is in place.
            mProgressDialog.show()
            //4.프로그래스바를 실시하는 로드 화면에 설정하는 타이틀
            var tvProgressTitle = mProgressDialog.findViewById<TextView>(R.id.tvProgressTitle)
            // findViewById on the dialog can return null, so the title and message texts are set
            // through safe calls.
            tvProgressTitle?.text = "서버연결중..."
            //5. 프로그래스바를 실시하는 로드 화면에 설정하는 내용
            var tvProgressMessage = mProgressDialog.findViewById<TextView>(R.id.tvProgressMessage)
            tvProgressMessage?.text = "서버에서 최신 분석 데이터를 받고 있습니다. 잠시만 기다려주세요"

            //6.progress_loading Layout에 있는 이미지를 이용하기 위한 ImageView 설정
            val img = mProgressDialog.findViewById<ImageView>(R.id.iv_frame_loading)
            //7.AnimationDrawable을 이용하기 위하여 초기화
            var animationDrawable = img?.background as AnimationDrawable
            //8.AnimationDrawable을 시작시킴
            img?.post { animationDrawable.start() }

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "progressON", "ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "progressON", "END")
        }
    }

    /**
     * Dismisses the dialog only while it is showing, so a second call does nothing. It reads the
     * lateinit field, so it has to follow progressON, otherwise the catch path runs.
     */
    fun progressOFF() {
        try {
            mComm.WriteLog(mktFile, "progressOFF", "START")
            //9.프로그래스바를 제거하기 위한 조치
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "progressOFF", "ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "progressOFF", "END")
        }
    }

    /**
     * Writes only its START and END log lines. GetSimpleFrequencyDataServer calls it after filling
     * the four lists.
     */
    private fun checkFrequencySimpleTimer(){
        try {
            mComm.WriteLog(mktFile,"checkFrequencySimpleTimer","START")
        } catch (e: Exception) {
            mComm.WriteLog(mktFile,"checkFrequencySimpleTimer","ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile,"checkFrequencySimpleTimer","END")
        }
    }

    //서버에서 정보를 받아오는 함수
    //async, 비동기 처리로 진행함
    fun GetNextDrawingInfoServer() {
        // Requests only the next-drawing data, as clsDataClass.NextDrawing rows under ITEM_DATA.
        // On success it fills the prize, cash, remaining-time and drawing-date views and starts
        // the countdown, as TABLE_0 does in GetHomeMainServer. It leaves the progress dialog and
        // navigation alone.
        try {
            mComm.WriteLog(mktFile, "GetNextDrawingInfoServer", "START")
            val client: OkHttpClient = OkHttpClient()

            //1. http 요청에 필요한 주요 정보를 이곳에 들어간다.
            val builder = Request.Builder()
                .addHeader("ENCODE", "N")              //암호화처리 여부

                //1-2.API 키
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))

                //1-3.요청구분코드
                .addHeader("REQ", "PB_3652159")

                //1-4. 추첨결과 관련 Header 정보(빈 값으로 전송)
                .addHeader("Num", "")
                .addHeader("B1", "")
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("Pb", "")

            //2. 헤더 설정이 완료되었다면 들어갈 주소로 연결해주면 된다.
            //   (okhttp에서는 url을 클래스 내에서 생성자를 만들때 따로더 넣어줘야 한다.)
            mComm.WriteLog(mktFile, "GetNextDrawingInfoServer", "URL : "+mComm.mUrlHome)

            // Sent to mUrlHome. Only the REQ header value sets this request apart, and the ball
            // headers go out empty.
            client.newCall(builder.url(mComm.mUrlHome).build()).enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    val strMsg = "[onFailure] - $e.message.toString()"

                    mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", strMsg, "ERROR")

                    //타이틀의 텍스트 정보를 TextView 객체에 삽입
                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                }

                // The checks run in order: the literal ERROR body, then a non-empty ERROR on the
                // first row, which is shown without stopping, then RESULT, which decides whether
                // the views are filled.
                override fun onResponse(call: Call, response: Response) {
                    mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "GetNextDrawingInfoServer" + " - SERVER 데이터 수신 성공")

                    try {
                        val strOut = response.body()?.string()
                        mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "서버 데이터 수신 결과 ---------------------------------------"+"\r\n"+strOut)
                         //서버에서 오류가 발생할 경우
                        if(strOut=="ERROR"){

                            requireActivity().runOnUiThread {
                                val strMsg="[onResponse] - Web Server result ERROR"
                                mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", strMsg,"ERROR")
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerError))
                            }
                        }
                        else {
                            //서버에서 받은 json 정보를 읽어오는 코드
                            val gson =  GsonBuilder().create()
                            //JsonParser 객체를 생성, 서버에서 받은 정보를 gson 형식에 맞는 데이터로 변환하는 작업을 함
                            val parser: JsonParser = JsonParser()
                            // Here RTN_DATA carries a single ITEM_DATA array, not the TABLE_n
                            // fields of the home reply.
                            val RTN_DATA = parser.parse(strOut).getAsJsonObject().get("RTN_DATA")
                            val CNT = parser.parse(RTN_DATA.toString()).getAsJsonObject().get("CNT")
                            val ITEM_DATA = parser.parse(RTN_DATA.toString()).getAsJsonObject().get("ITEM_DATA")
                            //이송받은 정보를 JsonElement로 가져와서 List 형태로 저장한다.
                            val NextDrawingInfo = gson.fromJson(ITEM_DATA, Array<clsDataClass.NextDrawing>::class.java).toList()
                            //12.1 서버 오류 - 별도 메시지
                            if (NextDrawingInfo[0].ERROR != null) {
                                val strError = NextDrawingInfo[0].ERROR!!
                                if (strError.length > 0) {
                                    mComm.WriteLog(mktFile, "GetNextDrawingInfoServer", strError, "ERROR")
                                    //타이틀의 텍스트 정보를 TextView 객체에 삽입
                                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                }
                            }
                           // A missing RESULT counts as "OK". "NOK" shows a toast and nothing
                           // else. Any other value shows the WebServerErrorOther message in
                           // tvTitle.
                           val strServerResult = if (NextDrawingInfo[0].RESULT != null) NextDrawingInfo[0].RESULT else "OK"

                            if (strServerResult == "NOK") { //서버에서 오류가 발생했다는 정보가 있을경우
                                requireActivity().runOnUiThread {
                                    mComm.showToastMsg(resources.getString(R.string.WebServerErrorNok))
                                }

                            } else if (strServerResult == "OK" || strServerResult == "NOK") {

                                //다음 추첨일자(UTC) 문자열
                                var strEndTime = ""
                                //현재 사용하는 디바이스의 시간대 구분을  오프셋 형태로 가져오는 방버(ms 형태)
                                val millsUtc = TimeZone.getDefault().getRawOffset() + TimeZone.getDefault().getDSTSavings()
                                //UTC 시간에 시간대 시간정보를 더해서 현재 사용 하는 단말의 시간정보를 만들게 됨(시간 단위로 적용)
                                val addhourUtc = millsUtc/(1000 * 60 * 60)
                                //받아온 정보를 한줄씩 화면에 표시함
                                val listSize = NextDrawingInfo.size-1
                                // Every row overwrites the same views, so the last row's values
                                // stay on screen, and strEndTime keeps that row's DRAWING_DATE_UTC
                                // for the countdown below.
                                for (idx in 0 .. listSize){

                                    //추첨 예상 금액
                                    view!!.findViewById<TextView>(R.id.tvEstimatedValue).text = NextDrawingInfo[idx].PRIZE_AMOUNT.toString()
                                    // word49 is set, read back, and extended with " : " and the
                                    // cash amount.
                                    view!!.findViewById<TextView>(R.id.tvEstimatedCashValue).setText(R.string.word49)
                                    view!!.findViewById<TextView>(R.id.tvEstimatedCashValue).text = view!!.findViewById<TextView>(R.id.tvEstimatedCashValue).text.toString()+" : "+NextDrawingInfo[idx].PRIZE_AMOUNT_CASH
                                    //다음 추첨까지 남은 시간
                                    view!!.findViewById<TextView>(R.id.tvCountDown).text = NextDrawingInfo[idx].REMAIN_TM.toString()
                                    //다음 추첨일자  - UTC 시간을 기준으로 서버에서 전달받아서 사용
                                    strEndTime = NextDrawingInfo[idx].DRAWING_DATE_UTC.toString()
                                    view!!.findViewById<TextView>(R.id.tvNextDrawingDt).setText(R.string.word50)
                                    //전달 받은 추첨 날짜 데이터를 현재 사용중인 시간대에 맞게 변경하여 삽입함(시간 단위)
                                    view!!.findViewById<TextView>(R.id.tvNextDrawingDt).text = view!!.findViewById<TextView>(R.id.tvNextDrawingDt).text .toString()+" : "+AddHour(strEndTime,addhourUtc)
                                }

                                //방법: 서버의 응답시간(utc 값) 을 이용하여 다음추첨일까지 남은 시간을 계산한다.
                                //---------------------------------------------
                                //UTC(현재 표준시) 요청 시간에서 날짜 받아오기,인자값으로 오프셋 값을 글는다.
                                val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
                                val EndTime   = sdf.parse(strEndTime)
                                val NowTimeUTC = GetNowDateUtc(-addhourUtc)
                                val NowTimeUTC1 = sdf.parse(NowTimeUTC)
                                // Both times go through the same formatter, so the difference is
                                // the milliseconds to the drawing. It is handed to
                                // printDifferenceDateForHours on the UI thread.
                                val difTime = EndTime.time - NowTimeUTC1.time
                                requireActivity().runOnUiThread {
                                    //아래 함수 호출로 타이머를 실행시킴, 인자값으로 Longs 타입의 다음 추첨 진행 시가까지 남은 시간 데이터 전달
                                    printDifferenceDateForHours(difTime)
                                }
                            }
                            else{
                                requireActivity().runOnUiThread {
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "onResponse ERROR -$e.message.toString()")
                        //업무에서 오류발생시 메시지 처리
                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                        mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))
                    } finally {
                        mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "END")
                    }
                }

            })


        } catch (e: Exception) {
            mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "END")
        }
    }


    /* ************************************************************
    * [ GetLastLottoDataNumberServer ]
    *       - requests the last lotto number from the server and
    *         stores it in mLastLottoNumServer
    *************************************************************/
    fun GetLastLottoDataNumberServer(){
        // Requests the latest draw number alone and stores the NUM of the last ITEM_DATA row in
        // mLastLottoNumServer. It neither compares that number nor saves anything.
        var sFuncName:String = "GetLastLottoDataNumberServer"

        try {
            mComm.WriteLog(mktFile, sFuncName, "START")

            // Reset before the request is queued, so a failed or rejected reply leaves 0 behind.
            mLastLottoNumServer = 0

            var client = OkHttpClient()
            val requestBuilder: Request.Builder = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_Check4598851")
                .addHeader("Num", "")
                .addHeader("B1", "")
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("Pb", "")

            mComm.WriteLog(mktFile, sFuncName, "URL : " + mComm.mUrlCheckNum)
            var request = requestBuilder
                .url(mComm.mUrlHome)
                .build()

            client.newCall(request).enqueue(object: Callback{
                override fun onFailure(call: Call, e: IOException) {
                    mComm.WriteLog(mktFile, sFuncName, "[onFailure] - $e.message.toString()","ERROR")

                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                }

                override fun onResponse(call: Call, response: Response) {
                    var sServerReceiveData:String?

                    mComm.WriteLog(mktFile, sFuncName, sFuncName + " - SERVER 데이터 수신 성공")
                    try {
                        sServerReceiveData = response.body()?.string()

                        mComm.WriteLog(mktFile, sFuncName, "서버 데이터 수신 결과 " +
                                "---------------------------------------" + "\r\n" + sServerReceiveData)

                        if(sServerReceiveData == "ERROR") {
                            requireActivity().runOnUiThread {
                                mComm.WriteLog(mktFile, sFuncName, "[onResponse]" + " - Web Server result ERROR", "ERROR")

                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerError))
                            }
                        }else{
                            var gson = GsonBuilder().create()
                            val parser = JsonParser()
                            val jsonObj = parser.parse(sServerReceiveData).asJsonObject
                            val jsonRtnData = jsonObj.get("RTN_DATA")
                            val jsonRtnCnt   = parser.parse(jsonRtnData.toString()).asJsonObject.get("CNT")


                            // ITEM_DATA is mapped to clsDataClass.LastNumber rows. An empty array
                            // makes dataClass[0] throw into the catch.
                            val dataClass = gson.fromJson(parser.parse(jsonRtnData.toString()).asJsonObject.get("ITEM_DATA"), Array<clsDataClass.LastNumber>::class.java).toList()


                            var sRtnResult: String

                            //Error reported by the server
                            if (dataClass[0].ERROR != null){
                                var sError = dataClass[0].ERROR!!
                                if (sError.length > 0){
                                    mComm.WriteLog(mktFile, sFuncName, sError, "ERROR")

                                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                }
                            }



                            // The Elvis operator turns a missing RESULT into "OK", so a row with
                            // ERROR set and no RESULT still goes on to read NUM.
                            sRtnResult = dataClass[0].RESULT ?: "OK"

                            if (sRtnResult == "NOK") {
                                requireActivity().runOnUiThread {
                                    mComm.showToastMsg(resources.getString(R.string.WebServerErrorNok))
                                }
                            } else if (sRtnResult == "NOK" || sRtnResult == "OK") {
                                for (idxRow in 0..dataClass.size - 1) {
                                    var jsonItemData = dataClass[idxRow]

                                    // The last row wins. A NUM that is not a whole number throws
                                    // NumberFormatException into the catch, which leaves the value
                                    // of the earlier rows, or 0.
                                    mLastLottoNumServer = jsonItemData.NUM.toInt()
                                }
                            }else{
                                requireActivity().runOnUiThread {
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                }
                            }
                        }
                    }catch (e:Exception){
                        mComm.WriteLog(mktFile, sFuncName, "onResponse ERROR -$e.message.toString()")

                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                        mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))

                    }finally {
                        mComm.WriteLog(mktFile, sFuncName, "END")
                    }
                }
            })
        }catch (e:Exception){
            mComm.WriteLog(mktFile, sFuncName, "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }finally {
            mComm.WriteLog(mktFile, sFuncName, "END")
        }
    }

    // Requests the latest draw from the server, parses the reply and updates the displayed numbers.
    fun GetLastDrawDataServer() {

        // Requests only the latest draw, as clsDataClass.DrawNumber rows under ITEM_DATA. It
        // applies the draw as TABLE_2 is applied in GetHomeMainServer: the m fields, cv1 and the
        // number views, then the images. It saves nothing and leaves the dialog alone.
        try {
            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "START")

            val oClient = OkHttpClient()

            val request: Request = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_HOME214412")
                .addHeader("Num", "")
                .addHeader("B1", "")
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("Pb", "")
                .url(mComm.mUrlHome).build()

            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "URL : " + mComm.mUrlHome)

            oClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        mComm.WriteLog(
                            mktFile,
                            "GetLastDrawDataServer",
                            "[onFailure] - " + e.message.toString(),
                            "ERROR"
                        )

                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val str_resp = response.body()?.string()

                            mComm.WriteLog(
                                mktFile, "GetLastDrawDataServer",
                                "서버 데이터 수신 결과 ---------------------------------------\r\n" + str_resp
                            )

                            if (str_resp == "ERROR") {
                                requireActivity().runOnUiThread {
                                    mComm.WriteLog(
                                        mktFile,
                                        "GetLastDrawDataServer",
                                        "[onResponse] - Web Server result ERROR",
                                        "ERROR"
                                    )

                                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                    mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerError))
                                }

                                // Returns from onResponse after posting the message. The finally
                                // still logs END.
                                return
                            }

                            var builder: GsonBuilder = GsonBuilder();
                            var gson: Gson = builder.create();

                            val jsonElement = JsonParser().parse(str_resp).asJsonObject.get("RTN_DATA")
                            JsonParser().parse(jsonElement.toString()).asJsonObject.get("CNT")
                            val returnData = gson.fromJson(JsonParser().parse(jsonElement.toString()).asJsonObject.get("ITEM_DATA"),
                                Array<clsDataClass.DrawNumber>::class.java).toList()

                            // A non-empty ERROR is logged and shown but does not stop the method.
                            // Only RESULT decides whether the draw is applied.
                            if (returnData.get(0).ERROR != null && returnData.get(0).ERROR?.isNotEmpty() == true) {
                                mComm.WriteLog(mktFile, "GetLastDrawDataServer", returnData.get(0).ERROR.toString(), "ERROR")

                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                            }

                            //////////////////////////////////
                            // RESULT 구분
                            //////////////////////////////////
                            var str_Result = returnData.get(0).RESULT
                            if (str_Result == null) {
                                str_Result = "OK"
                            }

                            if (str_Result == "NOK") {
                                requireActivity().runOnUiThread {
                                    mComm.showToastMsg(resources.getString(R.string.WebServerErrorNok))
                                }
                            }

                            else {
                                if (str_Result == "NOK" || str_Result == "OK") {
                                    for (idx in 0..returnData.size - 1) {
                                        // The draw fields are overwritten per row, so the last row
                                        // is shown. cv1 gets no pair keys here and keeps any pair
                                        // keys it already held.
                                        mNum = returnData.get(idx).NUM.toString().toInt()
                                        mB1 = returnData.get(idx).B1.toString().toInt()
                                        mB2 = returnData.get(idx).B2.toString().toInt()
                                        mB3 = returnData.get(idx).B3.toString().toInt()
                                        mB4 = returnData.get(idx).B4.toString().toInt()
                                        mB5 = returnData.get(idx).B5.toString().toInt()
                                        mPB = returnData.get(idx).PB.toString().toInt()

                                        cv1.put("NUM", mNum.toString())
                                        cv1.put("DRAW_DT", returnData.get(idx).DRAW_DT.toString())        // 추첨일
                                        cv1.put("PPX", returnData.get(idx).PPX.toString())              // Power Play 배수
                                        cv1.put("B1", mB1.toString())
                                        cv1.put("B1_CNT", returnData.get(idx).B1_CNT.toString())
                                        cv1.put("B1_PERCENT", returnData.get(idx).B1_PERCENT.toString())
                                        cv1.put("B2", mB2.toString())
                                        cv1.put("B2_CNT", returnData.get(idx).B2_CNT.toString())
                                        cv1.put("B2_PERCENT", returnData.get(idx).B2_PERCENT.toString())
                                        cv1.put("B3", mB3.toString())
                                        cv1.put("B3_CNT", returnData.get(idx).B3_CNT.toString())
                                        cv1.put("B3_PERCENT", returnData.get(idx).B3_PERCENT.toString())
                                        cv1.put("B4", mB4.toString())
                                        cv1.put("B4_CNT", returnData.get(idx).B4_CNT.toString())
                                        cv1.put("B4_PERCENT", returnData.get(idx).B4_PERCENT.toString())
                                        cv1.put("B5", mB5.toString())
                                        cv1.put("B5_CNT", returnData.get(idx).B5_CNT.toString())
                                        cv1.put("B5_PERCENT", returnData.get(idx).B5_PERCENT.toString())
                                        cv1.put("PB", mPB.toString())
                                        cv1.put("PB_CNT", returnData.get(idx).PB_CNT.toString())
                                        cv1.put("PB_PERCENT", returnData.get(idx).PB_PERCENT.toString())

                                        requireActivity().runOnUiThread {
                                            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.word13)
                                            val str_title = requireView().findViewById<TextView>(R.id.tvTitle).text.toString()

                                            // The title reads "<DRAW_DT> <word13>", using the
                                            // word13 text read back after setText.
                                            requireView().findViewById<TextView>(R.id.tvTitle)
                                                .setText(cv1.get("DRAW_DT").toString() + " " + str_title)
                                            requireView().findViewById<TextView>(R.id.tvPowerPlay).setText("Power Play " + cv1.get("PPX") + "X")

                                            requireView().findViewById<TextView>(R.id.tvNum1).setText(mB1.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum1_Cnt).setText(cv1.get("B1_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum1_Percent).setText(cv1.get("B1_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum2).setText(mB2.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum2_Cnt).setText(cv1.get("B2_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum2_Percent).setText(cv1.get("B2_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum3).setText(mB3.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum3_Cnt).setText(cv1.get("B3_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum3_Percent).setText(cv1.get("B3_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum4).setText(mB4.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum4_Cnt).setText(cv1.get("B4_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum4_Percent).setText(cv1.get("B4_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum5).setText(mB5.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum5_Cnt).setText(cv1.get("B5_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum5_Percent).setText(cv1.get("B5_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum6).setText(mPB.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum6_Cnt).setText(cv1.get("PB_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum6_Percent).setText(cv1.get("PB_PERCENT").toString() + " %")
                                        }
                                    }

                                    // The images are set after the loop from the last row. Each
                                    // call posts itself to the UI thread, so calling them from
                                    // this callback thread is enough.
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB1), mB1)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB2), mB2)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB3), mB3)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB4), mB4)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB5), mB5)
                                    ChgPbImg(requireView().findViewById<ImageView>(R.id.ivPB), mPB)
                                }

                                else {
                                    requireActivity().runOnUiThread {
                                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                    }
                                }
                            }

                        }
                        catch (e: Exception) {
                            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "onResponse ERROR -" + e.message.toString())
                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                            mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))

                            return
                        }
                        finally {
                            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "END")
                        }
                    }
                })
        }
        catch(e: Exception) {
            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "ERROR -" + e.message.toString())
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
            mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.AppError))
        }
        finally {
            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "END")
        }
    }

    /*
     * Fetches the complex frequency data from the web server and shows the
     * per-ball results (B1..B5 and the Powerball) on screen.
     */
    fun GetComplexFrequencyDataServer() {
        // Requests only the pair statistics, as clsDataClass.DrawNumberAnal rows under ITEM_DATA.
        // It fills cv1's _MAX_P, _AVG_P, _MIN_P and _COMBO keys and the tvNumMP views by row
        // position, the same way TABLE_3 is handled in GetHomeMainServer.
        try {
            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "START")

            val client = OkHttpClient()

            var builder = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_HOME8452153")
                .addHeader("Num", "")
                .addHeader("B1", "0")
                .addHeader("B2", "0")
                .addHeader("B3", "0")
                .addHeader("B4", "0")
                .addHeader("B5", "0")
                .addHeader("Pb", "0")

            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "URL : "+ mComm.mUrlHome)
            val request = builder.url(mComm.mUrlHome).build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer", "[onFailure] - "+"$e.message.toString()","ERROR")
                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                    mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))

                    return
                }

                override fun onResponse(call: Call, response: Response) {
                    mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer",("GetComplexFrequencyDataServer" + " - SERVER 데이터 수신 성공"))
                    try {
                        val mResult = response.body()?.string()
                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "서버 데이터 수신 결과 ---------------------------------------\r\n"+ mResult)

                        if (mResult == "ERROR") {
                            requireActivity().runOnUiThread(Runnable {
                                mComm.WriteLog(mktFile,  "GetComplexFrequencyDataServer", "[onResponse] - Web Server result ERROR","ERROR")
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerError))
                            })
                        }
                        else {
                            val gson = GsonBuilder().create()
                            val jsonObject = JsonParser().parse(mResult).asJsonObject
                            val mRTN_DATA  = jsonObject["RTN_DATA"]
                            val mCntIndex  =  JsonParser().parse(mRTN_DATA.toString()).asJsonObject["CNT"]
                            val mItem_Data =  gson.fromJson(JsonParser().parse(mRTN_DATA.toString()).asJsonObject["ITEM_DATA"], Array<clsDataClass.DrawNumberAnal>::class.java)

                            val mDListData = mItem_Data.toList()

                                // A non-empty ERROR on the first row is logged and shown, and
                                // processing then continues to the RESULT check.
                                if (mDListData[0].ERROR != null) {
                                    val mErrorMsg = mDListData[0].ERROR
                                    if (mErrorMsg != null && mErrorMsg.isNotEmpty()) {
                                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", mErrorMsg,"ERROR")
                                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                    }
                                }

                                // This mResult shadows the body text of the same name declared
                                // above. From here on it holds the first row's RESULT, and null
                                // reads as "OK".
                                var mResult = mDListData[0].RESULT
                                if (mResult == null) mResult = "OK"

                                // "NOK" posts the error and fills nothing. "OK" fills cv1 and the
                                // pair views row by row. Any other value posts the
                                // WebServerErrorOther message.
                                when (mResult) {
                                    "NOK" -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - Web Server result NOK", "ERROR")
                                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorNok))
                                            mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerErrorNok))
                                        })
                                    }
                                    "OK", "NOK" -> {
                                        // Rows 0 to 4 feed the five balls' pair figures, and row 5
                                        // feeds the last ball's. Rows beyond that match no branch
                                        // and are dropped.
                                        for (i in 0..mDListData.size-1)
                                            when (i)
                                            {
                                                0 -> {
                                                    cv1.put("B1_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("B1_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("B1_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("B1_COMBO", mDListData[i].COMBO.toString())

                                                    // The posted block captures this iteration's i, so
                                                    // it shows this row's B_NUM even when it runs after
                                                    // later rows are stored.
                                                    requireActivity().runOnUiThread(Runnable {
                                                        requireView().findViewById<TextView>(R.id.tvNumMP1).text = mDListData[i].B_NUM.toString()
                                                        requireView().findViewById<TextView>(R.id.tvNumMP1_Max).text = cv1.get("B1_MAX_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP1_Avg).text = cv1.get("B1_AVG_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP1_Min).text = cv1.get("B1_MIN_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).text = cv1.get("B1_COMBO").toString()
                                                    })
                                                }
                                                1 -> {
                                                    cv1.put("B2_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("B2_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("B2_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("B2_COMBO", mDListData[i].COMBO.toString())

                                                    requireActivity().runOnUiThread(Runnable {
                                                        requireView().findViewById<TextView>(R.id.tvNumMP2).text = mDListData[i].B_NUM.toString()
                                                        requireView().findViewById<TextView>(R.id.tvNumMP2_Max).text = cv1.get("B2_MAX_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP2_Avg).text = cv1.get("B2_AVG_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP2_Min).text = cv1.get("B2_MIN_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP2_Cnt).text = cv1.get("B2_COMBO").toString()
                                                    })
                                                }
                                                2 -> {
                                                    cv1.put("B3_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("B3_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("B3_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("B3_COMBO", mDListData[i].COMBO.toString())

                                                    requireActivity().runOnUiThread(Runnable {
                                                        requireView().findViewById<TextView>(R.id.tvNumMP3).text = mDListData[i].B_NUM.toString()
                                                        requireView().findViewById<TextView>(R.id.tvNumMP3_Max).text = cv1.get("B3_MAX_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP3_Avg).text = cv1.get("B3_AVG_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP3_Min).text = cv1.get("B3_MIN_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP3_Cnt).text = cv1.get("B3_COMBO").toString()
                                                    })
                                                }
                                                3 -> {
                                                    cv1.put("B4_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("B4_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("B4_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("B4_COMBO", mDListData[i].COMBO.toString())

                                                    requireActivity().runOnUiThread(Runnable {
                                                        requireView().findViewById<TextView>(R.id.tvNumMP4).text = mDListData[i].B_NUM.toString()
                                                        requireView().findViewById<TextView>(R.id.tvNumMP4_Max).text = cv1.get("B4_MAX_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP4_Avg).text = cv1.get("B4_AVG_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP4_Min).text = cv1.get("B4_MIN_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP4_Cnt).text = cv1.get("B4_COMBO").toString()
                                                    })
                                                }
                                                4 -> {
                                                    cv1.put("B5_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("B5_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("B5_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("B5_COMBO", mDListData[i].COMBO.toString())

                                                    requireActivity().runOnUiThread(Runnable {
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5).text = mDListData[i].B_NUM.toString()
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Max).text = cv1.get("B5_MAX_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Avg).text = cv1.get("B5_AVG_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Min).text = cv1.get("B5_MIN_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Cnt).text = cv1.get("B5_COMBO").toString()
                                                    })
                                                }
                                                5 -> {
                                                    cv1.put("PB_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("PB_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("PB_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("PB_COMBO", mDListData[i].COMBO.toString())

                                                    requireActivity().runOnUiThread(Runnable {
                                                        requireView().findViewById<TextView>(R.id.tvNumMP6).text = mDListData[i].B_NUM.toString()
                                                        requireView().findViewById<TextView>(R.id.tvNumMP6_Max).text = cv1.get("PB_MAX_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP6_Avg).text = cv1.get("PB_AVG_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP6_Min).text = cv1.get("PB_MIN_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP6_Cnt).text = cv1.get("PB_COMBO").toString()
                                                    })
                                                }
                                            }
                                        }
                                    else -> {
                                            requireActivity().runOnUiThread(Runnable {
                                                mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - Web Server result OTHER", "ERROR")
                                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorOther))
                                                mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                            })
                                        }
                                    }

                        }
                    }
                    catch (ex : Exception) {
                        mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer", "[onResponse] - "+"$ex.message.toString()","ERROR")
                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))
                    }
                    finally {
                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer","END")
                    }
                }
            })
        }
        catch (e : Exception) {
            mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer", "ERROR -" + "$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer","END")
        }
    }

    // Requests the simple frequency data from the web server, fills the frequency lists
    // and shows any error on screen.
    fun GetSimpleFrequencyDataServer() {
        // Requests only the simple-frequency rows, as clsDataClass.SimpleFrequency under
        // ITEM_DATA, and loads them into the four mar_ lists. It shows nothing besides errors and
        // writes nothing to SQLite, so the lists stay filled after it returns.
        try {

            val mktMthd = "GetSimpleFrequencyDataServer"

            mComm.WriteLog(mktFile, mktMthd, "START")

            // Cleared before the request is sent. The lists are empty until the callback fills
            // them and then hold only this reply's rows.
            mar_Gubun.clear()
            mar_Num.clear()
            mar_Cnt.clear()
            mar_Percent.clear()

            val api = OkHttpClient()
            val request = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_HOME6327781")
                .addHeader("Num","")
                .addHeader("B1","")
                .addHeader("B2","")
                .addHeader("B3","")
                .addHeader("B4","")
                .addHeader("B5","")
                .addHeader("Pb","")

            mComm.WriteLog(mktFile, mktMthd, "URL : " + mComm.mUrlHome)

            api.newCall(request.url(mComm.mUrlHome).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        mComm.WriteLog(mktFile, mktMthd, "[onFailure] - " + "$e.message.toString()" ,"ERROR")
                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerFailureprocessError))
                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                    }
                    override fun onResponse(call: Call, response: Response) {
                        mComm.WriteLog(mktFile, mktMthd, mktMthd + " - SERVER 데이터 수신 성공")
                        try {
                            val data = response.body()?.string()
                            mComm.WriteLog(mktFile, mktMthd, "서버 데이터 수신 결과 ---------------------------------------\r\n" + data)

                            if (data== "ERROR") {
                                requireActivity().runOnUiThread {
                                    mComm.WriteLog(mktFile, mktMthd, "[onResponse] - Web Server result ERROR", "ERROR")
                                    mComm.ShowErrMsg(null,resources.getString(R.string.WebServerError))
                                    mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerError))
                                }
                            } else {
                                val gson: Gson = GsonBuilder().create()
                                val jsonParser = JsonParser()
                                val rtnData = jsonParser.parse(data).asJsonObject["RTN_DATA"]
                                jsonParser.parse(rtnData.toString()).asJsonObject["CNT"]

                                val itemData = gson.fromJson(jsonParser.parse(rtnData.toString()).asJsonObject["ITEM_DATA"], Array<clsDataClass.SimpleFrequency>::class.java)

                                var ERROR = ""
                                var RESULT = "OK"
                                var ARRAY = itemData.toList()
                                if (ARRAY[0].ERROR != null) {
                                    ERROR = ARRAY[0].ERROR.toString()
                                    if (ERROR != null && ERROR.length > 0) {
                                        mComm.WriteLog(mktFile, mktMthd, ERROR, "ERROR")
                                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResultError))
                                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                    }
                                }


                                // A missing RESULT becomes "OK", so a first row that carries only
                                // an ERROR still loads the lists.
                                RESULT = ARRAY[0].RESULT ?: "OK"


                                if (RESULT == "NOK") {
                                    requireActivity().runOnUiThread {
                                        mComm.WriteLog(mktFile, mktMthd, "[onResponse] - Web Server result NOK", "ERROR")
                                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorNok))
                                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorNok))
                                    }

                                } else if (RESULT == "OK" || RESULT == "NOK") {

                                    // Each row adds one entry to all four lists at once, in reply
                                    // order, which keeps the indices aligned for
                                    // SaveFrequencySimple.
                                    for (i in 0..ARRAY.lastIndex) {
                                        mar_Gubun.add(ARRAY[i].B_TYPE.toString())
                                        mar_Num.add(ARRAY[i].B_NUM.toString())
                                        mar_Cnt.add(ARRAY[i].B_CNT.toString())
                                        mar_Percent.add(ARRAY[i].B_PERCENT.toString())
                                    }

                                    checkFrequencySimpleTimer()



                                } else {
                                    requireActivity().runOnUiThread {
                                        mComm.WriteLog(mktFile, mktMthd, "[onResponse] - Web Server result OTHER", "ERROR")
                                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorOther))
                                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                    }
                                }

                            }



                        } catch (e: Exception) {
                            mComm.WriteLog(mktFile, mktMthd, "[onResponse] - " + "$e.message.toString()" ,"ERROR")
                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResponseprocessError))
                            mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))

                        } finally {
                            mComm.WriteLog(mktFile, mktMthd, "END")
                        }
                    }
                })

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "GetSimpleFrequencyDataServer", "ERROR -" + "$e.message.toString()")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "GetSimpleFrequencyDataServer", "END")
        }
    }

}
