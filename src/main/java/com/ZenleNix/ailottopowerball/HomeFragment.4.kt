package com.ZenleNix.ailottopowerball

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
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

class HomeFragment : Fragment() {

    private val TAG = "HomeFragment ==> " //로그에 사용할 TAG
    private val mComm = clsComm(TAG)      //clsComm 클래스 사용
    private val mktFile = "HomeFragment"  //로그 파일 정보에 사용할 구분값
    //Context 객체
    private lateinit var mContext: Context
    // progress_loading Layout을 사용하는 ProgressDialog 객체
    private lateinit var mProgressDialog:AppCompatDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //1.Context 객체를 초기화
        mContext = context
    }

    fun progressON() {
        try {
            mComm.WriteLog(mktFile, "progressON", "START")
            //2.Context 객체를 사용함
            mProgressDialog = AppCompatDialog(mContext)
            // The loading dialog can't be closed by the user; only progressOFF removes it.
            mProgressDialog.setCancelable(false)
            // A transparent window background lets the loading layout show without the default
            // dialog frame.
            mProgressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //3.프로그래스바를 실시하는 로드 화면의 Layout를 설정
            mProgressDialog.setContentView(R.layout.progress_loading)
            // The dialog must be shown before its views are looked up; findViewById finds nothing
            // before the content view is in place.
            mProgressDialog.show()
            //4.프로그래스바를 실시하는 로드 화면에 설정하는 타이틀
            var tvProgressTitle = mProgressDialog.findViewById<TextView>(R.id.tvProgressTitle)
            tvProgressTitle?.text = "서버연결중..."
            //5. 프로그래스바를 실시하는 로드 화면에 설정하는 내용
            var tvProgressMessage = mProgressDialog.findViewById<TextView>(R.id.tvProgressMessage)
            tvProgressMessage?.text = "서버에서 최신 분석 데이터를 받고 있습니다. 잠시만 기다려주세요"

            //6.progress_loading Layout에 있는 이미지를 이용하기 위한 ImageView 설정
            val img = mProgressDialog.findViewById<ImageView>(R.id.iv_frame_loading)
            //7.AnimationDrawable을 이용하기 위하여 초기화
            var animationDrawable = img?.background as AnimationDrawable
            //8.AnimationDrawable을 시작시킴
            img?.post { animationDrawable.start() }

        } catch (e: Exception) {
            // The template prints e followed by the literal text ".message.toString()", not the
            // message alone.
            mComm.WriteLog(mktFile, "progressON", "ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "progressON", "END")
        }
    }

    fun progressOFF() {
        try {
            mComm.WriteLog(mktFile, "progressOFF", "START")
            //9.프로그래스바를 제거하기 위한 조치
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "progressOFF", "ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "progressOFF", "END")
        }
    }

    private fun checkFrequencySimpleTimer(){
        try {
            mComm.WriteLog(mktFile,"checkFrequencySimpleTimer","START")
        } catch (e: Exception) {
            mComm.WriteLog(mktFile,"checkFrequencySimpleTimer","ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile,"checkFrequencySimpleTimer","END")
        }
    }

    //서버에서 정보를 받아오는 함수
    //async, 비동기 처리로 진행함
    fun GetNextDrawingInfoServer() {
        try {
            mComm.WriteLog(mktFile, "GetNextDrawingInfoServer", "START")
            // A new client is built on every call, so no connection pool is shared between
            // requests.
            val client: OkHttpClient = OkHttpClient()

            //1. http 요청에 필요한 주요 정보를 이곳에 들어간다.
            val builder = Request.Builder()
                .addHeader("ENCODE", "N")              //암호화처리 여부

                //1-2.API 키
                .addHeader("API_KEY", resources.getString(R.string.ApiKey))

                //1-3.요청구분코드
                .addHeader("REQ", "PB_3652159")

                //1-4. 추첨결과 관련 Header 정보(빈 값으로 전송)
                .addHeader("Num", "")
                .addHeader("B1", "")
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("Pb", "")

            //2. 헤더 설정이 완료되었다면 들어갈 주소로 연결해주면 된다.
            //   (okhttp에서는 url을 클래스 내에서 생성자를 만들때 따로더 넣어줘야 한다.)
            mComm.WriteLog(mktFile, "GetNextDrawingInfoServer", "URL : "+mComm.mUrlHome)

            // enqueue returns right away; both callbacks run on an OkHttp background thread, so
            // the outer finally logs END before any response arrives.
            client.newCall(builder.url(mComm.mUrlHome).build()).enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    val strMsg = "[onFailure] - $e.message.toString()"

                    mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", strMsg, "ERROR")

                    //타이틀의 텍스트 정보를 TextView 객체에 삽입
                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerFailureprocessError))
                    // view!! throws once the fragment's view is gone, so a late response after
                    // leaving the screen fails here.
                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerFailureprocessError))
                }

                override fun onResponse(call: Call, response: Response) {
                    mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "GetNextDrawingInfoServer" + " - SERVER 데이터 수신 성공")

                    try {
                        // The body can be read only once, so it is kept in strOut for both the log
                        // and the parsing.
                        val strOut = response.body?.string()
                        mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "서버 데이터 수신 결과 ---------------------------------------"+"\r\n"+strOut)
                         //서버에서 오류가 발생할 경우
                        if(strOut=="ERROR"){

                            // View and toast work is posted to the UI thread because this callback
                            // is not on it.
                            requireActivity().runOnUiThread {
                                val strMsg="[onResponse] - Web Server result ERROR"
                                mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", strMsg,"ERROR")
                                mComm.ShowErrMsg(null, resources.getString(R.string.WebServerError))
                                mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerError))
                            }
                        }
                        else {
                            //서버에서 받은 json 정보를 읽어오는 코드
                            val gson =  GsonBuilder().create()
                            //JsonParser 객체를 생성, 서버에서 받은 정보를 gson 형식에 맞는 데이터로 변환하는 작업을 함
                            val parser: JsonParser = JsonParser()
                            // RTN_DATA is serialized and parsed again to reach CNT and ITEM_DATA;
                            // a missing RTN_DATA or ITEM_DATA throws here and goes to the catch
                            // below.
                            val RTN_DATA = parser.parse(strOut).getAsJsonObject().get("RTN_DATA")
                            val CNT = parser.parse(RTN_DATA.toString()).getAsJsonObject().get("CNT")
                            val ITEM_DATA = parser.parse(RTN_DATA.toString()).getAsJsonObject().get("ITEM_DATA")
                            //이송받은 정보를 JsonElement로 가져와서 List 형태로 저장한다.
                            val NextDrawingInfo = gson.fromJson(ITEM_DATA, Array<clsDataClass.NextDrawing>::class.java).toList()
                            //12.1 서버 오류 - 별도 메시지
                            if (NextDrawingInfo[0].ERROR != null) {
                                val strError = NextDrawingInfo[0].ERROR!!
                                if (strError.length > 0) {
                                    mComm.WriteLog(mktFile, "GetNextDrawingInfoServer", strError, "ERROR")
                                    //타이틀의 텍스트 정보를 TextView 객체에 삽입
                                    mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResultError))
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResultError))
                                }
                            }
                           // A missing RESULT counts as "OK", so a response without it still fills
                           // the screen; an ERROR text alone does not stop the rendering below.
                           val strServerResult = if (NextDrawingInfo[0].RESULT != null) NextDrawingInfo[0].RESULT else "OK"

                            if (strServerResult == "NOK") { //서버에서 오류가 발생했다는 정보가 있을경우
                                requireActivity().runOnUiThread {
                                    mComm.showToastMsg(resources.getString(R.string.WebServerErrorNok))
                                }

                            } else if (strServerResult == "OK" || strServerResult == "NOK") {

                                //다음 추첨일자(UTC) 문자열
                                var strEndTime = ""
                                //현재 사용하는 디바이스의 시간대 구분을  오프셋 형태로 가져오는 방버(ms 형태)
                                val millsUtc = TimeZone.getDefault().getRawOffset() + TimeZone.getDefault().getDSTSavings()
                                //UTC 시간에 시간대 시간정보를 더해서 현재 사용 하는 단말의 시간정보를 만들게 됨(시간 단위로 적용)
                                val addhourUtc = millsUtc/(1000 * 60 * 60)
                                //받아온 정보를 한줄씩 화면에 표시함
                                val listSize = NextDrawingInfo.size-1
                                // Every item overwrites the same views, so only the last item
                                // stays visible, and strEndTime holds the last item's date for the
                                // countdown below.
                                for (idx in 0 .. listSize){

                                    //추첨 예상 금액
                                    view!!.findViewById<TextView>(R.id.tvEstimatedValue).text = NextDrawingInfo[idx].PRIZE_AMOUNT.toString()
                                    view!!.findViewById<TextView>(R.id.tvEstimatedCashValue).setText(R.string.word49)
                                    view!!.findViewById<TextView>(R.id.tvEstimatedCashValue).text = view!!.findViewById<TextView>(R.id.tvEstimatedCashValue).text.toString()+" : "+NextDrawingInfo[idx].PRIZE_AMOUNT_CASH
                                    //다음 추첨까지 남은 시간
                                    view!!.findViewById<TextView>(R.id.tvCountDown).text = NextDrawingInfo[idx].REMAIN_TM.toString()
                                    //다음 추첨일자  - UTC 시간을 기준으로 서버에서 전달받아서 사용
                                    strEndTime = NextDrawingInfo[idx].DRAWING_DATE_UTC.toString()
                                    view!!.findViewById<TextView>(R.id.tvNextDrawingDt).setText(R.string.word50)
                                    //전달 받은 추첨 날짜 데이터를 현재 사용중인 시간대에 맞게 변경하여 삽입함(시간 단위)
                                    view!!.findViewById<TextView>(R.id.tvNextDrawingDt).text = view!!.findViewById<TextView>(R.id.tvNextDrawingDt).text .toString()+" : "+AddHour(strEndTime.toString(),addhourUtc.toInt())
                                }

                                //방법: 서버의 응답시간(utc 값) 을 이용하여 다음추첨일까지 남은 시간을 계산한다.
                                //---------------------------------------------
                                //UTC(현재 표준시) 요청 시간에서 날짜 받아오기,인자값으로 오프셋 값을 글는다.
                                val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
                                val EndTime   = sdf.parse(strEndTime)
                                // The negated offset turns device time back into UTC, so it
                                // matches DRAWING_DATE_UTC; with a +9 hour zone, 21:00 local
                                // becomes 12:00.
                                val NowTimeUTC = GetNowDateUtc(-addhourUtc.toInt())
                                val NowTimeUTC1 = sdf.parse(NowTimeUTC)
                                // Both times are parsed with the same "hh" (1-12) pattern, so the
                                // difference is in milliseconds; for example 2 hours left gives
                                // 7,200,000.
                                val difTime = EndTime.time - NowTimeUTC1.time
                                requireActivity().runOnUiThread {
                                    //아래 함수 호출로 타이머를 실행시킴, 인자값으로 Longs 타입의 다음 추첨 진행 시가까지 남은 시간 데이터 전달
                                    printDifferenceDateForHours(difTime)
                                }
                            }
                            else{
                                requireActivity().runOnUiThread {
                                    // Reached only when RESULT is a value other than "OK" or
                                    // "NOK".
                                    mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerErrorOther))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "onResponse ERROR -$e.message.toString()")
                        //업무에서 오류발생시 메시지 처리
                        mComm.ShowErrMsg(null, resources.getString(R.string.WebServerResponseprocessError))
                        // This view!! can throw again inside the catch, and nothing here catches
                        // that.
                        mComm.ShowErrMsg(view!!.findViewById<TextView>(R.id.tvTitle), resources.getString(R.string.WebServerResponseprocessError))
                    } finally {
                        mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "END")
                    }
                }

            })


        } catch (e: Exception) {
            mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "ERROR -$e.message.toString()")
            //업무에서 오류발생시 메시지 처리
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile,"GetNextDrawingInfoServer", "END")
        }
    }

}
