package com.ZenleNix.ailottopowerball

import android.content.ContentValues
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

class HomeFragment : Fragment() {

    private val mktFile: String = "HomeFragment.kt"

    private lateinit var mContext: Context
    /**
     * cv1 holds the draw row that SaveDrawDataInfo inserts. cv2 is scratch space, rebuilt for each
     * frequency row.
     */
    private var cv1: ContentValues = ContentValues()
    private var cv2: ContentValues = ContentValues()

    private lateinit var mComm: clsComm

    private var mLastLottoNumLocal: Int = 0
    private var mB1: Int = 0
    private var mB2: Int = 0
    private var mB3: Int = 0
    private var mB4: Int = 0
    private var mB5: Int = 0
    private var mPB: Int = 0

    private lateinit var mar_Gubun: MutableList<String>
    private lateinit var mar_Num: MutableList<String>
    private lateinit var mar_Cnt: MutableList<String>
    private lateinit var mar_Percent: MutableList<String>

    /**
     * This reads the NUM of the last stored draw into mLastLottoNumLocal.
     */
    fun GetLastLottoDataNumberLocal() {
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "GetLastLottoDataNumberLocal", "START")

            // Reset before the query so that an empty table, or a failure before the first row,
            // leaves 0 rather than an older value.
            mLastLottoNumLocal = 0
            val sqlQry = "SELECT NUM FROM USPB_DATA"
            val cursor = db.rawQuery(sqlQry, null)

            val idxNUM = cursor.getColumnIndex("NUM")

