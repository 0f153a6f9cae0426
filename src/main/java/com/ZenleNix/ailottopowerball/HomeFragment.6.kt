package com.ZenleNix.ailottopowerball

import android.content.ContentValues
import android.widget.ImageView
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

class HomeFragment : Fragment() {

    private lateinit var mktFile: String
    private lateinit var mComm: clsComm

    /**
     * These hold the draw number and the five ball values plus the PB value of the last applied
     * draw. They are used by the text updates and the image updates.
     */
    private var mNum: Int = 0
    private var mB1: Int = 0
    private var mB2: Int = 0
    private var mB3: Int = 0
    private var mB4: Int = 0
    private var mB5: Int = 0
    private var mPB: Int = 0

    /**
     * This holds the fields of the most recently applied draw as strings. The UI code reads them
     * back by key, so the put keys and get keys must match exactly.
     */
    private lateinit var cv1: ContentValues

    // Requests the latest draw from the server, parses the reply and updates the displayed numbers.
    fun GetLastDrawDataServer() {

        try {
            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "START")

            // A new client is created for every call to this method.
            val oClient = OkHttpClient()

            // ApiKey is read from string resources. REQ selects the server operation for this
            // screen.
            val request: Request = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_HOME214412")
                .addHeader("Num", "")
                .addHeader("B1", "")
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("Pb", "")
                .url(mComm.mUrlHome).build()

            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "URL : " + mComm.mUrlHome)

            // enqueue sends the request asynchronously, so this method returns before the response
            // is handled.
            oClient.newCall(request)
                .enqueue(object : Callback {
                    // This runs for transport failures such as no connection or a timeout, where
                    // no HTTP response was received.
                    override fun onFailure(call: Call, e: IOException) {
                        mComm.WriteLog(
                            mktFile,
                            "GetLastDrawDataServer",
                            "[onFailure] - " + e.message.toString(),
                            "ERROR"
                        )

                        // The message is shown twice: once with no view and once on tvTitle.
                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                    }

                    // OkHttp calls this on a background thread. UI changes are posted with
                    // runOnUiThread, while logging and parsing stay on this thread.
                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // body is nullable. A null body gives a null str_resp, which fails
                            // parsing below and ends in the catch.
                            val str_resp = response.body?.string()

                            mComm.WriteLog(
                                mktFile, "GetLastDrawDataServer",
                                "서버 데이터 수신 결과 ---------------------------------------\r\n" + str_resp
                            )

                            // A plain "ERROR" body is a server-side failure marker and is checked
                            // before any JSON parsing is attempted.
                            if (str_resp == "ERROR") {
                                requireActivity().runOnUiThread {
                                    mComm.WriteLog(
                                        mktFile,
                                        "GetLastDrawDataServer",
                                        "[onResponse] - Web Server result ERROR",
                                        "ERROR"
                                    )

                                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                    mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerError))
                                }

                                return
                            }

                            var builder: GsonBuilder = GsonBuilder();
                            var gson: Gson = builder.create();

                            // The reply is expected to be an object whose RTN_DATA member is
                            // itself an object holding ITEM_DATA, an array of DrawNumber. If
                            // RTN_DATA is missing, jsonElement is null and the next parse fails,
                            // which the catch below reports.
                            val jsonElement = JsonParser().parse(str_resp).asJsonObject.get("RTN_DATA")
                            JsonParser().parse(jsonElement.toString()).asJsonObject.get("CNT")
                            val returnData = gson.fromJson(JsonParser().parse(jsonElement.toString()).asJsonObject.get("ITEM_DATA"),
                                Array<clsDataClass.DrawNumber>::class.java).toList()

                            // get(0) assumes at least one item. An empty ITEM_DATA array throws
                            // here and ends in the response-processing error path. An ERROR text
                            // is logged and shown, but processing still continues with the RESULT
                            // check.
                            if (returnData.get(0).ERROR != null && returnData.get(0).ERROR?.isNotEmpty() == true) {
                                mComm.WriteLog(mktFile, "GetLastDrawDataServer", returnData.get(0).ERROR.toString(), "ERROR")

                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                            }

                            //////////////////////////////////
                            // RESULT 구분
                            //////////////////////////////////
                            var str_Result = returnData.get(0).RESULT
                            // A missing RESULT is treated as success, so a reply that only carries
                            // draw items is still displayed.
                            if (str_Result == null) {
                                str_Result = "OK"
                            }

                            // NOK only shows a toast. The draw fields, cv1 and the ball images are
                            // left unchanged.
                            if (str_Result == "NOK") {
                                requireActivity().runOnUiThread {
                                    mComm.showToastMsg(resources.getString(R.string.WebServerErrorNok))
                                }
                            }

