/*
 * Lets the user build one Powerball pick of five white balls and one power ball, helped by
 * server-supplied rows showing each candidate number with a maximum and a minimum percentage.
 * onCreateView wires every button to this fragment's single onClick. onActivityCreated fires two
 * asynchronous requests that send the current picks as headers; their OkHttp callbacks bind the
 * returned rows on the UI thread and write a B or R tag holding each row's ball number. Clicks and
 * the semi-auto timers read those tags into ball1..ball5 and powerBall, which are kept sorted with
 * empty slots (0) last, then redraw the slot images and request fresh rows. Once all six picks are
 * set, the analysis buttons copy them into MainActivity; timerTask, timerTaskPB and mSemiAuto are
 * the other state the methods share.
 */
package com.ZenleNix.ailottopowerball

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.util.Timer
import kotlin.concurrent.timer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One fragment implements View.OnClickListener and is the listener for every button in this
 * layout, so a single onClick must tell the buttons apart by their view ids.
 *
 * Fragment that collects five main balls and one power ball and then offers the analysis buttons;
 * it is its own click listener.
 *
 * Screen that asks the server for per-number percentages and fills up to 69 button/label slots.
 * Fragment that asks the AI endpoint for Powerball support data and fills up to 26 rows of ball
 * image, max percent and min percent. Rows 27 to 30 are always hidden after a successful bind.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener {

    /**
     * Holds the factory and the shared button toggle; the toggle takes the fragment as a parameter
     * because companion code has no instance of its own to call SetimagebtnEnabledAction or view
     * on.
     */
    companion object {
        /**
         * Creates the fragment with no arguments; nothing here reads a Bundle, so every pick
         * starts from the field defaults and from the reset in onCreateView.
         */
        fun newInstance(): Fragment = AiSurpportFragment()
        // Enables or disables the support buttons; B70 and PB27-PB30 always stay disabled.
        private fun setImageButtonsEnabled(b : AiSurpportFragment,
                                           bool : Boolean) {
            // Every call looks its button up again through b.view!!, which throws if the fragment
            // has no view. SetimagebtnEnabled runs this whole helper inside runOnUiThread, so the
            // lookups and the enable changes happen on the UI thread.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B01),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B02),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B03),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B04),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B05),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B06),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B07),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B08),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B09),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B10),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B11),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B12),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B13),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B14),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B15),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B16),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B17),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B18),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B19),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B20),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B21),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B22),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B23),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B24),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B25),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B26),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B27),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B28),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B29),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B30),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B31),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B32),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B33),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B34),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B35),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B36),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B37),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B38),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B39),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B40),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B41),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B42),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B43),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B44),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B45),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B46),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B47),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B48),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B49),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B50),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B51),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B52),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B53),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B54),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B55),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B56),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B57),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B58),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B59),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B60),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B61),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B62),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B63),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B64),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B65),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B66),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B67),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B68),
                bool)
            // B01 to B69 all follow bool. They are the same 69 buttons that onCreateView gives a
            // click listener and that GetAiSupportDataServer can fill, one per returned row.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B69),
                bool)
            // B70 gets false whatever bool is; onCreateView gives it no click listener, and
            // GetAiSupportDataServer hides it after each successful bind, so it never carries a
            // pick.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B70),
                false)

            // PB01 to PB26 follow bool; they match the 26 rows that GetAiSupportPBDataServer binds
            // and the 26 values that checkTimerPB draws from.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB01),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB02),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB03),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB04),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB05),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB06),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB07),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB08),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB09),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB10),
                bool)

            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB11),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB12),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB13),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB14),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB15),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB16),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB17),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB18),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB19),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB20),
                bool)

            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB21),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB22),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB23),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB24),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB25),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB26),
                bool)
            // PB27 to PB30 are forced off and have no click listener; GetAiSupportPBDataServer
            // also hides them, so none of them can feed the power ball pick.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB27),
                false)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB28),
                false)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB29),
                false)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB30),
                false)
        }
    }

    /**
     * Set in onAttach; the same context is also stored in mContextNullable and handed to mComm.
     */
    private var mContext: Context? = null
    private var mContextNullable : Context? = null
    //region == == == == == == == == == == declarations start here == == == == == == == == ==

    private val mktFile: String = "AiSupportFragment"

    // Common helper object (logging and error messages)
    private val mComm: clsComm = clsComm()
    private val mSqlite: clsSqlite = clsSqlite()
    private val mDataClass: clsDataClass = clsDataClass()

    /**
     * "Y" while semi-auto is running and "N" after a clear.
     */
    var mSemiAuto: String = "N"

    /**
     * ball1 to ball5 hold the chosen white ball numbers, with 0 meaning an empty slot.
     * setSortNumberPublic keeps the set numbers first in ascending order and the zeros last, and
     * both SetBallImageVisible and the bound in checkTimer depend on that order.
     */
    private var ball1 = 0
    private var ball2 = 0
    private var ball3 = 0
    private var ball4 = 0
    private var ball5 = 0
    /**
     * The chosen power ball, 0 when none. It is never sorted with the white balls; it is set only
     * by SetSelectNumtoPublicPB and cleared by setSelectNumber(6) and by btnClear.
     */
    private var powerBall = 0

    /**
     * Reassigned on every checkTimer call, so it refers to the latest pick timer; onPause and
     * btnClear cancel it so that a pick which has not yet run does nothing.
     */
    var timerTask: Timer? = null                   // 計算機取號時, 設定 TimerTask 計時
    /**
     * The same role for the timer started by checkTimerPB, the power ball pick.
     */
    var timerTaskPB: Timer? = null

    /**
     * Both banners are looked up in onCreateView and again in onResume and are loaded in onStart;
     * if the lookup never ran, reading the field throws, and loadBanner's catch turns that into
     * the AppError message.
     */
    lateinit var objAdView1 : AdView                                                    // Top banner object
    lateinit var objAdView2 : AdView

    //endregion == == == == == == == == == == declarations end here == == == == == == == == ==

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mComm.WriteLog(mktFile, "onAttach", "START")

            mContextNullable = context

            // Both mComm setters receive the same context here, ahead of onCreateView and every
            // later callback that logs or shows messages through mComm.
            mContext = context
            mComm.setMContext(context)
            mComm.setMContext2(context)

        } catch (ex: Exception) {
            mComm.WriteLog(
                mktFile,
                "onAttach",
                "ERROR -" + ex.message.toString()
            )
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            // The finally block logs END even when the catch ran, so each call leaves a START and
            // END pair in the log; most methods below follow the same pattern.
            mComm.WriteLog(mktFile, "onAttach", "END")
        }
    }

    /**
     * Inflates the layout, clears the picks and points every clickable view at this fragment's
     * onClick. No data is fetched here; the two requests start in onActivityCreated, once the view
     * is attached to the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView =  inflater.inflate(R.layout.fragment_ai_surpport, container, false)
        val strFunName = "onCreateView"
        // The try covers only the wiring. If a lookup fails partway, the remaining listeners are
        // not registered, but rootView is still returned after the catch, so the screen appears
        // with only part of its buttons wired.
        try {

            // Write log
            mComm.WriteLog(mktFile, strFunName, "START")

            // Initial power ball variable value
            ball1 = 0
            // Resetting here means a fragment whose view is rebuilt starts with no picks, even if
            // the instance kept its earlier field values.
            ball2 = 0
            ball3 = 0
            ball4 = 0
            ball5 = 0
            powerBall = 0

            // Capture AdView
            objAdView1 = rootView.findViewById<AdView>(R.id.adView1)
            // The second banner; both banner fields are assigned again from the current view in
            // onResume.
            objAdView2 = rootView.findViewById<AdView>(R.id.adView2)

            // Register the button press event
            val mbtnanal = rootView.findViewById<Button>(R.id.btnAnal)
            // btnAnal and btnAnal2 run identical branches in onClick, and SetTvText keeps both
            // disabled until all six picks are set.
            mbtnanal.setOnClickListener(this)

            val mbtnanal2 = rootView.findViewById<Button>(R.id.btnAnal2)
            mbtnanal2.setOnClickListener(this)

            val mbtnclear = rootView.findViewById<Button>(R.id.btnClear)
            // btnClear resets every pick, cancels both timers, requests fresh rows and restores
            // the slot images and row visibility.
            mbtnclear.setOnClickListener(this)

            val mbtnsemiauto = rootView.findViewById<Button>(R.id.btnSemiAuto)
            // btnSemiAuto starts the random pick cycle through checkTimer.
            mbtnsemiauto.setOnClickListener(this)

            // Define chosen-ball slot button event
            val mimgB1 = rootView.findViewById<ImageButton>(R.id.imgB1)
            // imgB1 to imgB5 and imgPB show the current picks and work as remove buttons. Clicking
            // a filled slot clears it; clicking an empty one only turns the support buttons back
            // on.
            mimgB1.setOnClickListener(this)

            val mimgB2 = rootView.findViewById<ImageButton>(R.id.imgB2)
            mimgB2.setOnClickListener(this)

            val mimgB3 = rootView.findViewById<ImageButton>(R.id.imgB3)
            mimgB3.setOnClickListener(this)

            val mimgB4 = rootView.findViewById<ImageButton>(R.id.imgB4)
            mimgB4.setOnClickListener(this)

            val mimgB5 = rootView.findViewById<ImageButton>(R.id.imgB5)
            mimgB5.setOnClickListener(this)

            val mimgPB = rootView.findViewById<ImageButton>(R.id.imgPB)
            mimgPB.setOnClickListener(this)

            // Define support to choose number button event
            val ibsB01 = rootView.findViewById<ImageButton>(R.id.ib_support_B01)
            // B01 to B69 have no id branch in onClick; their clicks reach its final else, which
            // reads the tag written during binding to learn the ball number.
            ibsB01.setOnClickListener(this)

            val ibsB02 = rootView.findViewById<ImageButton>(R.id.ib_support_B02)
            ibsB02.setOnClickListener(this)

            val ibsB03 = rootView.findViewById<ImageButton>(R.id.ib_support_B03)
            ibsB03.setOnClickListener(this)

            val ibsB04 = rootView.findViewById<ImageButton>(R.id.ib_support_B04)
            ibsB04.setOnClickListener(this)

            val ibsB05 = rootView.findViewById<ImageButton>(R.id.ib_support_B05)
            ibsB05.setOnClickListener(this)

            val ibsB06 = rootView.findViewById<ImageButton>(R.id.ib_support_B06)
            ibsB06.setOnClickListener(this)

            val ibsB07 = rootView.findViewById<ImageButton>(R.id.ib_support_B07)
            ibsB07.setOnClickListener(this)

            val ibsB08 = rootView.findViewById<ImageButton>(R.id.ib_support_B08)
            ibsB08.setOnClickListener(this)

            val ibsB09 = rootView.findViewById<ImageButton>(R.id.ib_support_B09)
            ibsB09.setOnClickListener(this)

            val ibsB10 = rootView.findViewById<ImageButton>(R.id.ib_support_B10)
            ibsB10.setOnClickListener(this)

            val ibsB11 = rootView.findViewById<ImageButton>(R.id.ib_support_B11)
            ibsB11.setOnClickListener(this)

            val ibsB12 = rootView.findViewById<ImageButton>(R.id.ib_support_B12)
            ibsB12.setOnClickListener(this)

            val ibsB13 = rootView.findViewById<ImageButton>(R.id.ib_support_B13)
            ibsB13.setOnClickListener(this)

            val ibsB14 = rootView.findViewById<ImageButton>(R.id.ib_support_B14)
            ibsB14.setOnClickListener(this)

            val ibsB15 = rootView.findViewById<ImageButton>(R.id.ib_support_B15)
            ibsB15.setOnClickListener(this)

            val ibsB16 = rootView.findViewById<ImageButton>(R.id.ib_support_B16)
            ibsB16.setOnClickListener(this)

            val ibsB17 = rootView.findViewById<ImageButton>(R.id.ib_support_B17)
            ibsB17.setOnClickListener(this)

            val ibsB18 = rootView.findViewById<ImageButton>(R.id.ib_support_B18)
            ibsB18.setOnClickListener(this)

            val ibsB19 = rootView.findViewById<ImageButton>(R.id.ib_support_B19)
            ibsB19.setOnClickListener(this)

            val ibsB20 = rootView.findViewById<ImageButton>(R.id.ib_support_B20)
            ibsB20.setOnClickListener(this)

            val ibsB21 = rootView.findViewById<ImageButton>(R.id.ib_support_B21)
            ibsB21.setOnClickListener(this)

            val ibsB22 = rootView.findViewById<ImageButton>(R.id.ib_support_B22)
            ibsB22.setOnClickListener(this)

            val ibsB23 = rootView.findViewById<ImageButton>(R.id.ib_support_B23)
            ibsB23.setOnClickListener(this)

            val ibsB24 = rootView.findViewById<ImageButton>(R.id.ib_support_B24)
            ibsB24.setOnClickListener(this)

            val ibsB25 = rootView.findViewById<ImageButton>(R.id.ib_support_B25)
            ibsB25.setOnClickListener(this)

            val ibsB26 = rootView.findViewById<ImageButton>(R.id.ib_support_B26)
            ibsB26.setOnClickListener(this)

            // B27 to B30 are registered like every other white ball row; only the power ball rows
            // 27 to 30 are left without listeners.
            val ibsB27 = rootView.findViewById<ImageButton>(R.id.ib_support_B27)
            ibsB27.setOnClickListener(this)

            val ibsB28 = rootView.findViewById<ImageButton>(R.id.ib_support_B28)
            ibsB28.setOnClickListener(this)

            val ibsB29 = rootView.findViewById<ImageButton>(R.id.ib_support_B29)
            ibsB29.setOnClickListener(this)

            val ibsB30 = rootView.findViewById<ImageButton>(R.id.ib_support_B30)
            ibsB30.setOnClickListener(this)

            val ibsB31 = rootView.findViewById<ImageButton>(R.id.ib_support_B31)
            ibsB31.setOnClickListener(this)

            val ibsB32 = rootView.findViewById<ImageButton>(R.id.ib_support_B32)
            ibsB32.setOnClickListener(this)

            val ibsB33 = rootView.findViewById<ImageButton>(R.id.ib_support_B33)
            ibsB33.setOnClickListener(this)

            val ibsB34 = rootView.findViewById<ImageButton>(R.id.ib_support_B34)
            ibsB34.setOnClickListener(this)

            val ibsB35 = rootView.findViewById<ImageButton>(R.id.ib_support_B35)
            ibsB35.setOnClickListener(this)

            val ibsB36 = rootView.findViewById<ImageButton>(R.id.ib_support_B36)
            ibsB36.setOnClickListener(this)

            val ibsB37 = rootView.findViewById<ImageButton>(R.id.ib_support_B37)
            ibsB37.setOnClickListener(this)

            val ibsB38 = rootView.findViewById<ImageButton>(R.id.ib_support_B38)
            ibsB38.setOnClickListener(this)

            val ibsB39 = rootView.findViewById<ImageButton>(R.id.ib_support_B39)
            ibsB39.setOnClickListener(this)

            val ibsB40 = rootView.findViewById<ImageButton>(R.id.ib_support_B40)
            ibsB40.setOnClickListener(this)

            val ibsB41 = rootView.findViewById<ImageButton>(R.id.ib_support_B41)
            ibsB41.setOnClickListener(this)

            val ibsB42 = rootView.findViewById<ImageButton>(R.id.ib_support_B42)
            ibsB42.setOnClickListener(this)

            val ibsB43 = rootView.findViewById<ImageButton>(R.id.ib_support_B43)
            ibsB43.setOnClickListener(this)

            val ibsB44 = rootView.findViewById<ImageButton>(R.id.ib_support_B44)
            ibsB44.setOnClickListener(this)

            val ibsB45 = rootView.findViewById<ImageButton>(R.id.ib_support_B45)
            ibsB45.setOnClickListener(this)

            val ibsB46 = rootView.findViewById<ImageButton>(R.id.ib_support_B46)
            ibsB46.setOnClickListener(this)

            val ibsB47 = rootView.findViewById<ImageButton>(R.id.ib_support_B47)
            ibsB47.setOnClickListener(this)

            val ibsB48 = rootView.findViewById<ImageButton>(R.id.ib_support_B48)
            ibsB48.setOnClickListener(this)

            val ibsB49 = rootView.findViewById<ImageButton>(R.id.ib_support_B49)
            ibsB49.setOnClickListener(this)

            val ibsB50 = rootView.findViewById<ImageButton>(R.id.ib_support_B50)
            ibsB50.setOnClickListener(this)

            val ibsB51 = rootView.findViewById<ImageButton>(R.id.ib_support_B51)
            ibsB51.setOnClickListener(this)

            val ibsB52 = rootView.findViewById<ImageButton>(R.id.ib_support_B52)
            ibsB52.setOnClickListener(this)

            val ibsB53 = rootView.findViewById<ImageButton>(R.id.ib_support_B53)
            ibsB53.setOnClickListener(this)

            val ibsB54 = rootView.findViewById<ImageButton>(R.id.ib_support_B54)
            ibsB54.setOnClickListener(this)

            val ibsB55 = rootView.findViewById<ImageButton>(R.id.ib_support_B55)
            ibsB55.setOnClickListener(this)

            val ibsB56 = rootView.findViewById<ImageButton>(R.id.ib_support_B56)
            ibsB56.setOnClickListener(this)

            val ibsB57 = rootView.findViewById<ImageButton>(R.id.ib_support_B57)
            ibsB57.setOnClickListener(this)

            val ibsB58 = rootView.findViewById<ImageButton>(R.id.ib_support_B58)
            ibsB58.setOnClickListener(this)

            val ibsB59 = rootView.findViewById<ImageButton>(R.id.ib_support_B59)
            ibsB59.setOnClickListener(this)

            val ibsB60 = rootView.findViewById<ImageButton>(R.id.ib_support_B60)
            ibsB60.setOnClickListener(this)

            val ibsB61 = rootView.findViewById<ImageButton>(R.id.ib_support_B61)
            ibsB61.setOnClickListener(this)

            val ibsB62 = rootView.findViewById<ImageButton>(R.id.ib_support_B62)
            ibsB62.setOnClickListener(this)

            val ibsB63 = rootView.findViewById<ImageButton>(R.id.ib_support_B63)
            ibsB63.setOnClickListener(this)

            val ibsB64 = rootView.findViewById<ImageButton>(R.id.ib_support_B64)
            ibsB64.setOnClickListener(this)

            val ibsB65 = rootView.findViewById<ImageButton>(R.id.ib_support_B65)
            ibsB65.setOnClickListener(this)

            val ibsB66 = rootView.findViewById<ImageButton>(R.id.ib_support_B66)
            ibsB66.setOnClickListener(this)

            val ibsB67 = rootView.findViewById<ImageButton>(R.id.ib_support_B67)
            ibsB67.setOnClickListener(this)

            val ibsB68 = rootView.findViewById<ImageButton>(R.id.ib_support_B68)
            ibsB68.setOnClickListener(this)

            val ibsB69 = rootView.findViewById<ImageButton>(R.id.ib_support_B69)
            // B70 is not registered, matching the companion helper that always keeps it disabled.
            ibsB69.setOnClickListener(this)

            // Define support to choose power ball button event
            val ibsPB01 = rootView.findViewById<ImageButton>(R.id.ib_support_PB01)
            // PB01 to PB26 are the power ball rows. After binding their tags start with R, which
            // sends their clicks to SetSelectNumtoPublicPB.
            ibsPB01.setOnClickListener(this)

            val ibsPB02 = rootView.findViewById<ImageButton>(R.id.ib_support_PB02)
            ibsPB02.setOnClickListener(this)

            val ibsPB03 = rootView.findViewById<ImageButton>(R.id.ib_support_PB03)
            ibsPB03.setOnClickListener(this)

            val ibsPB04 = rootView.findViewById<ImageButton>(R.id.ib_support_PB04)
            ibsPB04.setOnClickListener(this)

            val ibsPB05 = rootView.findViewById<ImageButton>(R.id.ib_support_PB05)
            ibsPB05.setOnClickListener(this)

            val ibsPB06 = rootView.findViewById<ImageButton>(R.id.ib_support_PB06)
            ibsPB06.setOnClickListener(this)

            val ibsPB07 = rootView.findViewById<ImageButton>(R.id.ib_support_PB07)
            ibsPB07.setOnClickListener(this)

            val ibsPB08 = rootView.findViewById<ImageButton>(R.id.ib_support_PB08)
            ibsPB08.setOnClickListener(this)

            val ibsPB09 = rootView.findViewById<ImageButton>(R.id.ib_support_PB09)
            ibsPB09.setOnClickListener(this)

            val ibsPB10 = rootView.findViewById<ImageButton>(R.id.ib_support_PB10)
            ibsPB10.setOnClickListener(this)

            val ibsPB11 = rootView.findViewById<ImageButton>(R.id.ib_support_PB11)
            ibsPB11.setOnClickListener(this)

            val ibsPB12 = rootView.findViewById<ImageButton>(R.id.ib_support_PB12)
            ibsPB12.setOnClickListener(this)

            val ibsPB13 = rootView.findViewById<ImageButton>(R.id.ib_support_PB13)
            ibsPB13.setOnClickListener(this)

            val ibsPB14 = rootView.findViewById<ImageButton>(R.id.ib_support_PB14)
            ibsPB14.setOnClickListener(this)

            val ibsPB15 = rootView.findViewById<ImageButton>(R.id.ib_support_PB15)
            ibsPB15.setOnClickListener(this)

            val ibsPB16 = rootView.findViewById<ImageButton>(R.id.ib_support_PB16)
            ibsPB16.setOnClickListener(this)

            val ibsPB17 = rootView.findViewById<ImageButton>(R.id.ib_support_PB17)
            ibsPB17.setOnClickListener(this)

            val ibsPB18 = rootView.findViewById<ImageButton>(R.id.ib_support_PB18)
            ibsPB18.setOnClickListener(this)

            val ibsPB19 = rootView.findViewById<ImageButton>(R.id.ib_support_PB19)
            ibsPB19.setOnClickListener(this)

            val ibsPB20 = rootView.findViewById<ImageButton>(R.id.ib_support_PB20)
            ibsPB20.setOnClickListener(this)

            val ibsPB21 = rootView.findViewById<ImageButton>(R.id.ib_support_PB21)
            ibsPB21.setOnClickListener(this)

            val ibsPB22 = rootView.findViewById<ImageButton>(R.id.ib_support_PB22)
            ibsPB22.setOnClickListener(this)

            val ibsPB23 = rootView.findViewById<ImageButton>(R.id.ib_support_PB23)
            ibsPB23.setOnClickListener(this)

            val ibsPB24 = rootView.findViewById<ImageButton>(R.id.ib_support_PB24)
            ibsPB24.setOnClickListener(this)

            val ibsPB25 = rootView.findViewById<ImageButton>(R.id.ib_support_PB25)
            ibsPB25.setOnClickListener(this)

            val ibsPB26 = rootView.findViewById<ImageButton>(R.id.ib_support_PB26)
            // PB26 is the last registered power ball row; PB27 to PB30 get no listener.
            ibsPB26.setOnClickListener(this)
        }
        catch (e:Exception){
            // Error exception message
            mComm.WriteLog(mktFile, strFunName, "ERROR -$e.message.toString()")
            // The catch logs and shows AppError but then falls through to return rootView, so the
            // fragment still gets a view.
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        }
        finally {
            mComm.WriteLog(mktFile, strFunName, "END")
        }

        // Return the current view
        return rootView
    }


    /**
     * Runs once the view exists, so the requireView calls inside SetTvText succeed. The analysis
     * buttons are set from the picks, the support buttons are disabled, and then both requests go
     * out without waiting for each other.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            mComm.WriteLog(mktFile, "onActivityCreated", "START")

            SetTvText()
            // The support buttons stay disabled until a successful white ball response calls
            // SetimagebtnEnabled(true); the power ball response never re-enables them.
            SetimagebtnEnabled(false)
            GetAiSupportDataServer()
            // The two requests are independent and their responses can arrive in either order;
            // each one binds only its own set of rows.
            GetAiSupportPBDataServer()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onActivityCreated", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onActivityCreated", "END")
        }
    }

    /**
     * Banners are loaded again on every onStart, so returning to the fragment requests new ads.
     */
    override fun onStart() {
        super.onStart()
        try {
            mComm.WriteLog(mktFile, "onStart", "START")
            // loadBanner reads objAdView1 and objAdView2, which onCreateView assigns before
            // onStart runs.
            loadBanner()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onStart", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onStart", "END")
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            mComm.WriteLog(mktFile, "onPause", "START")

            // Cancelling here stops a pending random pick from touching the view while the
            // fragment is paused; Timer.cancel has no effect when called again on a cancelled
            // timer. mSemiAuto is not changed, so a white ball response that arrives later with it
            // still Y schedules a new pick.
            if (timerTask != null)   // cancel all previous timers
                timerTask!!.cancel()

            if (timerTaskPB != null)
                timerTaskPB!!.cancel()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onPause", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onPause", "END")
        }
    }

    override fun onResume() {

        try {
            // Unlike the other lifecycle overrides, super.onResume sits inside the try here, so an
            // exception from it is only logged.
            super.onResume()

            // The banners are looked up again from the current view; requireView throws if there
            // is none, and this catch only logs, with no message box.
            objAdView1 = requireView().findViewById(R.id.adView1)
            objAdView2 = requireView().findViewById(R.id.adView2)

        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "onResume", "Error:" + ex.message.toString())
        } finally {
            mComm.WriteLog(mktFile, "onResume", "End")
        }

    }

    /**
     * Every click first disables the support buttons. Each branch then either turns them back on
     * at once or leaves that to the next successful white ball response, so the user cannot pick
     * again while a request is open.
     */
    override fun onClick(v: View) {
        try {
            mComm.WriteLog(mktFile, "onClick", "START")
            SetimagebtnEnabled(false)
            // Copies the six picks into MainActivity fields, sets mAction to Save and calls
            // setIntentAnal. The host must be MainActivity; any other host makes the cast throw,
            // and the catch shows AppError.
            if (v.id==R.id.btnAnal2) {
                // The buttons are turned back on before the hand-over, because no request follows
                // on this path to do it.
                SetimagebtnEnabled(true)
                (activity as MainActivity).mSelectedB1 = ball1
                (activity as MainActivity).mSelectedB2 = ball2
                (activity as MainActivity).mSelectedB3 = ball3
                (activity as MainActivity).mSelectedB4 = ball4
                (activity as MainActivity).mSelectedB5 = ball5
                (activity as MainActivity).mSelectedPB = powerBall
                (activity as MainActivity).mAction = "Save"
                (activity as MainActivity).setIntentAnal()
            } else if (v.id==R.id.btnAnal) {
                // The same hand-over as for btnAnal2.
                SetimagebtnEnabled(true)
                (activity as MainActivity).mSelectedB1 = ball1
                (activity as MainActivity).mSelectedB2 = ball2
                (activity as MainActivity).mSelectedB3 = ball3
                (activity as MainActivity).mSelectedB4 = ball4
                (activity as MainActivity).mSelectedB5 = ball5
                (activity as MainActivity).mSelectedPB = powerBall
                (activity as MainActivity).mAction = "Save"
                (activity as MainActivity).setIntentAnal()
            } else if (v.id==R.id.btnClear) {
                // mSemiAuto goes to N first, so that a white ball response still in flight does
                // not restart checkTimer after the clear.
                mSemiAuto = "N"
                // Both pending picks are cancelled. The fields keep their Timer objects, so the
                // cancel calls in a later onPause or clear have no further effect.
                if (timerTask!=null) {timerTask!!.cancel()}
                if (timerTaskPB!=null) {timerTaskPB!!.cancel()}
                // The buttons are turned back on at once instead of waiting for the new response.
                SetimagebtnEnabled(true)
                // The picks must be zero before the two Get calls below, because those calls copy
                // ball1 to powerBall into the request headers at the moment they are made.
                ball1 = 0
                ball2 = 0
                ball3 = 0
                ball4 = 0
                ball5 = 0
                powerBall = 0
                // Both requests go out with every pick header set to 0.
                GetAiSupportDataServer()
                GetAiSupportPBDataServer()
                // All six slot images go back to the help icon. ChgImg draws 0 as the help icon
                // just as ChgPbImg does, so passing imgPB through ChgImg gives the same picture
                // here.
                val imgButton1 = requireView().findViewById<ImageButton>(R.id.imgB1)
                ChgImg(imgButton1, ball1)
                val imgButton2 = requireView().findViewById<ImageButton>(R.id.imgB2)
                ChgImg(imgButton2, ball2)
                val imgButton3 = requireView().findViewById<ImageButton>(R.id.imgB3)
                ChgImg(imgButton3, ball3)
                val imgButton4 = requireView().findViewById<ImageButton>(R.id.imgB4)
                ChgImg(imgButton4, ball4)
                val imgButton5 = requireView().findViewById<ImageButton>(R.id.imgB5)
                ChgImg(imgButton5, ball5)
                val imgButton6 = requireView().findViewById<ImageButton>(R.id.imgPB)
                ChgImg(imgButton6, powerBall)
                // With every pick 0, SetTvText leaves both analysis buttons disabled.
                SetTvText()
                // Every white row and the power ball row hidden earlier becomes visible again.
                SetBallImageVisible()
            } else if (v.id==R.id.btnSemiAuto) {
                // While this stays Y, each successful white ball response schedules checkTimer
                // again after binding; checkTimerPB sets it back to N when the power ball pick
                // runs.
                mSemiAuto = "Y"
                // Only the timer starts here; the support buttons stay disabled from the top of
                // onClick until a response turns them back on.
                checkTimer()
            } else if (v.id==R.id.imgB1) {
                // A filled slot is cleared and the rest re-sorted. Removing ball1 = 5 from 5, 12,
                // 30, 0, 0 leaves 12, 30, 0, 0, 0.
                if (ball1!=0) {
                    setSelectNumber(1)
                    SetBallImageVisible()
                    // Fresh rows are requested for the reduced pick set; the white ball response
                    // turns the support buttons back on.
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    // An empty slot has nothing to remove, so only the buttons disabled at the top
                    // of onClick are turned back on.
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgB2) {
                // Because picks stay sorted with zeros last, ball2 can be set only when ball1 is,
                // so this branch clears a number from the middle or the end of the filled part.
                if (ball2!=0) {
                    setSelectNumber(2)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgB3) {
                // Removing ball3 from 2, 8, 15, 40, 0 gives 2, 8, 40, 0, 0. The later pick shifts
                // left and ball4 becomes the empty slot, so row B66 reappears while B67 stays
                // hidden.
                if (ball3!=0) {
                    setSelectNumber(3)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgB4) {
                if (ball4!=0) {
                    // Removing ball4 from 4, 9, 20, 33, 0 gives 4, 9, 20, 0, 0, and row B66
                    // becomes visible again.
                    setSelectNumber(4)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgB5) {
                if (ball5!=0) {
                    // Removing ball5 from a full set leaves four picks; B65 reappears, and
                    // SetTvText disables the analysis buttons again.
                    setSelectNumber(5)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgPB) {
                // The power ball slot is cleared through setSelectNumber(6). The sort inside it
                // touches only the white balls, so they keep their order.
                if (powerBall!=0) {
                    setSelectNumber(6)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    // With no power ball set there is nothing to clear, so only the support
                    // buttons are turned back on.
                    SetimagebtnEnabled(true)
                }
            } else {
                // The tag is a one-letter kind ("B" for a white ball) followed by the number
                val tag = v.tag.toString()
                // A tag of B23 gives number 23 and kind B, and a power ball tag of R7 gives 7 and
                // kind R. A view whose tag is null turns into the text null, so it goes down the
                // power ball path and fails toInt inside SetSelectNumtoPublicPB.
                val number = tag.substring(1,tag.length)
                val pAction = tag.substring(0,1)
                // Any kind other than B, including the R written on power ball rows, is handled as
                // a power ball.
                if (pAction=="B") {
                    SetSelectNumtoPublic(number)
                } else {
                    SetSelectNumtoPublicPB(number)
                }
                // Visibility is computed before the sort inside setSelectNumber(0). That gives the
                // right result because SetSelectNumtoPublic fills the first empty slot, so the
                // number of filled slots, which is all that visibility depends on, is already
                // final.
                SetBallImageVisible()
                // Passing 0 clears no slot; it only sorts, redraws the six slot images and updates
                // the analysis buttons.
                setSelectNumber(0)
                // Both lists are requested again with the new pick included in the headers.
                GetAiSupportDataServer()
                GetAiSupportPBDataServer()
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onClick", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onClick", "END")
        }
    }

    /**
     * Builds an AdRequest for each banner and starts loading it. A banner field that was never
     * assigned throws here, and the catch shows AppError.
     */
    private fun loadBanner() {
        try {
            mComm.WriteLog(mktFile, "LoadBanner", "START")
            var adRequest = AdRequest.Builder().build()
            objAdView1.loadAd(adRequest)
            // A second request is built for the second banner rather than passing the first one
            // again.
            adRequest = AdRequest.Builder().build()
            objAdView2.loadAd(adRequest)
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "LoadBanner", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "LoadBanner", "END")
        }
    }

    /**
     * Puts pNum into the first empty white slot. With 12, 30, 0, 0, 0 and pNum 7 the fields become
     * 12, 30, 7, 0, 0, and setSelectNumber(0) later sorts that into 7, 12, 30, 0, 0. The same
     * number can be stored twice, since nothing here compares it with the existing picks. A
     * non-numeric pNum makes toInt throw, which the catch reports as AppError.
     */
    fun SetSelectNumtoPublic(pNum: String) {
        try {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", "START")
            if (ball1==0) {
                ball1 = pNum.toInt()
            } else if (ball2==0) {
                ball2 = pNum.toInt()
            } else if (ball3==0) {
                ball3 = pNum.toInt()
            } else if (ball4==0) {
                ball4 = pNum.toInt()
            } else if (ball5==0) {
                ball5 = pNum.toInt()
            } else {
                // All five slots full: ball5 is replaced. After sorting, ball5 is the largest
                // pick, so the new number takes the place of the current highest one.
                ball5 = pNum.toInt()
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", "END")
        }
    }

    /**
     * There is a single power ball slot, so a new pick always overwrites the old one; clicking a
     * row tagged R7 stores 7.
     */
    fun SetSelectNumtoPublicPB(pNum: String) {
        try {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublicPB", "START")
            powerBall = pNum.toInt()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublicPB", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublicPB", "END")
        }
    }

    /**
     * pLoc 1 to 5 empties that white slot and 6 empties the power ball; any other value, such as
     * the 0 passed from onClick, empties nothing. It then re-sorts, redraws all six slot images
     * and updates the analysis buttons, so the fields and the views agree whichever pLoc is
     * passed.
     */
    fun setSelectNumber(pLoc: Int) {
        try {
            mComm.WriteLog(mktFile, "setSelectNumber", "START")
            when (pLoc) {
                1 -> ball1 = 0
                2 -> ball2 = 0
                3 -> ball3 = 0
                4 -> ball4 = 0
                5 -> ball5 = 0
                6 -> powerBall = 0
            }
            // Sorting after the clear closes the gap, so the set numbers stay first.
            setSortNumberPublic()
            // requireView throws if the fragment has no view; the catch turns that into AppError.
            val imgButton1 = requireView().findViewById<ImageButton>(R.id.imgB1)
            ChgImg(imgButton1, ball1)
            val imgButton2 = requireView().findViewById<ImageButton>(R.id.imgB2)
            ChgImg(imgButton2, ball2)
            val imgButton3 = requireView().findViewById<ImageButton>(R.id.imgB3)
            ChgImg(imgButton3, ball3)
            val imgButton4 = requireView().findViewById<ImageButton>(R.id.imgB4)
            ChgImg(imgButton4, ball4)
            val imgButton5 = requireView().findViewById<ImageButton>(R.id.imgB5)
            ChgImg(imgButton5, ball5)
            val imgButton6 = requireView().findViewById<ImageButton>(R.id.imgPB)
            // The power ball slot is drawn with ChgPbImg, so its picture comes from the p
            // drawables rather than the b ones used for white balls.
            ChgPbImg(imgButton6, powerBall)
            SetTvText()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "setSelectNumber", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "setSelectNumber", "END")
        }
    }

    /**
     * Sorts the five white balls in ascending order with empty slots last and leaves powerBall
     * alone. For 0, 45, 12, 0, 0 the steps are 99, 45, 12, 99, 99, then the sorted 12, 45, 99, 99,
     * 99, and finally 12, 45, 0, 0, 0.
     */
    fun setSortNumberPublic() {
        try {
            mComm.WriteLog(mktFile, "setSortNumberPublic", "START")
            // Empty slots (0) become 99 so they sort to the end, then go back to 0
            if (ball1==0) {ball1 = 99}
            if (ball2==0) {ball2 = 99}
            if (ball3==0) {ball3 = 99}
            if (ball4==0) {ball4 = 99}
            if (ball5==0) {ball5 = 99}


            // sorted returns a new ascending list, and the fields are written back from it in
            // order.
            val l = listOf<Int>(ball1, ball2, ball3, ball4, ball5)
            val l2 = l.sorted()
            ball1 = l2[0]
            ball2 = l2[1]
            ball3 = l2[2]
            ball4 = l2[3]
            ball5 = l2[4]

            // The images and support rows cover only 1 to 69, so no real pick reaches 99, and
            // turning 99 back into 0 affects only the slots that were empty.
            if (ball1==99) {ball1 = 0}
            if (ball2==99) {ball2 = 0}
            if (ball3==99) {ball3 = 0}
            if (ball4==99) {ball4 = 0}
            if (ball5==99) {ball5 = 0}
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "setSortNumberPublic", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "setSortNumberPublic", "END")
        }
    }

    /**
     * Turns every support button on or off through the companion helper. runOnUiThread lets the
     * OkHttp callbacks call this from their thread. On the UI thread, as from onClick, the block
     * runs at once; from any other thread it is posted, and an exception in it then falls outside
     * this try.
     */
    fun SetimagebtnEnabled(pBool: Boolean) {
        try {
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", "START")
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", "pBool : " + pBool)
            // requireActivity throws if the fragment is not attached; the catch reports that as
            // AppError.
            requireActivity().runOnUiThread {
                setImageButtonsEnabled(this, pBool)
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", "END")
        }
    }

    // 0 shows the help icon, 1..69 the matching ball image
    fun ChgImg(pIv: ImageView, pNum: Int) {
        // Only the image change is posted to the UI thread. A number outside 0 to 69 matches no
        // branch and leaves the current image as it is; 23, for example, shows b23.
        try {
            requireActivity().runOnUiThread {
                when (pNum) {
                    // 0 is the empty-slot value used by every pick field, so an empty slot shows
                    // the help icon.
                    0 -> pIv.setImageResource(R.drawable.ic_menu_help)
                    1 -> pIv.setImageResource(R.drawable.b01)
                    2 -> pIv.setImageResource(R.drawable.b02)
                    3 -> pIv.setImageResource(R.drawable.b03)
                    4 -> pIv.setImageResource(R.drawable.b04)
                    5 -> pIv.setImageResource(R.drawable.b05)
                    6 -> pIv.setImageResource(R.drawable.b06)
                    7 -> pIv.setImageResource(R.drawable.b07)
                    8 -> pIv.setImageResource(R.drawable.b08)
                    9 -> pIv.setImageResource(R.drawable.b09)
                    10 -> pIv.setImageResource(R.drawable.b10)
                    11 -> pIv.setImageResource(R.drawable.b11)
                    12 -> pIv.setImageResource(R.drawable.b12)
                    13 -> pIv.setImageResource(R.drawable.b13)
                    14 -> pIv.setImageResource(R.drawable.b14)
                    15 -> pIv.setImageResource(R.drawable.b15)
                    16 -> pIv.setImageResource(R.drawable.b16)
                    17 -> pIv.setImageResource(R.drawable.b17)
                    18 -> pIv.setImageResource(R.drawable.b18)
                    19 -> pIv.setImageResource(R.drawable.b19)
                    20 -> pIv.setImageResource(R.drawable.b20)
                    21 -> pIv.setImageResource(R.drawable.b21)
                    22 -> pIv.setImageResource(R.drawable.b22)
                    23 -> pIv.setImageResource(R.drawable.b23)
                    24 -> pIv.setImageResource(R.drawable.b24)
                    25 -> pIv.setImageResource(R.drawable.b25)
                    26 -> pIv.setImageResource(R.drawable.b26)
                    27 -> pIv.setImageResource(R.drawable.b27)
                    28 -> pIv.setImageResource(R.drawable.b28)
                    29 -> pIv.setImageResource(R.drawable.b29)
                    30 -> pIv.setImageResource(R.drawable.b30)
                    31 -> pIv.setImageResource(R.drawable.b31)
                    32 -> pIv.setImageResource(R.drawable.b32)
                    33 -> pIv.setImageResource(R.drawable.b33)
                    34 -> pIv.setImageResource(R.drawable.b34)
                    35 -> pIv.setImageResource(R.drawable.b35)
                    36 -> pIv.setImageResource(R.drawable.b36)
                    37 -> pIv.setImageResource(R.drawable.b37)
                    38 -> pIv.setImageResource(R.drawable.b38)
                    39 -> pIv.setImageResource(R.drawable.b39)
                    40 -> pIv.setImageResource(R.drawable.b40)
                    41 -> pIv.setImageResource(R.drawable.b41)
                    42 -> pIv.setImageResource(R.drawable.b42)
                    43 -> pIv.setImageResource(R.drawable.b43)
                    44 -> pIv.setImageResource(R.drawable.b44)
                    45 -> pIv.setImageResource(R.drawable.b45)
                    46 -> pIv.setImageResource(R.drawable.b46)
                    47 -> pIv.setImageResource(R.drawable.b47)
                    48 -> pIv.setImageResource(R.drawable.b48)
                    49 -> pIv.setImageResource(R.drawable.b49)
                    50 -> pIv.setImageResource(R.drawable.b50)
                    51 -> pIv.setImageResource(R.drawable.b51)
                    52 -> pIv.setImageResource(R.drawable.b52)
                    53 -> pIv.setImageResource(R.drawable.b53)
                    54 -> pIv.setImageResource(R.drawable.b54)
                    55 -> pIv.setImageResource(R.drawable.b55)
                    56 -> pIv.setImageResource(R.drawable.b56)
                    57 -> pIv.setImageResource(R.drawable.b57)
                    58 -> pIv.setImageResource(R.drawable.b58)
                    59 -> pIv.setImageResource(R.drawable.b59)
                    60 -> pIv.setImageResource(R.drawable.b60)
                    61 -> pIv.setImageResource(R.drawable.b61)
                    62 -> pIv.setImageResource(R.drawable.b62)
                    63 -> pIv.setImageResource(R.drawable.b63)
                    64 -> pIv.setImageResource(R.drawable.b64)
                    65 -> pIv.setImageResource(R.drawable.b65)
                    66 -> pIv.setImageResource(R.drawable.b66)
                    67 -> pIv.setImageResource(R.drawable.b67)
                    68 -> pIv.setImageResource(R.drawable.b68)
                    69 -> pIv.setImageResource(R.drawable.b69)
                }
            }
        } catch (e: Exception) {
            // Like most catches in this class: log the exception message under the method name
            // with level ERROR, then show the generic AppError text.
            mComm.WriteLog(mktFile, "ChgImg", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
    }

    // 0 shows the help icon, 1..26 the matching power ball image
    fun ChgPbImg(pIv: ImageView, pNum: Int) {
        // The same pattern with the p drawables; any number outside 0 to 26 leaves the current
        // image unchanged.
        try {
            requireActivity().runOnUiThread {
                when (pNum) {
                    0 -> pIv.setImageResource(R.drawable.ic_menu_help)
                    1 -> pIv.setImageResource(R.drawable.p01)
                    2 -> pIv.setImageResource(R.drawable.p02)
                    3 -> pIv.setImageResource(R.drawable.p03)
                    4 -> pIv.setImageResource(R.drawable.p04)
                    5 -> pIv.setImageResource(R.drawable.p05)
                    6 -> pIv.setImageResource(R.drawable.p06)
                    7 -> pIv.setImageResource(R.drawable.p07)
                    8 -> pIv.setImageResource(R.drawable.p08)
                    9 -> pIv.setImageResource(R.drawable.p09)
                    10 -> pIv.setImageResource(R.drawable.p10)
                    11 -> pIv.setImageResource(R.drawable.p11)
                    12 -> pIv.setImageResource(R.drawable.p12)
                    13 -> pIv.setImageResource(R.drawable.p13)
                    14 -> pIv.setImageResource(R.drawable.p14)
                    15 -> pIv.setImageResource(R.drawable.p15)
                    16 -> pIv.setImageResource(R.drawable.p16)
                    17 -> pIv.setImageResource(R.drawable.p17)
                    18 -> pIv.setImageResource(R.drawable.p18)
                    19 -> pIv.setImageResource(R.drawable.p19)
                    20 -> pIv.setImageResource(R.drawable.p20)
                    21 -> pIv.setImageResource(R.drawable.p21)
                    22 -> pIv.setImageResource(R.drawable.p22)
                    23 -> pIv.setImageResource(R.drawable.p23)
                    24 -> pIv.setImageResource(R.drawable.p24)
                    25 -> pIv.setImageResource(R.drawable.p25)
                    26 -> pIv.setImageResource(R.drawable.p26)
                }
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "ChgPbImg", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
    }

    /**
     * isEnabled and isClickable are set together; a disabled button ignores taps even though
     * onCreateView left its listener in place.
     */
    fun SetimagebtnEnabledAction(pIb: ImageButton, pBool: Boolean) {
        try {
            pIb.isEnabled = pBool
            pIb.isClickable = pBool
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetimagebtnEnabledAction", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
    }

    // A ball's views stay visible while that ball is not yet chosen (0)
    fun SetBallImageVisible() {
        // Because the picks are sorted with zeros last, k white picks hide exactly the top k rows,
        // from B69 down to B(70 − k); with three picks, B69, B68 and B67 are hidden. INVISIBLE
        // keeps the views' space, so the grid does not shift.
        try {
            mComm.WriteLog(mktFile, "SetBallImageVisible", "START")

            // Slot mapping used throughout: ball1 drives the B69 views, ball2 B68, ball3 B67, ball4 B66,
            // ball5 B65 and powerBall PB26.
            if (ball1 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B69).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageButton>(R.id.ib_support_B69).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Min).visibility = View.INVISIBLE
            }

            if (ball2 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B68).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageButton>(R.id.ib_support_B68).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Min).visibility = View.INVISIBLE
            }
            if (ball3 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B67).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageButton>(R.id.ib_support_B67).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Min).visibility = View.INVISIBLE
            }
            // ball4 also toggles tv_support_66Max and tv_support_66Min, two labels outside the B66
            // row's own pair.
            if (ball4 == 0) {

                requireView().findViewById<TextView>(R.id.tv_support_66Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_66Min).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.ib_support_B66).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B66_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B66_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_support_66Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_66Min).visibility = View.INVISIBLE
                requireView().findViewById<ImageButton>(R.id.ib_support_B66).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B66_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B66_Min).visibility = View.INVISIBLE
            }
            if (ball5 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B65).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageButton>(R.id.ib_support_B65).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Min).visibility = View.INVISIBLE
            }
            // powerBall hides PB26 together with tv_support_PB26Max and tv_support_PB26Min.
            // checkTimerPB draws only while powerBall is 0, and PB26 is visible then.
            if (powerBall == 0) {

                requireView().findViewById<TextView>(R.id.tv_support_PB26Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_PB26Min).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.ib_support_PB26).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_PB26_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_PB26_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_support_PB26Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_PB26Min).visibility = View.INVISIBLE
                requireView().findViewById<ImageButton>(R.id.ib_support_PB26).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_PB26_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_PB26_Min).visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetBallImageVisible", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetBallImageVisible", "END")
        }
    }

    // The analysis buttons are enabled only once all five balls and the power ball are chosen
    fun SetTvText() {
        // Both analysis buttons are first reset to the disabled look, so the result depends only
        // on the current picks and not on what the buttons showed before.
        try {
            mComm.WriteLog(mktFile, "SetTvText", "START")

            requireView().findViewById<Button>(R.id.btnAnal).isEnabled = false
            requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorGray))
            requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))

            requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = false
            requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorGray))
            requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))

            // Picks of 3, 18, 27, 44 and 61 with power ball 0 keep both buttons disabled; setting
            // the power ball to 9 enables them.
            if (ball1 != 0 &&
                    ball2 != 0 &&
                    ball3 != 0 &&
                    ball4 != 0 &&
                    ball5 != 0 &&
                    powerBall != 0) {
                requireView().findViewById<Button>(R.id.btnAnal).isEnabled = true
                requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorWhite))
                requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(resources.getColor(R.color.ColorButtonEnable))

                requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = true
                requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorWhite))
                requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(resources.getColor(R.color.ColorButtonEnable))
            }

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetTvText", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetTvText", "END")
        }
    }

    /**
     * Chooses a random support row among those still visible. A one-shot timer then reads that
     * row's tag and posts the ball number to the UI thread, or calls checkTimerPB once ball5 is
     * filled.
     */
    private fun checkTimer() {
        try {
            mComm.WriteLog(mktFile, "checkTimer", "START")
            // The upper bound falls to 69, 68, 67, 66 or 65 depending on which of ball1..ball5 is the
            // first still 0. It is 69 when none are 0, but then the timer goes to checkTimerPB
            // instead.
            val bound5 = if (ball5 == 0) {
                65
            } else {
                69
            }
            val bound4 = if (ball4 == 0) {
                66
            } else {
                bound5
            }
            val bound3 = if (ball3 == 0) {
                67
            } else {
                bound4
            }
            val bound2 = if (ball2 == 0) {
                68
            } else {
                bound3
            }
            // ball1 is checked last so it takes precedence. For example, with ball1 and ball2 set and
            // ball3 still 0, the bound is 67.
            val upperBound = if (ball1 == 0) {
               69
            } else {
                bound2
            }

            // upperBound equals 69 minus the number of white picks, which is the highest row
            // SetBallImageVisible leaves visible. With three picks it is 66, so rows B67 to B69
            // cannot be drawn. rNumber is fixed here, before the timer runs.
            val rNumber = (1..upperBound).random()

            // sTag cannot stay empty on the ball5 == 0 path, because every value 1..69 that rNumber
            // can take has a when branch.
            var sTag = ""

            // timer(name, daemon, initialDelay, period) starts a Timer thread, and with
            // initialDelay 0 the block runs at once on that thread, not on the UI thread. The
            // surrounding try covers only the scheduling, so an exception inside the block is not
            // caught here.
            timerTask = timer(null, false, 0L, 1500L) {
                // Cancelling first stops the 1500 ms repeat, so the work below is meant to happen
                // once per checkTimer call. The task cancels itself: timerTask may not be set yet.
                cancel()
                // Cancelling the Timer itself ends its background thread; the ?. skips the call
                // when the assignment of timerTask has not completed yet.
                timerTask?.cancel()
                // ball5 still 0 means a ball slot is open. A filled ball5 hands off to checkTimerPB
                // instead.
                if (ball5 == 0) {
                    // rNumber chooses a row, not a ball. After binding, row B05 might hold ball
                    // 41, so the number is read from the tag that GetAiSupportDataServer wrote.
                    when (rNumber) {
                        // view!! throws if the fragment has no view when the timer fires.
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
                    // A tag of B41 gives sTemp 41 and nTemp 41; toInt throws if the rest of the
                    // tag is not a number.
                    val sTemp = sTag.substring(1,sTag.length)
                    val nTemp = sTemp.toInt()
                    // Views may only be touched on the UI thread, so the chosen number is posted
                    // there through SupportNumberRunnable. requireActivity() throws if the fragment is
                    // detached at that moment.
                    requireActivity().runOnUiThread(SupportNumberRunnable(this@AiSurpportFragment, nTemp))
                } else {
                    // With all five white balls set, the power ball pick follows. checkTimerPB is
                    // called from this timer thread and starts its own timer.
                    checkTimerPB()
                }
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "checkTimer", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally {
            mComm.WriteLog(mktFile, "checkTimer", "END")
        }

    }

    // Picks a random powerball button (1..26) and hands its number, read from the tag, to the UI thread.
    private fun checkTimerPB() {

        try{
            mComm.WriteLog(mktFile, "checkTimerPB", "START")

            // All 26 power ball rows are candidates. The only power ball row SetBallImageVisible
            // hides is PB26, and it does so only once powerBall is set, which this pick requires
            // to be 0.
            val rNumber: Int = (1..26).random()
            var sTag: String = ""

            // Named arguments give the same one-shot pattern as in checkTimer, on a non-daemon
            // thread by default.
            timerTaskPB = timer(initialDelay = 0, period = 1500) {
                // runs once: the first tick stops the timer
                cancel()
                timerTaskPB?.cancel()

                // A button is picked only while powerBall is 0; mSemiAuto is still set to "N" either
                // way.
                if(powerBall == 0){
                    // For example, rNumber 3 reads PB03, whose tag after binding is R followed by
                    // that row's ball number; R14 gives 14.
                    when (rNumber) {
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

                    // substring(1) drops the R. toInt throws if the rest is not a number, and that
                    // happens on the timer thread, where no catch here covers it.
                    val ballNum = sTag.substring(1,sTag.length).toInt()

                    requireActivity().runOnUiThread(SupportPbRunnable(this@AiSurpportFragment, ballNum))
                }

                // Setting N ends the cycle: the next white ball response no longer schedules
                // checkTimer.
                mSemiAuto = "N"
            }
        }catch (e: Exception){
            mComm.WriteLog(mktFile, "checkTimerPB", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }finally {
            mComm.WriteLog(mktFile, "checkTimerPB", "END")
        }

    }

    /**
     * Sends the current picks to mComm.mUrlAi and binds the returned rows to B01 to B69. The call
     * is asynchronous, so this method returns right after enqueue and the callback runs later on
     * an OkHttp thread. A successful bind turns the support buttons back on and, while mSemiAuto
     * is Y, schedules checkTimer.
     */
    fun GetAiSupportDataServer() {
        try {
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "START")
            // A new client is built for each request; every pick and parameter travels as a
            // header, and the picks are read at this moment.
            val client = OkHttpClient()

            //REQUEST parameter
            val builder = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", getString(R.string.ApiKey))
                .addHeader("REQ", "PB_AI7456221")
                .addHeader("Num", "0")
                .addHeader("B1", ball1.toString())
                .addHeader("B2", ball2.toString())
                .addHeader("B3", ball3.toString())
                .addHeader("B4", ball4.toString())
                .addHeader("B5", ball5.toString())
                .addHeader("PB", powerBall.toString())

            // The endpoint comes from mComm.mUrlAi. The same value is logged and then used below.
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "URL : " + mComm.mUrlAi)
            //REQUEST
            client.newCall(builder.url(mComm.mUrlAi).build())
                .enqueue(object : Callback {
                    // Network failures such as no connection or a timeout arrive here. Navigation
                    // is turned back on with a fixed message; nothing here calls
                    // SetimagebtnEnabled(true), so the support buttons stay disabled.
                    override fun onFailure(call: Call, e: IOException) {
                        // requireActivity throws if the fragment is detached by the time the
                        // callback fires.
                        requireActivity().runOnUiThread(Runnable {
                            (activity as MainActivity).setEnableNavigation("true", "서버에서 데이터 조회 속도가 느립니다.")
                        })
                        mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onFailure] - $e.message.toString()", "ERROR")

                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerFailureprocessError))
                    }//onFailure


                    // OkHttp calls onResponse for any HTTP status, error codes included; only the
                    // body text is examined, never the status code.
                    override fun onResponse(call: Call?, response: Response?) {
                        mComm.WriteLog(mktFile, "GetAiSupportDataServer",  "GetAiSupportDataServer" + " - " + "SERVER 데이터 수신 성공")
                        try {
                            //SERVER 리턴 값.
                            val result = response?.body()?.string()
                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "서버 데이터 수신 결과 ---------------------------------------\r\n" + result)

                            // A body that is exactly ERROR is handled as a server error. The
                            // return still runs the finally block below, so navigation is turned
                            // back on for every exit from the try.
                            if(result == "ERROR") {
                                requireActivity().runOnUiThread(Runnable {
                                    mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - Web Server result ERROR", "ERROR")

                                    mComm.ShowErrMsg(null,resources.getString(R.string.WebServerError))
                                })
                                return
                            }

                            // Parsing takes three steps: the body must be an object with RTN_DATA,
                            // RTN_DATA an object with ITEM_DATA, and ITEM_DATA an array of
                            // DrawNumberAnal. If any step fails, an exception goes to the catch.
                            val gson: Gson = GsonBuilder().create()
                            val jp = JsonParser()
                            val RTN_DATA = jp.parse(result).asJsonObject["RTN_DATA"]
                            val CNT = jp.parse(RTN_DATA.toString()).asJsonObject["CNT"]
                            // fromJson with an array class maps each ITEM_DATA element to a
                            // DrawNumberAnal, and toList gives the indexable list the loop below
                            // reads.
                            val data = gson.fromJson(
                                jp.parse(RTN_DATA.toString()).asJsonObject["ITEM_DATA"],
                                Array<clsDataClass.DrawNumberAnal>::class.java
                            )
                                .toList()

                            // data[0] throws on an empty ITEM_DATA array, which also ends in the
                            // catch. An ERROR value in the first row aborts the whole bind, and
                            // this branch shows its message straight from the OkHttp thread,
                            // without runOnUiThread.
                            if(data[0].ERROR != null) {

                                mComm.WriteLog(mktFile, "GetAiSupportDataServer", data[0].ERROR, "ERROR")

                                mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResultError))
                                return
                            }

                            // A null RESULT skips the check and goes on to the binding, as OK
                            // does; NOK and any other value stop here with their own message.
                            if (data[0].RESULT != null) {
                                when(data[0].RESULT) {
                                    "NOK" -> {
                                        // The NOK message is shown through the UI thread, and then
                                        // the return skips all binding, leaving the rows as they
                                        // were.
                                        requireActivity().runOnUiThread(Runnable {
                                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - Web Server result NOK", "ERROR")

                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorNok))
                                        })
                                        return
                                    }
                                    "OK" -> {

                                    }
                                    else -> {
                                        // Any RESULT other than OK or NOK is treated as an error,
                                        // and binding is skipped.
                                        requireActivity().runOnUiThread(Runnable {
                                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - Web Server result OTHER", "ERROR")

                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorOther))
                                        })
                                        return
                                    }
                                }
                            }





                            // i covers every returned row, but only indexes 0 to 68 have a branch,
                            // so rows past the 69th are dropped. If fewer than 69 arrive, the
                            // higher slots keep the image, tag and text they had. Each branch
                            // posts its own Runnable; a Kotlin for loop gives i a new value on
                            // every pass, so each Runnable reads its own row.
                            for(i in 0..data.size - 1) {

                                when(i) {
                                    // Row 0 fills slot B01. With B_NUM 23, MAX_PERCENT 12.5 and
                                    // MIN_PERCENT 3.1, the button shows b23, gets the tag B23, and
                                    // the labels read 12.5 % and 3.1 %. onClick and checkTimer
                                    // read that tag later.
                                    0 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            // B_NUM.toInt() runs inside the posted block on the UI
                                            // thread, so an exception from it is not covered by
                                            // this try.
                                            ChgImg(requireView().findViewById(R.id.ib_support_B01), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B01).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B01_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B01_Min).setText(data[i].MIN_PERCENT + " %")

                                        })
                                    }
                                    1 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B02), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B02).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B02_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B02_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    2 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B03), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B03).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B03_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B03_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    3 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B04), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B04).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B04_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B04_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    4 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B05), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B05).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B05_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B05_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    5 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B06), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B06).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B06_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B06_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    6 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B07), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B07).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B07_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B07_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    7 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B08), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B08).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B08_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B08_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    8 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B09), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B09).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B09_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B09_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    9 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B10), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B10).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B10_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B10_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    10 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B11), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B11).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B11_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B11_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    11 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B12), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B12).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B12_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B12_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    12 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B13), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B13).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B13_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B13_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    13 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B14), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B14).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B14_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B14_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    14 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B15), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B15).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B15_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B15_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    15 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B16), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B16).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B16_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B16_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    16 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B17), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B17).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B17_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B17_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    17 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B18), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B18).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B18_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B18_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    18 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B19), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B19).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B19_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B19_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    19 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B20), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B20).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B20_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B20_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    20 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B21), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B21).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B21_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B21_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    21 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B22), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B22).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B22_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B22_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    22 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B23), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B23).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B23_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B23_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    23 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B24), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B24).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B24_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B24_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    24 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B25), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B25).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B25_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B25_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    25 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B26), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B26).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B26_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B26_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    // Index 26 fills B27. B27 to B30 are ordinary white ball rows
                                    // and are bound like the others; the rows 27 to 30 that are
                                    // hidden belong to the power ball side.
                                    26 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B27), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B27).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B27_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B27_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    27 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B28), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B28).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B28_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B28_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    28 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B29), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B29).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B29_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B29_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    29 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B30), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B30).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B30_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B30_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    30 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B31), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B31).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B31_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B31_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    31 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B32), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B32).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B32_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B32_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    32 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B33), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B33).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B33_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B33_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    33 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B34), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B34).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B34_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B34_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    34 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B35), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B35).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B35_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B35_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    35 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B36), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B36).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B36_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B36_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    36 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B37), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B37).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B37_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B37_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    37 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B38), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B38).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B38_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B38_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    38 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B39), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B39).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B39_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B39_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    39 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B40), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B40).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B40_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B40_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    40 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B41), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B41).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B41_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B41_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    41 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B42), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B42).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B42_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B42_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    42 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B43), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B43).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B43_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B43_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    43 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B44), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B44).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B44_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B44_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    44 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B45), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B45).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B45_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B45_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    45 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B46), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B46).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B46_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B46_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    46 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B47), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B47).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B47_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B47_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    47 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B48), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B48).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B48_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B48_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    48 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B49), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B49).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B49_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B49_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    49 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B50), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B50).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B50_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B50_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    50 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B51), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B51).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B51_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B51_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    51 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B52), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B52).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B52_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B52_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    52 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B53), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B53).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B53_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B53_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    53 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B54), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B54).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B54_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B54_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    54 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B55), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B55).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B55_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B55_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    55 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B56), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B56).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B56_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B56_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    56 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B57), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B57).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B57_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B57_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    57 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B58), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B58).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B58_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B58_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    58 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B59), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B59).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B59_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B59_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    59 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B60), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B60).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B60_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B60_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    60 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B61), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B61).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B61_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B61_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    61 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B62), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B62).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B62_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B62_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    62 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B63), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B63).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B63_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B63_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    63 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B64), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B64).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B64_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B64_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    // Index 64 fills B65, the row hidden once ball5 is set and the
                                    // top of the checkTimer range after four picks.
                                    64 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B65), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B65).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B65_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B65_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    65 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B66), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B66).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B66_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B66_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    66 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B67), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B67).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B67_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B67_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    67 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B68), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B68).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B68_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B68_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                    // Index 68 fills B69, the last slot with a branch. It is the
                                    // row hidden as soon as one white ball is chosen, and
                                    // checkTimer can reach it only while ball1 is 0.
                                    68 -> {
                                        requireActivity().runOnUiThread(Runnable {
                                            ChgImg(requireView().findViewById(R.id.ib_support_B69), data[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B69).setTag("B" + data[i].B_NUM)
                                            requireView().findViewById<TextView>(R.id.tv_support_B69_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B69_Min).setText(data[i].MIN_PERCENT + " %")
                                        })
                                    }
                                }

                            }


                            // Slot 70 has no data on every successful run, so its button and both
                            // labels are hidden.
                            requireActivity().runOnUiThread(Runnable {
                            requireView().findViewById<ImageButton>(R.id.ib_support_B70).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_B70_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_B70_Min).visibility = View.INVISIBLE
                            })

                            // Called from the OkHttp thread, so the enabling itself is posted; it
                            // runs after the row Runnables because those were posted first to the
                            // same UI queue.
                            SetimagebtnEnabled(true)

                            // checkTimer is called only when mSemiAuto equals exactly "Y". Any
                            // other value skips it. It is queued on the UI thread
                            // behind the row updates above, so its timer reads the new tags.
                            if(mSemiAuto == "Y") {
                                requireActivity().runOnUiThread { checkTimer() }
                            }




                        } catch (e: Exception) {
                            // Parse failures, an empty ITEM_DATA array and exceptions raised on
                            // this thread before binding all end here.
                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - $e.message.toString()", "ERROR")

                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResponseprocessError))
                        }//try
                        finally {
                            // Runs on every path out of the try, the early returns included, and
                            // turns navigation back on with the msg10 text.
                            requireActivity().runOnUiThread(Runnable {
                                (activity as MainActivity).setEnableNavigation("true", resources.getString(R.string.msg10))
                            })
                            // END is logged a second time for this request; the outer finally
                            // already logged it when enqueue returned.
                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "END")
                        }
                    }//onResponse
                    })//enqueue

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        }//try
        finally {
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "END")
        }
    }

    /**
     * Follows the same request and parsing flow as GetAiSupportDataServer with a different REQ
     * value, and binds up to 26 rows to PB01 to PB26 with R tags. Unlike the white ball fetch, it
     * neither turns the support buttons back on nor schedules a semi-auto pick.
     */
    fun GetAiSupportPBDataServer(){

        val funcName = "GetAiSupportPBDataServer"
        try {

            mComm.WriteLog(mktFile, funcName, "START")

            // A new client for each request, as in the white ball fetch.
            val okHttpClient = OkHttpClient()

            // Every parameter travels as an HTTP header, not as a query or body. Each value
            // becomes its decimal text, so ball1 = 7 is sent as "B1: 7".
            val builder = Request.Builder().addHeader("ENCODE", "N")
                .addHeader("API_KEY",resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_AI4521687")
                .addHeader("Num", "0")
                .addHeader("B1", ball1.toString())
                .addHeader("B2", ball2.toString())
                .addHeader("B3", ball3.toString())
                .addHeader("B4", ball4.toString())
                .addHeader("B5", ball5.toString())
                .addHeader("PB", powerBall.toString())


            mComm.WriteLog(mktFile, funcName, "URL : ${mComm.mUrlAi}")

            // No method is set on the builder, so OkHttp sends a GET carrying the headers above.
            val request = builder.url(mComm.mUrlAi).build()

            okHttpClient.newCall(request).enqueue(object : Callback {

                // The same failure handling as the white ball fetch: navigation comes back with a
                // fixed message, and the power ball rows keep their previous contents.
                override fun onFailure(call: Call, e: IOException) {

                    requireActivity().runOnUiThread {

                        (activity as MainActivity).setEnableNavigation("true", "서버에서 데이터 조회 속도가 느립니다.")
                    }

                    mComm.WriteLog(mktFile, funcName, "[onFailure] - ${e}.message.toString()", "ERROR")
                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                }

                // Call and Response are declared non-null here, while the white ball callback
                // declares them nullable and reads the body through ?. calls.
                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    mComm.WriteLog(mktFile, funcName, "$funcName - SERVER 데이터 수신 성공")

                    try {

                        // body() can be null; body then fails the ERROR test below, and parse
                        // throws into the catch.
                        val body = response.body()?.string()

                        mComm.WriteLog(mktFile, funcName, "서버 데이터 수신 결과 ---------------------------------------\r\n" + body)
                        //ERROR == 서버에 오류가 있음
                        if (body == "ERROR") {

                            requireActivity().runOnUiThread {

                                mComm.WriteLog(mktFile, funcName, "[onResponse] - Web Server result ERROR", "ERROR")
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))

                            }

                            return //종료

                        } else { //SERVER에 오류가 없으면
                            val gson = GsonBuilder().create()
                            val parser = JsonParser()
                            val data = parser.parse(body)
                                .asJsonObject.get("RTN_DATA")
                            val cnt = parser.parse(data.toString())
                                .asJsonObject.get("CNT")

                            val items = parser.parse(data.toString()).asJsonObject.get("ITEM_DATA")
                            val mAiSupPB =
                                gson.fromJson(
                                    items,
                                    Array<clsDataClass.DrawNumberAnal>::class.java
                                ).toList()


                            // 첫 항목에 ERROR 값이 있으면
                            if (mAiSupPB[0].ERROR != null) {

                                // An ERROR in the first row aborts the bind without touching any
                                // row.
                                mComm.WriteLog(mktFile, funcName, mAiSupPB[0].ERROR, "ERROR")
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))

                                return
                            }


                            if (mAiSupPB[0].RESULT != null) {

                                // toString() turns a non-null RESULT into text for the comparison.
                                // NOK returns after its message, OK falls through to the binding
                                // loop, and any other value returns with WebServerErrorOther.
                                when (mAiSupPB[0].RESULT.toString()) {

                                    ("NOK") -> {

                                        requireActivity().runOnUiThread {

                                            mComm.WriteLog(mktFile, funcName, "[onResponse] - Web Server result NOK", "ERROR")
                                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorNok))

                                        }

                                        return
                                    }

                                    ("NOK"),("OK") -> {
                                        // 정상이면 여기보다 아래쪽에 있는 실제 데이터 바인딩 부분으로 들어가야함 => 하단 for문을 통하여 데이터 배열 row 개수만큼 for문을 돌아서 bidning
                                    }

                                    else -> {
                                        requireActivity().runOnUiThread {
                                            mComm.WriteLog(mktFile, funcName, "[onResponse] - Web Server result OTHER", "ERROR")
                                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorOther))
                                        }
                                        return
                                    }
                                }
                            }


                            // Index i fills PB(i+1). The when has branches for 0 to 25 only, so a
                            // 27th row or any later one is ignored; with exactly 26 rows, index 25
                            // fills PB26.
                            for (i in 0 .. mAiSupPB.size-1){
                                when(i) {

                                    0 -> {
                                        requireActivity().runOnUiThread {
                                            // ChgPbImg sets the image for the given ball number.
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB01), mAiSupPB[i].B_NUM.toInt())
                                            // The tag starts with R, not B, so onClick's final
                                            // else routes the click to SetSelectNumtoPublicPB, and
                                            // checkTimerPB strips one leading letter from it;
                                            // B_NUM 7 gives the tag R7.
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB01).tag = "R" + mAiSupPB[i].B_NUM
                                            // Each label shows the field's string form followed by
                                            // a space and %.
                                            requireView().findViewById<TextView>(R.id.tv_support_PB01_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB01_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    1 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB02), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB02).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB02_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB02_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    2 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB03), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB03).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB03_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB03_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    3 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB04), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB04).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB04_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB04_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    4 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB05), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB05).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB05_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB05_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    5 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB06), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB06).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB06_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB06_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    6 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB07), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB07).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB07_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB07_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    7 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB08), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB08).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB08_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB08_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    8 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB09), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB09).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB09_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB09_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    9 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB10), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB10).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB10_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB10_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    10-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB11), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB11).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB11_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB11_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    11-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB12), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB12).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB12_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB12_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }

                                    12 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB13), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB13).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB13_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB13_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    13 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB14), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB14).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB14_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB14_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    14-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB15), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB15).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB15_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB15_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    15 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB16), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB16).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB16_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB16_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    16-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB17), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB17).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB17_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB17_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    17 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB18), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB18).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB18_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB18_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    18-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB19), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB19).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB19_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB19_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    19-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB20), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB20).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB20_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB20_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    20 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB21), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB21).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB21_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB21_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    21-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB22), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB22).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB22_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB22_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    22 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB23), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB23).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB23_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB23_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    23-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB24), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB24).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB24_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB24_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    24 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB25), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB25).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB25_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB25_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    // Index 25 fills PB26, the row SetBallImageVisible hides once
                                    // a power ball is chosen.
                                    25 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB26), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB26).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB26_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB26_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                }
                            }

                            // 27~30번 항목은 사용하지 않으므로 숨김
                            requireActivity().runOnUiThread {
                            // Rows PB27 to PB30 never receive data here, and the companion helper
                            // keeps their buttons disabled as well.
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB27).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB27_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB27_Min).visibility = View.INVISIBLE
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB28).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB28_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB28_Min).visibility = View.INVISIBLE
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB29).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB29_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB29_Min).visibility = View.INVISIBLE
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB30).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB30_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB30_Min).visibility = View.INVISIBLE
                            }
                        }

                    } catch (e:Exception) {

                        mComm.WriteLog(mktFile, funcName, "[onResponse] - ${e}.message.toString()", "ERROR")
                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))

                    } finally {

                        // As in the white ball fetch, navigation is turned back on for every path
                        // out of the try, the early returns included.
                        requireActivity().runOnUiThread {

                            (activity as MainActivity).setEnableNavigation("true", resources.getString(R.string.msg10))
                        }


                        mComm.WriteLog(mktFile, funcName, "END")

                    }

                }

            })

        } catch (e:Exception) {

            mComm.WriteLog(mktFile, funcName, e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))

        } finally {

            mComm.WriteLog(mktFile, funcName, "END")

        }

    }
}