            while (cursor.moveToNext()) {
                // Every row is visited and each pass overwrites the field, so the value left is
                // the NUM of the last row the cursor returns. With no ORDER BY, which row comes
                // last depends on how SQLite returns the rows. An empty table leaves it at the 0
                // set just above.
                mLastLottoNumLocal = cursor.getInt(idxNUM)
            }
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "GetLastLottoDataNumberLocal", "ERROR -" + ex + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            db.close()
            mComm.WriteLog(mktFile, "GetLastLottoDataNumberLocal", "END")
        }
    }

    /**
     * This fills the home screen from the stored draw row in USPB_DATA: the ball images, the
     * title, Power Play, the frequency figures and the pair figures.
     */
    fun GetLastDrawDataLocal() {
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "GetLastDrawDataLocal", "START")

            val sqlQry = "SELECT * FROM USPB_DATA"
            val cursor = db.rawQuery(sqlQry, null)
            val idxNUM = cursor.getColumnIndex("NUM")
            val idxDRAW_DT = cursor.getColumnIndex("DRAW_DT")
            val idxPPX = cursor.getColumnIndex("PPX")
            val idxB1 = cursor.getColumnIndex("B1")
            val idxB2 = cursor.getColumnIndex("B2")
            val idxB3 = cursor.getColumnIndex("B3")
            val idxB4 = cursor.getColumnIndex("B4")
            val idxB5 = cursor.getColumnIndex("B5")
            val idxPB = cursor.getColumnIndex("PB")
            val idxB1_CNT = cursor.getColumnIndex("B1_CNT")
            val idxB1_PERCENT = cursor.getColumnIndex("B1_PERCENT")
            val idxB2_CNT = cursor.getColumnIndex("B2_CNT")
            val idxB2_PERCENT = cursor.getColumnIndex("B2_PERCENT")
            val idxB3_CNT = cursor.getColumnIndex("B3_CNT")
            val idxB3_PERCENT = cursor.getColumnIndex("B3_PERCENT")
            val idxB4_CNT = cursor.getColumnIndex("B4_CNT")
            val idxB4_PERCENT = cursor.getColumnIndex("B4_PERCENT")
            val idxB5_CNT = cursor.getColumnIndex("B5_CNT")
            val idxB5_PERCENT = cursor.getColumnIndex("B5_PERCENT")
            val idxPB_CNT = cursor.getColumnIndex("PB_CNT")
            val idxPB_PERCENT = cursor.getColumnIndex("PB_PERCENT")
            val idxB1_MAX_P = cursor.getColumnIndex("B1_MAX_P")
            val idxB1_AVG_P = cursor.getColumnIndex("B1_AVG_P")
            val idxB1_MIN_P = cursor.getColumnIndex("B1_MIN_P")
            val idxB1_COMBO = cursor.getColumnIndex("B1_COMBO")
            val idxB2_MAX_P = cursor.getColumnIndex("B2_MAX_P")
            val idxB2_AVG_P = cursor.getColumnIndex("B2_AVG_P")
            val idxB2_MIN_P = cursor.getColumnIndex("B2_MIN_P")
            val idxB2_COMBO = cursor.getColumnIndex("B2_COMBO")
            val idxB3_MAX_P = cursor.getColumnIndex("B3_MAX_P")
            val idxB3_AVG_P = cursor.getColumnIndex("B3_AVG_P")
            val idxB3_MIN_P = cursor.getColumnIndex("B3_MIN_P")
            val idxB3_COMBO = cursor.getColumnIndex("B3_COMBO")
            val idxB4_MAX_P = cursor.getColumnIndex("B4_MAX_P")
            val idxB4_AVG_P = cursor.getColumnIndex("B4_AVG_P")
            val idxB4_MIN_P = cursor.getColumnIndex("B4_MIN_P")
            val idxB4_COMBO = cursor.getColumnIndex("B4_COMBO")
            val idxB5_MAX_P = cursor.getColumnIndex("B5_MAX_P")
            val idxB5_AVG_P = cursor.getColumnIndex("B5_AVG_P")
            val idxB5_MIN_P = cursor.getColumnIndex("B5_MIN_P")
            val idxB5_COMBO = cursor.getColumnIndex("B5_COMBO")
            val idxPB_MAX_P = cursor.getColumnIndex("PB_MAX_P")
            val idxPB_AVG_P = cursor.getColumnIndex("PB_AVG_P")
            val idxPB_MIN_P = cursor.getColumnIndex("PB_MIN_P")
            val idxPB_COMBO = cursor.getColumnIndex("PB_COMBO")

            // Each row rewrites the same views and fields, so only the last row returned is left
            // on screen. With no rows, the views and mB1..mPB keep whatever they held before.
            while (cursor.moveToNext()) {
                mB1 = cursor.getInt(idxB1)
                mB2 = cursor.getInt(idxB2)
                mB3 = cursor.getInt(idxB3)
                mB4 = cursor.getInt(idxB4)
                mB5 = cursor.getInt(idxB5)
                mPB = cursor.getInt(idxPB)

                //여기서 이미지를 변경한다.
                val ivB1 = requireView().findViewById<ImageView>(R.id.ivB1)
                ChgImg(ivB1, mB1)

                val ivB2 = requireView().findViewById<ImageView>(R.id.ivB2)
                ChgImg(ivB2, mB2)

                val ivB3 = requireView().findViewById<ImageView>(R.id.ivB3)
                ChgImg(ivB3, mB3)

                val ivB4 = requireView().findViewById<ImageView>(R.id.ivB4)
                ChgImg(ivB4, mB4)

                val ivB5 = requireView().findViewById<ImageView>(R.id.ivB5)
                ChgImg(ivB5, mB5)

                val ivPB = requireView().findViewById<ImageView>(R.id.ivPB)
                // The Powerball goes through ChgPbImg rather than ChgImg, because it is drawn
                // differently from the five white balls.
                ChgPbImg(ivPB, mPB)

                // The title is reset to the resource string before the date is put in front of it.
                // If this reset were dropped, each row or call would add another date to the front
                // of the title.
                requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.word13)
                val tvtitle = requireView().findViewById<TextView>(R.id.tvTitle).text.toString()
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    cursor.getString(idxDRAW_DT) + " " + tvtitle

                // With a PPX value of "2", this reads "Power Play 2X". A null column gives "Power
                // Play nullX", because Kotlin string concatenation prints null as the word.
                val tvPowerPlay = "Power Play " + cursor.getString(idxPPX) + "X"
                requireView().findViewById<TextView>(R.id.tvPowerPlay).text = tvPowerPlay

                // Ball Numbers
                requireView().findViewById<TextView>(R.id.tvNum1).text = cursor.getString(idxB1)
                requireView().findViewById<TextView>(R.id.tvNum1_Cnt).text =
                    cursor.getString(idxB1_CNT)
                requireView().findViewById<TextView>(R.id.tvNum1_Percent).text =
                    cursor.getString(idxB1_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum2).text = cursor.getString(idxB2)
                requireView().findViewById<TextView>(R.id.tvNum2_Cnt).text =
                    cursor.getString(idxB2_CNT)
                requireView().findViewById<TextView>(R.id.tvNum2_Percent).text =
                    cursor.getString(idxB2_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum3).text = cursor.getString(idxB3)
                requireView().findViewById<TextView>(R.id.tvNum3_Cnt).text =
                    cursor.getString(idxB3_CNT)
                requireView().findViewById<TextView>(R.id.tvNum3_Percent).text =
                    cursor.getString(idxB3_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum4).text = cursor.getString(idxB4)
                requireView().findViewById<TextView>(R.id.tvNum4_Cnt).text =
                    cursor.getString(idxB4_CNT)
                requireView().findViewById<TextView>(R.id.tvNum4_Percent).text =
                    cursor.getString(idxB4_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum5).text = cursor.getString(idxB5)
                requireView().findViewById<TextView>(R.id.tvNum5_Cnt).text =
                    cursor.getString(idxB5_CNT)
                requireView().findViewById<TextView>(R.id.tvNum5_Percent).text =
                    cursor.getString(idxB5_PERCENT) + "%"

                requireView().findViewById<TextView>(R.id.tvNum6).text = cursor.getString(idxPB)
                requireView().findViewById<TextView>(R.id.tvNum6_Cnt).text =
                    cursor.getString(idxPB_CNT)
                requireView().findViewById<TextView>(R.id.tvNum6_Percent).text =
                    cursor.getString(idxPB_PERCENT) + "%"

                // ball Pair Number
                requireView().findViewById<TextView>(R.id.tvNumMP1).text = cursor.getString(idxB1)
                requireView().findViewById<TextView>(R.id.tvNumMP1_Max).text =
                    cursor.getString(idxB1_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP1_Avg).text =
                    cursor.getString(idxB1_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP1_Min).text =
                    cursor.getString(idxB1_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).text =
                    cursor.getString(idxB1_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP2).text = cursor.getString(idxB2)
                requireView().findViewById<TextView>(R.id.tvNumMP2_Max).text =
                    cursor.getString(idxB2_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP2_Avg).text =
                    cursor.getString(idxB2_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP2_Min).text =
                    cursor.getString(idxB2_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP2_Cnt).text =
                    cursor.getString(idxB2_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP3).text = cursor.getString(idxB3)
                requireView().findViewById<TextView>(R.id.tvNumMP3_Max).text =
                    cursor.getString(idxB3_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP3_Avg).text =
                    cursor.getString(idxB3_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP3_Min).text =
                    cursor.getString(idxB3_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP3_Cnt).text =
                    cursor.getString(idxB3_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP4).text = cursor.getString(idxB4)
                requireView().findViewById<TextView>(R.id.tvNumMP4_Max).text =
                    cursor.getString(idxB4_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP4_Avg).text =
                    cursor.getString(idxB4_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP4_Min).text =
                    cursor.getString(idxB4_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP4_Cnt).text =
                    cursor.getString(idxB4_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP5).text = cursor.getString(idxB5)
                requireView().findViewById<TextView>(R.id.tvNumMP5_Max).text =
                    cursor.getString(idxB5_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP5_Avg).text =
                    cursor.getString(idxB5_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP5_Min).text =
                    cursor.getString(idxB5_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP5_Cnt).text =
                    cursor.getString(idxB5_COMBO)

                requireView().findViewById<TextView>(R.id.tvNumMP6).text = cursor.getString(idxPB)
                requireView().findViewById<TextView>(R.id.tvNumMP6_Max).text =
                    cursor.getString(idxPB_MAX_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP6_Avg).text =
                    cursor.getString(idxPB_AVG_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP6_Min).text =
                    cursor.getString(idxPB_MIN_P) + "%"
                requireView().findViewById<TextView>(R.id.tvNumMP6_Cnt).text =
                    cursor.getString(idxPB_COMBO)
            }
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "GetLastDrawDataLocal", "ERROR -" + ex + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            // The database is closed in finally so that it is released on error too. The cursor is
            // never closed on its own here, and closing the database is what ends it.
            db.close()
            mComm.WriteLog(mktFile, "GetLastDrawDataLocal", "END")
        }
    }

    fun SaveDrawDataInfo() {
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "SaveDrawDataInfo", "START")
            //DB 초기화
            val sQry = "DELETE FROM USPB_DATA WHERE NUM!=?"
            // The delete and the insert below are not in one transaction. If the insert fails, the
            // table is left empty.
            db.execSQL(sQry, arrayOf(0))
            //데이터 입력
            val nId = db.insert("USPB_DATA", null, cv1)
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "SaveDrawDataInfo", "ERROR -" + ex + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            db.close()
            mComm.WriteLog(mktFile, "SaveDrawDataInfo", "END")
        }
    }

    /**
     * This replaces the contents of USPB_FREQUENCY_SIMPLE with one row per index, taken from four
     * parallel lists. The parameters hide the fields of the same names.
     */
    fun SaveFrequencySimple(
        mar_Gubun: MutableList<String>, mar_Num: MutableList<String>,
        mar_Cnt: MutableList<String>, mar_Percent: MutableList<String>
    ) {
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase

        try {
            mComm.WriteLog(mktFile, "SaveFrequencySimple", "START")
            //DB 초기화
            val sQry = "DELETE FROM USPB_FREQUENCY_SIMPLE WHERE B_NUM!=?"
            db.execSQL(sQry, arrayOf(0))
            //데이터 입력
            for (idx in 0..mar_Num.lastIndex) {
                // cv2 is reused for every row, so it is cleared first to keep one row's values
                // from carrying into the next.
                cv2.clear()
                cv2.put("B_TYPE", mar_Gubun[idx].toString())
                cv2.put("B_NUM", mar_Num[idx].toString())
                cv2.put("CNT", mar_Cnt[idx].toString())
                cv2.put("B_PERCENT", mar_Percent[idx].toString())
                // A failed insert returns -1 and the loop goes on, so a bad row is skipped without
                // notice.
                val nId = db.insert("USPB_FREQUENCY_SIMPLE", null, cv2)
            }
        } catch (ex: Exception) {
            mComm.WriteLog(mktFile, "SaveFrequencySimple", "ERROR -" + ex + ".message.toString()")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        } finally {
            db.close()
            mComm.WriteLog(mktFile, "SaveFrequencySimple", "END")
        }
    }

}
