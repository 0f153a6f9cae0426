package com.ZenleNix.ailottopowerball

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView

/**
 * One fragment implements View.OnClickListener and is the listener for every button in this
 * layout, so a single onClick must tell the buttons apart by their view ids.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener  {

    // Common helper object (logging and error messages)
    private val mComm: clsComm = clsComm()
    /**
     * Every log line from this fragment is written under this shared file name from clsComm, so
     * its entries appear next to those of other screens that use the same name.
     */
    private val mktFile = clsComm.strktAiMagicNumFile

    // Define power ball variable
    private var mB1 = 0
    private var mB2 = 0
    private var mB3 = 0
    private var mB4 = 0
    private var mB5 = 0
    private var mPB = 0

    // AdView
    lateinit var objAdView1: AdView
    lateinit var objAdView2: AdView

    /**
     * This binds every control in the layout to this fragment as click listener and returns the
     * inflated view even if binding fails part way.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView =  inflater.inflate(R.layout.fragment_ai_surpport, container, false)
        // This name tags the START, ERROR and END log lines so entries from this method can be
        // matched up.
        val strFunName = "onCreateView"
        // The try covers all the lookups below; if any lookup or registration throws, every later
        // button stays without a listener while earlier ones keep theirs.
        try {

            // Write log
            mComm.WriteLog(mktFile, strFunName, "START")

            // Initial power ball variable value
            mB1 = 0
            mB2 = 0
            mB3 = 0
            mB4 = 0
            mB5 = 0
            mPB = 0

            // Capture AdView
            objAdView1 = rootView.findViewById<AdView>(R.id.adView1)
            objAdView2 = rootView.findViewById<AdView>(R.id.adView2)

            // Register the button press event
            val mbtnanal = rootView.findViewById<Button>(R.id.btnAnal)
            mbtnanal.setOnClickListener(this)

            val mbtnanal2 = rootView.findViewById<Button>(R.id.btnAnal2)
            mbtnanal2.setOnClickListener(this)

            val mbtnclear = rootView.findViewById<Button>(R.id.btnClear)
            mbtnclear.setOnClickListener(this)

            val mbtnsemiauto = rootView.findViewById<Button>(R.id.btnSemiAuto)
            mbtnsemiauto.setOnClickListener(this)

            // Define support to choose number button event
            val mimgB1 = rootView.findViewById<ImageButton>(R.id.imgB1)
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
            ibsB69.setOnClickListener(this)

            // Define support to choose power ball button event
            val ibsPB01 = rootView.findViewById<ImageButton>(R.id.ib_support_PB01)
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
            ibsPB26.setOnClickListener(this)
        }
        catch (e:Exception){
            // Error exception message
            mComm.WriteLog(mktFile, strFunName, "ERROR -$e.message.toString()")
            // The resources call is valid here because onCreateView only runs while the fragment
            // is attached to its context.
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        }
        finally {
            mComm.WriteLog(mktFile, strFunName, "END")
        }

        // Return the current view
        return rootView
    }

}
