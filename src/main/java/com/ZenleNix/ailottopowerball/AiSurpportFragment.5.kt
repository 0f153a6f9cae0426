package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Fragment that collects five main balls and one power ball and then offers the analysis buttons;
 * it is its own click listener.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener {

    /**
     * Chosen ball numbers; 0 means that slot has no number yet, and every method here treats 0
     * that way.
     */
    private var mB1 = 0
    private var mB2 = 0
    private var mB3 = 0
    private var mB4 = 0
    private var mB5 = 0
    /**
     * Power ball slot, kept apart from the five main balls because it has its own range and
     * images.
     */
    private var mPB = 0

    /**
     * Both must be set before any method here runs, because even the error paths log through mComm
     * with mktFile as the log name.
     */
    private lateinit var mComm: clsComm
    private lateinit var mktFile: String

    // 0 shows the help icon, 1..69 the matching ball image
    fun ChgImg(pIv: ImageView, pNum: Int) {
        try {
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it. The catch below therefore covers requireActivity throwing on a detached
            // fragment, but not work done later by a posted block.
            requireActivity().runOnUiThread {
                // A value outside 0..69 matches no branch and leaves the current image as it is.
                when (pNum) {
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
            // Every catch in this class follows the same pattern: log the exception message under
            // the method name with level ERROR, then show the generic AppError text.
            mComm.WriteLog(mktFile, "ChgImg", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
    }

    // 0 shows the help icon, 1..26 the matching power ball image
    fun ChgPbImg(pIv: ImageView, pNum: Int) {
        try {
            // Same threading rule as ChgImg: the image is only changed on the UI thread.
            requireActivity().runOnUiThread {
                // A value outside 0..26 matches no branch and leaves the current image as it is.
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
     * Sets both flags so the button neither takes focus as enabled nor reacts to taps when pBool
     * is false.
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
        try {
            // The START and END entries bracket each call in the log. END is written from finally,
            // so it appears even after an error.
            mComm.WriteLog(mktFile, "SetBallImageVisible", "START")

            // Slot mapping used throughout: mB1 drives the B69 views, mB2 B68, mB3 B67, mB4 B66,
            // mB5 B65 and mPB PB26.
            if (mB1 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B69).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Min).visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the hidden views' space, so the rest of the
                // layout does not shift as balls are chosen.
                requireView().findViewById<ImageButton>(R.id.ib_support_B69).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B69_Min).visibility = View.INVISIBLE
            }

            if (mB2 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B68).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageButton>(R.id.ib_support_B68).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B68_Min).visibility = View.INVISIBLE
            }
            if (mB3 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B67).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageButton>(R.id.ib_support_B67).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B67_Min).visibility = View.INVISIBLE
            }
            // This slot also toggles the extra tv_support_66Max and tv_support_66Min labels along
            // with its own button and labels.
            if (mB4 == 0) {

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
            if (mB5 == 0) {
                requireView().findViewById<ImageButton>(R.id.ib_support_B65).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Max).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Min).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageButton>(R.id.ib_support_B65).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Max).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_support_B65_Min).visibility = View.INVISIBLE
            }
            // Like the fourth slot, the power ball toggles two extra labels, tv_support_PB26Max
            // and tv_support_PB26Min, besides its own views.
            if (mPB == 0) {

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
        try {
            mComm.WriteLog(mktFile, "SetTvText", "START")

            // Both buttons are first reset to the disabled look on every call. That way a slot
            // going back to 0 turns them off again, and they are not left enabled from an earlier
            // call.
            requireView().findViewById<Button>(R.id.btnAnal).isEnabled = false
            // The text and background colours change together with isEnabled, so the look always
            // matches the state.
            requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorGray))
            requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))

            requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = false
            requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorGray))
            requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))

            // All six slots must be non-zero. Only one check is made here: duplicates among the
            // main balls are not tested, so five equal non-zero values would still enable the
            // buttons.
            if (mB1 != 0 &&
                    mB2 != 0 &&
                    mB3 != 0 &&
                    mB4 != 0 &&
                    mB5 != 0 &&
                    mPB != 0) {
                // Both analysis buttons are switched together, so they are always in the same
                // state after this method returns.
                requireView().findViewById<Button>(R.id.btnAnal).isEnabled = true
                requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorWhite))
                requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(resources.getColor(R.color.ColorButtonEnable))

                requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = true
                requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorWhite))
                requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(resources.getColor(R.color.ColorButtonEnable))
            }

        } catch (e: Exception) {
            // If an exception is thrown partway through, the buttons stay in whatever state the
            // steps before it had set, often the disabled reset.
            mComm.WriteLog(mktFile, "SetTvText", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            // END is logged from finally for the same reason as in SetBallImageVisible.
            mComm.WriteLog(mktFile, "SetTvText", "END")
        }
    }
}
