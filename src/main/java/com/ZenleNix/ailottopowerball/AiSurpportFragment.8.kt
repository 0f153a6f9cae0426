package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Screen that asks the server for per-number percentages and fills up to 69 button/label slots.
 * The values sent are the six fields below.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener {
    private val mComm = clsComm()
    /**
     * Source name passed as the first argument of every WriteLog call in this class.
     */
    private val mktFile = "AiSupport"
    /**
     * B1–B5 and PB are sent as request headers. They stay 0 unless set elsewhere, and 0 goes out
     * as the text "0".
     */
    private var mB1 = 0
    private var mB2 = 0
    private var mB3 = 0
    private var mB4 = 0
    private var mB5 = 0
    private var mPB = 0

    /**
     * Starts an asynchronous request and returns at once. The callbacks run later on an OkHttp
     * worker thread, not on the main thread. The try below only guards building and enqueuing the
     * call.
     */
    fun GetAiSupportDataServer() {
        try {
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "START")
            // A new client is built on every call, so no connection pool or settings are shared
            // between calls.
            val client = OkHttpClient()

            //REQUEST parameter
            val builder = okhttp3.Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", getString(R.string.ApiKey))
                .addHeader("REQ", "PB_AI7456221")
                .addHeader("Num", "0")
                .addHeader("B1", mB1.toString())
                .addHeader("B2", mB2.toString())
                .addHeader("B3", mB3.toString())
                .addHeader("B4", mB4.toString())
                .addHeader("B5", mB5.toString())
                .addHeader("PB", mPB.toString())

            // The endpoint comes from mComm.MUrlAi. The same value is logged and then used below.
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "URL : " + mComm.MUrlAi)
            //REQUEST
            client.newCall(builder.url(mComm.MUrlAi).build())
                .enqueue(object : Callback {
                    // Runs on the OkHttp thread when the call fails at the network level, such as
                    // a timeout or no connection. No body is available here.
                    override fun onFailure(call: Call, e: IOException) {
                        // Navigation is re-enabled on the main thread because view changes must
                        // happen there. requireActivity throws if the fragment is no longer
                        // attached.
                        requireActivity().runOnUiThread(Runnable {
                            (activity as MainActivity).setEnableNavigation("true", "서버에서 데이터 조회 속도가 느립니다.")
                        })
                        // Logs e's toString form followed by fixed text, tagged as ERROR.
                        mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onFailure] - " + e + ".message.toString()", "ERROR")

                        // This runs on the callback thread, not inside runOnUiThread, with null as
                        // the first argument.
                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerFailureprocessError))
                    }//onFailure


                    // Both parameters are nullable here. If response or its body is null, result
                    // is null.
                    override fun onResponse(call: Call?, response: Response?) {
                        // This success line is logged for any HTTP reply, including error status
                        // codes. Status is never checked, only the body text.
                        mComm.WriteLog(mktFile, "GetAiSupportDataServer",  "GetAiSupportDataServer" + " - " + "SERVER 데이터 수신 성공")
                        // Every exit from this try, including the early returns below, goes
                        // through the finally block. That block re-enables navigation.
                        try {
                            //SERVER 리턴 값.
                            val result = response?.body()?.string()
                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "서버 데이터 수신 결과 ---------------------------------------\r\n" + result)

                            // The server can answer with the bare text ERROR instead of JSON. It
                            // is checked before parsing, because parsing that text as an object
                            // would throw.
                            if(result == "ERROR") {
                                requireActivity().runOnUiThread(Runnable {
                                    mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - Web Server result ERROR", "ERROR")

                                    mComm.ShowErrMsg(null,resources.getString(R.string.WebServerError))
                                })
                                // Leaves onResponse. The finally block still runs and restores
                                // navigation.
                                return
                            }

                            val gson: Gson = GsonBuilder().create()
                            val jp = JsonParser()
                            // Expected shape: {"RTN_DATA":{"CNT":…,"ITEM_DATA":[…]}}. If the text
                            // is not JSON or the objects are missing, the code throws and lands in
                            // the catch below.
                            val RTN_DATA = jp.parse(result).asJsonObject["RTN_DATA"]
                            // RTN_DATA is turned back into text and parsed again to reach its
                            // members.
                            val CNT = jp.parse(RTN_DATA.toString()).asJsonObject["CNT"]
                            // ITEM_DATA must be a JSON array. Each element maps to one
                            // DrawNumberAnal, kept in server order.
                            val data = gson.fromJson(
                                jp.parse(RTN_DATA.toString()).asJsonObject["ITEM_DATA"],
                                Array<clsDataClass.DrawNumberAnal>::class.java
                            )
                                .toList()

                            // The first item also carries status fields. An empty array makes
                            // data[0] throw IndexOutOfBounds, which the catch below reports as a
                            // response-processing error.
                            if(data[0].ERROR != null) {

                                // A non-null ERROR on the first item means the server reported a
                                // failure. Nothing is drawn.
                                mComm.WriteLog(mktFile, "GetAiSupportDataServer", data[0].ERROR, "ERROR")

                                // This is called on the callback thread, unlike the NOK and
                                // other-result branches, which post to the main thread.
                                mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResultError))
                                // The finally block still runs and re-enables navigation.
                                return
                            }

                            // A null RESULT is not treated as an error. Processing carries on as
                            // if it were OK.
                            if (data[0].RESULT != null) {
                                when(data[0].RESULT) {
                                    "NOK" -> {
                                        // NOK stops processing. The log and message run on the
                                        // main thread.
                                        requireActivity().runOnUiThread(Runnable {
                                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - Web Server result NOK", "ERROR")

                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorNok))
                                        })
                                        // This return leaves onResponse once the post is queued.
                                        // The message shows later on the main thread.
                                        return
                                    }
                                    "OK" -> {

                                    }
                                    else -> {
                                        // Any RESULT other than OK or NOK, such as an empty
                                        // string, is treated as an error.
                                        requireActivity().runOnUiThread(Runnable {
                                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - Web Server result OTHER", "ERROR")

                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorOther))
                                        })
                                        // The finally block still restores navigation after this
                                        // return.
                                        return
                                    }
                                }
                            }





                            // List index i fills screen slot i+1. For example, i=0 goes to B01 and
                            // i=68 goes to B69. Items past index 68 match no branch and are not
                            // shown. If fewer than 69 items arrive, the higher slots keep whatever
                            // they showed before.
                            for(i in 0..data.size - 1) {

                                // Each Kotlin for-loop iteration has its own i, so each posted
                                // Runnable reads the item it was posted for, even though it runs
                                // later.
                                when(i) {
                                    // Each slot gets four updates: the ball image from B_NUM, the
                                    // tag "B"+B_NUM, and the max and min percentages with " %"
                                    // added. For example, B_NUM "7" gives tag "B7", and
                                    // MAX_PERCENT "12.5" shows "12.5 %".
                                    0 -> {
                                        // The view work is posted to the main thread. Any
                                        // exception inside it, such as a non-numeric B_NUM in
                                        // toInt or a detached view in requireView, is thrown
                                        // there, not caught by the try in onResponse.
                                        requireActivity().runOnUiThread(Runnable {
                                            // B_NUM is text and is converted to Int for ChgImg.
                                            // The tag below uses the original text, so "07" would
                                            // give image 7 but tag "B07".
                                            ChgImg(requireView().findViewById(R.id.ib_support_B01), data[i].B_NUM.toInt())
                                            // The tag holds the number in "B<number>" form so
                                            // click handling can tell which ball a button shows.
                                            requireView().findViewById<ImageButton>(R.id.ib_support_B01).setTag("B" + data[i].B_NUM)
                                            // Percentages are shown as the server sent them, with
                                            // no rounding or range check.
                                            requireView().findViewById<TextView>(R.id.tv_support_B01_Max).setText(data[i].MAX_PERCENT + " %")
                                            requireView().findViewById<TextView>(R.id.tv_support_B01_Min).setText(data[i].MIN_PERCENT + " %")

                                        })
                                    }
                                    // Same steps as slot 1, for item index 1 into slot B02. Each
                                    // later branch follows the same pattern: index n goes to slot
                                    // n+1.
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
                                    // Index 5 fills slot B06. The mapping stays index+1 through
                                    // B69.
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
                                    // Index 19 fills slot B20. The views must exist in the layout,
                                    // or findViewById gives null and the calls fail on the main
                                    // thread.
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
                                    // Index 39 fills slot B40. This follows the same rule as every
                                    // branch before it.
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
                                    // Index 68 is the last handled item and fills slot B69. Slot
                                    // B70 never receives data.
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
                            // labels are hidden. These calls run directly on the callback thread,
                            // not through runOnUiThread.
                            requireView().findViewById<ImageButton>(R.id.ib_support_B70).visibility = View.INVISIBLE
                            // The max label for slot 70 is hidden together with its button.
                            requireView().findViewById<TextView>(R.id.tv_support_B70_Max).visibility = View.INVISIBLE
                            // The min label for slot 70 is hidden as well, so no empty "%" text
                            // shows.
                            requireView().findViewById<TextView>(R.id.tv_support_B70_Min).visibility = View.INVISIBLE

                            // Buttons are enabled only after the list has been laid out. The error
                            // paths above return first, so they never reach this call.
                            SetimagebtnEnabled(true)

                            // checkTimer is called only when MSemiAuto equals exactly "Y". Any
                            // other value, including null, skips it.
                            if(MSemiAuto == "Y") {
                                checkTimer()
                            }




                        } catch (e: Exception) {
                            // This catches parsing and lookup failures from this try. Examples are
                            // non-JSON text, a missing RTN_DATA or ITEM_DATA, or an empty list.
                            // Exceptions thrown inside posted Runnables do not reach it.
                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "[onResponse] - " + e + ".message.toString()", "ERROR")

                            // The user gets a generic processing error. The specific cause is only
                            // in the log.
                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResponseprocessError))
                        }//try
                        finally {
                            // Runs after success, after every early return and after any caught
                            // exception, so navigation always comes back after a reply.
                            // requireActivity throws here too if the fragment was detached while
                            // waiting.
                            requireActivity().runOnUiThread(Runnable {
                                (activity as MainActivity).setEnableNavigation("true", resources.getString(R.string.msg10))
                            })
                            // This END marks the real end of the exchange. The outer END is logged
                            // earlier, as soon as the call is queued.
                            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "END")
                        }
                    }//onResponse
                    })//enqueue

        } catch (e: Exception) {
            // Reached only when building or queuing the request fails, such as getString on a
            // detached fragment. Errors from the server reply are handled in the callbacks.
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", e.message.toString(), "ERROR")
            // resources also needs an attached fragment. If detachment caused the first error,
            // this line can throw again, outside any catch in this method.
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        }//try
        finally {
            // Logged right after enqueue, usually before any reply arrives. A log showing END here
            // does not mean the data was received.
            mComm.WriteLog(mktFile, "GetAiSupportDataServer", "END")
        }
    }
}
