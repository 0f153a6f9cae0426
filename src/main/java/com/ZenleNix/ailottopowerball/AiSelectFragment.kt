/*
 * Lets the user build one line of five distinct main numbers from 1 to 69 and one powerball number
 * from 1 to 26, either by tapping grid buttons or by a timed random fill, and hands the full line
 * to MainActivity. The six Int fields mB1 to mB5 and mPB hold the picks, with 0 meaning an empty
 * place. Every change ends in setSelectNumber, which sorts the main numbers, redraws the six ball
 * images and re-checks the analysis buttons. A grid button is disabled while its number is in the
 * line and enabled again when the number leaves. The random fill runs on a Timer thread and posts
 * its view work to the UI thread.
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
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.Timer
import kotlin.concurrent.timer

/**
 * The class-wide DEPRECATION suppression covers onActivityCreated and the one-argument
 * Resources.getColor used in SetTvText. The fragment itself is the click listener for every view
 * it registers, so onClick tells them apart by view id alone. A new clickable view needs both a
 * registration in onCreateView and a branch in onClick; otherwise its taps fall to the else
 * branch, which only refreshes the display.
 */
@Suppress("DEPRECATION")
class AiSelectFragment : Fragment(), View.OnClickListener {

    /**
     * Passed as the first argument of every mComm.WriteLog call, so each START, END and ERROR line
     * written by this fragment carries the same source name.
     */
    private var mktFile = "AiSelectFragment"
    private var mContextNullable: Context? = null
    private var mContext: Context? = null
    /**
     * Shared helper for logging and for showing the AppError message. onAttach gives it the
     * attached Context, but only after the START line that onAttach itself logs through it.
     */
    private var mComm = clsComm()
    private var mDataClass = clsDataClass()
    private var mSqlite = clsSqlite()
    /**
     * Bound in onCreateView and read by loadBanner from onStart. A start without a successful bind
     * throws UninitializedPropertyAccessException, which loadBanner catches and reports.
     */
    lateinit var objAdView1 : AdView
    /**
     * mB1 to mB5 hold the five main numbers, 1 to 69, with 0 for an empty place. After
     * setSortNumberPublic, the filled places come first in ascending order and the empty ones
     * last, e.g. 4, 15, 0, 0, 0. So once sorted, mB5 is 0 exactly when at least one place is free.
     * The semi-auto timer and SetSelectNumtoPublic both depend on this.
     */
    var mB1 = 0
    var mB2 = 0
    var mB3 = 0
    var mB4 = 0
    var mB5 = 0
    /**
     * The powerball number, 1 to 26, or 0 when none is chosen. It is never sorted with the main
     * numbers. SetSelectNumtoPbPublic replaces it as a whole, and it is cleared by btnClear, by
     * onCreateView and by setSelectNumber(6).
     */
    var mPB = 0

    /**
     * When a main number is picked while all five places are full, SetSelectNumtoPublic saves the
     * number it pushes out here. That method resets this field to 0 at the start of every call.
     * setSelectNumber re-enables the grid button of this number whenever it is above 0. Because
     * setSelectNumber does not clear it, later refreshes enable that same button again until the
     * next pick.
     */
    var mOldB5 = 0

    /**
     * checkTimer cancels the Timer held here before it starts a new one, so btnClear and
     * onDestroyView can stop the only one that runs.
     */
    var timerTask: Timer? = null // TimerTask를 Timer 객체 안에 넣는다.

    companion object {
        /**
         * Returns a fresh fragment with no arguments Bundle. All state starts from the field
         * initialisers and is reset again in onCreateView.
         */
        fun newInstance(): Fragment {
            return AiSelectFragment()
        }
    }

    /**
     * Runs before any view exists, so it only hands the Context to the fragment's fields and to
     * mComm. Views are bound later, in onCreateView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mComm.WriteLog(mktFile, "onAttach", "START")
            mContextNullable = context
            mContext = context
            // mComm receives the same Context in two of its fields.
            mComm.mContext = context
            mComm.mContext2 = context
        } catch (e: Exception) {
            // Every method in this class has the same shape. It logs START, runs its body in a
            // try, and on any Exception writes an ERROR log and shows the AppError string through
            // mComm.ShowErrMsg with a null first argument. An END log follows in finally. Errors
            // are therefore reported and swallowed, and callers carry on with whatever state the
            // failed body left behind.
            mComm.WriteLog(mktFile, "onAttach", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            // finally writes END whether the body succeeded or threw, so a START line is followed
            // by an END line on both paths.
            mComm.WriteLog(mktFile, "onAttach", "END")
        }
    }

    /**
     * Inflates the layout, resets the line to empty and wires every clickable view to onClick. The
     * return statement sits after the try, so the view is handed back even when wiring stops part
     * way.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val objView = inflater.inflate(R.layout.fragment_ai_select, container, false)

        try {
            mComm.WriteLog(mktFile, "onCreateView", "START")
            // The fragment instance can outlive its view, for example on the back stack, while a
            // fresh inflation shows every grid button enabled and every ball blank. Zeroing the
            // six places here keeps the fields in step with that new view.
            mB1=0
            mB2=0
            mB3=0
            mB4=0
            mB5=0
            mPB=0

            // Bound here for loadBanner, which onStart calls after this method returns.
            objAdView1 = objView.findViewById(R.id.adView1)

            // btnAnal and btnAnal2 are handled identically in onClick. SetTvText keeps both
            // disabled until all six places are filled.
            objView.findViewById<Button>(R.id.btnAnal).setOnClickListener(this)
            objView.findViewById<Button>(R.id.btnAnal2).setOnClickListener(this)
            // Clear also cancels the semi-auto timer, not only the line.
            objView.findViewById<Button>(R.id.btnClear).setOnClickListener(this)
            // Starts the semi-auto fill through checkTimer. Pressing it again cancels the running
            // draw and starts a new one instead of adding a second timer.
            objView.findViewById<Button>(R.id.btnSemiAuto).setOnClickListener(this)
            //구매번호
            objView.findViewById<ImageButton>(R.id.imgB1).setOnClickListener(this)
            // The six ball images double as remove buttons. A tap on a filled ball clears that
            // place and frees its number in the grid. A tap on an empty ball does nothing beyond
            // the START and END logging.
            objView.findViewById<ImageButton>(R.id.imgB2).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.imgB3).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.imgB4).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.imgB5).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.imgPB).setOnClickListener(this)

            // ib_select_B01 to ib_select_B69 form the main-number grid. Their ids are zero-padded
            // two-digit names because checkTimer rebuilds them at run time with the format
            // ib_select_B%02d, so 7 becomes ib_select_B07. Renaming a button breaks that lookup.
            objView.findViewById<ImageButton>(R.id.ib_select_B01).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B02).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B03).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B04).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B05).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B06).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B07).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B08).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B09).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B10).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B11).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B12).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B13).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B14).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B15).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B16).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B17).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B18).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B19).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B20).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B21).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B22).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B23).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B24).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B25).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B26).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B27).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B28).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B29).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B30).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B31).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B32).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B33).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B34).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B35).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B36).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B37).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B38).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B39).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B40).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B41).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B42).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B43).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B44).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B45).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B46).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B47).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B48).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B49).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B50).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B51).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B52).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B53).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B54).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B55).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B56).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B57).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B58).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B59).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B60).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B61).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B62).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B63).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B64).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B65).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B66).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B67).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_B68).setOnClickListener(this)
            // B69 is the last main grid button. The 1..69 draw in checkTimer and the when branches
            // in onClick, ChgImg and SetRemoveNunber all stop at 69 too, so widening the grid
            // means extending each of them.
            objView.findViewById<ImageButton>(R.id.ib_select_B69).setOnClickListener(this)

            // ib_select_PB01 to ib_select_PB26 form the powerball grid. A tap on one of them in
            // onClick first re-enables the button of the previous powerball pick.
            objView.findViewById<ImageButton>(R.id.ib_select_PB01).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB02).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB03).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB04).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB05).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB06).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB07).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB08).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB09).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB10).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB11).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB12).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB13).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB14).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB15).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB16).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB17).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB18).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB19).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB20).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB21).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB22).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB23).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB24).setOnClickListener(this)
            objView.findViewById<ImageButton>(R.id.ib_select_PB25).setOnClickListener(this)
            // PB26 closes the powerball grid. The 1..26 draw of the semi-auto fill, ChgPbImg and
            // SetRemovePBNunber all use the same count.
            objView.findViewById<ImageButton>(R.id.ib_select_PB26).setOnClickListener(this)

        } catch (e: Exception) {
            // An exception here, such as setOnClickListener called on a view the layout lacks,
            // skips all remaining registrations. Buttons wired before the failure keep working.
            mComm.WriteLog(mktFile, "onCreateView", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onCreateView", "END")
        }

        // Returned outside the try, so the fragment gets its view even after a logged failure in
        // wiring.
        return objView
    }

    /**
     * Runs once the view exists, so SetTvText can reach the analysis buttons through requireView.
     * It gives them their initial disabled look for the empty line.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            mComm.WriteLog(mktFile, "onActivityCreated", "START")

            SetTvText()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onActivityCreated", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onActivityCreated", "END")
        }

    }

    override fun onStart() {
        super.onStart()

        try {
            mComm.WriteLog(mktFile, "onStart", "START")

            // onStart runs on every start, including a return from the background, so a new ad
            // request is made each time.
            loadBanner()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onStart", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onStart", "END")
        }

    }

    /**
     * Only logs. The semi-auto timer keeps running while the fragment is paused; it stops in
     * onDestroyView, on clear, on a new draw, or by itself once the line is full.
     */
    override fun onPause() {
        super.onPause()

        try {
            mComm.WriteLog(mktFile, "onPause", "START")
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onPause", "ERROR -$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onPause", "END")
        }

    }

