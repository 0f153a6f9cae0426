package com.ZenleNix.ailottopowerball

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
 * Screen that asks the server for the latest draw number and keeps it in mLastLottoNumServer.
 */
class HomeFragment : Fragment() {

    private val mktFile: String = "HomeFragment"
    private lateinit var mComm:clsComm
    private var mLastLottoNumServer:Int = 0

    /* ************************************************************
    * [ GetLastLottoDataNumberServer ]
    *       - requests the last lotto number from the server and
    *         stores it in mLastLottoNumServer
    *************************************************************/
    fun GetLastLottoDataNumberServer(){
        var sFuncName:String = "GetLastLottoDataNumberServer"

        try {
            mComm.WriteLog(mktFile, sFuncName, "START")

            // Reset first so that any failed or rejected request leaves the value at 0 rather than
            // a stale number.
            mLastLottoNumServer = 0

            var client = OkHttpClient()
            val requestBuilder: Request.Builder = Request.Builder()
                .addHeader("ENCODE", "N")
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_Check4598851")
                .addHeader("Num", "")
                .addHeader("B1", "")
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("Pb", "")

            mComm.WriteLog(mktFile, sFuncName, "URL : " + mComm.mUrlCheckNum)
            var request = requestBuilder
                .url(mComm.mUrlHome)
                .build()

            // enqueue returns at once and the callbacks run later on an OkHttp worker thread, so
            // the outer finally logs END before any response arrives. Code reading
            // mLastLottoNumServer right after this call still sees 0.
            client.newCall(request).enqueue(object: Callback{
                override fun onFailure(call: Call, e: IOException) {
                    mComm.WriteLog(mktFile, sFuncName, "[onFailure]" + " - " + e.toString() + ".message.toString()","ERROR")

                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                }

                override fun onResponse(call: Call, response: Response) {
                    var sServerReceiveData:String?

                    mComm.WriteLog(mktFile, sFuncName, sFuncName + " - SERVER 데이터 수신 성공")
                    try {
                        sServerReceiveData = response.body?.string()

                        mComm.WriteLog(mktFile, sFuncName, "서버 데이터 수신 결과 " +
                                "---------------------------------------" + "\r\n" + sServerReceiveData)

                        // A plain "ERROR" body is not JSON, so it must be checked before parsing.
                        if(sServerReceiveData == "ERROR") {
                            // requireActivity() throws if the fragment is already detached when
                            // the response arrives. That exception is caught by the handler below.
                            requireActivity().runOnUiThread {
                                mComm.WriteLog(mktFile, sFuncName, "[onResponse]" + " - Web Server result ERROR", "ERROR")

                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerError))
                            }
                        }else{
                            var gson = GsonBuilder().create()
                            val parser = JsonParser()
                            val jsonObj = parser.parse(sServerReceiveData).asJsonObject
                            val jsonRtnData = jsonObj.get("RTN_DATA")
                            val jsonRtnCnt   = parser.parse(jsonRtnData.toString()).asJsonObject.get("CNT")


                            // ITEM_DATA is expected to be a non-empty array. An empty array makes
                            // dataClass[0] throw, which lands in the catch below and shows the
                            // response-processing error.
                            val dataClass = gson.fromJson(parser.parse(jsonRtnData.toString()).asJsonObject.get("ITEM_DATA"), Array<clsDataClass.LastNumber>::class.java).toList()


                            var sRtnResult: String

                            //Error reported by the server
                            if (dataClass[0].ERROR != null){
                                var sError = dataClass[0].ERROR!!
                                if (sError.length > 0){
                                    mComm.WriteLog(mktFile, sFuncName, sError, "ERROR")

                                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                }
                            }



                            // A missing RESULT is treated as success.
                            sRtnResult = dataClass[0].RESULT ?: "OK"

                            if (sRtnResult == "NOK") {
                                requireActivity().runOnUiThread {
                                    mComm.showToastMsg(resources.getString(R.string.WebServerErrorNok))
                                }
                            } else if (sRtnResult == "NOK" || sRtnResult == "OK") {
                                // Every row overwrites the field, so the last item's NUM is kept.
                                // For example, rows with NUM "1040" and "1041" leave 1041.
                                for (idxRow in 0..dataClass.size - 1) {
                                    var jsonItemData = dataClass[idxRow]

                                    // A non-numeric NUM throws NumberFormatException, which is
                                    // caught below and leaves the value set by any earlier rows.
                                    mLastLottoNumServer = jsonItemData.NUM.toInt()
                                }
                            }else{
                                requireActivity().runOnUiThread {
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                }
                            }
                        }
                    }catch (e:Exception){
                        mComm.WriteLog(mktFile, sFuncName, "onResponse" + " ERROR -" + e.toString() + ".message.toString()")

                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                        mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))

                    }finally {
                        mComm.WriteLog(mktFile, sFuncName, "END")
                    }
                }
            })
        }catch (e:Exception){
            mComm.WriteLog(mktFile, sFuncName, "ERROR -" + e.toString() + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }finally {
            mComm.WriteLog(mktFile, sFuncName, "END")
        }
    }
}