                            else {
                                if (str_Result == "NOK" || str_Result == "OK") {
                                    // Each field goes through toString() and then toInt(), so a
                                    // missing or non-numeric value throws a NumberFormatException.
                                    // The catch below handles it as a response-processing error,
                                    // and no later item is applied.
                                    for (idx in 0..returnData.size - 1) {
                                        mNum = returnData.get(idx).NUM.toString().toInt()
                                        mB1 = returnData.get(idx).B1.toString().toInt()
                                        mB2 = returnData.get(idx).B2.toString().toInt()
                                        mB3 = returnData.get(idx).B3.toString().toInt()
                                        mB4 = returnData.get(idx).B4.toString().toInt()
                                        mB5 = returnData.get(idx).B5.toString().toInt()
                                        mPB = returnData.get(idx).PB.toString().toInt()

                                        cv1.put("NUM", mNum.toString())
                                        cv1.put("DRAW_DT", returnData.get(idx).DRAW_DT.toString())        // 추첨일
                                        cv1.put("PPX", returnData.get(idx).PPX.toString())              // Power Play 배수
                                        cv1.put("B1", mB1.toString())
                                        cv1.put("B1_CNT", returnData.get(idx).B1_CNT.toString())
                                        cv1.put("B1_PERCENT", returnData.get(idx).B1_PERCENT.toString())
                                        cv1.put("B2", mB2.toString())
                                        cv1.put("B2_CNT", returnData.get(idx).B2_CNT.toString())
                                        cv1.put("B2_PERCENT", returnData.get(idx).B2_PERCENT.toString())
                                        cv1.put("B3", mB3.toString())
                                        cv1.put("B3_CNT", returnData.get(idx).B3_CNT.toString())
                                        cv1.put("B3_PERCENT", returnData.get(idx).B3_PERCENT.toString())
                                        cv1.put("B4", mB4.toString())
                                        cv1.put("B4_CNT", returnData.get(idx).B4_CNT.toString())
                                        cv1.put("B4_PERCENT", returnData.get(idx).B4_PERCENT.toString())
                                        cv1.put("B5", mB5.toString())
                                        cv1.put("B5_CNT", returnData.get(idx).B5_CNT.toString())
                                        cv1.put("B5_PERCENT", returnData.get(idx).B5_PERCENT.toString())
                                        cv1.put("PB", mPB.toString())
                                        cv1.put("PB_CNT", returnData.get(idx).PB_CNT.toString())
                                        cv1.put("PB_PERCENT", returnData.get(idx).PB_PERCENT.toString())

                                        // Each pass posts its own UI update, and every pass writes
                                        // the same fields and cv1 keys, so the screen ends up
                                        // showing the last item in ITEM_DATA.
                                        requireActivity().runOnUiThread {
                                            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.word13)
                                            // The title is rebuilt from the word13 resource on
                                            // every update, so the draw date is prefixed once
                                            // rather than piling up on earlier text. For example,
                                            // DRAW_DT "2024-01-01" gives "2024-01-01 " followed by
                                            // the word13 text.
                                            val str_title = requireView().findViewById<TextView>(R.id.tvTitle).text.toString()

                                            requireView().findViewById<TextView>(R.id.tvTitle)
                                                .setText(cv1.get("DRAW_DT").toString() + " " + str_title)
                                            // PPX is shown with an X suffix. A value of 2 displays
                                            // as "Power Play 2X".
                                            requireView().findViewById<TextView>(R.id.tvPowerPlay).setText("Power Play " + cv1.get("PPX") + "X")

                                            requireView().findViewById<TextView>(R.id.tvNum1).setText(mB1.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum1_Cnt).setText(cv1.get("B1_CNT").toString())
                                            // The percent values are shown exactly as the server
                                            // sent them, with " %" appended and no rounding.
                                            requireView().findViewById<TextView>(R.id.tvNum1_Percent).setText(cv1.get("B1_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum2).setText(mB2.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum2_Cnt).setText(cv1.get("B2_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum2_Percent).setText(cv1.get("B2_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum3).setText(mB3.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum3_Cnt).setText(cv1.get("B3_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum3_Percent).setText(cv1.get("B3_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum4).setText(mB4.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum4_Cnt).setText(cv1.get("B4_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum4_Percent).setText(cv1.get("B4_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum5).setText(mB5.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum5_Cnt).setText(cv1.get("B5_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum5_Percent).setText(cv1.get("B5_PERCENT").toString() + " %")

                                            requireView().findViewById<TextView>(R.id.tvNum6).setText(mPB.toString())
                                            requireView().findViewById<TextView>(R.id.tvNum6_Cnt).setText(cv1.get("PB_CNT").toString())
                                            requireView().findViewById<TextView>(R.id.tvNum6_Percent).setText(cv1.get("PB_PERCENT").toString() + " %")
                                        }
                                    }

                                    // The images are set once after the loop, so they use the m*
                                    // values from the last item, matching the text set in the
                                    // loop.
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB1), mB1)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB2), mB2)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB3), mB3)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB4), mB4)
                                    ChgImg(requireView().findViewById<ImageView>(R.id.ivB5), mB5)
                                    ChgPbImg(requireView().findViewById<ImageView>(R.id.ivPB), mPB)
                                }

                                else {
                                    requireActivity().runOnUiThread {
                                        mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                    }
                                }
                            }

                        }
                        catch (e: Exception) {
                            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "onResponse ERROR -" + e.message.toString())
                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                            mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))

                            return
                        }
                        finally {
                            // This END marks the end of the response handling. The outer END is
                            // logged earlier, as soon as the call has been queued.
                            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "END")
                        }
                    }
                })
        }
        catch(e: Exception) {
            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "ERROR -" + e.message.toString())
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
            mComm.ShowErrMsg(requireView().findViewById(R.id.tvTitle), resources.getString(R.string.AppError))
        }
        finally {
            // This runs right after enqueue returns, before any response arrives, so in the log
            // this END precedes the callback's entries.
            mComm.WriteLog(mktFile, "GetLastDrawDataServer", "END")
        }
    }
}
