/*
 * Shows an analysis screen for one set of five ball numbers and a PB number passed in the
 * launching intent. onCreate reads the numbers and draws them as images. It then fills per-number
 * counts and percentages from the local USPB_FREQUENCY_SIMPLE table and starts two asynchronous
 * OkHttp requests, whose JSON replies fill the combination statistics and per-rank counts through
 * runOnUiThread. The mAction field is set by CheckData from USPB_SELECTED_NUMBER; it decides
 * whether the save buttons insert or delete the set, and SaveNumtoLocal flips it after each click.
 * Banner and interstitial ads load in onStart, and the interstitial is shown when the screen is
 * left by back or a close button.
 */
package com.ZenleNix.ailottopowerball

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Every method wraps its work in try/catch/finally that logs START, errors and END through mComm,
 * so most failures become a log entry plus the generic AppError message instead of a crash.
 */
class AiNumAnalActivity : AppCompatActivity() {

    /**
     * Tag passed as the first argument of every mComm.WriteLog call, so log lines can be traced to
     * this screen.
     */
    private var mktFile: String = "AiNumAnalActivity"
    /**
     * Shared helper for logging and error dialogs; onCreate gives it this activity as mContext and
     * mContext2 before the data and ad steps run.
     */
    private var mComm: clsComm = clsComm()
    private var mSqlite: clsSqlite = clsSqlite()

    /**
     * Either "Save" (the set is not stored and the buttons insert) or "View" (the set is stored
     * and the buttons delete); setButtonText treats any other value like View. The intent value
     * read in onCreate is replaced by CheckData at the end of onCreate, so the stored rows decide
     * the starting state.
     */
    var mAction :String = "Save" // Save /View
    private var mContext : Context? = null
    private var mContextNullable : Context? = null

    /**
     * Holds the interstitial only after LoadFullAd's callback succeeds; it is reset to null when a
     * load fails, and ShowAd skips showing while it is null.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * The five ball numbers and the PB number from the intent extras. A missing extra stays 0,
     * which ChgImg and ChgPbImg draw as the help icon and which is still sent to the queries and
     * server requests as 0.
     */
    var mB1 :Int = 0
    var mB2 :Int = 0
    var mB3 :Int = 0
    var mB4 :Int = 0
    var mB5 :Int = 0
    var mPB :Int = 0

    /**
     * Nothing uses these classes: the server rows are parsed into clsDataClass.DrawNumberAnal and
     * clsDataClass.HitPrice, whose field names match the JSON keys.
     */
    data class DrawNumberAnal(val GUBUN :String,val B_NUM:String,val MAX_P:String,val AVG_P:String,val MIN_P:String,val COMBO :String)
    data class DrawNumberAnalInfo(val CNT :Int , val BALL_DATA:List<DrawNumberAnal> )

    data class HitPrice(val T_RANK :String,val CNT :String, val T_PRICE:String)
    data class HitPriceInfo(val CNT :Int , val BALL_DATA:List<HitPrice> )


    /**
     * The order of work matters: context wiring, reading extras, drawing balls, local then server
     * data, and CheckData last so the buttons reflect the stored state.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The layout must be set before any findViewById call below.
         */
        setContentView(R.layout.activity_ai_num_anal)

        /**
         * Starts the Mobile Ads SDK here, so the banner and interstitial requests made later in
         * onStart come after initialization has begun.
         */
        MobileAds.initialize(this) {}

