/*
 * Checks the path from MainActivity's Other Apps button to the store. The intent that the nav
 * click records is used to build OtherAppsActivity, whose ibApp02 button must start an ACTION_VIEW
 * intent for this app's own store page. No server is started, because nothing here waits on Home's
 * data.
 */
package com.ZenleNix.ailottopowerball

import android.content.Intent
import android.widget.Button
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherAppsActivityTest
{
    @Test
    fun opensTheStorePageOfTheAppTapped()
    {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<Button>(R.id.btnNavOtherApps).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(OtherAppsActivity::class.java.name, started.component!!.className)
        val other = Robolectric.buildActivity(OtherAppsActivity::class.java, started).setup().get()
        other.findViewById<ImageButton>(R.id.ibApp02).performClick()
        val view = shadowOf(other).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + other.packageName, view.dataString)
    }
}
