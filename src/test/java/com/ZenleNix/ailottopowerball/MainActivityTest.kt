/*
 * Robolectric tests of MainActivity against the local server. startApp() starts the server, builds
 * the activity and waits until the History nav button is enabled, which marks Home's reply as
 * handled. count() opens its own DbHelper on the activity, so the assertions read the same
 * database the app wrote. Each test starts this way, then drives nav buttons, the list dialog or
 * the options menu and checks views or row counts.
 */
package com.ZenleNix.ailottopowerball

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest
{
    // The five bottom navigation buttons that must all be VISIBLE on the start screen.
    private val navButtons = intArrayOf(R.id.btnNavHome, R.id.btnNavAiSelect, R.id.btnNavAiSupport, R.id.btnNavHistory, R.id.btnNavOtherApps)

    private fun startApp(): MainActivity
    {
        startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pumps the main looper until the button turns enabled, and fails the test after 15
        // seconds.
        waitFor("Home to load") { activity.findViewById<Button>(R.id.btnNavHistory).isEnabled }
        return activity
    }

    // The table name is pasted into the SQL, so only fixed names from these tests belong here;
    // COUNT(*) always returns one row, so moveToFirst needs no check.
    private fun count(activity: MainActivity, table: String): Int =
        DbHelper(activity).readableDatabase.use { db -> db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) } }

    @Test
    fun startsOnHomeWithItsNavigation()
    {
        val activity = startApp()
        for (id in navButtons) assertEquals(View.VISIBLE, activity.findViewById<Button>(id).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
    }

    @Test
    fun historyListsTheKeptDrawsAndShowsThePickedOne()
    {
        val activity = startApp()
        activity.findViewById<Button>(R.id.btnNavHistory).performClick()
        // The fragment switch is queued on the main looper; idling runs it, so btnHistorySelect
        // exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.btnHistorySelect).performClick()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The first entry's text is used below as the NUM query parameter, so the test expects the
        // list to show bare draw numbers.
        val num = dialog.listView.adapter.getItem(0).toString()
        shadowOf(dialog).clickOnItem(0)

        // The expected title comes from the stored row for that NUM, so the test checks that the
        // picked draw was saved and is shown as "NUM : DRAW_DT".
        val drawDt = DbHelper(activity).readableDatabase.use { db ->
            db.rawQuery("SELECT DRAW_DT FROM USPB_DATA WHERE NUM=?", arrayOf(num)).use { it.moveToFirst(); it.getString(0) } }
        assertEquals("$num : $drawDt", activity.findViewById<TextView>(R.id.tvHistoryTitle).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tvHistoryNumbers).text.contains("PB "))
    }

    @Test
    fun menuDeletesDownloadedDataAndMyNumbers()
    {
        val activity = startApp()
        val saved = ContentValues()
        // One saved-number row is added by hand, with every value as a string, so the menu has
        // something to delete; USPB_DATA was already filled by Home's download, as the next assert
        // checks.
        for ((k, v) in listOf("DT" to "x", "B1" to 1, "B2" to 2, "B3" to 3, "B4" to 4, "B5" to 5, "PB" to 6)) saved.put(k, v.toString())
        DbHelper(activity).writableDatabase.use { it.insert("USPB_SELECTED_NUMBER", null, saved) }
        assertTrue(count(activity, "USPB_DATA") > 0)

        // The first action clears only saved numbers, so the frequency table must keep its rows.
        shadowOf(activity).clickMenuItem(R.id.menuDeleteSavedNumData)
        assertEquals(0, count(activity, "USPB_SELECTED_NUMBER"))
        assertTrue(count(activity, "USPB_FREQUENCY_SIMPLE") > 0)

        shadowOf(activity).clickMenuItem(R.id.menuDeleteAllData)
        assertEquals(0, count(activity, "USPB_DATA"))
        assertEquals(0, count(activity, "USPB_FREQUENCY_SIMPLE"))
    }
}
