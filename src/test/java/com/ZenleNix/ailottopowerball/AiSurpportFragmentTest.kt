/*
 * Robolectric tests of the AI support screen, whose grids offer suggested numbers from the server
 * with a percentage next to each cell. Each cell's tag holds the number it offers, such as "B12".
 * pick reads that tag, taps the cell, waits for the grid to reload and checks that the number has
 * left cells 1 to 60. Slots are read back from the drawable resource each slot image was set from.
 */
package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AiSurpportFragmentTest
{
    private lateinit var c: ActivityController<MainActivity>
    // Read through the controller each time, so the helpers always see the controller's current
    // activity.
    private val a get() = c.get()

    private fun v(name: String): View = a.findViewById(a.resources.getIdentifier(name, "id", a.packageName))
    private fun click(name: String) = v(name).performClick()
    // The offered numbers in grid order, read from cells ib_support_B01 up to the given count.
    private fun tags(n: Int) = (1..n).map { v("ib_support_B%02d".format(it)).tag.toString() }
    private fun shown(name: String) = v(name).visibility == View.VISIBLE
    // The picks as the six slots show them, 0 for the help image.
    private fun slots() = listOf("imgB1", "imgB2", "imgB3", "imgB4", "imgB5", "imgPB").map {
        // The part after the first letter is the number: resource b07 gives 7, and a name whose
        // rest is not a number gives 0.
        a.resources.getResourceEntryName(shadowOf((v(it) as ImageView).drawable).createdFromResId).drop(1).toIntOrNull() ?: 0 }

    private fun open()
    {
        startServer()
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Home is opened and waited on first, so the support screen opens only once navigation is
        // free.
        click("btnNavHome")
        waitFor("Home to free navigation") { v("btnNavAiSupport").isEnabled }
        click("btnNavAiSupport")
        // The last white and Powerball cells end in "%" only once the server's figures are in.
        waitFor("the grids to fill") { listOf("tv_support_B69_Min", "tv_support_PB26_Min").all { (v(it) as TextView).text.endsWith("%") } }
    }

    // Taps and waits for the white grid to come back (the tap disables it until the reply).
    private fun tap(name: String) { click(name); waitFor("the grid to reload") { v("ib_support_B01").isEnabled } }

    // Taps a suggestion and waits for the grid to come back without it; returns its number.
    private fun pick(cell: String): Int
    {
        val tag = v(cell).tag.toString()
        tap(cell)
        assertTrue(tag !in tags(60))
        return tag.drop(1).toInt()
    }

    @Test
    fun picksSuggestionsSemiAutoAndAnalysesAgainAfterReturning()
    {
        open()
        val n = pick("ib_support_B01")
        assertEquals(listOf(n, 0, 0, 0, 0, 0), slots())
        click("btnSemiAuto")
        waitFor("semi-auto to finish") { v("btnAnal").isEnabled }
        val picks = slots()
        // n is kept, the whites are strictly ascending and the Powerball lies between 1 and 26.
        assertTrue(n in picks && picks.take(5) == picks.take(5).sorted().distinct() && picks[5] in 1..26)
        // The grid hides one trailing cell per white pick: one pick hides 69, two hide 68 and 69,
        // and five hide 65 to 69.
        assertFalse((65..69).any { shown("ib_support_B$it") })
        for (pass in 1..2)
        {
            // Both analyse buttons must send the same Intent.
            click(if (pass == 1) "btnAnal2" else "btnAnal")
            val i = shadowOf(a).nextStartedActivity
            assertEquals("Save", i.getStringExtra("ActionCd"))
            assertEquals(picks, listOf("B1", "B2", "B3", "B4", "B5", "PB").map { i.getIntExtra(it, 0) })
            // Stops and restarts the activity, so the second pass checks btnAnal after returning
            // to the screen.
            c.pause().stop().restart().resume()
        }
    }

    @Test
    fun slotsSortHideRemoveAndClear()
    {
        open()
        val x = pick("ib_support_B02")
        val y = pick("ib_support_B01")
        // The two picks fill slots 1 and 2, smaller first, whatever order they were tapped in.
        assertEquals(listOf(minOf(x, y), maxOf(x, y), 0, 0, 0, 0), slots())
        assertFalse(shown("ib_support_B69") || shown("ib_support_B68"))
        tap("imgB1")
        assertEquals(listOf(maxOf(x, y), 0, 0, 0, 0, 0), slots())
        assertTrue(shown("ib_support_B68") && !shown("ib_support_B69"))
        tap("ib_support_PB01")
        // A single Powerball pick hides cell PB26.
        assertFalse(shown("ib_support_PB26"))
        click("btnClear")
        assertEquals(listOf(0, 0, 0, 0, 0, 0), slots())
        // Clear disables both analyse buttons.
        assertFalse(v("btnAnal").isEnabled || v("btnAnal2").isEnabled)
        // The grid reloads after Clear, so the test waits until the removed number is offered
        // again among all 69 cells.
        waitFor("the grid to offer ${maxOf(x, y)} again") { "B${maxOf(x, y)}" in tags(69) }
        assertTrue((65..69).all { shown("ib_support_B$it") } && shown("ib_support_PB26"))
    }

    @Test
    fun semiAutoStepKeepsEarlierPicks()
    {
        open()
        val picks = listOf(pick("ib_support_B01"), pick("ib_support_B01"))
        // k is 1 or 2, whichever has not been picked yet, so the slots must change when it is
        // added.
        val k = (1..2).first { it !in picks }
        val f = a.supportFragmentManager.findFragmentById(R.id.fragment_container) as AiSurpportFragment
        SupportNumberRunnable(f, k).run()
        // The earlier picks and k, sorted, with the Powerball and the remaining slots empty: picks
        // 12 and 5 with k 1 give 1, 5, 12, 0, 0, 0.
        assertEquals((picks + k).sorted() + listOf(0, 0, 0), slots())
    }
}
