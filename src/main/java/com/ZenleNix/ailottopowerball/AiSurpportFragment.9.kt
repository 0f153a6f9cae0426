package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.ImageButton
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

/**
 * Fragment that asks the AI endpoint for Powerball support data and fills up to 26 rows of ball
 * image, max percent and min percent. Rows 27 to 30 are always hidden after a successful bind.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener {

    /**
     * mB1..mB5 and mPB are sent as request headers exactly as held here. Nothing in this class
     * assigns them, so they stay 0 unless set elsewhere before the request.
     */
    private var mB1 : Int = 0
    private var mB2 : Int = 0
    private var mB3 : Int = 0
    private var mB4 : Int = 0
    private var mB5 : Int = 0
    private var mPB : Int = 0
    /**
     * The anonymous object's enclosing class is this fragment, so mktFile becomes
     * "AiSurpportFragment" and log lines are tagged with the class name without hard-coding it.
     */
    private val mktFile : String = object {}.javaClass.enclosingClass.simpleName
    private val mComm : clsComm = clsComm()

    /**
     * Sends one asynchronous request and returns at once. All result handling happens later on an
     * OkHttp worker thread, so the outer finally logs END before any response arrives, and a
     * second END is logged from the callback's finally.
     */
    fun GetAiSupportPBDataServer(){

        val funcName = "GetAiSupportPBDataServer"
        try {

            mComm.WriteLog(mktFile, funcName.toString(), "START")

            // A new client is built on every call, so connection pools and threads are not shared
            // between calls.
            val okHttpClient = OkHttpClient()

            // Every parameter travels as an HTTP header, not as a query or body. Each value
            // becomes its decimal text, so mB1 = 7 is sent as "B1: 7".
            val builder = Request.Builder().addHeader("ENCODE", "N")
                .addHeader("API_KEY",resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_AI4521687")
                .addHeader("Num", "0")
                .addHeader("B1", mB1.toString())
                .addHeader("B2", mB2.toString())
                .addHeader("B3", mB3.toString())
                .addHeader("B4", mB4.toString())
                .addHeader("B5", mB5.toString())
                .addHeader("PB", mPB.toString())


            // The URL is written to the log before use, so a bad or empty mUrlAi shows up in the
            // log before build() throws on it.
            mComm.WriteLog(mktFile, funcName.toString(), "URL : ${mComm.mUrlAi}")

            // build() throws if mUrlAi is not a valid http or https URL. That exception is caught
            // by the outer catch, which shows the AppError message. In that case no callback runs,
            // so the navigation re-enable in the callbacks never happens.
            val request = builder.url(mComm.mUrlAi).build()

            // enqueue calls back on a background thread, so every view change inside the callback
            // must be posted with runOnUiThread.
            okHttpClient.newCall(request).enqueue(object : Callback {

                // Called for network-level failures only, such as timeouts or no connection. HTTP
                // error codes still arrive in onResponse.
                override fun onFailure(call: Call, e: IOException) {

                    // requireActivity() throws IllegalStateException if the fragment has been
                    // detached by the time the call fails. Nothing in this callback catches it.
                    requireActivity().runOnUiThread {

                        (activity as MainActivity).setEnableNavigation("true", "서버에서 데이터 조회 속도가 느립니다.")
                    }

                    // The template prints the exception's toString() followed by the literal text
                    // ".message.toString()", because only ${e} is interpolated.
                    mComm.WriteLog(mktFile, funcName.toString(), "[onFailure] - ${e}.message.toString()", "ERROR")
                    // ShowErrMsg is called here from the OkHttp thread, not inside runOnUiThread,
                    // unlike the other error paths.
                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                }

                // Every path through this handler ends in the finally block, which re-enables
                // navigation with msg10.
                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    // This is logged for any HTTP status, including 4xx and 5xx, because OkHttp
                    // treats any received response as success.
                    mComm.WriteLog(mktFile, funcName.toString(), "$funcName - SERVER 데이터 수신 성공")

                    try {

                        // string() can be read only once and closes the body. body is null when
                        // the response has no body, and parse(null) below then throws, which lands
                        // in the catch.
                        val body = response.body?.string()

                        // The whole raw body is logged, so large responses produce large log
                        // entries.
                        mComm.WriteLog(mktFile, funcName.toString(), "서버 데이터 수신 결과 ---------------------------------------\r\n" + body)
                        //ERROR == 서버에 오류가 있음
                        if (body == "ERROR") {

                            // The literal text ERROR is the server's plain-text failure signal and
                            // is checked before any JSON parsing, because that body is not valid
                            // JSON.
                            requireActivity().runOnUiThread {

                                mComm.WriteLog(mktFile, funcName.toString(), "[onResponse] - Web Server result ERROR", "ERROR")
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))

                            }

                            // This return still runs the finally block, so navigation is
                            // re-enabled.
                            return //종료

                        } else { //SERVER에 오류가 없으면
                            // gson only maps ITEM_DATA into DrawNumberAnal records. JsonParser
                            // handles the envelope.
                            val gson = GsonBuilder().create()
                            // The instance JsonParser API is deprecated in newer Gson versions in
                            // favour of the static JsonParser.parseString, but it behaves the
                            // same.
                            val parser = JsonParser()
                            // Expected envelope: {"RTN_DATA": {"CNT": ..., "ITEM_DATA": [ ... ]}}.
                            // If RTN_DATA is missing, get returns null, and parsing the text
                            // "null" as an object throws, which lands in the catch.
                            val data = parser.parse(body)
                                .asJsonObject.get("RTN_DATA")
                            // cnt is read but never used. The number of rows comes from the size
                            // of ITEM_DATA.
                            val cnt = parser.parse(data.toString())
                                .asJsonObject.get("CNT")

                            // RTN_DATA is turned back into a string and parsed again for each
                            // field.
                            val items = parser.parse(data.toString()).asJsonObject.get("ITEM_DATA")
                            // ITEM_DATA must be a JSON array. If it is null, fromJson returns
                            // null, and toList() then throws NullPointerException, which the catch
                            // reports.
                            val mAiSupPB =
                                gson.fromJson(
                                    items,
                                    Array<clsDataClass.DrawNumberAnal>::class.java
                                ).toList()


                            // 첫 항목에 ERROR 값이 있으면
                            if (mAiSupPB[0].ERROR != null) {

                                // An empty ITEM_DATA array makes mAiSupPB[0] throw
                                // IndexOutOfBounds, which the catch reports as a
                                // response-processing error.
                                mComm.WriteLog(mktFile, funcName.toString(), mAiSupPB[0].ERROR, "ERROR")
                                // Unlike the NOK and OTHER paths, this error is shown from the
                                // worker thread, not through runOnUiThread.
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))

                                return
                            }


                            // Only the first record's RESULT decides the outcome. When RESULT is
                            // null, binding goes ahead with no status check.
                            if (mAiSupPB[0].RESULT != null) {

                                // when branches are tried in order, so "NOK" always takes the
                                // first branch. The NOK entry in the second branch can never be
                                // reached.
                                when (mAiSupPB[0].RESULT.toString()) {

                                    ("NOK") -> {

                                        // The log and message are posted together to the UI
                                        // thread. The return below leaves onResponse right away,
                                        // without waiting for that block to run.
                                        requireActivity().runOnUiThread {

                                            mComm.WriteLog(mktFile, funcName.toString(), "[onResponse] - Web Server result NOK", "ERROR")
                                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorNok))

                                        }

                                        // Returning from onResponse skips binding but still runs
                                        // the finally block.
                                        return
                                    }

                                    ("NOK"),("OK") -> {
                                        // 정상이면 여기보다 아래쪽에 있는 실제 데이터 바인딩 부분으로 들어가야함 => 하단 for문을 통하여 데이터 배열 row 개수만큼 for문을 돌아서 bidning
                                    }

                                    else -> {
                                        // Any RESULT other than OK or NOK is treated as a server
                                        // error, and nothing is bound.
                                        requireActivity().runOnUiThread {
                                            mComm.WriteLog(mktFile, funcName.toString(), "[onResponse] - Web Server result OTHER", "ERROR")
                                            mComm.ShowErrMsg(null, resources.getString(R.string.WebServerErrorOther))
                                        }
                                        // As with NOK, the finally block still re-enables
                                        // navigation.
                                        return
                                    }
                                }
                            }


                            // Row i of the response fills the views numbered i+1, so record 0 goes
                            // to PB01 and record 25 goes to PB26. Records past index 25 match no
                            // branch and are silently dropped. Fewer than 26 records leaves the
                            // later rows showing whatever they held before.
                            for (i in 0 .. mAiSupPB.size-1){
                                // Each branch posts its own runnable to the UI thread. The views
                                // are updated later, in order, after this loop has finished.
                                when(i) {

                                    // B_NUM must be integer text for toInt(). Otherwise
                                    // NumberFormatException is thrown inside the posted runnable,
                                    // on the UI thread, where the surrounding try no longer
                                    // applies.
                                    0 -> {
                                        requireActivity().runOnUiThread {
                                            // ChgPbImg is not defined in this class, so it must
                                            // come from elsewhere in the program. It is assumed to
                                            // set the image for the given ball number.
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB01), mAiSupPB[i].B_NUM.toInt())
                                            // The tag is "R" plus the raw B_NUM text, for example
                                            // B_NUM "12" gives tag "R12". It keeps any leading
                                            // zeros the server sends.
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB01).tag = "R" + mAiSupPB[i].B_NUM
                                            // Percent fields are shown as sent, with " %" added.
                                            // For example, 12.5 becomes "12.5 %". A null value
                                            // shows as "null %".
                                            requireView().findViewById<TextView>(R.id.tv_support_PB01_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB01_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    // The same binding pattern is used for each row. Only the view
                                    // ids change with the index.
                                    1 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB02), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB02).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB02_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB02_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    2 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB03), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB03).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB03_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB03_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    3 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB04), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB04).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB04_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB04_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    4 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB05), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB05).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB05_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB05_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    5 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB06), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB06).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB06_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB06_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    6 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB07), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB07).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB07_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB07_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    7 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB08), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB08).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB08_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB08_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    8 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB09), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB09).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB09_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB09_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    9 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB10), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB10).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB10_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB10_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    10-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB11), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB11).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB11_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB11_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    11-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB12), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB12).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB12_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB12_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }

                                    12 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB13), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB13).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB13_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB13_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    13 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB14), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB14).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB14_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB14_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    14-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB15), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB15).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB15_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB15_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    15 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB16), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB16).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB16_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB16_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    16-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB17), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB17).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB17_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB17_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    17 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB18), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB18).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB18_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB18_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    18-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB19), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB19).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB19_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB19_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    19-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB20), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB20).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB20_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB20_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    20 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB21), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB21).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB21_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB21_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    21-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB22), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB22).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB22_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB22_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    22 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB23), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB23).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB23_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB23_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    23-> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB24), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB24).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB24_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB24_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    24 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB25), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB25).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB25_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB25_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                    25 -> {
                                        requireActivity().runOnUiThread {
                                            ChgPbImg(requireView().findViewById(R.id.ib_support_PB26), mAiSupPB[i].B_NUM.toInt())
                                            requireView().findViewById<ImageButton>(R.id.ib_support_PB26).tag = "R" + mAiSupPB[i].B_NUM
                                            requireView().findViewById<TextView>(R.id.tv_support_PB26_Max).text = mAiSupPB[i].MAX_PERCENT.toString() + " %"
                                            requireView().findViewById<TextView>(R.id.tv_support_PB26_Min).text = mAiSupPB[i].MIN_PERCENT.toString() + " %"
                                        }
                                    }
                                }
                            }

                            // 27~30번 항목은 사용하지 않으므로 숨김
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB27).visibility = View.INVISIBLE
                            // These visibility changes run directly on the OkHttp worker thread,
                            // not through runOnUiThread. They also run before the posted row
                            // updates above.
                            requireView().findViewById<TextView>(R.id.tv_support_PB27_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB27_Min).visibility = View.INVISIBLE
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB28).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB28_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB28_Min).visibility = View.INVISIBLE
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB29).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB29_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB29_Min).visibility = View.INVISIBLE
                            requireView().findViewById<ImageButton>(R.id.ib_support_PB30).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB30_Max).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_support_PB30_Min).visibility = View.INVISIBLE
                        }

                    } catch (e:Exception) {

                        // As in onFailure, only ${e} is interpolated, and ".message.toString()" is
                        // logged as literal text.
                        mComm.WriteLog(mktFile, funcName.toString(), "[onResponse] - ${e}.message.toString()", "ERROR")
                        // Parse and cast failures are all reported with this single message,
                        // whatever the cause.
                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))

                    } finally {

                        // The cast assumes the host activity is MainActivity, and it throws
                        // ClassCastException otherwise. Navigation is re-enabled on every
                        // onResponse path, whether success, server error or exception.
                        requireActivity().runOnUiThread {

                            (activity as MainActivity).setEnableNavigation("true", resources.getString(R.string.msg10))
                        }


                        // The END logged here marks the end of the response handling. The outer
                        // END was logged earlier, when the request was queued.
                        mComm.WriteLog(mktFile, funcName.toString(), "END")

                    }

                }

            })

        } catch (e:Exception) {

            // This covers only errors raised while building and queueing the request. Errors
            // inside the callbacks are never caught here.
            mComm.WriteLog(mktFile, funcName.toString(), e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))

        } finally {

            // This runs right after enqueue, before any response, so END here does not mean the
            // request has finished.
            mComm.WriteLog(mktFile, funcName.toString(), "END")

        }

    }

    companion object {
        /**
         * Factory used in place of a constructor with arguments, so the fragment can be recreated
         * by the framework with no state passed in.
         */
        fun newInstance(): Fragment = AiSurpportFragment()
    }
}
