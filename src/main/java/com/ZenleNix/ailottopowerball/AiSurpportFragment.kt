package com.ZenleNix.ailottopowerball

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import java.util.Timer

/**
 * Clicks are accepted but never handled, because onClick is empty.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener {

    companion object {
        fun newInstance(): Fragment = AiSurpportFragment()
    }

    private var mContext: Context? = null
    private var mContextNullable : Context? = null
    //region == == == == == == == == == == declarations start here == == == == == == == == ==

    private val mktFile: String = "AiSupportFragment"

    private val mComm: clsComm = clsComm()
    private val mSqlite: clsSqlite = clsSqlite()
    private val mDataClass: clsDataClass = clsDataClass()

    var mSemiAuto: String = "N"

    var mB1: Int = 0
    var mB2: Int = 0
    var mB3: Int = 0
    var mB4: Int = 0
    var mB5: Int = 0
    var mPB: Int = 0

    var timerTask: Timer? = null
    var timerTaskPB: Timer? = null

    lateinit var objAdView1 : AdView                                                    // Top banner object
    lateinit var objAdView2 : AdView

    //endregion == == == == == == == == == == declarations end here == == == == == == == == ==

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mComm.WriteLog(mktFile, "onAttach", "START")

            // Both context fields get the same attached context and stay set after the fragment
            // detaches.
            mContextNullable = context

            mContext = context
            mComm.setMContext(context)
            mComm.setMContext2(context)

        } catch (ex: Exception) {
            mComm.WriteLog(
                mktFile,
                "onAttach",
                "ERROR -" + ex + ".message.toString()"
            )
            // A null first argument is passed for the error message, since this runs before any
            // view exists.
            mComm.ShowErrMsg(null, this.resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onAttach", "END")
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onPause() {
        super.onPause()

        // Reset the picked numbers on pause, so zero means no number is chosen.
        mB1 = 0
        mB2 = 0
        mB3 = 0
        mB4 = 0
        mB5 = 0
        mPB = 0

        // Cancel both timers on pause so no scheduled task runs while the fragment is not in the
        // foreground. A cancelled Timer cannot be scheduled again, so new ones must be created.
        if (timerTask != null)   // cancel all previous timers
            timerTask!!.cancel()

        if (timerTaskPB != null)
            timerTaskPB!!.cancel()
    }

    override fun onResume() {

        try {
            super.onResume()

            // Any exception here, including a null view or a missing id, is only logged, so the
            // banner fields can stay unset and a later read of them would throw.
            objAdView1 = vMainAiSurpportView!!.findViewById(R.id.thisAiSurpportTopAd)
            objAdView2 = vMainAiSurpportView!!.findViewById(R.id.thisAiSurpportBottomAd)

        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "onResume", "Error:" + ex.message.toString())
        } finally {
            mComm.WriteLog(mktFile, "onResume", "End")
        }

    }

}
