package com.ZenleNix.ailottopowerball

import android.content.ContentValues
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Home screen fragment that loads the latest draw, the next drawing and the frequency statistics
 * from the server, shows them, and stores new draws locally.
 */
class HomeFragment : Fragment() {
    private lateinit var mComm: clsComm                  //Static Function
    private lateinit var mktFile: String                 //로그 작성용
    private lateinit var cv1: ContentValues
    /**
     * Compared with mLastLottoNumLocal to decide whether the received draw data is new enough to
     * be saved.
     */
    private var mLastLottoNumServer = 0            //Server 최신 회차 번호
    private var mLastLottoNumLocal = 0             //Local 최신 회차 번호
    /**
     * The mNum and mB1..mPB fields hold the last row read from TABLE_2, and the ball images are
     * drawn from them after that loop.
     */
    private var mNum: Int = 0                      //회차 번호
    private var mB1: Int = 0                       //번호 1
    private var mB2: Int = 0                       //번호 2
    private var mB3: Int = 0                       //번호 3
    private var mB4: Int = 0                       //번호 4
    private var mB5: Int = 0                       //번호 5
    private var mPB: Int = 0                       //파워볼 번호

    /**
     * These four lists are filled in parallel from TABLE_4, so entries at the same index belong to
     * the same row.
     */
    private lateinit var mar_Gubun: MutableList<String>
    private lateinit var mar_Num: MutableList<String>
    private lateinit var mar_Cnt: MutableList<String>
    private lateinit var mar_Percent: MutableList<String>

