package com.ZenleNix.ailottopowerball

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.google.android.gms.ads.AdRequest
import java.util.Timer

class AiSurpportFragment : Fragment()
    , View.OnClickListener {
    companion object {
        fun newInstance() = AiSurpportFragment()
    }

    private lateinit var mComm: clsComm
    private lateinit var mktFile: String
    /**
     * "Y" while semi-auto is running and "N" after a clear. It stays null until one of those
     * buttons is pressed.
     */
    private var mSemiAuto: String? = null

    /**
     * 0 marks an empty slot. After setSortNumberPublic, ball1 to ball5 hold the picked numbers in
     * ascending order, with the empty slots last.
     */
    private var ball1 = 0
    private var ball2 = 0
    private var ball3 = 0
    private var ball4 = 0
    private var ball5 = 0
    private var powerBall = 0

    private var timerTask: Timer? = null
    private var timerTaskPB: Timer? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            mComm.WriteLog(mktFile, "onActivityCreated", "START")

            SetTvText()
            // Buttons stay disabled from this point until a later call turns them back on.
            SetimagebtnEnabled(false)
            GetAiSupportDataServer()
            GetAiSupportPBDataServer()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onActivityCreated", "ERROR -"+e+".message.toString()")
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
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onStart", "ERROR -"+e+".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onStart", "END")
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            mComm.WriteLog(mktFile, "onPause", "START")
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onPause", "ERROR -"+e+".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onPause", "END")
        }
    }

    override fun onClick(v: View) {
        try {
            mComm.WriteLog(mktFile, "onClick", "START")
            // Image buttons are disabled while a click is handled. Each branch that finishes its
            // work here turns them back on, including the taps on an empty ball slot.
            SetimagebtnEnabled(false)
            var pNum: String
            var pbNum: String
            if (v.id==R.id.btnSave) {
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
                mSemiAuto = "N"
                // Both timers are cancelled before the slots are zeroed. Otherwise a pending
                // semi-auto tick could fill numbers after the reset.
                if (timerTask!=null) {timerTask!!.cancel()}
                if (timerTaskPB!=null) {timerTaskPB!!.cancel()}
                SetimagebtnEnabled(true)
                ball1 = 0
                ball2 = 0
                ball3 = 0
                ball4 = 0
                ball5 = 0
                powerBall = 0
                GetAiSupportDataServer()
                GetAiSupportPBDataServer()
                // Every ball image is redrawn with 0 so the view matches the cleared state.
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
                SetTvText()
            } else if (v.id==R.id.btnSemiAuto) {
                mSemiAuto = "Y"
                checkTimer()
            } else if (v.id==R.id.imgB1) {
                // Tapping a filled slot removes that number and refreshes the suggestions. Tapping
                // an empty slot only re-enables the buttons.
                if (ball1!=0) {
                    setSelectNumber(1)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgB2) {
                if (ball2!=0) {
                    setSelectNumber(2)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgB3) {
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
                    setSelectNumber(4)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgB5) {
                if (ball5!=0) {
                    setSelectNumber(5)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else if (v.id==R.id.imgPB) {
                if (powerBall!=0) {
                    setSelectNumber(6)
                    SetBallImageVisible()
                    GetAiSupportDataServer()
                    GetAiSupportPBDataServer()
                } else {
                    SetimagebtnEnabled(true)
                }
            } else {
                // The tag is a one-letter kind ("B" for a white ball) followed by the number
                pNum = v.tag.toString()
                pbNum = pNum.substring(1,pNum.length).toString()
                val pAction = pNum.substring(0,1).toString()
                // Any kind letter other than "B" is treated as the power ball, so a new tag prefix
                // would land in powerBall.
                if (pAction=="B") {
                    SetSelectNumtoPublic(pbNum)
                } else {
                    SetSelectNumtoPublicPB(pbNum)
                }
                SetBallImageVisible()
                // Zero matches no slot, so nothing is cleared. The call only sorts the white balls
                // and redraws all six images after the new number was added.
                setSelectNumber(0)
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

    private fun loadBanner() {
        try {
            mComm.WriteLog(mktFile, "LoadBanner", "START")
            var adRequest = AdRequest.Builder().build()
            objAdView1.loadAd(adRequest)
            // Each ad view gets its own request instead of reusing the first.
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
     * Puts a white ball into the first empty (0) slot. When all five are filled, the new number
     * overwrites ball5. A non-numeric pNum throws from toInt, which is caught and logged, and the
     * slots stay as they were.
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
                ball5 = pNum.toInt()
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetSelectNumtoPublic", "END")
        }
    }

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
     * pLoc 1 to 5 clears that white slot and 6 clears the power ball. Any other value clears
     * nothing. The remaining white balls are then re-sorted, so a cleared gap moves to the end
     * before the images are redrawn.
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
            setSortNumberPublic()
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
            ChgPbImg(imgButton6, powerBall)
            SetTvText()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "setSelectNumber", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "setSelectNumber", "END")
        }
    }

    fun setSortNumberPublic() {
        try {
            mComm.WriteLog(mktFile, "setSortNumberPublic", "START")
            // Empty slots (0) become 99 so they sort to the end, then go back to 0
            if (ball1==0) {ball1 = 99}
            if (ball2==0) {ball2 = 99}
            if (ball3==0) {ball3 = 99}
            if (ball4==0) {ball4 = 99}
            if (ball5==0) {ball5 = 99}


            val l = listOf<Int>(ball1, ball2, ball3, ball4, ball5)
            val l2 = l.sorted()
            ball1 = l2[0]
            ball2 = l2[1]
            ball3 = l2[2]
            ball4 = l2[3]
            ball5 = l2[4]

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

    fun SetimagebtnEnabled(pBool: Boolean) {
        try {
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", "START")
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", "pBool : " + pBool)
            // java.util.Timer runs its tasks on a background thread. Posting to the UI thread lets
            // timer callbacks call this as well as click handlers.
            requireActivity().runOnUiThread(Runnable {
                run {
                    setImageButtonsEnabled(this, pBool)
                }
            })
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SetimagebtnEnabled", "END")
        }
    }
}
