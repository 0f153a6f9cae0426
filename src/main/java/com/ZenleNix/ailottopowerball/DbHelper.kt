/*
 * Owns the SQLite file USPB.db at schema version 10 and defines six tables. Their rows hold five
 * ball columns plus a PB column, or per-number counts with percentages stored as text. Creation
 * and upgrade share one path: drop every table that exists, then create all six again. The schema
 * is therefore rebuilt from scratch, and no stored row survives a version change.
 */
package com.ZenleNix.ailottopowerball

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Raising the version above 10 makes SQLiteOpenHelper call onUpgrade on existing installs, which
 * wipes all six tables; lowering it reaches the default onDowngrade, which throws.
 */
class DbHelper(context: Context?) : SQLiteOpenHelper(context, "USPB.db", null, 10) {
    override fun onCreate(db: SQLiteDatabase?) {
        // On a new database no table exists yet, so the IF EXISTS drops do nothing; dropping first
        // keeps this path the same as onUpgrade.
        DropTable(db)
        CreatTable(db)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Every upgrade discards all rows in the six tables; neither oldVersion nor newVersion is
        // read.
        DropTable(db)
        CreatTable(db)
    }

    /**
     * With a null db every statement is skipped through the safe call, and no table is created.
     */
    fun CreatTable(db: SQLiteDatabase?) {
        // No table has a primary key or unique constraint, so duplicate rows are accepted; the
        // percent and MAX, AVG and MIN columns are declared TEXT.
        db?.execSQL("CREATE TABLE USPB_DATA (NUM INTEGER NOT NULL, DRAW_DT TEXT NOT NULL, PPX INTEGER NOT NULL, B1 INTEGER NOT NULL, B2 INTEGER NOT NULL, B3 INTEGER NOT NULL, B4 INTEGER NOT NULL, B5 INTEGER NOT NULL, PB INTEGER NOT NULL, " +
                "B1_CNT INTEGER NOT NULL, B1_PERCENT TEXT NOT NULL, B2_CNT INTEGER NOT NULL, B2_PERCENT TEXT NOT NULL, B3_CNT INTEGER NOT NULL, B3_PERCENT TEXT NOT NULL, " +
                "B4_CNT INTEGER NOT NULL, B4_PERCENT TEXT NOT NULL, B5_CNT INTEGER NOT NULL, B5_PERCENT TEXT NOT NULL, PB_CNT INTEGER NOT NULL, PB_PERCENT TEXT NOT NULL, " +
                "B1_MAX_P TEXT NOT NULL, B1_AVG_P TEXT NOT NULL, B1_MIN_P TEXT NOT NULL, B1_COMBO INTEGER NOT NULL, " +
                "B2_MAX_P TEXT NOT NULL, B2_AVG_P TEXT NOT NULL, B2_MIN_P TEXT NOT NULL, B2_COMBO INTEGER NOT NULL, " +
                "B3_MAX_P TEXT NOT NULL, B3_AVG_P TEXT NOT NULL, B3_MIN_P TEXT NOT NULL, B3_COMBO INTEGER NOT NULL, " +
                "B4_MAX_P TEXT NOT NULL, B4_AVG_P TEXT NOT NULL, B4_MIN_P TEXT NOT NULL, B4_COMBO INTEGER NOT NULL, " +
                "B5_MAX_P TEXT NOT NULL, B5_AVG_P TEXT NOT NULL, B5_MIN_P TEXT NOT NULL, B5_COMBO INTEGER NOT NULL, " +
                "PB_MAX_P TEXT NOT NULL, PB_AVG_P TEXT NOT NULL, PB_MIN_P TEXT NOT NULL, PB_COMBO INTEGER NOT NULL )")
        db?.execSQL("CREATE TABLE USPB_FREQUENCY_SIMPLE (B_TYPE TEXT NOT NULL, B_NUM INTEGER NOT NULL, CNT INTEGER NOT NULL, B_PERCENT TEXT NOT NULL )")
        db?.execSQL("CREATE TABLE USPB_SELECTED_NUMBER (DT TEXT NOT NULL, B1 INTEGER NOT NULL, B2 INTEGER NOT NULL, B3 INTEGER NOT NULL, B4 INTEGER NOT NULL, B5 INTEGER NOT NULL, PB INTEGER NOT NULL )")
        db?.execSQL("CREATE TABLE USPB_SOTITION_INFO (NUM INTEGER NOT NULL, SORTITION_DATE TEXT NOT NULL, PPX TEXT NOT NULL )")
        // USPB_LOTTO_DATA repeats USPB_DATA's columns in the same order.
        db?.execSQL("CREATE TABLE USPB_LOTTO_DATA (NUM INTEGER NOT NULL, DRAW_DT TEXT NOT NULL, PPX INTEGER NOT NULL, B1 INTEGER NOT NULL, B2 INTEGER NOT NULL, B3 INTEGER NOT NULL, B4 INTEGER NOT NULL, B5 INTEGER NOT NULL, PB INTEGER NOT NULL, " +
                "B1_CNT INTEGER NOT NULL, B1_PERCENT TEXT NOT NULL, B2_CNT INTEGER NOT NULL, B2_PERCENT TEXT NOT NULL, B3_CNT INTEGER NOT NULL, B3_PERCENT TEXT NOT NULL, " +
                "B4_CNT INTEGER NOT NULL, B4_PERCENT TEXT NOT NULL, B5_CNT INTEGER NOT NULL, B5_PERCENT TEXT NOT NULL, PB_CNT INTEGER NOT NULL, PB_PERCENT TEXT NOT NULL, " +
                "B1_MAX_P TEXT NOT NULL, B1_AVG_P TEXT NOT NULL, B1_MIN_P TEXT NOT NULL, B1_COMBO INTEGER NOT NULL, " +
                "B2_MAX_P TEXT NOT NULL, B2_AVG_P TEXT NOT NULL, B2_MIN_P TEXT NOT NULL, B2_COMBO INTEGER NOT NULL, " +
                "B3_MAX_P TEXT NOT NULL, B3_AVG_P TEXT NOT NULL, B3_MIN_P TEXT NOT NULL, B3_COMBO INTEGER NOT NULL, " +
                "B4_MAX_P TEXT NOT NULL, B4_AVG_P TEXT NOT NULL, B4_MIN_P TEXT NOT NULL, B4_COMBO INTEGER NOT NULL, " +
                "B5_MAX_P TEXT NOT NULL, B5_AVG_P TEXT NOT NULL, B5_MIN_P TEXT NOT NULL, B5_COMBO INTEGER NOT NULL, " +
                "PB_MAX_P TEXT NOT NULL, PB_AVG_P TEXT NOT NULL, PB_MIN_P TEXT NOT NULL, PB_COMBO INTEGER NOT NULL )")

        db?.execSQL("CREATE TABLE USPB_REAPPEAR_INFO (NUM INTEGER NOT NULL, DRAW_DT TEXT NOT NULL, DRAW_CNT INTEGER NOT NULL, GUBUN TEXT NOT NULL, B_NUM INTEGER NOT NULL, TOT INTEGER NOT NULL, SIMPLE_P TEXT NOT NULL, RE INTEGER NOT NULL, RE_PERCENT TEXT NOT NULL )")

    }

    /**
     * These are the same six names that CreatTable creates. A new table must also be dropped here,
     * or it survives the rebuild and its CREATE TABLE fails because the table already exists.
     */
    fun DropTable(db: SQLiteDatabase?) {
        db?.execSQL("DROP TABLE if exists USPB_DATA")
        db?.execSQL("DROP TABLE if exists USPB_FREQUENCY_SIMPLE")
        db?.execSQL("DROP TABLE if exists USPB_SELECTED_NUMBER")
        db?.execSQL("DROP TABLE if exists USPB_SOTITION_INFO")
        db?.execSQL("DROP TABLE if exists USPB_LOTTO_DATA")
        db?.execSQL("DROP TABLE if exists USPB_REAPPEAR_INFO")
}
}