    //======================================================================================================================
    //= 함수명   : GetHomeMainServer
    //= 설명     : HomeFragment Server API 호출 함수
    //= 매개변수 : 없음
    //======================================================================================================================
    fun GetHomeMainServer() {
        // The log tag is "GetHomeMain", not the method name, so log searches must use this string.
        val ktFn = "GetHomeMain"

        try {
            // The request is queued with enqueue, so this method returns before any response
            // arrives. The outer finally logs "END" right away, and the callback logs a second
            // "END" when it finishes.
            mComm.WriteLog(mktFile, ktFn, "START")
            val client = OkHttpClient()
            val builder = Request.Builder()
            // The home request sends the draw number and every ball header as "0". Only the REQ
            // value "PB_HomeMain" and the API key set what the server returns.
            builder.addHeader("ENCODE", "N")
            val nukey = resources.getString(R.string.ApiKey)
            builder.addHeader("API_KEY", nukey)
            builder.addHeader("REQ", "PB_HomeMain")
            builder.addHeader("Num", "0")
            builder.addHeader("B1", "0")
            builder.addHeader("B2", "0")
            builder.addHeader("B3", "0")
            builder.addHeader("B4", "0")
            builder.addHeader("B5", "0")
            builder.addHeader("Pb", "0")
            val chUrl = mComm.mUrlHome      //검색용 URL
            mComm.WriteLog(mktFile, ktFn, "URL : $chUrl")

            //요청에 부합하는 서버 데이터 조회
            client.newCall(builder.url(chUrl).build()).enqueue(object : Callback {
                // Runs on an OkHttp background thread. Only progressOFF and re-enabling navigation
                // are posted to the UI thread; the log and the error messages are issued from
                // here.
                override fun onFailure(call: Call, e: IOException) {    //처리 실패시
                    // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                    requireActivity().runOnUiThread {
                        progressOFF()
                        (activity as MainActivity).setEnableNavigation("true", "서버에서 데이터 조회 속도가 느립니다.")
                    }

                    mComm.WriteLog(mktFile, ktFn, "[onFailure] - ${e.message.toString()}", "ERROR")
                    val rtnMsg = resources.getString(R.string.WebServerFailureprocessError)
                    mComm.ShowErrMsg(null, rtnMsg)
                    mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                }
                //처리 성공시 화면에 데이터를 표출한다.
                override fun onResponse(call: Call?, response: Response?) {
                    mComm.WriteLog(mktFile, ktFn, "GetHomeMain - SERVER 데이터 수신 성공")
                    //데이터 받아오기
                    try {
                        // The body can be read only once, so it is kept in jsonResponse for both
                        // the log line and the parse. A null response or body gives null here.
                        val jsonResponse = response?.body()?.string()
                        mComm.WriteLog(mktFile, ktFn, "서버 데이터 수신 결과 ---------------------------------------\r\n" + jsonResponse)
                        // The server can reply with the plain text "ERROR" instead of JSON, so
                        // this check must come before any JSON parsing. A null body fails this
                        // test and goes on to the parser.
                        if (jsonResponse.equals("ERROR")) {   //수신 결과가 ERROR 인 경우
                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                            requireActivity().runOnUiThread {
                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result ERROR", "ERROR")

                                val rtnMsg = resources.getString(R.string.WebServerError)
                                mComm.ShowErrMsg(null, rtnMsg)
                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                            }
                            // This return leaves onResponse early, but the finally block below
                            // still hides the progress indicator and re-enables navigation.
                            return
                        } else {
                            //GSON SET
                            val gson = GsonBuilder().create()
                            val jsonResult = JsonParser().parse(jsonResponse).asJsonObject     // 전체 데이터
                            val RTN_DATA = jsonResult.get("RTN_DATA")                          // RTN_DATA
                            // Each field is read by parsing RTN_DATA's text again. A key that is
                            // absent gives null, and gson.fromJson on a null element then fails at
                            // toList(), which the catch below handles.
                            val CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("CNT")                      // RTN_DATA - CNT
                            val TABLE_0_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_0_CNT")    // RTN_DATA - TABLE_0_CNT
                            val TABLE_1_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_1_CNT")    // RTN_DATA - TABLE_1_CNT
                            val TABLE_2_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_2_CNT")    // RTN_DATA - TABLE_2_CNT
                            val TABLE_3_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_3_CNT")    // RTN_DATA - TABLE_3_CNT
                            val TABLE_4_CNT = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_4_CNT")    // RTN_DATA - TABLE_4_CNT

                            val TABLE_0 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_0")            //Next Drawing
                            val TABLE_1 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_1")            //Last Number
                            val TABLE_2 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_2")            //회차별 번호 정보
                            val TABLE_3 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_3")            //번호별 출현 횟수
                            val TABLE_4 = JsonParser().parse(RTN_DATA.toString()).asJsonObject.get("TABLE_4")            //출현 횟수별 번호 정보

                            // Each TABLE_n must be a JSON array. Every later check reads element
                            // [0], so an empty array throws an index exception that the catch
                            // block handles.
                            val jArr_TABLE_0 = gson.fromJson(TABLE_0, Array<clsDataClass.NextDrawing>::class.java).toList()
                            val jArr_TABLE_1 = gson.fromJson(TABLE_1, Array<clsDataClass.LastNumber>::class.java).toList()
                            val jArr_TABLE_2 = gson.fromJson(TABLE_2, Array<clsDataClass.DrawNumber>::class.java).toList()
                            val jArr_TABLE_3 = gson.fromJson(TABLE_3, Array<clsDataClass.DrawNumberAnal>::class.java).toList()
                            val jArr_TABLE_4 = gson.fromJson(TABLE_4, Array<clsDataClass.SimpleFrequency>::class.java).toList()

                            // A non-null ERROR in the first row of any table stops the whole
                            // screen update. Every table that reports an error is logged before
                            // the message is shown.
                            if ((jArr_TABLE_0[0].ERROR != null) || (jArr_TABLE_1[0].ERROR != null) || (jArr_TABLE_2[0].ERROR != null) || (jArr_TABLE_3[0].ERROR != null) || (jArr_TABLE_4[0].ERROR != null)) {
                                if (jArr_TABLE_0[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_0[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_1[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_1[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_2[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_2[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_3[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_3[0].ERROR!!, "ERROR")
                                }
                                if (jArr_TABLE_4[0].ERROR != null) {
                                    mComm.WriteLog(mktFile, ktFn, jArr_TABLE_4[0].ERROR!!, "ERROR")
                                }
                                val rtnMsg = resources.getString(R.string.WebServerResultError)
                                mComm.ShowErrMsg(null, rtnMsg)
                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                // Nothing is displayed or saved when any table reports ERROR.
                                return
                            } else {
                                // The RESULT checks run in order from TABLE_0 to TABLE_4, and the
                                // first table that is not "OK" ends processing. A null RESULT
                                // skips that table's check and counts as a pass.
                                if (jArr_TABLE_0[0].RESULT != null) {
                                    // Only the exact value "OK" passes. "NOK" and any other value
                                    // each show their own message and return.
                                    when (jArr_TABLE_0[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                if (jArr_TABLE_1[0].RESULT != null) {
                                    when (jArr_TABLE_1[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                if (jArr_TABLE_2[0].RESULT != null) {
                                    when (jArr_TABLE_2[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                if (jArr_TABLE_3[0].RESULT != null) {
                                    when (jArr_TABLE_3[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                if (jArr_TABLE_4[0].RESULT != null) {
                                    when (jArr_TABLE_4[0].RESULT) {
                                        "NOK" -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result NOK", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorNok)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                        "OK" -> {

                                        }
                                        else -> {
                                            // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                                            requireActivity().runOnUiThread {
                                                mComm.WriteLog(mktFile, ktFn, "[onResponse] - Web Server result OTHER", "ERROR")

                                                val rtnMsg = resources.getString(R.string.WebServerErrorOther)
                                                mComm.ShowErrMsg(null, rtnMsg)
                                                mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
                                            }
                                            return
                                        }
                                    }
                                }
                                //Start - TABLE 0 (Next Drawing) ****************************************************************************************************************************
                                var strTempTime = ""
                                // This is a whole-hour offset from UTC to local time. dstSavings
                                // is added whether or not daylight saving is in effect now.
                                // Integer division truncates: UTC-5 with a 1 h saving gives
                                // (-18000000 + 3600000) / 3600000 = -4, and UTC+5:30 gives
                                // 19800000 / 3600000 = 5.
                                var nAddHourValue: Int = (TimeZone.getDefault().rawOffset + TimeZone.getDefault().dstSavings) / (60 * 60 * 1000)
                                // Each row overwrites the same views, so the last row of TABLE_0
                                // is what stays on screen. These TextView updates are made from
                                // the callback thread, not through runOnUiThread.
                                for (i in 0..jArr_TABLE_0.size - 1) {
                                    //Next 예상 QP
                                    requireView().findViewById<TextView>(R.id.tvEstimatedValue).text = jArr_TABLE_0[i].PRIZE_AMOUNT.toString()
                                    //Next Cash
                                    requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text = getString(R.string.word49)
                                    // Builds "<word49> : <cash amount>" in three assignments, each
                                    // reading back the text set before it.
                                    requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text = requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text.toString() + " :"
                                    requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text = requireView().findViewById<TextView>(R.id.tvEstimatedCashValue).text.toString() + " " + jArr_TABLE_0[i].PRIZE_AMOUNT_CASH.toString()
                                    //소요 시간
                                    strTempTime = jArr_TABLE_0[i].REMAIN_TM.toString()
                                    requireView().findViewById<TextView>(R.id.tvCountDown).text = strTempTime
                                    //Next DrawingDate - Local Date
                                    strTempTime = jArr_TABLE_0[i].DRAWING_DATE_UTC.toString()
                                    requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text = getString(R.string.word50)
                                    requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text = requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text.toString() + " : "
                                    // The stored strTempTime stays in UTC. Only the displayed date
                                    // is shifted by nAddHourValue.
                                    requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text = requireView().findViewById<TextView>(R.id.tvNextDrawingDt).text.toString() + AddHour(strTempTime, nAddHourValue) //UTC 일시에 로컬 시간대 차이(시간)를 더함
                                }
                                // After the loop, strTempTime holds the UTC drawing date of the
                                // last TABLE_0 row. If TABLE_0 had no rows it is still "", and
                                // parse throws ParseException, which the catch block handles. The
                                // "hh" pattern reads the hour on a 12-hour clock.
                                var dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
                                val date = dateFormat.parse(strTempTime)  //java.text.ParseException
                                // The negated local offset is passed, for example 4 for an offset
                                // of -4, so that the result can be compared in the same zone as
                                // the UTC drawing date.
                                var strTime = GetNowDateUtc(nAddHourValue * -1)
                                val date2 = dateFormat.parse(strTime)
                                // Milliseconds until the drawing. It is negative when the drawing
                                // time has already passed.
                                var milliseconds = date.time - date2.time
                                requireActivity().runOnUiThread { printDifferenceDateForHours(milliseconds) }
                                //End - TABLE 0 (Next Drawing) ****************************************************************************************************************************

                                //Start - TABLE 1 (Last Number) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_1.size - 1) {
                                    // Only the last row is kept. toInt() throws on a non-numeric
                                    // NUM, and the catch block handles that.
                                    mLastLottoNumServer = jArr_TABLE_1[i].NUM.toInt()
                                }
                                //End - TABLE 1 (Last Number) ****************************************************************************************************************************

                                //Start - TABLE 2 (회차별 번호 정보) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_2.size - 1) {
                                    // Each value goes through toString().toInt(), so a null or
                                    // non-integer field throws NumberFormatException and ends
                                    // processing.
                                    mNum = jArr_TABLE_2[i].NUM.toString().toInt()
                                    mB1 = jArr_TABLE_2[i].B1.toString().toInt()
                                    mB2 = jArr_TABLE_2[i].B2.toString().toInt()
                                    mB3 = jArr_TABLE_2[i].B3.toString().toInt()
                                    mB4 = jArr_TABLE_2[i].B4.toString().toInt()
                                    mB5 = jArr_TABLE_2[i].B5.toString().toInt()
                                    mPB = jArr_TABLE_2[i].PB.toString().toInt()

                                    // cv1 is reused for every row, so each put overwrites the
                                    // value from the previous row under the same key.
                                    cv1.put("NUM", mNum.toString())
                                    cv1.put("DRAW_DT", jArr_TABLE_2[i].DRAW_DT.toString()) //추첨일
                                    cv1.put("PPX", jArr_TABLE_2[i].PPX.toString()) //Power Play 배수
                                    cv1.put("B1", mB1.toString())
                                    cv1.put("B1_CNT", jArr_TABLE_2[i].B1_CNT.toString())
                                    cv1.put("B1_PERCENT", jArr_TABLE_2[i].B1_PERCENT.toString())
                                    cv1.put("B2", mB2.toString())
                                    cv1.put("B2_CNT", jArr_TABLE_2[i].B2_CNT.toString())
                                    cv1.put("B2_PERCENT", jArr_TABLE_2[i].B2_PERCENT.toString())
                                    cv1.put("B3", mB3.toString())
                                    cv1.put("B3_CNT", jArr_TABLE_2[i].B3_CNT.toString())
                                    cv1.put("B3_PERCENT", jArr_TABLE_2[i].B3_PERCENT.toString())
                                    cv1.put("B4", mB4.toString())
                                    cv1.put("B4_CNT", jArr_TABLE_2[i].B4_CNT.toString())
                                    cv1.put("B4_PERCENT", jArr_TABLE_2[i].B4_PERCENT.toString())
                                    cv1.put("B5", mB5.toString())
                                    cv1.put("B5_CNT", jArr_TABLE_2[i].B5_CNT.toString())
                                    cv1.put("B5_PERCENT", jArr_TABLE_2[i].B5_PERCENT.toString())
                                    cv1.put("PB", mPB.toString())
                                    cv1.put("PB_CNT", jArr_TABLE_2[i].PB_CNT.toString())
                                    cv1.put("PB_PERCENT", jArr_TABLE_2[i].PB_PERCENT.toString())

                                    // The posted block reads cv1 and mB1..mPB when it runs on the
                                    // UI thread, not when it is posted. By then later rows or the
                                    // TABLE_3 loop may already have changed them.
                                    requireActivity().runOnUiThread {
                                        //화면에 표시하기
                                        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.word13)
                                        // Puts the draw date in front of the word13 title, giving
                                        // "<DRAW_DT> <word13>".
                                        requireView().findViewById<TextView>(R.id.tvTitle).text = cv1.get("DRAW_DT").toString() + " " + requireView().findViewById<TextView>(R.id.tvTitle).text.toString()                       //최신 회차에 대한 추첨일 표시
                                        requireView().findViewById<TextView>(R.id.tvPowerPlay).text = "Power Play " + cv1.get("PPX").toString() + "X"                                                      //최신 회차에 대한 Power play 배수 표시

                                        // 번호별 출현 정보 표시
                                        requireView().findViewById<TextView>(R.id.tvNum1).text = mB1.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum1_Cnt).text = cv1.get("B1_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum1_Percent).text = cv1.get("B1_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum2).text = mB2.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum2_Cnt).text = cv1.get("B2_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum2_Percent).text = cv1.get("B2_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum3).text = mB3.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum3_Cnt).text = cv1.get("B3_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum3_Percent).text = cv1.get("B3_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum4).text = mB4.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum4_Cnt).text = cv1.get("B4_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum4_Percent).text = cv1.get("B4_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum5).text = mB5.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum5_Cnt).text = cv1.get("B5_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum5_Percent).text = cv1.get("B5_PERCENT").toString() + " %"

                                        requireView().findViewById<TextView>(R.id.tvNum6).text = mPB.toString()
                                        requireView().findViewById<TextView>(R.id.tvNum6_Cnt).text = cv1.get("PB_CNT").toString()
                                        requireView().findViewById<TextView>(R.id.tvNum6_Percent).text = cv1.get("PB_PERCENT").toString() + " %"
                                    }
                                }

                                // The ball images use the values left by the last TABLE_2 row, and
                                // they are set from the callback thread. The Powerball uses
                                // ChgPbImg, which is separate from ChgImg used for the five white
                                // balls.
                                var imageView = requireView().findViewById<ImageView>(R.id.ivB1); ChgImg(imageView, mB1)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB2); ChgImg(imageView, mB2)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB3); ChgImg(imageView, mB3)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB4); ChgImg(imageView, mB4)
                                imageView = requireView().findViewById<ImageView>(R.id.ivB5); ChgImg(imageView, mB5)
                                imageView = requireView().findViewById<ImageView>(R.id.ivPB); ChgPbImg(imageView, mPB)
                                //End - TABLE 2 (회차별 번호 정보) ****************************************************************************************************************************

                                //Start - TABLE 3 (번호별 출현 횟수) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_3.size - 1) {
                                    // Row position sets the slot: rows 0 to 4 fill white-ball
                                    // slots 1 to 5 and row 5 fills the Powerball slot. Rows past
                                    // index 5 are ignored, and missing rows leave their slots
                                    // unchanged.
                                    when (i) {
                                        0 -> {
                                            cv1.put("B1_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B1_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B1_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B1_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP1).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Max).text = cv1.get("B1_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Avg).text = cv1.get("B1_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Min).text = cv1.get("B1_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).text = cv1.get("B1_COMBO").toString()
                                            }
                                        }
                                        1 -> {
                                            cv1.put("B2_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B2_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B2_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B2_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP2).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Max).text = cv1.get("B2_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Avg).text = cv1.get("B2_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Min).text = cv1.get("B2_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP2_Cnt).text = cv1.get("B2_COMBO").toString()
                                            }
                                        }
                                        2 -> {
                                            cv1.put("B3_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B3_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B3_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B3_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP3).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Max).text = cv1.get("B3_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Avg).text = cv1.get("B3_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Min).text = cv1.get("B3_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP3_Cnt).text = cv1.get("B3_COMBO").toString()
                                            }
                                        }
                                        3 -> {
                                            cv1.put("B4_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B4_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B4_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B4_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP4).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Max).text = cv1.get("B4_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Avg).text = cv1.get("B4_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Min).text = cv1.get("B4_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP4_Cnt).text = cv1.get("B4_COMBO").toString()
                                            }
                                        }
                                        4 -> {
                                            cv1.put("B5_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("B5_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("B5_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("B5_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP5).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Max).text = cv1.get("B5_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Avg).text = cv1.get("B5_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Min).text = cv1.get("B5_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP5_Cnt).text = cv1.get("B5_COMBO").toString()
                                            }
                                        }
                                        5 -> {
                                            cv1.put("PB_MAX_P", jArr_TABLE_3[i].MAX_PERCENT.toString())
                                            cv1.put("PB_AVG_P", jArr_TABLE_3[i].AVG_PERCENT.toString())
                                            cv1.put("PB_MIN_P", jArr_TABLE_3[i].MIN_PERCENT.toString())
                                            cv1.put("PB_COMBO", jArr_TABLE_3[i].COMBO.toString())

                                            requireActivity().runOnUiThread {
                                                //화면에 표시하기
                                                requireView().findViewById<TextView>(R.id.tvNumMP6).text = jArr_TABLE_3[i].B_NUM.toString()
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Max).text = cv1.get("PB_MAX_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Avg).text = cv1.get("PB_AVG_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Min).text = cv1.get("PB_MIN_P").toString() + " %"
                                                requireView().findViewById<TextView>(R.id.tvNumMP6_Cnt).text = cv1.get("PB_COMBO").toString()
                                            }
                                        }
                                    }
                                }
                                //End - TABLE 3 ****************************************************************************************************************************

                                //Start - TABLE 4 (출현 횟수별 번호 정보) ****************************************************************************************************************************
                                for (i in 0..jArr_TABLE_4.size - 1) {
                                    // Appends to lists that live on the fragment. Their contents
                                    // are handed to SaveFrequencySimple as they are when it is
                                    // called.
                                    mar_Gubun.add(jArr_TABLE_4[i].B_TYPE.toString())
                                    mar_Num.add(jArr_TABLE_4[i].B_NUM.toString())
                                    mar_Cnt.add(jArr_TABLE_4[i].B_CNT.toString())
                                    mar_Percent.add(jArr_TABLE_4[i].B_PERCENT.toString())
                                }
                                // Saving happens only when the server's latest draw number is
                                // greater than the local one. This keeps the same draw from being
                                // stored twice, and while mLastLottoNumLocal is 0, any positive
                                // server number triggers a save.
                                if (mLastLottoNumServer > mLastLottoNumLocal) { //Local 저장한 마지막 회차 번호보다 큰 경우에만 수행하기 - 중복처리 방지
                                    // SaveDrawDataInfo takes no arguments, so it must run after
                                    // the TABLE_2 and TABLE_3 loops have filled cv1 and the draw
                                    // fields.
                                    SaveDrawDataInfo()
                                    SaveFrequencySimple(mar_Gubun, mar_Num, mar_Cnt, mar_Percent)
                                }
                                // Only mar_Gubun is emptied here.
                                mar_Gubun.clear()
                                //End - TABLE 4 (출현 횟수별 번호 정보) ****************************************************************************************************************************

                                requireActivity().runOnUiThread {
                                    //화면에 표시하기
                                    requireView().findViewById<TextView>(R.id.tvBottom_Text).text = getString(R.string.msg6)
                                    // Shows "<msg6> <server draw number> <msg7>".
                                    requireView().findViewById<TextView>(R.id.tvBottom_Text).text = requireView().findViewById<TextView>(R.id.tvBottom_Text).text.toString() + " " + mLastLottoNumServer + " " //Server 최신 회차 번호
                                    requireView().findViewById<TextView>(R.id.tvBottom_Text).text = requireView().findViewById<TextView>(R.id.tvBottom_Text).text.toString() + getString(R.string.msg7)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Catches any parse, index, null or number-format failure from the steps
                        // above. Whatever was displayed before the failure stays on screen, and
                        // the stored data is left unsaved unless the save step had already run.
                        mComm.WriteLog(mktFile, ktFn, "[onResponse] - ${e.message.toString()}", "ERROR")
                        val rtnMsg = resources.getString(R.string.WebServerResponseprocessError)
                        mComm.ShowErrMsg(null, rtnMsg)
                    } finally {
                        // Call Stack이 변경되어 UI 변경이 안되므로 강제 실행해 준다.
                        requireActivity().runOnUiThread {
                            progressOFF()
                            val rtnMsg = resources.getString(R.string.msg10)
                            (activity as MainActivity).setEnableNavigation("true", rtnMsg)
                        }
                        mComm.WriteLog(mktFile, ktFn, "END")
                    }
                }
            })
        } catch (e: Exception) {
            // Only catches errors raised while building and queuing the request. Errors in the
            // response are handled inside the callback.
            mComm.WriteLog(mktFile, ktFn, e.message.toString(), "ERROR")
            val rtnMsg = resources.getString(R.string.AppError)
            mComm.ShowErrMsg(null, rtnMsg)
            mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), rtnMsg)
        } finally {
            mComm.WriteLog(mktFile, ktFn, "END")
        }
    }
}
