package com.ZenleNix.ailottopowerball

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

    private val mktFile = "HomeFragment"
    private val mComm = clsComm()

    private var mar_Gubun = mutableListOf<String>()
    private var mar_Num = mutableListOf<String>()
    private var mar_Cnt = mutableListOf<String>()
    private var mar_Percent = mutableListOf<String>()

    // Requests the simple frequency data from the web server, fills the frequency lists
    // and shows any error on screen.
    fun GetSimpleFrequencyDataServer() {
        // This catch only covers building and sending the request; errors inside the callback are
        // handled there.
        try {

            val mktMthd = "GetSimpleFrequencyDataServer"

            mComm.WriteLog(mktFile, mktMthd, "START")

            // The lists are emptied before the request is sent, so until the callback fills them
            // they stay empty rather than holding the previous result.
            mar_Gubun.clear()
            mar_Num.clear()
            mar_Cnt.clear()
            mar_Percent.clear()

            val api = OkHttpClient()
            val request = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_HOME6327781")
                .addHeader("Num","")
                .addHeader("B1","")
                .addHeader("B2","")
                .addHeader("B3","")
                .addHeader("B4","")
                .addHeader("B5","")
                .addHeader("Pb","")

            mComm.WriteLog(mktFile, mktMthd, "URL : " + mComm.mUrlHome)

            // enqueue returns at once and the callback runs on an OkHttp background thread; the
            // finally below logs END before any response arrives.
            api.newCall(request.url(mComm.mUrlHome).build())
                .enqueue(object : Callback {
                    // This callback runs off the main thread; unlike the error branches in
                    // onResponse, it does not switch to the UI thread before touching the view.
                    override fun onFailure(call: Call, e: IOException) {
                        mComm.WriteLog(mktFile, mktMthd, "[onFailure] - " + "$e.message.toString()" ,"ERROR")
                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerFailureprocessError))
                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                    }
                    // Any HTTP status comes here, not only success; the body is handled the same
                    // way whatever the code.
                    override fun onResponse(call: Call, response: Response) {
                        mComm.WriteLog(mktFile, mktMthd, mktMthd + " - SERVER 데이터 수신 성공")
                        try {
                            // Reading the body as a string consumes it, so it can be read only
                            // once.
                            val data = response.body?.string()
                            mComm.WriteLog(mktFile, mktMthd, "서버 데이터 수신 결과 ---------------------------------------\r\n" + data)

                            // A body of exactly "ERROR" is a plain-text error reply and is never
                            // parsed as JSON.
                            if (data== "ERROR") {
                                requireActivity().runOnUiThread {
                                    mComm.WriteLog(mktFile, mktMthd, "[onResponse] - Web Server result ERROR", "ERROR")
                                    mComm.ShowErrMsg(null,resources.getString(R.string.WebServerError))
                                    mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerError))
                                }
                            } else {
                                val gson: Gson = GsonBuilder().create()
                                val jsonParser = JsonParser()
                                // The response is expected to look like {"RTN_DATA": {"CNT": ...,
                                // "ITEM_DATA": [...]}}; RTN_DATA is turned back into text and
                                // parsed again for each field.
                                val rtnData = jsonParser.parse(data).asJsonObject["RTN_DATA"]
                                jsonParser.parse(rtnData.toString()).asJsonObject["CNT"]

                                val itemData = gson.fromJson(jsonParser.parse(rtnData.toString()).asJsonObject["ITEM_DATA"], Array<clsDataClass.SimpleFrequency>::class.java)

                                var ERROR = ""
                                var RESULT = "OK"
                                var ARRAY = itemData.toList()
                                // An empty ITEM_DATA array makes ARRAY[0] throw, which lands in
                                // the catch below and shows the response-processing error.
                                if (ARRAY[0].ERROR != null) {
                                    ERROR = ARRAY[0].ERROR.toString()
                                    // An ERROR text is only logged and shown here; it does not
                                    // stop the RESULT check below, so rows can still be loaded
                                    // after it.
                                    if (ERROR != null && ERROR.length > 0) {
                                        mComm.WriteLog(mktFile, mktMthd, ERROR, "ERROR")
                                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResultError))
                                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                    }
                                }


                                // A missing RESULT counts as success, so an item without the field
                                // is loaded as data.
                                RESULT = ARRAY[0].RESULT ?: "OK"


                                // Only the first item carries the server's ERROR and RESULT
                                // fields; the rest of the array is read as data rows.
                                if (RESULT == "NOK") {
                                    requireActivity().runOnUiThread {
                                        mComm.WriteLog(mktFile, mktMthd, "[onResponse] - Web Server result NOK", "ERROR")
                                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorNok))
                                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorNok))
                                    }

                                } else if (RESULT == "OK" || RESULT == "NOK") {

                                    // Each row adds one entry to all four lists, so the same index
                                    // points to the same item in every list.
                                    for (i in 0..ARRAY.lastIndex) {
                                        mar_Gubun.add(ARRAY[i].B_TYPE.toString())
                                        mar_Num.add(ARRAY[i].B_NUM.toString())
                                        mar_Cnt.add(ARRAY[i].B_CNT.toString())
                                        mar_Percent.add(ARRAY[i].B_PERCENT.toString())
                                    }

                                    checkFrequencySimpleTimer()



                                } else {
                                    requireActivity().runOnUiThread {
                                        mComm.WriteLog(mktFile, mktMthd, "[onResponse] - Web Server result OTHER", "ERROR")
                                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorOther))
                                        mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                    }
                                }

                            }



                        } catch (e: Exception) {
                            // requireView() and requireActivity() throw once the fragment is
                            // detached, so a late response can fail inside this handler as well.
                            mComm.WriteLog(mktFile, mktMthd, "[onResponse] - " + "$e.message.toString()" ,"ERROR")
                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResponseprocessError))
                            mComm.ShowErrMsg(requireView().findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))

                        } finally {
                            mComm.WriteLog(mktFile, mktMthd, "END")
                        }
                    }
                })

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "GetSimpleFrequencyDataServer", "ERROR -" + "$e.message.toString()")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "GetSimpleFrequencyDataServer", "END")
        }
    }

}
