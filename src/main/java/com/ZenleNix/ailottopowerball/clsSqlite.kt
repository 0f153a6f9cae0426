/*
 * Clears tables in the app database. Each method opens its own DbHelper, takes the writable
 * database, runs DELETE statements, and then closes it.
 */
package com.ZenleNix.ailottopowerball

import android.content.Context

class clsSqlite
{
    private val mktFile = "clsSqlite"

    private val mComm = clsComm()

    fun DeleteAllData(pContext: Context)
    {
        mComm.WriteLog(mktFile, "DeleteAllData", "START")
        val dbh = DbHelper(pContext)
        val sdb = dbh.writableDatabase

        // The key bound to 0 means each statement removes every row except those whose key column
        // equals 0.
        sdb.execSQL("DELETE FROM USPB_DATA WHERE NUM!=?", arrayOf(0))
        sdb.execSQL("DELETE FROM USPB_FREQUENCY_SIMPLE WHERE B_NUM!=?", arrayOf(0))
        sdb.execSQL("DELETE FROM USPB_SOTITION_INFO WHERE NUM!=?", arrayOf(0))
        sdb.execSQL("DELETE FROM USPB_LOTTO_DATA WHERE NUM!=?", arrayOf(0))
        sdb.execSQL("DELETE FROM USPB_REAPPEAR_INFO WHERE NUM!=?", arrayOf(0))
        // The database is closed here after all five deletes.
        sdb.close()
    }

    fun DeleteSavedNumData(pContext: Context)
    {
        val dbh = DbHelper(pContext)
        val sdb = dbh.writableDatabase
        // Only rows whose B1 equals 0 are kept.
        sdb.execSQL("DELETE FROM USPB_SELECTED_NUMBER WHERE B1!=?", arrayOf(0))
        sdb.close()
    }
}
