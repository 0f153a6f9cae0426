/*
 * Robolectric tests of the Home screen shown when MainActivity starts. They check the latest draw,
 * its ball images and frequencies, the jackpot, the drawing time and the ticking countdown. They
 * also check that USPB_DATA and USPB_FREQUENCY_SIMPLE are written only for a new draw number, and
 * what shows when the server is down or answers with a plain error body. Expected values come from
 * the test resource draws.csv, whose last line is taken as the latest draw. The helpers wait until
 * Home's load has freed navigation before checking.
 */
package com.ZenleNix.ailottopowerball

import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import powerballserver.PowerballServer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest
{
    private val nav = intArrayOf(R.id.btnNavHome, R.id.btnNavAiSelect, R.id.btnNavAiSupport, R.id.btnNavHistory, R.id.btnNavOtherApps)
    private val csv = javaClass.getResourceAsStream("/draws.csv")!!.reader().readLines()
    // The stand-in's latest draw: NUM, DRAW_DT, five white balls, Powerball, Power Play
    private val last = csv.last().split(',')
    // Whites sorted, then the Powerball: a line "1234,d,50,7,64,3,21,10,2" gives 3, 7, 21, 50, 64,
    // 10.
    private val balls = last.subList(2, 7).map { it.toInt() }.sorted() + last[7].toInt()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.navFree() = nav.all { findViewById<Button>(it).isEnabled }
    private fun MainActivity.numbers() = listOf(R.id.tvNum1, R.id.tvNum2, R.id.tvNum3, R.id.tvNum4, R.id.tvNum5, R.id.tvNum6).map { text(it).toInt() }
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Done once the bottom text shows the latest NUM with a space on each side and every
    // navigation button is enabled.
    private fun MainActivity.loaded() = apply { waitFor("the server's draw") { text(R.id.tvBottom_Text).contains(" ${last[0]} ") && navFree() } }
    private fun column(sql: String) = DbHelper(RuntimeEnvironment.getApplication()).readableDatabase.use { db ->
        db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }
    // Pairs the numbers found in the text with the units in order: "2 h 5 m 9 s" with 3600, 60, 1
    // gives 7200 + 300 + 9 = 7509. zip drops any extra numbers or units.
    private fun seconds(text: String, vararg unit: Long) = Regex("\\d+").findAll(text).map { it.value.toLong() }.zip(unit.asSequence()) { n, u -> n * u }.sum()

    @Test
    fun showsTheLatestDrawWithATickingCountdown()
    {
        // A zone that keeps daylight saving, though not at this time of year.
        val zone = TimeZone.getDefault()
        val month = Calendar.getInstance().get(Calendar.MONTH)
        // A fixed -5 h offset, with daylight saving from the first day of the month six months
        // ahead to that of the month seven months ahead. Month index 2, for example, gives a
        // window from month 8 to month 9, so the current date falls outside it.
        TimeZone.setDefault(SimpleTimeZone(-5 * 3600000, "NoDstNow", (month + 6) % 12, 1, 0, 0, (month + 7) % 12, 1, 0, 0))
        try
        {
            startServer()
            val a = start().loaded()
            // The loading dialog has closed once the load is done.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals("${last[1]} ${a.getString(R.string.word13)}", a.text(R.id.tvTitle))
            assertEquals("Power Play ${last[8]}X", a.text(R.id.tvPowerPlay))
            assertEquals(balls, a.numbers())
            // Each image comes from a resource named after its number: whites use the b03 form and
            // the Powerball uses the p10 form.
            assertEquals(balls.map { "b%02d".format(it) }.dropLast(1) + "p%02d".format(balls[5]),
                listOf(R.id.ivB1, R.id.ivB2, R.id.ivB3, R.id.ivB4, R.id.ivB5, R.id.ivPB).map { a.resources.getResourceEntryName(shadowOf(a.findViewById<ImageView>(it).drawable).createdFromResId) })
            // Lines that do not start with a digit, such as the JACKPOT line, are not draws.
            val draws = csv.filter { it[0].isDigit() }.map { it.split(',') }
            val times = draws.count { it.subList(2, 7).contains("${balls[0]}") }
            // Two decimals with a dot: 12 of 400 draws gives "12 3.00 %".
            assertEquals("$times ${"%.2f".format(Locale.ROOT, 100.0 * times / draws.size)} %", a.text(R.id.tvNum1_Cnt) + " " + a.text(R.id.tvNum1_Percent))
            assertEquals(balls, listOf(R.id.tvNumMP1, R.id.tvNumMP2, R.id.tvNumMP3, R.id.tvNumMP4, R.id.tvNumMP5, R.id.tvNumMP6).map { a.text(it).toInt() })
            val jackpot = csv.first { it.startsWith("JACKPOT") }.split(',')
            // The cash text is compared from after its label's ": " onward.
            assertEquals(jackpot[1] + " " + jackpot[2], a.text(R.id.tvEstimatedValue) + " " + a.text(R.id.tvEstimatedCashValue).substringAfter(": "))
            // The server's REMAIN_TM (tvCountDown) gives the drawing time and what the ticking countdown shows.
            val remain = seconds(a.text(R.id.tvCountDown), 3600, 60, 1)
            // The drawing time is now plus the remaining seconds in the default zone. It is shown
            // to the hour, so a few seconds of delay do not change it.
            val draw = SimpleDateFormat("EE, MM/dd @ h a", Locale.getDefault()).format(Date(Date().time + remain * 1000))
            assertEquals("${a.getString(R.string.word50)} : $draw", a.text(R.id.tvNextDrawingDt))
            val ticking = a.text(R.id.tvHCountDown)
            // tvHCountDown also counts days; the two values may differ by up to 60 s of load time.
            assertEquals(remain.toDouble(), seconds(ticking, 86400, 3600, 60, 1).toDouble(), 60.0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // After two seconds of main-looper time the text must have changed.
            assertNotEquals(ticking, a.text(R.id.tvHCountDown))
        }
        finally
        {
            TimeZone.setDefault(zone)
        }
    }

    // Paused before the countdown starts, then after: it stands still and goes on from the time left.
    @Test
    fun countdownStopsWhilePausedAndGoesOnAfter()
    {
        PowerballServer.stop()
        try
        {
            val down = Robolectric.buildActivity(MainActivity::class.java).setup().pause()
            // No reply ever comes; pausing before one must leave no AppError toast behind.
            assertFalse(ShadowToast.showedToast(down.get().getString(R.string.AppError)))
        }
        finally
        {
            startServer()
        }
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = c.get().loaded()
        waitFor("the countdown") { a.text(R.id.tvHCountDown).isNotEmpty() }
        val ticking = a.text(R.id.tvHCountDown)
        c.pause()
        // Sixty seconds of looper time while paused must not move the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(ticking, a.text(R.id.tvHCountDown))
        c.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // After resume the countdown shows about 60 s less than before, within 2 s: time kept
        // running while paused and only the display stood still.
        assertEquals(seconds(ticking, 86400, 3600, 60, 1) - 60.0, seconds(a.text(R.id.tvHCountDown), 86400, 3600, 60, 1).toDouble(), 2.0)
    }

    @Test
    fun savesOnlyANewerDrawAndShowsTheStoredOneWithTheServerDown()
    {
        startServer()
        start().loaded()
        // After the first load, USPB_DATA holds the latest draw and USPB_FREQUENCY_SIMPLE holds 95
        // rows.
        assertEquals(listOf(last[0], "95"), column("SELECT NUM FROM USPB_DATA UNION ALL SELECT COUNT(*) FROM USPB_FREQUENCY_SIMPLE"))
        // The same draw number again: the stored row stays as it is and nothing is saved.
        DbHelper(RuntimeEnvironment.getApplication()).writableDatabase.use {
            it.execSQL("UPDATE USPB_DATA SET DRAW_DT = ?", arrayOf("stored"))
            it.execSQL("DELETE FROM USPB_FREQUENCY_SIMPLE")
        }
        start().loaded()
        // The unchanged DRAW_DT and the empty frequency table show that nothing was written when
        // NUM matched.
        assertEquals(listOf("stored", "0"), column("SELECT DRAW_DT FROM USPB_DATA UNION ALL SELECT COUNT(*) FROM USPB_FREQUENCY_SIMPLE"))
        PowerballServer.stop()
        try
        {
            val a = start()
            // With the server down, the stored row's numbers show at once.
            assertEquals(balls, a.numbers())
            waitFor("the failure message") { a.text(R.id.tvTitle) == a.getString(R.string.WebServerFailureprocessError) && a.navFree() }
            assertEquals("Power Play ${last[8]}X", a.text(R.id.tvPowerPlay))
        }
        finally
        {
            startServer()
        }
    }

    @Test
    fun blocksNavigationUntilThePlainErrorBodyShowsWebServerError()
    {
        PowerballServer.stop()
        val answer = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress(8089), 0)
        // The handler blocks on the latch, holding the request open, then answers 200 with the
        // five-byte body "ERROR".
        server.createContext("/") { answer.await(); it.sendResponseHeaders(200, 5); it.responseBody.use { b -> b.write("ERROR".toByteArray()) } }
        server.start()
        try
        {
            val a = start()
            val dialog = ShadowDialog.getLatestDialog()
            // While the request is held, the dialog shows and every navigation button is disabled.
            assertTrue(dialog.isShowing && nav.none { a.findViewById<Button>(it).isEnabled })
            answer.countDown()
            waitFor("the error message") { a.text(R.id.tvTitle) == a.getString(R.string.WebServerError) && a.navFree() }
            assertFalse(dialog.isShowing)
        }
        finally
        {
            // Counted down again in case an assertion failed earlier, so the blocked handler
            // returns before stop(0).
            answer.countDown()
            server.stop(0)
            startServer()
        }
    }
}