        try {
            mComm.WriteLog(mktFile, "onCreate", "START")


            // mComm needs a context for its dialogs, so it is wired before any step that can call
            // ShowErrMsg.
            this.mContextNullable = this
            this.mContext = this
            this.mComm.mContext = this
            this.mComm.mContext2 = this

            // toString turns a missing extra into the text "null", which setButtonText would treat
            // like View; CheckData overwrites the value at the end of onCreate anyway.
            mAction = intent.getStringExtra("ActionCd").toString()
            mB1 = intent.getIntExtra("B1",0)
            mB2 = intent.getIntExtra("B2",0)
            mB3 = intent.getIntExtra("B3",0)
            mB4 = intent.getIntExtra("B4",0)
            mB5 = intent.getIntExtra("B5",0)
            mPB = intent.getIntExtra("PB",0)

            var ivOBJ: ImageView
            // ChgImg also stores the number as the view's tag.
            ivOBJ = findViewById<ImageView>(R.id.ivB1)
            ChgImg(ivOBJ,mB1)

            ivOBJ = findViewById<ImageView>(R.id.ivB2)
            ChgImg(ivOBJ,mB2)

            ivOBJ = findViewById<ImageView>(R.id.ivB3)
            ChgImg(ivOBJ,mB3)

            ivOBJ = findViewById<ImageView>(R.id.ivB4)
            ChgImg(ivOBJ,mB4)

            ivOBJ = findViewById<ImageView>(R.id.ivB5)
            ChgImg(ivOBJ,mB5)

            ivOBJ = findViewById<ImageView>(R.id.ivPB)
            // The PB slot uses ChgPbImg, which has its own image set and a smaller number range.
            ChgPbImg(ivOBJ,mPB)

            setTitle(R.string.title_Anal)

            // Runs synchronously on the main thread against the local database and fills the six
            // count and percent rows before the server calls go out.
            GetFrequencySimpleDataLocal()
            // Only enqueues the request; the MP rows are filled later from OkHttp's callback
            // through runOnUiThread.
            GetComplexFrequencyDataServer()

            // The nine rank counts are blanked before GetHitHistoryDataServer is enqueued, so any
            // rank the server does not return stays empty instead of showing layout text.
            findViewById<TextView>(R.id.tvHistoryRank1Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank2Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank3Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank4Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank5Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank6Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank7Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank8Count).setText("")
            findViewById<TextView>(R.id.tvHistoryRank9Count).setText("")

            GetHitHistoryDataServer()

            // Both save buttons share one handler and both close buttons share another, so each
            // pair always does the same thing.
            findViewById<Button>(R.id.btnSave1).setOnClickListener { SaveNumtoLocal() }
            findViewById<Button>(R.id.btnSave2).setOnClickListener { SaveNumtoLocal() }
            findViewById<Button>(R.id.btnClose1).setOnClickListener { CloseActivity() }
            findViewById<Button>(R.id.btnClose2).setOnClickListener { CloseActivity() }

            // Must come after the extras are read, because it queries with mB1 to mPB; it sets
            // mAction and both button labels.
            CheckData()


        } catch (e: Exception) {
            // e.message can be null, and toString then logs the text "null".
            mComm.WriteLog(mktFile, "onCreate", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {

            mComm.WriteLog(mktFile, "onCreate", "END")
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            mComm.WriteLog(mktFile, "onStart", "START")

            // onStart runs on every return to the foreground, so each time a new banner request
            // goes out and a fresh interstitial load starts; the new load replaces mInterstitialAd
            // when its callback fires.
            loadBanner()
            LoadFullAd() // 광고 데이터 Load
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onStart", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "onStart", "END")
        }
    }

    /**
     * Shows the interstitial if one is loaded. super.onBackPressed sits in finally, so the screen
     * still closes even if showing the ad threw.
     */
    override fun onBackPressed() {
        try {
            mComm.WriteLog(mktFile, "onBackPressed", "START")
            ShowAd()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onBackPressed", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {

            mComm.WriteLog(mktFile, "onBackPressed", "END")
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            mComm.WriteLog(mktFile, "onPause", "START")
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "onPause", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {

            mComm.WriteLog(mktFile, "onPause", "END")
        }
    }

    /*  배너 광고 셋팅  */
    // 배너 광고는 앱을 실행하는 동안 화면의 일부를 계속해서 차지하며 사용자의 상호 작용 여부에 관계 없이 정보를 표시합니다.
    private fun loadBanner() {
        try {
            mComm.WriteLog(mktFile, "LoadBanner", "START")
            // [START load_ad]
            val adView1: AdView = findViewById(R.id.adView1)
            // Each banner gets its own AdRequest; an exception while setting up the first one
            // jumps to the catch, so the second banner is not requested.
            val adRequest1: AdRequest = AdRequest.Builder().build()
            adView1.loadAd(adRequest1)
            // [END load_ad]

            val adView2: AdView = findViewById(R.id.adView2)
            val adRequest2: AdRequest = AdRequest.Builder().build()
            adView2.loadAd(adRequest2)


        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "LoadBanner", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "LoadBanner", "END")
        }
    }

    /* ##############전체 화면 광고 불러오기 ##################*/
    private fun LoadFullAd(){
        try {
            mComm.WriteLog(mktFile, "LoadFullAd", "START")
            // [START load_ad]
            val adRequest = AdRequest.Builder().build()
            // InterstitialAd.load is asynchronous: this method returns before the ad arrives, and
            // the result reaches mInterstitialAd only through the callback.
            InterstitialAd.load(
                this, "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd
                    }

                    // Clearing the field on failure keeps ShowAd from showing an ad left over from
                    // an earlier successful load.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error
                        mInterstitialAd = null

                    }
                })
            // [END load_ad]
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "LoadFullAd", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {

            mComm.WriteLog(mktFile, "LoadFullAd", "END")
        }
    }

    /* ##############전체 화면 광고 보여주기 ##################*/
    private fun ShowAd(){
        try {
            mComm.WriteLog(mktFile, "ShowAd", "START")
            // [START show_ad]
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            } else {
                Log.d("msg1", "The interstitial wasn't loaded yet.")
            }
            // [END show_ad]
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "ShowAd", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "ShowAd", "END")
        }
    }

    /* ##############엑티비티 Close##################*/
    fun CloseActivity(){
        try {
            mComm.WriteLog(mktFile, "CloseActivity", "START")
            // Sends the close buttons through onBackPressed, so they get the same
            // show-ad-then-finish behavior as the system back key.
            onBackPressed()
        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "CloseActivity", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "CloseActivity", "END")
        }
    }

    /* ##############로컬 Simple 빈도수 데이터 가져오기(당첨번호 빈도수 분석) ####################*/
    fun  GetFrequencySimpleDataLocal() {
        // Opens a new database handle on each call; the finally closes it whether or not the query
        // succeeded.
        val sqLiteDatabase = DbHelper(this@AiNumAnalActivity).writableDatabase
        try {
            mComm.WriteLog(mktFile, "GetFrequencySimpleDataLocal", "START")
            // 커서로 리턴 받기
            var c : Cursor = sqLiteDatabase.rawQuery(
                "SELECT * FROM USPB_FREQUENCY_SIMPLE" +
                                 " WHERE (B_NUM IN ($mB1,$mB2,$mB3,$mB4,$mB5) AND B_TYPE='B')" +
                                 " OR (B_NUM = $mPB AND B_TYPE='R')" +
                                 " ORDER BY B_NUM ASC,B_TYPE ASC" , null)

            // Column indexes are looked up once by name, so the loop reads the right columns
            // whatever the table's column order.
            var numberIdx: Int = c.getColumnIndex("B_NUM")
            var typeIdx: Int = c.getColumnIndex("B_TYPE")
            var cntIdx: Int = c.getColumnIndex("CNT")
            var percentIdx: Int = c.getColumnIndex("B_PERCENT")


            // Each row is matched to a slot by joining B_TYPE and B_NUM. For example, mB3 = 17
            // gives the key "B17", and a row with B_TYPE B and B_NUM 17 produces "B"+"17" = "B17",
            // so it fills row 3. A PB row for 17 gives "R17" and matches only the PB slot.
            while (c.moveToNext()) {
                var iNum :String = c.getString(numberIdx)
                var iBType :String = c.getString(typeIdx)
                var iCnt :String = c.getString(cntIdx)
                // The percent is shown as stored with " %" appended; for example, "12.5" becomes
                // "12.5 %".
                var iB_Percent :String = c.getString(percentIdx) + " %"

                // The else-if chain stops at the first match. With duplicate main numbers, such as
                // mB1 = mB2 = 5, the single row fills slot 1 and slot 2 keeps its layout text.
                if("B$mB1" == iBType+iNum){
                    findViewById<TextView>(R.id.tvNum1).setText(iNum.toString())
                    findViewById<TextView>(R.id.tvNum1_Cnt).setText(iCnt.toString())
                    findViewById<TextView>(R.id.tvNum1_Percent).setText(iB_Percent.toString())
                }else if("B$mB2" == iBType+iNum){
                    findViewById<TextView>(R.id.tvNum2).setText(iNum.toString())
                    findViewById<TextView>(R.id.tvNum2_Cnt).setText(iCnt.toString())
                    findViewById<TextView>(R.id.tvNum2_Percent).setText(iB_Percent.toString())
                }else if("B$mB3" == iBType+iNum){
                    findViewById<TextView>(R.id.tvNum3).setText(iNum.toString())
                    findViewById<TextView>(R.id.tvNum3_Cnt).setText(iCnt.toString())
                    findViewById<TextView>(R.id.tvNum3_Percent).setText(iB_Percent.toString())
                }else if("B$mB4" == iBType+iNum){
                    findViewById<TextView>(R.id.tvNum4).setText(iNum.toString())
                    findViewById<TextView>(R.id.tvNum4_Cnt).setText(iCnt.toString())
                    findViewById<TextView>(R.id.tvNum4_Percent).setText(iB_Percent.toString())
                }else if("B$mB5" == iBType+iNum){
                    findViewById<TextView>(R.id.tvNum5).setText(iNum.toString())
                    findViewById<TextView>(R.id.tvNum5_Cnt).setText(iCnt.toString())
                    findViewById<TextView>(R.id.tvNum5_Percent).setText(iB_Percent.toString())
                }else if("R$mPB" == iBType+iNum){
                    findViewById<TextView>(R.id.tvNum6).setText(iNum.toString())
                    findViewById<TextView>(R.id.tvNum6_Cnt).setText(iCnt.toString())
                    findViewById<TextView>(R.id.tvNum6_Percent).setText(iB_Percent.toString())
                }
            }
            // The cursor is closed only when the loop finishes; if a read throws, the catch runs
            // and only the database is closed in finally.
            c.close()

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "GetFrequencySimpleDataLocal", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            sqLiteDatabase.close()
            mComm.WriteLog(mktFile, "GetFrequencySimpleDataLocal", "END")
        }
    }

    /* ##############현재 보유 번호 저장하기 ####################*/
    fun SaveNumtoLocal(){
        // Toggles storage of the current set. In Save mode it inserts the set unless an identical
        // row exists; in View mode it deletes matching rows. Either way, mAction ends up matching
        // what the table now holds.
        val sqLiteDatabase = DbHelper(this@AiNumAnalActivity).writableDatabase
        try {
            mComm.WriteLog(mktFile, "SaveNumtoLocal", "START")
            var iCha :Int = 0 // 유무차이
            // Uses the same exact-match query as CheckData, so each click checks the table again
            // for an existing row.
            var c : Cursor = sqLiteDatabase.rawQuery(
                "SELECT * FROM USPB_SELECTED_NUMBER" +
                        " WHERE B1=$mB1" +
                        " AND B2=$mB2" +
                        " AND B3=$mB3" +
                        " AND B4=$mB4" +
                        " AND B5=$mB5" +
                        " AND PB=$mPB",null)
            // Counts rows with exactly these six values. The match is per column, so the same
            // numbers in another order count as a different set.
            iCha = c.count
            c.close()
            if(mAction =="Save") {
                // Already stored: nothing is written, but mAction still moves to View below
                // because the row exists.
                if(iCha >= 1){ // 이미 데이터가 있으면 패스
                    // textView27 holds the message, and the toast reads its text back so both show
                    // the same words.
                    findViewById<TextView>(R.id.textView27).setText(R.string.word33) // 이미 보관함 등록되어 있습니다.
                    Toast.makeText(this, findViewById<TextView>(R.id.textView27).text.toString(), Toast.LENGTH_SHORT).show()
                    sqLiteDatabase.close()
                }else{
                    // Inner try, so a failed insert is logged here and the database is closed in
                    // its finally before mAction changes.
                    try {
                        // Stored as formatted text rather than a timestamp, using the device's
                        // default locale: day, comma, short month name, space, year.
                        val dateNow = SimpleDateFormat("dd,MMM yyy", Locale.getDefault()).format(Date())
                        // 아래 펑션을 쉽게 처리하기 위하여 ContentValues 클래스를 이용
                        val values = ContentValues()

                        // ContentValues keys name the columns: DT holds the formatted date and B1
                        // to PB hold the six numbers.
                        values.put("DT",dateNow)
                        values.put("B1",mB1)
                        values.put("B2",mB2)
                        values.put("B3",mB3)
                        values.put("B4",mB4)
                        values.put("B5",mB5)
                        values.put("PB",mPB)

                        sqLiteDatabase.insert("USPB_SELECTED_NUMBER", null, values)
                        findViewById<TextView>(R.id.textView27).setText(R.string.word32) // 보관함 등록 되었습니다.
                        Toast.makeText(this, findViewById<TextView>(R.id.textView27).text.toString(), Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        mComm.WriteLog(mktFile, "SaveNumtoLocal", e.message.toString(), "ERROR")
                        mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
                    } finally {
                        sqLiteDatabase.close()
                    }
                }
                // Set after either outcome, since both leave a matching row in the table.
                mAction = "View"
                setButtonText() // Button 글씨 변경

            }else { // 보유중
                // Nothing to delete: only the message is shown, and mAction returns to Save below
                // because the table lacks the set.
                if(iCha <= 0){ // 데이터가 아예 존재 한하지 않을때
                    findViewById<TextView>(R.id.textView27).setText(R.string.word35) // 보관함에 등록되어 있지 않습니다.
                    Toast.makeText(this, findViewById<TextView>(R.id.textView27).text.toString(), Toast.LENGTH_SHORT).show()
                    sqLiteDatabase.close()
                }else{ // 등록된 내용이 있다면 삭제처리
                    try {
                        // Deletes every row with these six values, so any duplicates stored
                        // earlier are removed too.
                        sqLiteDatabase.execSQL("DELETE FROM USPB_SELECTED_NUMBER" +
                                " WHERE B1=$mB1" +
                                " AND B2=$mB2" +
                                " AND B3=$mB3" +
                                " AND B4=$mB4" +
                                " AND B5=$mB5" +
                                " AND PB=$mPB")

                        // Only NumberFormatException is swallowed here. Any other exception from
                        // the delete reaches the outer catch after the inner finally closes the
                        // database, and mAction is then not reset.
                        findViewById<TextView>(R.id.textView27).setText(R.string.word34) // 보관함에서 제거 되었습니다.
                        Toast.makeText(this, findViewById<TextView>(R.id.textView27).text.toString(), Toast.LENGTH_SHORT).show()
                    } catch (e: NumberFormatException) {
                        // 숫자 변환 오류는 무시
                    } finally {
                        sqLiteDatabase.close()
                    }
                }
                // Reset after either branch, because the set is no longer stored.
                mAction = "Save" // 기본값 세팅(Save)
                setButtonText() // Button 글씨 변경
            }

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "SaveNumtoLocal", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "SaveNumtoLocal", "END")
        }
    }

    /* ##############현재 보유 번호 체크(리턴값은 글로벌 mAction) ####################*/
    fun CheckData(){
        // Runs last in onCreate and derives mAction from the table instead of the intent.
        val sqLiteDatabase = DbHelper(this@AiNumAnalActivity).writableDatabase
        try {
            mComm.WriteLog(mktFile, "CheckData", "START")

            var c : Cursor = sqLiteDatabase.rawQuery(
                "SELECT * FROM USPB_SELECTED_NUMBER" +
                        " WHERE B1=$mB1" +
                        " AND B2=$mB2" +
                        " AND B3=$mB3" +
                        " AND B4=$mB4" +
                        " AND B5=$mB5" +
                        " AND PB=$mPB",null)
            // Any count of one or more means the set is stored; for example, two identical saved
            // rows still give View.
            if(c.count == 0){
                mAction = "Save"
            }else{
                mAction = "View"
            }
            c.close()
            // Labels are refreshed here so the buttons match mAction before the user can tap them.
            setButtonText() // Button 글씨 변경

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "CheckData", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            // Closed in finally so that a throw from the query still releases the handle.
            sqLiteDatabase.close()
            mComm.WriteLog(mktFile, "CheckData", "END")
        }
    }

    /* ##############Button 글씨 변경 펑션 ####################*/
    fun setButtonText(){
        try {
            mComm.WriteLog(mktFile, "setButtonText", "START")

            // Only the exact string "Save" shows the store label; every other value, including
            // "null" from a missing extra, shows the remove label.
            if(mAction =="Save") {
                findViewById<Button>(R.id.btnSave1).setText(R.string.word27) // 보관함 저장
                findViewById<Button>(R.id.btnSave2).setText(R.string.word27) // 보관함 저장
            }else{ // 보유중
                findViewById<Button>(R.id.btnSave1).setText(R.string.word31) // 보관함 제거
                findViewById<Button>(R.id.btnSave2).setText(R.string.word31) // 보관함 제거
            }

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "setButtonText", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "setButtonText", "END")
        }
    }

    /* ##############현재 보유 번호 이미지 변경 펑션 ####################*/
    fun ChgImg(iv:ImageView ,inum:Int){
        try {
            // The tag keeps the shown number on the view itself.
            iv.setTag(inum)
            // 0 shows the help icon and 1 to 69 pick the matching ball image. Any other value has
            // no branch, so the view keeps whatever image it had.
            when(inum){
                0 -> iv.setImageResource(R.drawable.ic_menu_help)
                1 -> iv.setImageResource(R.drawable.b01)
                2 -> iv.setImageResource(R.drawable.b02)
                3 -> iv.setImageResource(R.drawable.b03)
                4 -> iv.setImageResource(R.drawable.b04)
                5 -> iv.setImageResource(R.drawable.b05)
                6 -> iv.setImageResource(R.drawable.b06)
                7 -> iv.setImageResource(R.drawable.b07)
                8 -> iv.setImageResource(R.drawable.b08)
                9 -> iv.setImageResource(R.drawable.b09)

                10 -> iv.setImageResource(R.drawable.b10)
                11 -> iv.setImageResource(R.drawable.b11)
                12 -> iv.setImageResource(R.drawable.b12)
                13 -> iv.setImageResource(R.drawable.b13)
                14 -> iv.setImageResource(R.drawable.b14)
                15 -> iv.setImageResource(R.drawable.b15)
                16 -> iv.setImageResource(R.drawable.b16)
                17 -> iv.setImageResource(R.drawable.b17)
                18 -> iv.setImageResource(R.drawable.b18)
                19 -> iv.setImageResource(R.drawable.b19)

                20 -> iv.setImageResource(R.drawable.b20)
                21 -> iv.setImageResource(R.drawable.b21)
                22 -> iv.setImageResource(R.drawable.b22)
                23 -> iv.setImageResource(R.drawable.b23)
                24 -> iv.setImageResource(R.drawable.b24)
                25 -> iv.setImageResource(R.drawable.b25)
                26 -> iv.setImageResource(R.drawable.b26)
                27 -> iv.setImageResource(R.drawable.b27)
                28 -> iv.setImageResource(R.drawable.b28)
                29 -> iv.setImageResource(R.drawable.b29)

                30 -> iv.setImageResource(R.drawable.b30)
                31 -> iv.setImageResource(R.drawable.b31)
                32 -> iv.setImageResource(R.drawable.b32)
                33 -> iv.setImageResource(R.drawable.b33)
                34 -> iv.setImageResource(R.drawable.b34)
                35 -> iv.setImageResource(R.drawable.b35)
                36 -> iv.setImageResource(R.drawable.b36)
                37 -> iv.setImageResource(R.drawable.b37)
                38 -> iv.setImageResource(R.drawable.b38)
                39 -> iv.setImageResource(R.drawable.b39)

                40 -> iv.setImageResource(R.drawable.b40)
                41 -> iv.setImageResource(R.drawable.b41)
                42 -> iv.setImageResource(R.drawable.b42)
                43 -> iv.setImageResource(R.drawable.b43)
                44 -> iv.setImageResource(R.drawable.b44)
                45 -> iv.setImageResource(R.drawable.b45)
                46 -> iv.setImageResource(R.drawable.b46)
                47 -> iv.setImageResource(R.drawable.b47)
                48 -> iv.setImageResource(R.drawable.b48)
                49 -> iv.setImageResource(R.drawable.b49)

                50 -> iv.setImageResource(R.drawable.b50)
                51 -> iv.setImageResource(R.drawable.b51)
                52 -> iv.setImageResource(R.drawable.b52)
                53 -> iv.setImageResource(R.drawable.b53)
                54 -> iv.setImageResource(R.drawable.b54)
                55 -> iv.setImageResource(R.drawable.b55)
                56 -> iv.setImageResource(R.drawable.b56)
                57 -> iv.setImageResource(R.drawable.b57)
                58 -> iv.setImageResource(R.drawable.b58)
                59 -> iv.setImageResource(R.drawable.b59)

                60 -> iv.setImageResource(R.drawable.b60)
                61 -> iv.setImageResource(R.drawable.b61)
                62 -> iv.setImageResource(R.drawable.b62)
                63 -> iv.setImageResource(R.drawable.b63)
                64 -> iv.setImageResource(R.drawable.b64)
                65 -> iv.setImageResource(R.drawable.b65)
                66 -> iv.setImageResource(R.drawable.b66)
                67 -> iv.setImageResource(R.drawable.b67)
                68 -> iv.setImageResource(R.drawable.b68)
                69 -> iv.setImageResource(R.drawable.b69)
            }

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "ChgImg", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        }
    }

    /* ##############현재 보유 번호 이미지 변경 펑션 ####################*/
    fun ChgPbImg(iv:ImageView ,inum:Int){
        try {
            iv.setTag(inum)
            // Same scheme as ChgImg, but the PB images only cover 1 to 26; a value of 27 or more
            // leaves the image unchanged.
            when(inum){
                0 -> iv.setImageResource(R.drawable.ic_menu_help)
                1 -> iv.setImageResource(R.drawable.p01)
                2 -> iv.setImageResource(R.drawable.p02)
                3 -> iv.setImageResource(R.drawable.p03)
                4 -> iv.setImageResource(R.drawable.p04)
                5 -> iv.setImageResource(R.drawable.p05)
                6 -> iv.setImageResource(R.drawable.p06)
                7 -> iv.setImageResource(R.drawable.p07)
                8 -> iv.setImageResource(R.drawable.p08)
                9 -> iv.setImageResource(R.drawable.p09)

                10 -> iv.setImageResource(R.drawable.p10)
                11 -> iv.setImageResource(R.drawable.p11)
                12 -> iv.setImageResource(R.drawable.p12)
                13 -> iv.setImageResource(R.drawable.p13)
                14 -> iv.setImageResource(R.drawable.p14)
                15 -> iv.setImageResource(R.drawable.p15)
                16 -> iv.setImageResource(R.drawable.p16)
                17 -> iv.setImageResource(R.drawable.p17)
                18 -> iv.setImageResource(R.drawable.p18)
                19 -> iv.setImageResource(R.drawable.p19)

                20 -> iv.setImageResource(R.drawable.p20)
                21 -> iv.setImageResource(R.drawable.p21)
                22 -> iv.setImageResource(R.drawable.p22)
                23 -> iv.setImageResource(R.drawable.p23)
                24 -> iv.setImageResource(R.drawable.p24)
                25 -> iv.setImageResource(R.drawable.p25)
                26 -> iv.setImageResource(R.drawable.p26)
            }

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "ChgPbImg", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        }
    }

    /* ##############복합 빈도수 데이터 가져오기(In Server 분석) ####################*/
    fun  GetComplexFrequencyDataServer(){
        try {
            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "START")


            // A new client is built on each call. enqueue runs the request on OkHttp's own
            // threads, so this method returns before any data arrives.
            val client = OkHttpClient()
            // The six numbers travel as request headers along with ENCODE, API_KEY, REQ and Num;
            // the URL comes from mComm.mUrlHome.
            val request = Request.Builder()
                .addHeader("ENCODE","N")
                .addHeader("API_KEY",resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_HOME8452153")
                .addHeader("Num", "0")
                .addHeader("B1", mB1.toString())
                .addHeader("B2", mB2.toString())
                .addHeader("B3", mB3.toString())
                .addHeader("B4", mB4.toString())
                .addHeader("B5", mB5.toString())
                .addHeader("PB", mPB.toString())


            // Logs the target URL before the call is queued, for tracing.
            mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer","URL : "+ mComm.mUrlHome)

            // The outer finally logs END right after enqueue, before the reply arrives; the
            // callback logs a second END of its own.
            client.newCall(request.url(mComm.mUrlHome).build()).enqueue(object : Callback {
                // Called on a network failure such as no connection or a timeout; no MP row is
                // changed, so the rows keep their layout text.
                override fun onFailure(call: Call, e: IOException) {
                    // 통신실패 (예: 인터넷이 끊겼거나, 서버가 다운되었거나)
                    mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onFailure] - " + e.message.toString() , "ERROR")
                    mComm.ShowErrMsg(null,resources.getString(R.string.WebServerFailureprocessError))
                }

                // OkHttp delivers this callback on a background thread, which is why the view
                // updates below are wrapped in runOnUiThread.
                @SuppressLint("WrongConstant")
                override fun onResponse(call: Call?, response: Response?) {
                    // 통신이 되었으면
                    // 서버 응답 바디 결과 문자열로 받음
                    mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer","GetComplexFrequencyDataServer" + " - SERVER 데이터 수신 성공")
                    try {
                        // The body is read once as a string. A null response or body leaves
                        // responseStr null, and the JSON parse below then throws into the catch.
                        var responseStr:String? = response?.body()?.string()

                        mComm.WriteLog(mktFile,"GetComplexFrequencyDataServer","서버 데이터 수신 결과 ---------------------------------------\r\n"+responseStr)

                        // 데이터는 받았지만 상태값이 비정상인 경우
                        if (responseStr == "ERROR") {
                            runOnUiThread{
                                mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - Web Server result ERROR", "ERROR")
                                mComm.ShowErrMsg(null,resources.getString(R.string.WebServerError))
                            }

                        } else {
                            val gsonBuilder = GsonBuilder()
                            val gson = gsonBuilder.create()

                            // Main JsonObject
                            var main = JsonParser().parse(responseStr).asJsonObject

                            // RTN_DATA JsonObject get
                            val data = main.get("RTN_DATA") // RTN_DATA
                            val cnt = JsonParser().parse(data.toString()).asJsonObject.get("CNT") // CNT

                            // ITEM_DATA Data Class 파싱
                            val drawNumByDate = gson.fromJson(JsonParser().parse(data.toString()).asJsonObject.get("ITEM_DATA"), Array<clsDataClass.DrawNumberAnal>::class.java) // ITEM_DATA

                            // Array -> list 로 변환
                            var resultList = drawNumByDate.toList()
                            // Status is carried in the first row, and a non-null ERROR takes the
                            // error branch. An empty ITEM_DATA array makes this index throw, which
                            // lands in the catch and shows the response-processing message.
                            var ok = resultList[0].ERROR

                            if(ok == null){

                                // RESULT is optional: when absent, the rows are shown directly.
                                // When present, only "OK" lets the display continue; "NOK" and any
                                // other value show their own message and return.
                                if(resultList[0].RESULT != null){
                                    ok = resultList[0].RESULT

                                    if (ok == "NOK"){ // 실패
                                        runOnUiThread{
                                            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - Web Server result NOK" , "ERROR")
                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorNok))
                                        }
                                        return
                                    }else if(ok != "NOK" && ok != "OK"){ //OK가 아니면
                                        runOnUiThread{
                                            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - Web Server result OTHER" , "ERROR")
                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorOther))
                                        }
                                        return
                                    }
                                }

                                // Rows map by position to slots MP1 to MP6. With eight rows,
                                // indices 6 and 7 match no branch and are dropped; with three
                                // rows, slots 4 to 6 keep their layout text. When RESULT is "OK",
                                // the first row is displayed as well.
                                for (i in 0..resultList.size - 1) {
                                    if(i == 0){
                                        // View updates are posted to the main thread. Each lambda
                                        // captures that pass's i, so a delayed run still reads its
                                        // own row.
                                        runOnUiThread{
                                            findViewById<TextView>(R.id.tvNumMP1).setText(resultList[i].B_NUM.toString())
                                            // MAX, AVG and MIN get a trailing " %", while COMBO is
                                            // shown as is. A null field appears as the text "null"
                                            // because toString is called on it.
                                            findViewById<TextView>(R.id.tvNumMP1_Max).setText(resultList[i].MAX_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP1_Avg).setText(resultList[i].AVG_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP1_Min).setText(resultList[i].MIN_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP1_Cnt).setText(resultList[i].COMBO.toString())
                                        }
                                    }else if(i == 1){
                                        runOnUiThread{
                                            findViewById<TextView>(R.id.tvNumMP2).setText(resultList[i].B_NUM.toString())
                                            findViewById<TextView>(R.id.tvNumMP2_Max).setText(resultList[i].MAX_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP2_Avg).setText(resultList[i].AVG_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP2_Min).setText(resultList[i].MIN_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP2_Cnt).setText(resultList[i].COMBO.toString())
                                        }
                                    }else if(i == 2){
                                        runOnUiThread{
                                            findViewById<TextView>(R.id.tvNumMP3).setText(resultList[i].B_NUM.toString())
                                            findViewById<TextView>(R.id.tvNumMP3_Max).setText(resultList[i].MAX_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP3_Avg).setText(resultList[i].AVG_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP3_Min).setText(resultList[i].MIN_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP3_Cnt).setText(resultList[i].COMBO.toString())
                                        }
                                    }else if(i == 3){
                                        runOnUiThread{
                                            findViewById<TextView>(R.id.tvNumMP4).setText(resultList[i].B_NUM.toString())
                                            findViewById<TextView>(R.id.tvNumMP4_Max).setText(resultList[i].MAX_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP4_Avg).setText(resultList[i].AVG_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP4_Min).setText(resultList[i].MIN_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP4_Cnt).setText(resultList[i].COMBO.toString())
                                        }
                                    }else if(i == 4){
                                        runOnUiThread{
                                            findViewById<TextView>(R.id.tvNumMP5).setText(resultList[i].B_NUM.toString())
                                            findViewById<TextView>(R.id.tvNumMP5_Max).setText(resultList[i].MAX_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP5_Avg).setText(resultList[i].AVG_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP5_Min).setText(resultList[i].MIN_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP5_Cnt).setText(resultList[i].COMBO.toString())
                                        }
                                    }else if(i == 5){
                                        runOnUiThread{
                                            findViewById<TextView>(R.id.tvNumMP6).setText(resultList[i].B_NUM.toString())
                                            findViewById<TextView>(R.id.tvNumMP6_Max).setText(resultList[i].MAX_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP6_Avg).setText(resultList[i].AVG_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP6_Min).setText(resultList[i].MIN_PERCENT.toString() + " %")
                                            findViewById<TextView>(R.id.tvNumMP6_Cnt).setText(resultList[i].COMBO.toString())
                                        }
                                    }
                                }
                            }else{
                                //response 에서 주는 메시지 출력
                                mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer",resultList[0].ERROR.toString() , "ERROR")
                                mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResultError))
                            }
                        }
                    } catch (e: Exception) {
                        // 데이터는 받았지만 에러
                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "[onResponse] - " + e.message.toString() , "ERROR")
                        // Covers a body that is not a JSON object, a missing RTN_DATA or
                        // ITEM_DATA, and the empty-list index above.
                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResponseprocessError))
                    } finally {
                        mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer","END")
                    }
                }
            })

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "GetComplexFrequencyDataServer", "END")
        }
    }

    /* ##############역대 당첨금액 분석(In Server 분석) ####################*/
    fun  GetHitHistoryDataServer(){
        try {
            mComm.WriteLog(mktFile, "GetHitHistoryDataServer", "START")


            // Same request and reply handling as GetComplexFrequencyDataServer, but sent to
            // mComm.mUrlAnal with its own REQ value and parsed into clsDataClass.HitPrice rows.
            val client = OkHttpClient()
            val request = Request.Builder()
                .addHeader("ENCODE","N")
                .addHeader("API_KEY",resources.getString(R.string.ApiKey))
                .addHeader("REQ", "PB_Anal6211589")
                .addHeader("Num", "0")
                .addHeader("B1", mB1.toString())
                .addHeader("B2", mB2.toString())
                .addHeader("B3", mB3.toString())
                .addHeader("B4", mB4.toString())
                .addHeader("B5", mB5.toString())
                .addHeader("PB", mPB.toString())


            mComm.WriteLog(mktFile,"GetHitHistoryDataServer","URL : "+ mComm.mUrlAnal)

            client.newCall(request.url(mComm.mUrlAnal).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // 통신실패 (예: 인터넷이 끊겼거나, 서버가 다운되었거나)
                    mComm.WriteLog(mktFile, "GetHitHistoryDataServer", "[onFailure] - " + e.message.toString() , "ERROR")
                    mComm.ShowErrMsg(null,resources.getString(R.string.WebServerFailureprocessError))
                }

                @SuppressLint("WrongConstant")
                override fun onResponse(call: Call?, response: Response?) {
                    // 통신이 되었으면
                    // 서버 응답 바디 결과 문자열로 받음
                    mComm.WriteLog(mktFile, "GetHitHistoryDataServer","GetHitHistoryDataServer" + " - SERVER 데이터 수신 성공")
                    try {
                        var responseStr:String? = response?.body()?.string()

                        mComm.WriteLog(mktFile,"GetHitHistoryDataServer","서버 데이터 수신 결과 ---------------------------------------\r\n"+responseStr)

                        // 데이터는 받았지만 상태값이 비정상인 경우
                        if (responseStr == "ERROR") {
                            runOnUiThread{
                                mComm.WriteLog(mktFile, "GetHitHistoryDataServer", "[onResponse] - Web Server result ERROR", "ERROR")
                                mComm.ShowErrMsg(null,resources.getString(R.string.WebServerError))
                            }

                        } else {
                            val gsonBuilder = GsonBuilder()
                            val gson = gsonBuilder.create()

                            // Main JsonObject
                            var main = JsonParser().parse(responseStr).asJsonObject

                            // RTN_DATA JsonObject get
                            val data = main.get("RTN_DATA") // RTN_DATA
                            val cnt = JsonParser().parse(data.toString()).asJsonObject.get("CNT") // CNT

                            // ITEM_DATA Data Class 파싱
                            val drawNumByDate = gson.fromJson(JsonParser().parse(data.toString()).asJsonObject.get("ITEM_DATA"), Array<clsDataClass.HitPrice>::class.java) // ITEM_DATA

                            // Array -> list 로 변환
                            var resultList = drawNumByDate.toList()
                            // Same status rules: ERROR is checked in the first row, then an
                            // optional RESULT that must be "OK".
                            var ok = resultList[0].ERROR

                            if(ok == null){

                                if(resultList[0].RESULT != null){
                                    ok = resultList[0].RESULT

                                    if (ok == "NOK"){ // 실패
                                        runOnUiThread{
                                            mComm.WriteLog(mktFile, "GetHitHistoryDataServer", "[onResponse] - Web Server result NOK" , "ERROR")
                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorNok))
                                        }
                                        return
                                    }else if(ok != "NOK" && ok != "OK"){ //OK가 아니면
                                        runOnUiThread{
                                            mComm.WriteLog(mktFile, "GetHitHistoryDataServer", "[onResponse] - Web Server result OTHER" , "ERROR")
                                            mComm.ShowErrMsg(null,resources.getString(R.string.WebServerErrorOther))
                                        }
                                        return
                                    }
                                }

                                // Rows are placed by their T_RANK value, not their position, so
                                // order does not matter. For example, a row with T_RANK "3" and
                                // CNT "12" shows 12 in the rank-3 view. Ranks outside "1" to "9"
                                // are skipped, and if a rank repeats, the later row wins because
                                // the posts run in order.
                                for (i in 0..resultList.size - 1) {
                                    // toString turns a null T_RANK into the text "null", which
                                    // matches no branch.
                                    when(resultList[i].T_RANK.toString()){
                                        "1" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank1Count).setText(resultList[i].CNT.toString())
                                            }
                                        "2" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank2Count).setText(resultList[i].CNT.toString())
                                            }
                                        "3" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank3Count).setText(resultList[i].CNT.toString())
                                            }
                                        "4" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank4Count).setText(resultList[i].CNT.toString())
                                            }
                                        "5" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank5Count).setText(resultList[i].CNT.toString())
                                            }
                                        "6" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank6Count).setText(resultList[i].CNT.toString())
                                            }
                                        "7" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank7Count).setText(resultList[i].CNT.toString())
                                            }
                                        "8" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank8Count).setText(resultList[i].CNT.toString())
                                            }
                                        "9" ->
                                            runOnUiThread{
                                                findViewById<TextView>(R.id.tvHistoryRank9Count).setText(resultList[i].CNT.toString())
                                            }
                                    }
                                }
                            }else{
                                //response 에서 주는 메시지 출력
                                mComm.WriteLog(mktFile, "GetHitHistoryDataServer",resultList[0].ERROR.toString() , "ERROR")
                                mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResultError))
                            }
                        }
                    } catch (e: Exception) {
                        // 데이터는 받았지만 에러
                        mComm.WriteLog(mktFile, "GetHitHistoryDataServer", "[onResponse] - " + e.message.toString() , "ERROR")
                        mComm.ShowErrMsg(null,resources.getString(R.string.WebServerResponseprocessError))
                    } finally {
                        mComm.WriteLog(mktFile, "GetHitHistoryDataServer","END")
                    }
                }
            })

        } catch (e: Exception) {
            mComm.WriteLog(mktFile, "GetHitHistoryDataServer", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null,resources.getString(R.string.AppError))
        } finally {
            mComm.WriteLog(mktFile, "GetHitHistoryDataServer", "END")
        }
    }

}
