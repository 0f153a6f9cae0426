package com.ZenleNix.ailottopowerball

import android.content.ContentValues
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HomeFragment : Fragment() {
    private val mktFile = "HomeFragment"

    private lateinit var mComm : clsComm

    private lateinit var cv1 : ContentValues

    /*
     * Fetches the complex frequency data from the web server and shows the
     * per-ball results (B1..B5 and the Powerball) on screen.
     */
    fun GetComplexFrequencyDataServer() {
        try {
            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "START")

            // A new client is built on every call. The request is sent asynchronously, so this
            // method returns before any result arrives.
            val mRequest = OkHttpClient()

            // The server takes its parameters as headers, not as a query or body. Every value is
            // sent as text, and the ball headers are fixed at "0" with Num left empty for this
            // request.
            var request = Request.Builder()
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
            // The URL is set last on the builder that already holds the headers. build() needs a
            // URL, so mUrlHome must be set before this method is called.
            val formBody = request.url(mComm.mUrlHome).build()

            // Errors thrown inside the callbacks are not caught by the outer try, because they
            // happen later on another thread.
            mRequest.newCall(formBody).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A network failure or an unreachable host lands here, with no response to
                    // parse.
                    mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer", "[onFailure] - "+"$e.message.toString()","ERROR")
                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                    // requireView throws if the fragment has lost its view before the callback
                    // arrives.
                    mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))

                    return
                }

                override fun onResponse(call: Call, response: Response) {
                    mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer",("GetComplexFrequencyDataServer" + " - SERVER 데이터 수신 성공"))
                    try {
                        // The body can be read only once, so it is kept here and used both for the
                        // log and for parsing. If there is no body, mResult is null and parsing
                        // fails into the catch below.
                        val mResult = response?.body?.string()
                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "서버 데이터 수신 결과 ---------------------------------------\r\n"+ mResult)

                        // The server can answer with the bare text ERROR instead of JSON. It is
                        // checked before parsing because JsonParser would fail on it or read it as
                        // something other than an object.
                        if (mResult == "ERROR") {
                            // OkHttp runs this callback on a background thread. Views can only be
                            // touched on the main thread, so every UI change here goes through
                            // runOnUiThread.
                            requireActivity().runOnUiThread( kotlinx.coroutines.Runnable {
                                mComm.WriteLog(mktFile,  "GetComplexFrequencyDataServer", "[onResponse] - Web Server result ERROR","ERROR")
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerError))
                            })
                        }
                        else {
                            val gson = GsonBuilder().create()
                            val jsonObject = JsonParser().parse(mResult).asJsonObject
                            val mRTN_DATA  = jsonObject["RTN_DATA"]
                            // RTN_DATA is turned back into text and parsed again to reach CNT and
                            // ITEM_DATA. CNT is read but not used further here.
                            val mCntIndex  =  JsonParser().parse(mRTN_DATA.toString()).asJsonObject["CNT"]
                            // ITEM_DATA must be a JSON array, because Gson maps it to an array of
                            // DrawNumberAnal with one element per ball.
                            val mItem_Data =  gson.fromJson(JsonParser().parse(mRTN_DATA.toString()).asJsonObject["ITEM_DATA"], Array<clsDataClass.DrawNumberAnal>::class.java)

                            val mDListData = mItem_Data.toList()

                                // Only the first element is checked for ERROR and RESULT. If the
                                // array is empty, the index access throws and the catch below
                                // shows the response-processing error.
                                if (mDListData[0].ERROR != null) {
                                    val mErrorMsg = mDListData[0].ERROR
                                    if (mErrorMsg != null && mErrorMsg.isNotEmpty()) {
                                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", mErrorMsg.toString(),"ERROR")
                                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                    }
                                }

                                // This local mResult hides the raw body string above and holds
                                // only the RESULT field.
                                var mResult = mDListData[0].RESULT
                                // A missing RESULT is treated as success, so the per-ball values
                                // are still shown.
                                if (mResult == null) mResult = "OK"

                                // Any RESULT other than OK or NOK falls to the else branch and
                                // shows the generic error.
                                when (mResult) {
                                    "NOK" -> {
                                        requireActivity().runOnUiThread( kotlinx.coroutines.Runnable {
                                            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - Web Server result NOK", "ERROR")
                                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorNok))
                                            mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerErrorNok))
                                        })
                                    }
                                    "OK", "NOK" -> {
                                        // The element position decides which ball it belongs to.
                                        // Positions 0..4 are B1..B5 and position 5 is the
                                        // Powerball. Any extra elements match no branch and are
                                        // ignored, and if fewer than six arrive, the remaining
                                        // views keep their old text.
                                        for (i in 0..mDListData.size-1)
                                            when (i)
                                            {
                                                0 -> {
                                                    // The values are stored as strings in cv1 under
                                                    // ball-specific keys, and the UI runnable reads them
                                                    // back by the same keys. A key must match in both
                                                    // places, or the view shows "null %".
                                                    cv1.put("B1_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("B1_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("B1_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("B1_COMBO", mDListData[i].COMBO.toString())

                                                    // The runnable may run after the loop has moved on.
                                                    // It still shows this ball's data because i is a
                                                    // fresh value in each iteration and the keys are
                                                    // unique per ball.
                                                    requireActivity().runOnUiThread(kotlinx.coroutines.Runnable {
                                                        // B_NUM goes to the number view. The three
                                                        // percentages get a " %" suffix and COMBO is shown
                                                        // as is. For example, a MAX_PERCENT of 12.5 is shown
                                                        // as "12.5 %".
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

                                                    requireActivity().runOnUiThread(kotlinx.coroutines.Runnable {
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

                                                    requireActivity().runOnUiThread(kotlinx.coroutines.Runnable {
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

                                                    requireActivity().runOnUiThread(kotlinx.coroutines.Runnable {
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

                                                    requireActivity().runOnUiThread(kotlinx.coroutines.Runnable {
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5).text = mDListData[i].B_NUM.toString()
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Max).text = cv1.get("B5_MAX_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Avg).text = cv1.get("B5_AVG_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Min).text = cv1.get("B5_MIN_P").toString() + " %"
                                                        requireView().findViewById<TextView>(R.id.tvNumMP5_Cnt).text = cv1.get("B5_COMBO").toString()
                                                    })
                                                }
                                                // The Powerball uses PB_ keys but the sixth set of
                                                // views (tvNumMP6*), so its key prefix and view
                                                // index differ.
                                                5 -> {
                                                    cv1.put("PB_MAX_P", mDListData[i].MAX_PERCENT.toString())
                                                    cv1.put("PB_AVG_P", mDListData[i].AVG_PERCENT.toString())
                                                    cv1.put("PB_MIN_P", mDListData[i].MIN_PERCENT.toString())
                                                    cv1.put("PB_COMBO", mDListData[i].COMBO.toString())

                                                    requireActivity().runOnUiThread(kotlinx.coroutines.Runnable {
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
                                            requireActivity().runOnUiThread( kotlinx.coroutines.Runnable {
                                                mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - Web Server result OTHER", "ERROR")
                                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorOther))
                                                mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                            })
                                        }
                                    }

                        }
                    }
                    catch (ex : Exception) {
                        // Any parse or mapping failure in onResponse ends here. That includes a
                        // non-object body, a missing RTN_DATA or ITEM_DATA, and an empty list. The
                        // user sees one error message instead of a crash on the OkHttp thread.
                        mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer", "[onResponse] - "+"$ex.message.toString()","ERROR")
                        // This call and the next run on the OkHttp thread, not inside
                        // runOnUiThread.
                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))
                    }
                    finally {
                        // This END marks the end of handling the response. The outer END is logged
                        // much earlier, right after the call is queued.
                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer","END")
                    }
                }
            })
        }
        catch (e : Exception) {
            // This catches only errors while building and queuing the request, such as a missing
            // resource or a bad URL.
            mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer", "ERROR -" + "$e.message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            // This runs as soon as the request is queued, usually before the response callbacks
            // log their own END.
            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer","END")
        }
    }
}
