/*
 * Shows a screen of four image buttons, each opening a store listing page through an ACTION_VIEW
 * intent. Before wiring the buttons, onCreate passes the activity to mComm through setMContext and
 * setMContext2. Every lifecycle method and ConnectApps uses the same pattern: log START through
 * clsComm, do the work inside try, and on an exception log the message and show the AppError
 * string. The finally block always logs END.
 */
package com.ZenleNix.ailottopowerball

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity

class OtherAppsActivity : AppCompatActivity()
{
    /**
     * Tag passed as the first argument to every WriteLog call, so that log lines name this
     * activity.
     */
    private val mktFile = "OtherAppsActivity"

    private val mComm = clsComm()
    private val mSqlite = clsSqlite()

    private var mContextNullable: Context? = null
    private var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The layout is set before the try block so the findViewById calls below can find ibApp01
        // to ibApp04, which the layout must define.
        setContentView(R.layout.activity_other_apps)

        try
        {
            mComm.WriteLog(mktFile, "onCreate", "START")

            mContextNullable = this@OtherAppsActivity
            mContext = this@OtherAppsActivity
            mComm.setMContext(this@OtherAppsActivity)
            mComm.setMContext2(this@OtherAppsActivity)

            val ibApp01: ImageButton = findViewById(R.id.ibApp01)
            // Each button passes a fixed index from 1 to 4. That index must match a branch of the
            // when block in ConnectApps.
            ibApp01.setOnClickListener{ ConnectApps(1) }

            val ibApp02: ImageButton = findViewById(R.id.ibApp02)
            ibApp02.setOnClickListener{ ConnectApps(2) }

            val ibApp03: ImageButton = findViewById(R.id.ibApp03)
            ibApp03.setOnClickListener{ ConnectApps(3) }

            val ibApp04: ImageButton = findViewById(R.id.ibApp04)
            ibApp04.setOnClickListener{ ConnectApps(4) }
        }
        catch (e : Exception)
        {
            mComm.WriteLog(mktFile, "onCreate", e.message.toString(), "ERROR")
            // The error is shown with a null first argument and the localized AppError text, the
            // same as in every other handler here.
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onCreate", "END")
        }
    }

    override fun onStart() {
        super.onStart()

        try
        {
            mComm.WriteLog(mktFile, "onStart", "START")
        }
        catch (e : Exception)
        {
            mComm.WriteLog(mktFile, "onStart", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onStart", "END")
        }
    }

    override fun onBackPressed() {
        try
        {
            mComm.WriteLog(mktFile, "onBackPressed", "START")

        }
        catch (e : Exception)
        {
            mComm.WriteLog(mktFile, "onBackPressed", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onBackPressed", "END")
            // The call to super sits in finally, so the back navigation still happens even if the
            // START log call throws.
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()

        try
        {
            mComm.WriteLog(mktFile, "onPause", "START")
        }
        catch (e : Exception)
        {
            mComm.WriteLog(mktFile, "onPause", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onPause", "END")
        }
    }

    /**
     * Maps a button index to a store listing URL and asks the system to open it. For example, 2
     * gives the listing for this app's own package id. Any other index leaves url empty.
     */
    fun ConnectApps(iApp : Int)
    {
        try
        {
            mComm.WriteLog(mktFile, "Try_Catch_FuncNm", "START")

            var url : String = ""
            when(iApp){
                1 -> url = "https://play.google.com/store/apps/details?id=com.dinowminc.ai_lotto"
                2 -> url = "https://play.google.com/store/apps/details?id=com.ZenleNix.ailottopowerball"
                3 -> url = "https://play.google.com/store/apps/details?id=com.ZenleNix.ailottomegamillions"
                4 -> url = "https://play.google.com/store/apps/details?id=com.zenlenix.owltalkkr"
            }

            var uri : Uri  = Uri.parse(url)
            // The system picks the app that handles the URI. If none can, startActivity throws,
            // and the catch below logs the error and shows it.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        catch (e : Exception)
        {
            mComm.WriteLog(mktFile, "Try_Catch_FuncNm", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "Try_Catch_FuncNm", "END")
        }
    }
}
