/*
 * A Robolectric test that drives the app by hand: launch() starts the local server, builds
 * MainActivity, then alternates one click with settle(). settle() lets replies from background
 * threads land before the next click. The activity variable is replaced when a click starts an
 * activity of this package, so later clicks, printTexts and the screenshot all act on the newest
 * activity. printTexts walks the final decor view tree depth-first, and the screenshot draws that
 * same tree into a bitmap under the NATIVE graphics mode set on the class.
 */
package com.ZenleNix.ailottopowerball

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The app's start command (README): the server stand-in up, MainActivity launched, then
 * -Dclick=id1,id2,... clicked in turn (a view or menu item id name, or dialog:N for item N of the
 * open list dialog); an activity of the app that a click starts is launched and followed.
 * Prints the visible texts and saves target/screenshots/app.png. Not run by a plain mvn test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchApp
{
    // Pumps the main looper again and again until a wall-clock deadline, not once, so that work
    // posted from other threads during the wait still runs; each pass idles and then sleeps 20 ms.
    // For example, 2.0 seconds sets the end 2000 ms ahead, which gives about a hundred passes.
    private fun settle(activity: Activity, seconds: Double)
    {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        println("-- ${activity.javaClass.simpleName}: " + activity.title)
    }

    // Stops at the first view that is not VISIBLE and skips its whole subtree, so children of a
    // hidden parent are never printed.
    private fun printTexts(v: View)
    {
        if (v.visibility != View.VISIBLE) return
        // The bracket holds the id's resource entry name, and it is empty for views with no
        // positive id (NO_ID is -1).
        if (v is TextView && v.text.isNotBlank()) println("  [" + (if (v.id > 0) v.resources.getResourceEntryName(v.id) else "") + "] " + v.text)
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }

    @Test
    fun launch()
    {
        startServer()
        // Seconds to settle after launch and after each click, read as a Double so that -Dwait=0.5
        // works; the default is 2.
        val wait = System.getProperty("wait", "2").toDouble()
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(activity, wait)
        // Blank entries are dropped, so an unset property or a trailing comma gives no clicks;
        // names are handled in order against whichever activity is current.
        for (name in System.getProperty("click", "").split(',').filter { it.isNotBlank() })
        {
            println(">> click $name")
            // The text after the 7-character prefix is the item index, so dialog:3 clicks the
            // fourth item; if no dialog exists, the cast of null fails.
            if (name.startsWith("dialog:")) shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(name.substring(7).toInt())
            else
            {
                val id = activity.resources.getIdentifier(name, "id", activity.packageName)
                // A view with this id in the current layout is clicked; otherwise the id is tried
                // as an options-menu item. An unknown name gives id 0 from getIdentifier, which
                // finds no view and so falls through to the menu click.
                activity.findViewById<View>(id)?.performClick() ?: shadowOf(activity).clickMenuItem(id)
            }
            // Reading the next started intent removes it from the shadow's queue, so each click
            // sees only what it started.
            val started = shadowOf(activity).nextStartedActivity
            if (started != null)
            {
                println("   started " + started + " " + started.extras)
                // Intents for other packages are only printed; one naming a class of this package
                // is built with the same intent, so the new activity gets its extras and takes the
                // remaining clicks.
                if (started.component?.packageName == activity.packageName)
                    activity = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
            }
            settle(activity, wait)
        }
        printTexts(activity.window.decorView)
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, which follows the class qualifiers:
        // 411x891 dp at xxhdpi (3x) is roughly 1233x2673 px.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screenshots").mkdirs()
        // outputStream truncates the file, so each run replaces the last screenshot.
        File("target/screenshots/app.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshots/app.png")
    }
}
