package com.ZenleNix.ailottopowerball

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import android.widget.Toast

/**
 * Shared helper of every screen: logging, messages to the user and the server's addresses.
 * The contexts are fields so that both `mComm.mContext = x` and `mComm.setMContext(x)` reach them.
 */
class clsComm
{
    @JvmField var mContext: Context? = null
    @JvmField var mContext2: Context? = null

    // Every request is routed by its REQ header, so all addresses share the ServerUrl setting.
    val mUrlHome: String get() = GetServerUrl() + "Home"
    val mUrlAi: String get() = GetServerUrl() + "Ai"
    val mUrlAnal: String get() = GetServerUrl() + "Anal"
    val mUrlCheckNum: String get() = GetServerUrl() + "CheckNum"

    fun setMContext(pContext: Context) { mContext = pContext }

    fun setMContext2(pContext: Context) { mContext2 = pContext }

    // mContext is tried first and mContext2 only when it is null. With both null, the !! throws
    // NullPointerException.
    private fun GetServerUrl(): String = (mContext ?: mContext2)!!.getString(R.string.ServerUrl)

    /**
     * Called from catch and finally blocks and from any thread, so it never throws.
     */
    fun WriteLog(pFile: String, pFunc: String, pMsg: String?, pLevel: String = "INFO")
    {
        try
        {
            // Any pLevel other than "ERROR" logs at info level.
            if (pLevel == "ERROR") Log.e(pFile, "$pFunc : $pMsg") else Log.i(pFile, "$pFunc : $pMsg")
        }
        catch (e: Exception)
        {
        }
    }

    /**
     * Shows the message in the view, or as a Toast when there is none, on the main thread whatever
     * thread calls it.
     */
    fun ShowErrMsg(tv: TextView?, pMsg: String)
    {
        val show = Runnable {
            try
            {
                if (tv != null) tv.text = pMsg else showToastMsg(pMsg)
            }
            catch (e: Exception)
            {
                WriteLog("clsComm", "ShowErrMsg", e.message, "ERROR")
            }
        }
        // On the main thread the message shows at once. From another thread it is posted and
        // appears later, after the caller has moved on.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }

    fun showToastMsg(pMsg: String)
    {
        // Uses the same context order as GetServerUrl.
        Toast.makeText(mContext ?: mContext2, pMsg, Toast.LENGTH_SHORT).show()
    }
}