    // A semi-auto timer left running would reach for the activity and view that are gone.
    override fun onDestroyView() {
        super.onDestroyView()

        try {
            mComm.WriteLog(mktFile, "onDestroyView", "START")
            // java.util.Timer.cancel may be called repeatedly, and later calls have no effect. A
            // timer already cancelled by the draw itself or by clear is therefore harmless here.
            // The field keeps the cancelled Timer rather than being set to null.
            timerTask?.cancel()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onDestroyView", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onDestroyView", "END")
        }
    }

    /**
     * Single dispatcher for all registered views. A grid tap marks its button as taken, stores the
     * number, then calls setSelectNumber(0) to sort, redraw and refresh the analysis buttons. A
     * ball tap frees its grid button first, then clears the place by calling setSelectNumber with
     * the ball's position.
     */
    override fun onClick(v: View) {
        try {
            mComm.WriteLog(mktFile, "onClick", "START")

            // A when without a subject that compares v.id branch by branch; the first match runs.
            // Each registered id has its own branch, so else is reached only by ids that have
            // none.
            when {
                // Hands the line to MainActivity. SetTvText enables this button only when all six
                // places are nonzero, so the copied values form a complete line.
                v.id == R.id.btnAnal -> {
                    // The cast throws when the host is not a MainActivity or the fragment has no
                    // activity. The catch below logs it and shows AppError, and nothing is handed
                    // over.
                    val mainActivity = activity as MainActivity
                    // The values are copied before setIntentAnal is called so that it reads the
                    // current line. The main numbers arrive already sorted in ascending order.
                    mainActivity.mSelectedB1 = mB1
                    mainActivity.mSelectedB2 = mB2
                    mainActivity.mSelectedB3 = mB3
                    mainActivity.mSelectedB4 = mB4
                    mainActivity.mSelectedB5 = mB5
                    mainActivity.mSelectedPB = mPB
                    // mAction is set together with the numbers, before setIntentAnal is called.
                    mainActivity.mAction = "Save"
                    mainActivity.setIntentAnal()
                }

                // Performs exactly the same steps as btnAnal, with the same values and the same
                // "Save" action.
                v.id == R.id.btnAnal2 -> {
                    val mainActivity = activity as MainActivity
                    mainActivity.mSelectedB1 = mB1
                    mainActivity.mSelectedB2 = mB2
                    mainActivity.mSelectedB3 = mB3
                    mainActivity.mSelectedB4 = mB4
                    mainActivity.mSelectedB5 = mB5
                    mainActivity.mSelectedPB = mPB
                    mainActivity.mAction = "Save"
                    mainActivity.setIntentAnal()
                }

                // Empties the whole line, and the order matters. The timer stops first so no later
                // tick draws into the line. Next, the grid buttons of the current values are
                // re-enabled while those values are still known. Only then are the fields zeroed.
                v.id == R.id.btnClear -> {
                    timerTask?.cancel()

                    // An empty place passes "0", which matches no branch in SetRemoveNunber and
                    // changes nothing.
                    SetRemoveNunber(mB1.toString())
                    SetRemoveNunber(mB2.toString())
                    SetRemoveNunber(mB3.toString())
                    SetRemoveNunber(mB4.toString())
                    SetRemoveNunber(mB5.toString())
                    // Same for the powerball grid; mPB still holds the old pick at this point.
                    SetRemovePBNunber(mPB.toString())

                    mB1 = 0
                    mB2 = 0
                    mB3 = 0
                    mB4 = 0
                    mB5 = 0
                    mPB = 0

                    // ChgImg with 0 shows the ic_menu_help placeholder and sets each ball's tag to
                    // 0. These redraws do what setSelectNumber would do, minus the sort and the
                    // mOldB5 step.
                    ChgImg(requireView().findViewById(R.id.imgB1), mB1)
                    ChgImg(requireView().findViewById(R.id.imgB2), mB2)
                    ChgImg(requireView().findViewById(R.id.imgB3), mB3)
                    ChgImg(requireView().findViewById(R.id.imgB4), mB4)
                    ChgImg(requireView().findViewById(R.id.imgB5), mB5)
                    ChgPbImg(requireView().findViewById(R.id.imgPB), mPB)
                    // With all six places 0, this leaves both analysis buttons disabled.
                    SetTvText()
                }

                v.id == R.id.btnSemiAuto -> {
                    // checkTimer cancels any running draw before scheduling a new one, so repeated
                    // taps leave only the newest timer scheduled.
                    checkTimer()
                }
                //B1 삭제
                v.id == R.id.imgB1 -> {
                    // A blank place shows the placeholder and has nothing to free, so taps on it
                    // are ignored.
                    if(mB1 > 0){
                        // The ball's tag holds the number ChgImg last drew into it, e.g. 23.
                        // Passing it as "23" to SetRemoveNunber restores ib_select_B23 and enables
                        // it again.
                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.imgB1).tag.toString())

                        // Position 1 zeroes mB1, and the sort that follows moves the gap to the
                        // end. For example, 4, 15, 30, 0, 0 becomes 0, 15, 30, 0, 0 and then 15,
                        // 30, 0, 0, 0.
                        setSelectNumber(1)
                    }
                }
                //B2 삭제
                v.id == R.id.imgB2 -> {
                    if(mB2 > 0) {
                        // Same steps for the second place. ChgImg set its tag during the last
                        // redraw, so the tag matches mB2.
                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.imgB2).tag.toString())


                        // For example, 4, 15, 30, 0, 0 with position 2 becomes 4, 0, 30, 0, 0,
                        // which sorts to 4, 30, 0, 0, 0.
                        setSelectNumber(2)
                    }
                }
                //B3 삭제
                v.id == R.id.imgB3 -> {
                    if(mB3 > 0) {
                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.imgB3).tag.toString())
                        // Position 3 zeroes mB3 before the sort closes the gap.
                        setSelectNumber(3)
                    }
                }
                //B4 삭제
                v.id == R.id.imgB4 -> {
                    // Because sorting keeps filled places first, mB4 > 0 means at least four main
                    // numbers are chosen.
                    if(mB4 > 0) {
                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.imgB4).tag.toString())
                        setSelectNumber(4)
                    }
                }
                //B5 삭제
                v.id == R.id.imgB5 -> {
                    // mB5 > 0 means the line is full. Removing this number frees a place, so
                    // SetTvText disables the analysis buttons again.
                    if(mB5 > 0) {
                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.imgB5).tag.toString())


                        // Position 5 needs no reordering: after zeroing, the gap is already last.
                        setSelectNumber(5)
                    }
                }
                //PB 삭제
                v.id == R.id.imgPB -> {
                    if(mPB > 0) {
                        // ChgPbImg stored the powerball's number in this ball's tag.
                        // SetRemovePBNunber uses it to re-enable the matching ib_select_PB button.
                        SetRemovePBNunber(requireView().findViewById<ImageButton>(R.id.imgPB).tag.toString())


                        // Position 6 zeroes mPB. The main numbers are sorted again but stay
                        // unchanged.
                        setSelectNumber(6)
                    }
                }
                //1 선택
                v.id == R.id.ib_select_B01 -> {
                    // Marks B01 as taken. The check image replaces the ball, tag 0 records that
                    // the number is in use, and disabling the button stops a second tap from
                    // adding 1 twice.
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).isEnabled = false

                    // Stores 1 in the first empty place. If all five are full, it swaps 1 in for
                    // mB5 and remembers the old mB5 in mOldB5.
                    SetSelectNumtoPublic("1")

                    // Position 0 clears nothing. It sorts, redraws, re-enables the grid button
                    // held in mOldB5 if a number was pushed out, and refreshes the analysis
                    // buttons.
                    setSelectNumber(0)
                }
                //2 선택
                v.id == R.id.ib_select_B02 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).isEnabled = false

                    // With only 1 already chosen, picking 2 gives 1, 2, 0, 0, 0 after the sort.
                    SetSelectNumtoPublic("2")

                    setSelectNumber(0)
                }
                //3 선택
                v.id == R.id.ib_select_B03 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).isEnabled = false

                    SetSelectNumtoPublic("3")

                    setSelectNumber(0)
                }
                //4 선택
                v.id == R.id.ib_select_B04 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).isEnabled = false

                    SetSelectNumtoPublic("4")

                    setSelectNumber(0)
                }
                //5 선택
                v.id == R.id.ib_select_B05 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).isEnabled = false

                    // Picking 5 after 40 and 12 fills mB3. The line reads 12, 40, 5 before the
                    // sort and 5, 12, 40, 0, 0 after it.
                    SetSelectNumtoPublic("5")

                    setSelectNumber(0)
                }
                //6 선택
                v.id == R.id.ib_select_B06 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).isEnabled = false

                    SetSelectNumtoPublic("6")

                    setSelectNumber(0)
                }
                //7 선택
                v.id == R.id.ib_select_B07 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).isEnabled = false

                    SetSelectNumtoPublic("7")

                    setSelectNumber(0)
                }
                //8 선택
                v.id == R.id.ib_select_B08 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).isEnabled = false

                    SetSelectNumtoPublic("8")

                    setSelectNumber(0)
                }
                //9 선택
                v.id == R.id.ib_select_B09 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).isEnabled = false

                    SetSelectNumtoPublic("9")

                    setSelectNumber(0)
                }
                //10 선택
                v.id == R.id.ib_select_B10 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).isEnabled = false

                    SetSelectNumtoPublic("10")

                    setSelectNumber(0)
                }
                //11 선택
                v.id == R.id.ib_select_B11 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).isEnabled = false

                    SetSelectNumtoPublic("11")

                    setSelectNumber(0)
                }
                //12 선택
                v.id == R.id.ib_select_B12 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).isEnabled = false

                    SetSelectNumtoPublic("12")

                    setSelectNumber(0)
                }
                //13 선택
                v.id == R.id.ib_select_B13 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).isEnabled = false

                    SetSelectNumtoPublic("13")

                    setSelectNumber(0)
                }
                //14 선택
                v.id == R.id.ib_select_B14 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).isEnabled = false

                    SetSelectNumtoPublic("14")

                    setSelectNumber(0)
                }
                //15 선택
                v.id == R.id.ib_select_B15 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).isEnabled = false

                    SetSelectNumtoPublic("15")

                    setSelectNumber(0)
                }
                //16 선택
                v.id == R.id.ib_select_B16 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).isEnabled = false

                    SetSelectNumtoPublic("16")

                    setSelectNumber(0)
                }
                //17 선택
                v.id == R.id.ib_select_B17 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).isEnabled = false

                    SetSelectNumtoPublic("17")

                    setSelectNumber(0)
                }
                //18 선택
                v.id == R.id.ib_select_B18 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).isEnabled = false

                    SetSelectNumtoPublic("18")

                    setSelectNumber(0)
                }
                //19 선택
                v.id == R.id.ib_select_B19 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).isEnabled = false

                    SetSelectNumtoPublic("19")

                    setSelectNumber(0)
                }
                //20 선택
                v.id == R.id.ib_select_B20 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).isEnabled = false

                    SetSelectNumtoPublic("20")

                    setSelectNumber(0)
                }
                //21 선택
                v.id == R.id.ib_select_B21 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).isEnabled = false

                    SetSelectNumtoPublic("21")

                    setSelectNumber(0)
                }
                //22 선택
                v.id == R.id.ib_select_B22 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).isEnabled = false

                    SetSelectNumtoPublic("22")

                    // A new number may land in any place after the sort, so setSelectNumber
                    // redraws all five balls, not just the place that changed.
                    setSelectNumber(0)
                }
                //23 선택
                v.id == R.id.ib_select_B23 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).isEnabled = false

                    SetSelectNumtoPublic("23")

                    setSelectNumber(0)
                }
                //24 선택
                v.id == R.id.ib_select_B24 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).isEnabled = false

                    SetSelectNumtoPublic("24")

                    setSelectNumber(0)
                }
                //25 선택
                v.id == R.id.ib_select_B25 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).isEnabled = false

                    SetSelectNumtoPublic("25")

                    setSelectNumber(0)
                }
                //26 선택
                v.id == R.id.ib_select_B26 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).isEnabled = false

                    SetSelectNumtoPublic("26")

                    setSelectNumber(0)
                }
                //27 선택
                v.id == R.id.ib_select_B27 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).isEnabled = false

                    // The number travels as a String and is parsed with toInt inside
                    // SetSelectNumtoPublic. A digit literal like this one parses, so the catch
                    // there is not reached on this path.
                    SetSelectNumtoPublic("27")

                    setSelectNumber(0)
                }
                //28 선택
                v.id == R.id.ib_select_B28 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).isEnabled = false

                    SetSelectNumtoPublic("28")

                    setSelectNumber(0)
                }
                //29 선택
                v.id == R.id.ib_select_B29 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).isEnabled = false

                    SetSelectNumtoPublic("29")

                    setSelectNumber(0)
                }
                //30 선택
                v.id == R.id.ib_select_B30 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).isEnabled = false

                    SetSelectNumtoPublic("30")

                    setSelectNumber(0)
                }
                //31 선택
                v.id == R.id.ib_select_B31 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).isEnabled = false

                    SetSelectNumtoPublic("31")

                    setSelectNumber(0)
                }
                //32 선택
                v.id == R.id.ib_select_B32 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).isEnabled = false

                    SetSelectNumtoPublic("32")

                    setSelectNumber(0)
                }
                //33 선택
                v.id == R.id.ib_select_B33 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).isEnabled = false

                    SetSelectNumtoPublic("33")

                    setSelectNumber(0)
                }
                //34 선택
                v.id == R.id.ib_select_B34 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).isEnabled = false

                    SetSelectNumtoPublic("34")

                    setSelectNumber(0)
                }
                //35 선택
                v.id == R.id.ib_select_B35 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).isEnabled = false

                    SetSelectNumtoPublic("35")

                    setSelectNumber(0)
                }
                //36 선택
                v.id == R.id.ib_select_B36 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).isEnabled = false

                    SetSelectNumtoPublic("36")

                    setSelectNumber(0)
                }
                //37 선택
                v.id == R.id.ib_select_B37 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).isEnabled = false

                    SetSelectNumtoPublic("37")

                    setSelectNumber(0)
                }
                //38 선택
                v.id == R.id.ib_select_B38 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).isEnabled = false

                    SetSelectNumtoPublic("38")

                    setSelectNumber(0)
                }
                //39 선택
                v.id == R.id.ib_select_B39 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).isEnabled = false

                    SetSelectNumtoPublic("39")

                    setSelectNumber(0)
                }
                //40 선택
                v.id == R.id.ib_select_B40 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).isEnabled = false

                    // Picking 40 while mOldB5 still holds a number from an earlier swap resets
                    // mOldB5 to 0 first. That older number is then not re-enabled again by this
                    // refresh.
                    SetSelectNumtoPublic("40")

                    setSelectNumber(0)
                }
                //41 선택
                v.id == R.id.ib_select_B41 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).isEnabled = false

                    SetSelectNumtoPublic("41")

                    setSelectNumber(0)
                }
                //42 선택
                v.id == R.id.ib_select_B42 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).isEnabled = false

                    SetSelectNumtoPublic("42")

                    setSelectNumber(0)
                }
                //43 선택
                v.id == R.id.ib_select_B43 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).isEnabled = false

                    SetSelectNumtoPublic("43")

                    setSelectNumber(0)
                }
                //44 선택
                v.id == R.id.ib_select_B44 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).isEnabled = false

                    SetSelectNumtoPublic("44")

                    setSelectNumber(0)
                }
                //45 선택
                v.id == R.id.ib_select_B45 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).isEnabled = false

                    SetSelectNumtoPublic("45")

                    setSelectNumber(0)
                }
                //46 선택
                v.id == R.id.ib_select_B46 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B46).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B46).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B46).isEnabled = false

                    SetSelectNumtoPublic("46")

                    setSelectNumber(0)
                }
                //47 선택
                v.id == R.id.ib_select_B47 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B47).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B47).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B47).isEnabled = false

                    SetSelectNumtoPublic("47")

                    setSelectNumber(0)
                }
                //48 선택
                v.id == R.id.ib_select_B48 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B48).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B48).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B48).isEnabled = false

                    SetSelectNumtoPublic("48")

                    setSelectNumber(0)
                }
                //49 선택
                v.id == R.id.ib_select_B49 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B49).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B49).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B49).isEnabled = false

                    SetSelectNumtoPublic("49")

                    setSelectNumber(0)
                }
                //50 선택
                v.id == R.id.ib_select_B50 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B50).setImageResource(R.drawable.ic_check_black_24dp)
                    // Tag 0 on a grid button marks it as taken. SetRemoveNunber writes the number
                    // back into the tag when the button is freed.
                    requireView().findViewById<ImageButton>(R.id.ib_select_B50).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B50).isEnabled = false

                    SetSelectNumtoPublic("50")

                    setSelectNumber(0)
                }
                //51 선택
                v.id == R.id.ib_select_B51 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B51).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B51).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B51).isEnabled = false

                    SetSelectNumtoPublic("51")

                    setSelectNumber(0)
                }
                //52 선택
                v.id == R.id.ib_select_B52 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B52).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B52).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B52).isEnabled = false

                    SetSelectNumtoPublic("52")

                    setSelectNumber(0)
                }
                //53 선택
                v.id == R.id.ib_select_B53 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B53).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B53).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B53).isEnabled = false

                    SetSelectNumtoPublic("53")

                    setSelectNumber(0)
                }
                //54 선택
                v.id == R.id.ib_select_B54 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B54).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B54).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B54).isEnabled = false

                    SetSelectNumtoPublic("54")

                    setSelectNumber(0)
                }
                //55 선택
                v.id == R.id.ib_select_B55 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B55).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B55).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B55).isEnabled = false

                    SetSelectNumtoPublic("55")

                    setSelectNumber(0)
                }
                //56 선택
                v.id == R.id.ib_select_B56 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B56).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B56).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B56).isEnabled = false

                    SetSelectNumtoPublic("56")

                    setSelectNumber(0)
                }
                //57 선택
                v.id == R.id.ib_select_B57 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B57).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B57).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B57).isEnabled = false

                    SetSelectNumtoPublic("57")

                    setSelectNumber(0)
                }
                //58 선택
                v.id == R.id.ib_select_B58 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B58).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B58).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B58).isEnabled = false

                    SetSelectNumtoPublic("58")

                    setSelectNumber(0)
                }
                //59 선택
                v.id == R.id.ib_select_B59 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B59).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B59).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B59).isEnabled = false

                    SetSelectNumtoPublic("59")

                    setSelectNumber(0)
                }
                //60 선택
                v.id == R.id.ib_select_B60 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B60).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B60).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B60).isEnabled = false

                    SetSelectNumtoPublic("60")

                    setSelectNumber(0)
                }
                //61 선택
                v.id == R.id.ib_select_B61 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B61).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B61).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B61).isEnabled = false

                    SetSelectNumtoPublic("61")

                    setSelectNumber(0)
                }
                //62 선택
                v.id == R.id.ib_select_B62 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B62).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B62).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B62).isEnabled = false

                    SetSelectNumtoPublic("62")

                    setSelectNumber(0)
                }
                //63 선택
                v.id == R.id.ib_select_B63 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B63).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B63).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B63).isEnabled = false

                    SetSelectNumtoPublic("63")

                    setSelectNumber(0)
                }
                //64 선택
                v.id == R.id.ib_select_B64 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B64).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B64).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B64).isEnabled = false

                    SetSelectNumtoPublic("64")

                    setSelectNumber(0)
                }
                //65 선택
                v.id == R.id.ib_select_B65 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B65).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B65).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B65).isEnabled = false

                    SetSelectNumtoPublic("65")

                    setSelectNumber(0)
                }
                //66 선택
                v.id == R.id.ib_select_B66 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B66).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B66).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B66).isEnabled = false

                    SetSelectNumtoPublic("66")

                    setSelectNumber(0)
                }
                //67 선택
                v.id == R.id.ib_select_B67 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B67).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B67).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B67).isEnabled = false

                    SetSelectNumtoPublic("67")

                    setSelectNumber(0)
                }
                //68 선택
                v.id == R.id.ib_select_B68 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B68).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B68).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B68).isEnabled = false

                    SetSelectNumtoPublic("68")

                    setSelectNumber(0)
                }
                //69 선택
                v.id == R.id.ib_select_B69 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B69).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B69).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B69).isEnabled = false

                    // 69 is the highest main number. In a full line it ends up as mB5 after the
                    // sort, so the next pick into a full line would push it out.
                    SetSelectNumtoPublic("69")

                    setSelectNumber(0)
                }
                //파워볼 1선택
                v.id == R.id.ib_select_PB01 -> {
                    // Marks the chosen powerball button as taken, in the same way as the main
                    // grid.
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB01).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB01).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB01).isEnabled = false

                    // The previous powerball's button is re-enabled before mPB is overwritten,
                    // because the old value is gone afterwards. With no previous pick, mPB is 0
                    // and nothing changes.
                    SetRemovePBNunber(mPB.toString())
                    // Replaces mPB outright. There is a single powerball place, so no slot search
                    // or swap is involved.
                    SetSelectNumtoPbPublic("1")

                    // If the five main places were already full, this refresh also enables the
                    // analysis buttons.
                    setSelectNumber(0)
                }
                //파워볼 2선택
                v.id == R.id.ib_select_PB02 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB02).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB02).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB02).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("2")

                    setSelectNumber(0)
                }
                //파워볼 3선택
                v.id == R.id.ib_select_PB03 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB03).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB03).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB03).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("3")

                    setSelectNumber(0)
                }
                //파워볼 4선택
                v.id == R.id.ib_select_PB04 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB04).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB04).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB04).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("4")

                    setSelectNumber(0)
                }
                //파워볼 5선택
                v.id == R.id.ib_select_PB05 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB05).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB05).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB05).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("5")

                    setSelectNumber(0)
                }
                //파워볼 6선택
                v.id == R.id.ib_select_PB06 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB06).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB06).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB06).isEnabled = false

                    // For example, with mPB at 14, a tap on PB06 restores and enables
                    // ib_select_PB14. mPB then becomes 6, and the powerball ball shows p06.
                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("6")

                    setSelectNumber(0)
                }
                //파워볼 7선택
                v.id == R.id.ib_select_PB07 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB07).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB07).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB07).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("7")

                    setSelectNumber(0)
                }
                //파워볼 8선택
                v.id == R.id.ib_select_PB08 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB08).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB08).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB08).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("8")

                    setSelectNumber(0)
                }
                //파워볼 9선택
                v.id == R.id.ib_select_PB09 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB09).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB09).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB09).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("9")

                    setSelectNumber(0)
                }
                //파워볼 10선택
                v.id == R.id.ib_select_PB10 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB10).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB10).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB10).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("10")

                    setSelectNumber(0)
                }
                //파워볼 11선택
                v.id == R.id.ib_select_PB11 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB11).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB11).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB11).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("11")

                    setSelectNumber(0)
                }
                //파워볼 12선택
                v.id == R.id.ib_select_PB12 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB12).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB12).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB12).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("12")

                    setSelectNumber(0)
                }
                //파워볼 13선택
                v.id == R.id.ib_select_PB13 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB13).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB13).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB13).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("13")

                    setSelectNumber(0)
                }
                //파워볼 14선택
                v.id == R.id.ib_select_PB14 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB14).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB14).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB14).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("14")

                    setSelectNumber(0)
                }
                //파워볼 15선택
                v.id == R.id.ib_select_PB15 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB15).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB15).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB15).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("15")

                    setSelectNumber(0)
                }
                //파워볼 16선택
                v.id == R.id.ib_select_PB16 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB16).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB16).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB16).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("16")

                    setSelectNumber(0)
                }
                //파워볼 17선택
                v.id == R.id.ib_select_PB17 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB17).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB17).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB17).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("17")

                    setSelectNumber(0)
                }
                //파워볼 18선택
                v.id == R.id.ib_select_PB18 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB18).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB18).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB18).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("18")

                    setSelectNumber(0)
                }
                //파워볼 19선택
                v.id == R.id.ib_select_PB19 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB19).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB19).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB19).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("19")

                    setSelectNumber(0)
                }
                //파워볼 20선택
                v.id == R.id.ib_select_PB20 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB20).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB20).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB20).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("20")

                    setSelectNumber(0)
                }
                //파워볼 21선택
                v.id == R.id.ib_select_PB21 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB21).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB21).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB21).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("21")

                    setSelectNumber(0)
                }
                //파워볼 22선택
                v.id == R.id.ib_select_PB22 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB22).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB22).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB22).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("22")

                    setSelectNumber(0)
                }
                //파워볼 23선택
                v.id == R.id.ib_select_PB23 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB23).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB23).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB23).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("23")

                    setSelectNumber(0)
                }
                //파워볼 24선택
                v.id == R.id.ib_select_PB24 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB24).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB24).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB24).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("24")

                    setSelectNumber(0)
                }
                //파워볼 25선택
                v.id == R.id.ib_select_PB25 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB25).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB25).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB25).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    SetSelectNumtoPbPublic("25")

                    setSelectNumber(0)
                }
                //파워볼 26선택
                v.id == R.id.ib_select_PB26 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB26).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB26).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB26).isEnabled = false

                    SetRemovePBNunber(mPB.toString())
                    // Same order for PB26; ChgPbImg maps 26 to the last drawable it knows.
                    SetSelectNumtoPbPublic("26")

                    setSelectNumber(0)
                }

                else -> {
                    // Reached by a clicked view whose id has no branch above. It refreshes the
                    // display without changing the line.
                    setSelectNumber(0)
                }
            }
        } catch (e: Exception) {
            // An exception in any branch, such as requireView after the view is gone or a failed
            // cast, is logged here. The rest of that branch is skipped, so the line may be left
            // half updated.
            mComm.WriteLog(mktFile, "onClick", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onClick", "END")
        }
    }

    /**
     * 광고배너 표기
     */
    private fun loadBanner(){
        try {
            mComm.WriteLog(mktFile, "LoadBanner", "START")

            val adRequest: AdRequest
            // A default request with no extra parameters.
            adRequest = AdRequest.Builder().build()
            // loadAd starts loading asynchronously, so load failures are not thrown here. Only
            // setup failures, such as an unbound objAdView1, reach the catch.
            objAdView1.loadAd(adRequest)
        }  catch (e: Exception) {
            //오류 발생 시 처리
            mComm.WriteLog(mktFile, "LoadBanner", e.message.toString(), "ERROR")
            // A failed banner shows the same AppError message as any other failure in this
            // fragment.
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "LoadBanner", "END")
        }
    }

    /**
     * Central refresh after every change. iLoc 1 to 5 empties that main place, 6 empties the
     * powerball, and 0 or any other value empties nothing. The line is then sorted, all six balls
     * are redrawn, a pushed-out number is freed in the grid, and the analysis buttons are
     * re-evaluated.
     */
    fun setSelectNumber(iLoc: Int){
        try{
            mComm.WriteLog(mktFile, "setSelectNumber", "START")
            // Only the listed positions clear a field. With 0, nothing matches and control goes
            // straight to the refresh.
            when (iLoc) {
                1-> { mB1 = 0}
                2-> { mB2 = 0}
                3-> { mB3 = 0}
                4-> { mB4 = 0}
                5-> { mB5 = 0}
                6-> { mPB = 0}
            }
                // Sorting comes before the redraw so that the images and their tags show the
                // sorted order; the ball taps in onClick read those tags.
                setSortNumberPublic()
                // Each ball is redrawn from its field. The slot order matches the field order, so
                // imgB1 always shows mB1.
                ChgImg(requireView().findViewById(R.id.imgB1), mB1)
                ChgImg(requireView().findViewById(R.id.imgB2), mB2)
                ChgImg(requireView().findViewById(R.id.imgB3), mB3)
                ChgImg(requireView().findViewById(R.id.imgB4), mB4)
                ChgImg(requireView().findViewById(R.id.imgB5), mB5)
                ChgPbImg(requireView().findViewById(R.id.imgPB), mPB)

                // mOldB5 is the number pushed out by the last swap, and its grid button still
                // shows a check mark and is disabled. It is restored here, after the redraw, using
                // the value SetSelectNumtoPublic left behind.
                if(mOldB5 > 0){
                    SetRemoveNunber(mOldB5.toString())
                }

            // Runs last so that the enable decision sees the final values.
            SetTvText()

        } catch (e: Exception) {
            //오류 발생 시 처리
            mComm.WriteLog(mktFile, "setSelectNumber", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "setSelectNumber", "END")
        }
    }


    /**
     * Sorts the five main places in ascending order while keeping empty places at the end.
     */
    fun setSortNumberPublic(){
        try{
            mComm.WriteLog(mktFile, "setSortNumberPublic", "START")

            // 0 would sort first, so each empty place is set to 99 for the sort, above the largest
            // main number, 69.
            if(mB1 == 0) mB1=99
            if(mB2 == 0) mB2=99
            if(mB3 == 0) mB3=99
            if(mB4 == 0) mB4=99
            if(mB5 == 0) mB5=99

            // For example, 0, 15, 4, 0, 0 becomes 99, 15, 4, 99, 99 and sorts to 4, 15, 99, 99,
            // 99.
            var objList = mutableListOf(mB1, mB2, mB3, mB4, mB5)
            objList.sort()

            mB1 = objList[0]
            mB2 = objList[1]
            mB3 = objList[2]
            mB4 = objList[3]
            mB5 = objList[4]

            // The sentinel is mapped back, giving 4, 15, 0, 0, 0. This depends on main numbers
            // staying below 99.
            if(mB1 == 99) mB1=0
            if(mB2 == 99) mB2=0
            if(mB3 == 99) mB3=0
            if(mB4 == 99) mB4=0
            if(mB5 == 99) mB5=0

        } catch (e: Exception) {
            // 오류 발생 시 처리
            mComm.WriteLog(mktFile, "setSortNumberPublic", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "setSortNumberPublic", "END")
        }
    }

    /**
     * Puts a main number into the first empty place, checking mB1 to mB5 in that order. After a
     * sort, that is the lowest-index gap.
     */
    fun SetSelectNumtoPublic(num: String) {
        try{
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", "START")
            // Reset on every call, so a nonzero mOldB5 describes only a swap made by this very
            // pick.
            mOldB5 = 0

            // For example, with 4, 15, 0, 0, 0 and num "30", mB1 and mB2 are taken, so mB3 becomes
            // 30.
            if(mB1 == 0){
                mB1 = num.toInt()
            } else if(mB2 == 0){
                mB2 = num.toInt()
            } else if(mB3 == 0){
                mB3 = num.toInt()
            } else if(mB4 == 0){
                mB4 = num.toInt()
            } else if(mB5 == 0){
                mB5 = num.toInt()
            }else{
                // All five places are filled, so the current mB5, which is the largest after
                // sorting, is saved and replaced. With 3, 10, 20, 40, 60 and num "7", mOldB5
                // becomes 60 and mB5 becomes 7 until setSelectNumber sorts.
                mOldB5 = mB5
                mB5 = num.toInt()
            }

        } catch (e: Exception) {
            // 오류 발생 시 처리
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", "END")
        }
    }

    /**
     * Sets the single powerball place. The caller frees the previous powerball's grid button
     * first, because the old value is overwritten here.
     */
    fun SetSelectNumtoPbPublic(num: String) {
        try{
            mComm.WriteLog(mktFile, "SetSelectNumtoPbPublic", "START")

            // A non-numeric num throws NumberFormatException. The catch logs and reports it, and
            // mPB stays unchanged.
            mPB = num.toInt()

        } catch (e: Exception) {
            // 오류 발생 시 처리
            mComm.WriteLog(mktFile, "SetSelectNumtoPbPublic", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetSelectNumtoPbPublic", "END")
        }
    }

    /**
     * Shows main number inum on ball iv and stores inum in its tag. 0 shows the ic_menu_help
     * placeholder and 1 to 69 show the matching b01 to b69 drawable. Any other value updates only
     * the tag and leaves the old image.
     */
    fun ChgImg(iv: ImageButton, inum: Int) {
        try{
            mComm.WriteLog(mktFile, "ChgImg", "START")
            // Activity.runOnUiThread runs the block immediately when called on the UI thread, as
            // onClick and the semi-auto runnables are. So the tag is already set when this method
            // returns. A call from another thread would queue the block instead.
            requireActivity().runOnUiThread(Runnable {
                // The ball taps in onClick read this tag to know which grid button to free.
                iv.tag = inum

                when (inum) {
                    0 -> {
                        // The placeholder marks an empty place. Clear and every removal end here
                        // for the freed ball.
                        iv.setImageResource(R.drawable.ic_menu_help)
                    }
                    1 -> {
                        iv.setImageResource(R.drawable.b01)
                    }
                    2 -> {
                        iv.setImageResource(R.drawable.b02)
                    }
                    3 -> {
                        iv.setImageResource(R.drawable.b03)
                    }
                    4 -> {
                        iv.setImageResource(R.drawable.b04)
                    }
                    5 -> {
                        iv.setImageResource(R.drawable.b05)
                    }
                    6 -> {
                        iv.setImageResource(R.drawable.b06)
                    }
                    7 -> {
                        iv.setImageResource(R.drawable.b07)
                    }
                    8 -> {
                        iv.setImageResource(R.drawable.b08)
                    }
                    9 -> {
                        iv.setImageResource(R.drawable.b09)
                    }
                    10 -> {
                        iv.setImageResource(R.drawable.b10)
                    }
                    11 -> {
                        iv.setImageResource(R.drawable.b11)
                    }
                    12 -> {
                        iv.setImageResource(R.drawable.b12)
                    }
                    13 -> {
                        iv.setImageResource(R.drawable.b13)
                    }
                    14 -> {
                        iv.setImageResource(R.drawable.b14)
                    }
                    15 -> {
                        iv.setImageResource(R.drawable.b15)
                    }
                    16 -> {
                        iv.setImageResource(R.drawable.b16)
                    }
                    17 -> {
                        iv.setImageResource(R.drawable.b17)
                    }
                    18 -> {
                        iv.setImageResource(R.drawable.b18)
                    }
                    19 -> {
                        iv.setImageResource(R.drawable.b19)
                    }
                    20 -> {
                        iv.setImageResource(R.drawable.b20)
                    }
                    21 -> {
                        iv.setImageResource(R.drawable.b21)
                    }
                    22 -> {
                        iv.setImageResource(R.drawable.b22)
                    }
                    23 -> {
                        iv.setImageResource(R.drawable.b23)
                    }
                    24 -> {
                        iv.setImageResource(R.drawable.b24)
                    }
                    25 -> {
                        iv.setImageResource(R.drawable.b25)
                    }
                    26 -> {
                        iv.setImageResource(R.drawable.b26)
                    }
                    27 -> {
                        iv.setImageResource(R.drawable.b27)
                    }
                    28 -> {
                        iv.setImageResource(R.drawable.b28)
                    }
                    29 -> {
                        iv.setImageResource(R.drawable.b29)
                    }
                    30 -> {
                        iv.setImageResource(R.drawable.b30)
                    }
                    31 -> {
                        iv.setImageResource(R.drawable.b31)
                    }
                    32 -> {
                        iv.setImageResource(R.drawable.b32)
                    }
                    33 -> {
                        iv.setImageResource(R.drawable.b33)
                    }
                    34 -> {
                        iv.setImageResource(R.drawable.b34)
                    }
                    35 -> {
                        iv.setImageResource(R.drawable.b35)
                    }
                    36 -> {
                        iv.setImageResource(R.drawable.b36)
                    }
                    37 -> {
                        iv.setImageResource(R.drawable.b37)
                    }
                    38 -> {
                        iv.setImageResource(R.drawable.b38)
                    }
                    39 -> {
                        iv.setImageResource(R.drawable.b39)
                    }
                    40 -> {
                        iv.setImageResource(R.drawable.b40)
                    }
                    41 -> {
                        iv.setImageResource(R.drawable.b41)
                    }
                    42 -> {
                        iv.setImageResource(R.drawable.b42)
                    }
                    43 -> {
                        iv.setImageResource(R.drawable.b43)
                    }
                    44 -> {
                        iv.setImageResource(R.drawable.b44)
                    }
                    45 -> {
                        iv.setImageResource(R.drawable.b45)
                    }
                    46 -> {
                        iv.setImageResource(R.drawable.b46)
                    }
                    47 -> {
                        iv.setImageResource(R.drawable.b47)
                    }
                    48 -> {
                        iv.setImageResource(R.drawable.b48)
                    }
                    49 -> {
                        iv.setImageResource(R.drawable.b49)
                    }
                    50 -> {
                        iv.setImageResource(R.drawable.b50)
                    }
                    51 -> {
                        iv.setImageResource(R.drawable.b51)
                    }
                    52 -> {
                        iv.setImageResource(R.drawable.b52)
                    }
                    53 -> {
                        iv.setImageResource(R.drawable.b53)
                    }
                    54 -> {
                        iv.setImageResource(R.drawable.b54)
                    }
                    55 -> {
                        iv.setImageResource(R.drawable.b55)
                    }
                    56 -> {
                        iv.setImageResource(R.drawable.b56)
                    }
                    57 -> {
                        iv.setImageResource(R.drawable.b57)
                    }
                    58 -> {
                        iv.setImageResource(R.drawable.b58)
                    }
                    59 -> {
                        iv.setImageResource(R.drawable.b59)
                    }
                    60 -> {
                        iv.setImageResource(R.drawable.b60)
                    }
                    61 -> {
                        iv.setImageResource(R.drawable.b61)
                    }
                    62 -> {
                        iv.setImageResource(R.drawable.b62)
                    }
                    63 -> {
                        iv.setImageResource(R.drawable.b63)
                    }
                    64 -> {
                        iv.setImageResource(R.drawable.b64)
                    }
                    65 -> {
                        iv.setImageResource(R.drawable.b65)
                    }
                    66 -> {
                        iv.setImageResource(R.drawable.b66)
                    }
                    67 -> {
                        iv.setImageResource(R.drawable.b67)
                    }
                    68 -> {
                        iv.setImageResource(R.drawable.b68)
                    }
                    69 -> {
                        // 69 is the last value drawn as a ball; any inum above 69 keeps the
                        // previous image.
                        iv.setImageResource(R.drawable.b69)
                    }
                }
            })

        } catch (e: Exception) {
            // 오류 발생 시 처리
            mComm.WriteLog(mktFile, "ChgImg", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "ChgImg", "END")
        }
    }

    /**
     * Powerball counterpart of ChgImg. It takes an ImageView, which the ImageButton found for
     * imgPB also satisfies. 0 shows the placeholder and 1 to 26 show the p01 to p26 drawables.
     */
    fun ChgPbImg(iv: ImageView, inum: Int) {
        try{
            mComm.WriteLog(mktFile, "ChgPbImg", "START")
            requireActivity().runOnUiThread(Runnable {

                // The imgPB tap reads this tag to free the matching powerball grid button.
                iv.tag = inum

                when (inum) {
                    0 -> {
                        // Same placeholder as the main balls, shown after clear or after the
                        // powerball is removed.
                        iv.setImageResource(R.drawable.ic_menu_help)
                    }
                    1 -> {
                        iv.setImageResource(R.drawable.p01)
                    }
                    2 -> {
                        iv.setImageResource(R.drawable.p02)
                    }
                    3 -> {
                        iv.setImageResource(R.drawable.p03)
                    }
                    4 -> {
                        iv.setImageResource(R.drawable.p04)
                    }
                    5 -> {
                        iv.setImageResource(R.drawable.p05)
                    }
                    6 -> {
                        iv.setImageResource(R.drawable.p06)
                    }
                    7 -> {
                        iv.setImageResource(R.drawable.p07)
                    }
                    8 -> {
                        iv.setImageResource(R.drawable.p08)
                    }
                    9 -> {
                        iv.setImageResource(R.drawable.p09)
                    }
                    10 -> {
                        iv.setImageResource(R.drawable.p10)
                    }
                    11 -> {
                        iv.setImageResource(R.drawable.p11)
                    }
                    12 -> {
                        iv.setImageResource(R.drawable.p12)
                    }
                    13 -> {
                        iv.setImageResource(R.drawable.p13)
                    }
                    14 -> {
                        iv.setImageResource(R.drawable.p14)
                    }
                    15 -> {
                        iv.setImageResource(R.drawable.p15)
                    }
                    16 -> {
                        iv.setImageResource(R.drawable.p16)
                    }
                    17 -> {
                        iv.setImageResource(R.drawable.p17)
                    }
                    18 -> {
                        iv.setImageResource(R.drawable.p18)
                    }
                    19 -> {
                        iv.setImageResource(R.drawable.p19)
                    }
                    20 -> {
                        iv.setImageResource(R.drawable.p20)
                    }
                    21 -> {
                        iv.setImageResource(R.drawable.p21)
                    }
                    22 -> {
                        iv.setImageResource(R.drawable.p22)
                    }
                    23 -> {
                        iv.setImageResource(R.drawable.p23)
                    }
                    24 -> {
                        iv.setImageResource(R.drawable.p24)
                    }
                    25 -> {
                        iv.setImageResource(R.drawable.p25)
                    }
                    26 -> {
                        // 26 is the last value drawn as a powerball; any higher inum keeps the
                        // previous image.
                        iv.setImageResource(R.drawable.p26)
                    }
                }
            })

        } catch (e: Exception) {
            // 오류 발생 시 처리
            mComm.WriteLog(mktFile, "ChgPbImg", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "ChgPbImg", "END")
        }
    }

    /**
     * Enables both analysis buttons only when all five main places and the powerball are filled,
     * and shows them greyed out otherwise. It is called after every change, so the buttons follow
     * the line.
     */
    fun SetTvText() {
        try {
            mComm.WriteLog(mktFile, "SetTvText", "START")

            // Both buttons are first given the disabled look, then switched on below if the line
            // is complete. This avoids a separate else branch.
            requireView().findViewById<Button>(R.id.btnAnal).isEnabled = false
            requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorGray))
            requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(
                    resources.getColor(R.color.ColorButtonDisable)
            )

            requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = false
            requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorGray))
            requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(
                    resources.getColor(R.color.ColorButtonDisable)
            )

            // Any 0 keeps them disabled. For example, 5, 12, 33, 47, 0 with mPB 9 fails on mB5.
            if (mB1 != 0 && mB2 != 0 && mB3 != 0 && mB4 != 0 && mB5 != 0 && mPB != 0) {
                requireView().findViewById<Button>(R.id.btnAnal).isEnabled = true
                requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorWhite))
                requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(
                        resources.getColor(R.color.ColorButtonEnable)
                )

                requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = true
                requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorWhite))
                requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(
                        resources.getColor(R.color.ColorButtonEnable)
                )
            }
        } catch (e: Exception) {
            // 오류 발생 시 처리
            mComm.WriteLog(mktFile, "SetTvText", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetTvText", "END")
        }
    }

    /**
     * Frees grid button iLoc: it restores the ball drawable, writes the number back into the tag
     * and enables the button. "0" and any value outside 1 to 69 match no branch and change
     * nothing. A non-numeric string fails in toInt and is reported through the catch.
     */
    fun SetRemoveNunber(iLoc: String){
        try {
            mComm.WriteLog(mktFile, "SetRemoveNunber", "START")

            val iloc = iLoc.toInt()

            when(iloc){
                1 ->{
                    // For example, "1" restores ib_select_B01 with the b01 drawable, tag 1 and
                    // enabled. Each branch uses the same drawable that ChgImg shows for that
                    // number.
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).setImageResource(R.drawable.b01)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).isEnabled = true
                }
                2 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).setImageResource(R.drawable.b02)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).isEnabled = true

                }
                3 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).setImageResource(R.drawable.b03)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).isEnabled = true
                }
                4 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).setImageResource(R.drawable.b04)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).isEnabled = true
                }
                5 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).setImageResource(R.drawable.b05)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).isEnabled = true
                }
                6 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).setImageResource(R.drawable.b06)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).isEnabled = true
                }
                7 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).setImageResource(R.drawable.b07)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).isEnabled = true
                }
                8 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).setImageResource(R.drawable.b08)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).isEnabled = true
                }
                9 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).setImageResource(R.drawable.b09)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).isEnabled = true
                }
                10 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).setImageResource(R.drawable.b10)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).isEnabled = true
                }
                11 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).setImageResource(R.drawable.b11)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).isEnabled = true
                }
                12 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).setImageResource(R.drawable.b12)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).isEnabled = true
                }
                13 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).setImageResource(R.drawable.b13)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).isEnabled = true
                }
                14 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).setImageResource(R.drawable.b14)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).isEnabled = true
                }
                15 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).setImageResource(R.drawable.b15)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).isEnabled = true
                }
                16 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).setImageResource(R.drawable.b16)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).isEnabled = true
                }
                17 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).setImageResource(R.drawable.b17)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).isEnabled = true
                }
                18 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).setImageResource(R.drawable.b18)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).isEnabled = true
                }
                19 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).setImageResource(R.drawable.b19)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).isEnabled = true
                }
                20 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).setImageResource(R.drawable.b20)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).isEnabled = true
                }
                21 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).setImageResource(R.drawable.b21)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).isEnabled = true
                }
                22 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).setImageResource(R.drawable.b22)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).isEnabled = true
                }
                23 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).setImageResource(R.drawable.b23)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).isEnabled = true
                }
                24 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).setImageResource(R.drawable.b24)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).isEnabled = true
                }
                25 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).setImageResource(R.drawable.b25)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).isEnabled = true
                }
                26 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).setImageResource(R.drawable.b26)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).isEnabled = true
                }
                27 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).setImageResource(R.drawable.b27)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).isEnabled = true
                }
                28 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).setImageResource(R.drawable.b28)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).isEnabled = true
                }
                29 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).setImageResource(R.drawable.b29)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).isEnabled = true
                }
                30 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).setImageResource(R.drawable.b30)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).isEnabled = true
                }
                31 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).setImageResource(R.drawable.b31)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).isEnabled = true
                }
                32 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).setImageResource(R.drawable.b32)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).isEnabled = true
                }
                33 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).setImageResource(R.drawable.b33)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).isEnabled = true
                }
                34 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).setImageResource(R.drawable.b34)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).isEnabled = true
                }
                // Every branch repeats the same three steps for its own button. Supporting a new
                // number needs a branch here, in onClick, in ChgImg and in the semi-auto when.
                35 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).setImageResource(R.drawable.b35)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).isEnabled = true
                }
                36 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).setImageResource(R.drawable.b36)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).isEnabled = true
                }
                37 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).setImageResource(R.drawable.b37)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).isEnabled = true
                }
                38 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).setImageResource(R.drawable.b38)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).isEnabled = true
                }
                39 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).setImageResource(R.drawable.b39)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).isEnabled = true
                }
                40 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).setImageResource(R.drawable.b40)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).isEnabled = true
                }
                41 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).setImageResource(R.drawable.b41)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).isEnabled = true
                }
                42 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).setImageResource(R.drawable.b42)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).isEnabled = true
                }
                43 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).setImageResource(R.drawable.b43)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).isEnabled = true
                }
                44 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).setImageResource(R.drawable.b44)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).isEnabled = true
                }
                45 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).setImageResource(R.drawable.b45)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).isEnabled = true
                }
                46 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B46).setImageResource(R.drawable.b46)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B46).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B46).isEnabled = true
                }
                47 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B47).setImageResource(R.drawable.b47)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B47).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B47).isEnabled = true
                }
                48 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B48).setImageResource(R.drawable.b48)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B48).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B48).isEnabled = true
                }
                49 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B49).setImageResource(R.drawable.b49)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B49).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B49).isEnabled = true
                }
                50 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B50).setImageResource(R.drawable.b50)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B50).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B50).isEnabled = true
                }
                51 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B51).setImageResource(R.drawable.b51)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B51).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B51).isEnabled = true
                }
                52 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B52).setImageResource(R.drawable.b52)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B52).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B52).isEnabled = true
                }
                53 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B53).setImageResource(R.drawable.b53)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B53).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B53).isEnabled = true
                }
                54 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B54).setImageResource(R.drawable.b54)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B54).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B54).isEnabled = true
                }
                55 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B55).setImageResource(R.drawable.b55)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B55).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B55).isEnabled = true
                }
                56 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B56).setImageResource(R.drawable.b56)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B56).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B56).isEnabled = true
                }
                57 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B57).setImageResource(R.drawable.b57)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B57).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B57).isEnabled = true
                }
                58 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B58).setImageResource(R.drawable.b58)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B58).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B58).isEnabled = true
                }
                59 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B59).setImageResource(R.drawable.b59)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B59).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B59).isEnabled = true
                }
                60 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B60).setImageResource(R.drawable.b60)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B60).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B60).isEnabled = true
                }
                61 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B61).setImageResource(R.drawable.b61)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B61).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B61).isEnabled = true
                }
                62 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B62).setImageResource(R.drawable.b62)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B62).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B62).isEnabled = true
                }
                63 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B63).setImageResource(R.drawable.b63)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B63).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B63).isEnabled = true
                }
                64 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B64).setImageResource(R.drawable.b64)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B64).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B64).isEnabled = true
                }
                65 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B65).setImageResource(R.drawable.b65)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B65).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B65).isEnabled = true
                }
                66 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B66).setImageResource(R.drawable.b66)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B66).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B66).isEnabled = true
                }
                67 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B67).setImageResource(R.drawable.b67)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B67).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B67).isEnabled = true
                }
                68 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_B68).setImageResource(R.drawable.b68)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B68).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B68).isEnabled = true
                }
                69 ->{
                    // Branch for 69, the upper end of the main grid.
                    requireView().findViewById<ImageButton>(R.id.ib_select_B69).setImageResource(R.drawable.b69)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B69).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_B69).isEnabled = true
                }
            }
        } catch (e: Exception) {
            //오류 발생 시 처리
            mComm.WriteLog(mktFile, "SetRemoveNunber", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetRemoveNunber", "END")
        }
    }

    /**
     * Powerball counterpart of SetRemoveNunber for ib_select_PB01 to PB26. onClick calls it with
     * the old mPB before replacing it, and "0" matches no branch.
     */
    fun SetRemovePBNunber(iLoc: String){
        try {
            mComm.WriteLog(mktFile, "SetRemovePBNunber", "START")

            val iloc = iLoc.toInt()

            when(iloc){
                1 ->{
                    // For example, "1" restores ib_select_PB01 with p01, tag 1 and enabled.
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB01).setImageResource(R.drawable.p01)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB01).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB01).isEnabled = true
                }
                2 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB02).setImageResource(R.drawable.p02)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB02).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB02).isEnabled = true

                }
                3 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB03).setImageResource(R.drawable.p03)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB03).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB03).isEnabled = true
                }
                4 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB04).setImageResource(R.drawable.p04)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB04).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB04).isEnabled = true
                }
                5 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB05).setImageResource(R.drawable.p05)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB05).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB05).isEnabled = true
                }
                6 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB06).setImageResource(R.drawable.p06)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB06).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB06).isEnabled = true
                }
                7 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB07).setImageResource(R.drawable.p07)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB07).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB07).isEnabled = true
                }
                8 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB08).setImageResource(R.drawable.p08)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB08).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB08).isEnabled = true
                }
                9 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB09).setImageResource(R.drawable.p09)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB09).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB09).isEnabled = true
                }
                10 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB10).setImageResource(R.drawable.p10)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB10).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB10).isEnabled = true
                }
                11 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB11).setImageResource(R.drawable.p11)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB11).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB11).isEnabled = true
                }
                12 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB12).setImageResource(R.drawable.p12)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB12).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB12).isEnabled = true
                }
                13 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB13).setImageResource(R.drawable.p13)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB13).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB13).isEnabled = true
                }
                14 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB14).setImageResource(R.drawable.p14)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB14).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB14).isEnabled = true
                }
                15 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB15).setImageResource(R.drawable.p15)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB15).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB15).isEnabled = true
                }
                16 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB16).setImageResource(R.drawable.p16)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB16).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB16).isEnabled = true
                }
                17 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB17).setImageResource(R.drawable.p17)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB17).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB17).isEnabled = true
                }
                18 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB18).setImageResource(R.drawable.p18)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB18).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB18).isEnabled = true
                }
                19 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB19).setImageResource(R.drawable.p19)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB19).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB19).isEnabled = true
                }
                20 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB20).setImageResource(R.drawable.p20)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB20).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB20).isEnabled = true
                }
                21 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB21).setImageResource(R.drawable.p21)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB21).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB21).isEnabled = true
                }
                22 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB22).setImageResource(R.drawable.p22)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB22).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB22).isEnabled = true
                }
                23 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB23).setImageResource(R.drawable.p23)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB23).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB23).isEnabled = true
                }
                24 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB24).setImageResource(R.drawable.p24)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB24).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB24).isEnabled = true
                }
                25 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB25).setImageResource(R.drawable.p25)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB25).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB25).isEnabled = true
                }
                26 ->{
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB26).setImageResource(R.drawable.p26)
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB26).tag = iloc
                    requireView().findViewById<ImageButton>(R.id.ib_select_PB26).isEnabled = true
                }
            }
        } catch (e: Exception) {
            //오류 발생 시 처리
            mComm.WriteLog(mktFile, "SetRemovePBNunber", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetRemovePBNunber", "END")
        }
    }


    /**
     * 반자동 선택: 빈 자리를 무작위 번호로 채운다
     */
    private fun checkTimer() {
        // checkTimer only schedules the draw. This try covers the scheduling; each tick runs later
        // on the timer thread, outside it.
        try {
            mComm.WriteLog(mktFile, "checkTimer", "START")

            // 400ms마다 번호 하나를 뽑고, 5개가 다 차면 파워볼을 뽑은 뒤 타이머를 멈춘다
            timerTask?.cancel()
            // kotlin.concurrent.timer starts a java.util.Timer on a new non-daemon thread with no
            // initial delay and a fixed 400 ms delay between runs. Inside the block, this is the
            // TimerTask, which is why the fragment is named with this@AiSelectFragment below. The
            // returned Timer is kept so clear, a new draw and onDestroyView can cancel it.
            timerTask = timer(period = 400) {
                // The upper bound matches the 69 grid buttons.
                var iVal = (1..69).random()

                // A number already in the line is skipped and redrawn on the next tick. mB5 need
                // not be compared: sorting keeps gaps last, so a post only happens when mB5 is 0.
                // A draw equal to a nonzero mB5 falls to the else branch, which ends the main draw
                // anyway.
                if (mB1 == iVal || mB2 == iVal || mB3 == iVal || mB4 == iVal) {

                } else if (mB5 == 0) {
                    // The timer thread must not touch views, so the pick is posted to the UI
                    // thread. activity is read on the timer thread; once the fragment is detached
                    // it is null, and the tick posts nothing.
                    activity?.runOnUiThread(
                            Runnable {
                                // Runnables of earlier ticks may have run since the check above, and
                                // the view may be gone (onDestroyView stops the ticks, not their posts).
                                if (view == null || mB1 == iVal || mB2 == iVal || mB3 == iVal || mB4 == iVal || mB5 != 0) return@Runnable

                                // Each branch tags its grid button with the drawn number, frees it
                                // through SetRemoveNunber, and stores the number in the first
                                // empty place. If the button was already free, it stays as it was.
                                when (iVal) {
                                    1->{
                                        // The tag is set to the drawn number so SetRemoveNunber
                                        // restores and enables that grid button. The number is
                                        // then stored in the first free slot.
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B01).tag = iVal
                                        // Reading the tag back as a String turns iVal 1 into "1",
                                        // the form SetRemoveNunber parses.
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B01).tag.toString())
                                        // The recheck above guarantees mB5 is 0, so this fills a
                                        // gap and leaves mOldB5 at 0.
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    2->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B02).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B02).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    3->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B03).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B03).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    4->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B04).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B04).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    5->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B05).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B05).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    6->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B06).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B06).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    7->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B07).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B07).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    8->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B08).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B08).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    9->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B09).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B09).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    10->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B10).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B10).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    11->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B11).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B11).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    12->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B12).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B12).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    13->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B13).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B13).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    14->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B14).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B14).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    15->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B15).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B15).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    16->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B16).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B16).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    17->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B17).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B17).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    18->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B18).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B18).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    19->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B19).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B19).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    20->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B20).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B20).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    21->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B21).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B21).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    22->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B22).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B22).tag.toString())
                                        // For example, with 5, 40, 0, 0, 0 a draw of 22 fills mB3,
                                        // and the later setSelectNumber sorts the line to 5, 22,
                                        // 40, 0, 0.
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    23->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B23).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B23).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    24->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B24).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B24).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    25->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B25).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B25).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    26->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B26).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B26).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    27->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B27).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B27).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    28->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B28).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B28).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    29->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B29).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B29).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    30->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B30).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B30).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    31->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B31).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B31).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    32->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B32).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B32).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    33->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B33).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B33).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    34->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B34).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B34).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    35->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B35).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B35).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    36->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B36).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B36).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    37->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B37).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B37).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    38->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B38).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B38).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    39->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B39).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B39).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    40->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B40).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B40).tag.toString())
                                        // A draw of 40 while 40 is already in the line never
                                        // reaches this branch; the timer-thread check or the
                                        // recheck stops it.
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    41->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B41).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B41).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    42->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B42).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B42).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    43->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B43).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B43).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    44->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B44).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B44).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    45->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B45).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B45).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    46->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B46).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B46).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    47->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B47).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B47).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    48->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B48).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B48).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    49->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B49).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B49).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    50->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B50).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B50).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    51->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B51).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B51).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    52->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B52).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B52).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    53->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B53).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B53).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    54->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B54).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B54).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    55->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B55).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B55).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    56->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B56).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B56).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    57->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B57).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B57).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    58->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B58).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B58).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    59->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B59).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B59).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    60->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B60).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B60).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    61->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B61).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B61).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    62->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B62).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B62).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    63->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B63).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B63).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    64->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B64).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B64).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    65->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B65).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B65).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    66->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B66).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B66).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    67->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B67).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B67).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    68->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B68).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B68).tag.toString())
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                    69->{
                                        requireView().findViewById<ImageButton>(R.id.ib_select_B69).tag = iVal
                                        SetRemoveNunber(requireView().findViewById<ImageButton>(R.id.ib_select_B69).tag.toString())
                                        // 69 is the top of the 1..69 draw range used above.
                                        SetSelectNumtoPublic(iVal.toString())
                                    }
                                }
                                // Then, as a manual pick does, the grid button is marked as taken and the
                                // row is re-sorted and redrawn.
                                val objIb = requireView().findViewById<ImageButton>(resources.getIdentifier("ib_select_B%02d".format(iVal), "id", requireContext().packageName))
                                // Disabling matters because otherwise a grid tap could add the
                                // drawn number to the line a second time.
                                objIb.setImageResource(R.drawable.ic_check_black_24dp)
                                objIb.tag = 0
                                objIb.isEnabled = false
                                // Runs once per drawn number. When the fifth number lands, this
                                // enables the analysis buttons only if a powerball is already
                                // chosen.
                                setSelectNumber(0)
                            }
                    )
                } else {
                    // Five places are full. Cancelling from inside the running task lets this run
                    // finish and stops all later ticks.
                    timerTask?.cancel()

                    // A powerball the user already picked is kept; only an empty one is drawn.
                    if( mPB == 0){
                        // Drawn on the timer thread; 1..26 matches the powerball grid.
                        iVal = (1..26).random()
                        // this@AiSelectFragment is needed because this inside the timer block is
                        // the TimerTask. CheckMarkRunnable receives the drawn number and this
                        // fragment and is posted to the UI thread. Nothing is posted once the
                        // fragment is detached.
                        activity?.runOnUiThread(CheckMarkRunnable(iVal, this@AiSelectFragment))
                    }
                }
            }
        } catch (e: Exception) {
            // 오류 발생 시 처리
            mComm.WriteLog(mktFile, "checkTimer", e.message.toString(), "ERROR")
            // Only failures while starting the timer arrive here.
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            // END is logged right after scheduling, before the first number appears. An empty line
            // needs at least six ticks, five fills and one that finds the line full, so about two
            // seconds at 400 ms.
            mComm.WriteLog(mktFile, "checkTimer", "END")
        }
    }
}
