/*
 * Robolectric tests of AiNumAnalActivity. They check that the picks MainActivity hands on are
 * shown with the frequency rows, pair rows and tier counts from the server on localhost:8089. They
 * also check that Save and Remove change USPB_SELECTED_NUMBER and that Close finishes the
 * activity. Expected values are fetched from the server with OkHttp rather than written in, so the
 * tests follow whatever data it holds. open builds the same Intent that MainActivity.setIntentAnal
 * builds.
 */
package com.ZenleNix.ailottopowerball

import android.content.ContentValues
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AiNumAnalActivityTest
{
    private val picks = intArrayOf(37, 41, 50, 62, 66, 3) // a past draw: tiers 1, 7, 8 and 9 differ and are not 0

    /** The server stand-in's rows for these picks, asked directly. */
    private fun ask(req: String): List<JsonObject>
    {
        // Headers carry the request: REQ names the reply wanted, and B1..B5 and PB carry the
        // picks.
        val b = Request.Builder().url("http://localhost:8089/").addHeader("REQ", req)
        // Index 5 goes under PB; indexes 0 to 4 go under B1 to B5, so 37 becomes B1=37 and 3
        // becomes PB=3.
        picks.forEachIndexed { i, n -> b.addHeader(if (i < 5) "B${i + 1}" else "PB", "$n") }
        // The rows are read from RTN_DATA.ITEM_DATA; a missing key throws and fails the test.
        return JsonParser.parseString(OkHttpClient().newCall(b.build()).execute().body()!!.string()).asJsonObject
            .getAsJsonObject("RTN_DATA").getAsJsonArray("ITEM_DATA").map { it.asJsonObject }
    }

    private fun open(): AiNumAnalActivity
    {
        val i = Intent(RuntimeEnvironment.getApplication(), AiNumAnalActivity::class.java).putExtra("ActionCd", "Save").putExtra("PB", picks[5])
        for (n in 1..5) i.putExtra("B$n", picks[n - 1])
        // setup() takes the activity through create, start and resume, so its views are filled
        // before the checks.
        return Robolectric.buildActivity(AiNumAnalActivity::class.java, i).setup().get()
    }

    // Ids are looked up by name at run time because several are built from strings, such as
    // "btnSave$n".
    private fun AiNumAnalActivity.view(id: String) = findViewById<View>(resources.getIdentifier(id, "id", packageName))
    private fun AiNumAnalActivity.text(id: String) = (view(id) as TextView).text.toString()
    /** Clicks btnSave<n>, then checks the message, both button labels and the rows stored. */
    private fun AiNumAnalActivity.save(n: Int, msg: Int, label: Int, rows: Int)
    {
        view("btnSave$n").performClick()
        val stored = DbHelper(this).readableDatabase.use { it.rawQuery("SELECT * FROM USPB_SELECTED_NUMBER", null).count }
        // All four values are compared in one list, so a failure shows them together. Both buttons
        // must show the same label.
        assertEquals(listOf(getString(msg), getString(label), getString(label), rows), listOf(text("textView27"), text("btnSave1"), text("btnSave2"), stored))
    }

    @Test
    fun analysesThePicksThatMainActivityHandsOn()
    {
        startServer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home saves to USPB_FREQUENCY_SIMPLE while it loads. Waiting until it frees navigation
        // keeps that save from mixing with the rows written below.
        waitFor("Home's own load and save") { main.findViewById<TextView>(R.id.btnNavHome).isEnabled }
        // USPB_FREQUENCY_SIMPLE filled as Home's SaveFrequencySimple does, from the server's frequency table.
        val freq = ask("PB_HOME6327781")
        DbHelper(main).writableDatabase.use { db ->
            db.execSQL("DELETE FROM USPB_FREQUENCY_SIMPLE")
            for (r in freq) db.insert("USPB_FREQUENCY_SIMPLE", null, ContentValues().apply {
                // The server's B_CNT key is stored in the CNT column.
                put("B_TYPE", r["B_TYPE"].asString); put("B_NUM", r["B_NUM"].asString); put("CNT", r["B_CNT"].asString); put("B_PERCENT", r["B_PERCENT"].asString) })
        }
        main.mSelectedB1 = picks[0]; main.mSelectedB2 = picks[1]; main.mSelectedB3 = picks[2]
        main.mSelectedB4 = picks[3]; main.mSelectedB5 = picks[4]; main.mSelectedPB = picks[5]
        // Going through MainActivity's own Intent checks the extra keys from end to end.
        main.setIntentAnal()
        val a = Robolectric.buildActivity(AiNumAnalActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        for (n in 1..6)
        {
            // For n = 6 the row is the Powerball's: B_TYPE "R" with number 3.
            val r = freq.first { it["B_TYPE"].asString == (if (n < 6) "B" else "R") && it["B_NUM"].asInt == picks[n - 1] }
            // Each ball image carries its number as a tag (ivB1 has tag 37), and the percent gets
            // " %" appended.
            assertEquals(listOf(picks[n - 1], "${picks[n - 1]}", r["B_CNT"].asString, r["B_PERCENT"].asString + " %"),
                listOf(a.view(if (n < 6) "ivB$n" else "ivPB").tag, a.text("tvNum$n"), a.text("tvNum${n}_Cnt"), a.text("tvNum${n}_Percent")))
        }
        val pairs = ask("PB_HOME8452153")
        val tiers = ask("PB_Anal6211589")
        // Pair rows and tier counts arrive later than the rest, so the test waits for the last
        // view of each.
        waitFor("pair rows and tier counts") { a.text("tvNumMP6_Cnt").isNotEmpty() && a.text("tvHistoryRank9Count").isNotEmpty() }
        // Row i fills tvNumMP(i+1) and its _Max, _Avg and _Min views, and its COMBO goes into the
        // _Cnt view.
        pairs.forEachIndexed { i, r ->
            assertEquals(listOf(r["B_NUM"].asString) + listOf("MAX", "AVG", "MIN").map { r["${it}_PERCENT"].asString + " %" } + r["COMBO"].asString,
                listOf("", "_Max", "_Avg", "_Min", "_Cnt").map { a.text("tvNumMP${i + 1}$it") })
        }
        // T_RANK selects the view: a row with T_RANK 9 fills tvHistoryRank9Count.
        for (r in tiers) assertEquals(r["CNT"].asString, a.text("tvHistoryRank${r["T_RANK"].asString}Count"))
    }

    /** Save and Remove go by the mode each screen holds; a screen opened earlier holds a stale one. */
    @Test
    fun savesAndRemovesThePicksAcrossScreens()
    {
        val a = open()
        // a and b are both opened before anything is stored, so both start in Save mode.
        val b = open()
        assertEquals(a.getString(R.string.word27), a.text("btnSave1"))
        // a stores the set: one row is stored, and both of its labels turn to word31.
        a.save(1, R.string.word32, R.string.word31, 1)
        // b, opened before the save, still holds its old mode: its press shows word33 and leaves a
        // single row.
        b.save(2, R.string.word33, R.string.word31, 1)
        val c = open() // opened with ActionCd "Save", CheckData finds the set stored
        assertEquals(c.getString(R.string.word31), c.text("btnSave1"))
        // c removes the set: word34 is shown, the labels go back to word27 and the table is empty.
        c.save(1, R.string.word34, R.string.word27, 0)
        // a still holds the mode its own save left it in, so pressing after c's removal shows
        // word35 and leaves no rows.
        a.save(2, R.string.word35, R.string.word27, 0)
    }

    @Test
    fun closeLeavesThroughTheInterstitialStandIn()
    {
        val a = open()
        a.view("btnClose1").performClick()
        assertTrue(a.isFinishing)
    }
}
