package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest
{
    @Test
    fun startsWithItsNavigation()
    {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (id in intArrayOf(R.id.btnNavHome, R.id.btnNavAiSelect, R.id.btnNavAiSupport, R.id.btnNavHistory, R.id.btnNavOtherApps))
            assertEquals(View.VISIBLE, activity.findViewById<Button>(id).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
    }
}
