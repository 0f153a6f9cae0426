/*
 * Activity that shows one fragment at a time in fragment_container, swapping it from five
 * navigation buttons. It also carries the AI screens' picks to AiNumAnalActivity. Callers set the
 * public pick fields and mAction before setIntentAnal, which copies them into the Intent extras
 * B1..B5, PB and ActionCd. Screens lock and free the navigation buttons through
 * setEnableNavigation while they load. The options menu clears stored data through clsSqlite, and
 * onCreate, onClick, onOptionsItemSelected and setIntentAnal log START/END and turn an exception
 * into the generic AppError message.
 */
package com.ZenleNix.ailottopowerball

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hosts the screens in one container, switched by the row of navigation buttons, and hands the
 * picks of the AI screens on to AiNumAnalActivity.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener
{
    private val mktFile = "MainActivity"

    // onCreate gives it this activity as both contexts; its Toasts and server addresses read them.
    private val mComm = clsComm()
    private val mSqlite = clsSqlite()

    // The six picks and the action that setIntentAnal hands to AiNumAnalActivity.
    var mSelectedB1: Int = 0
    var mSelectedB2: Int = 0
    var mSelectedB3: Int = 0
    var mSelectedB4: Int = 0
    var mSelectedB5: Int = 0
    // Values go out as they stand, so a field a caller leaves unset is sent as 0.
    var mSelectedPB: Int = 0
    // Sent as the ActionCd extra; the tests expect "Save" to reach AiNumAnalActivity when nothing
    // changes it.
    var mAction: String = "Save"

    // The same ids are used both to attach onClick and to lock or free navigation, so a button
    // added here gets both.
    private val mNavButtons = intArrayOf(R.id.btnNavHome, R.id.btnNavAiSelect, R.id.btnNavAiSupport, R.id.btnNavHistory, R.id.btnNavOtherApps)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The layout is set first, outside the try, because the loop below finds the navigation
        // buttons in it.
        setContentView(R.layout.activity_main)

        try
        {
            mComm.WriteLog(mktFile, "onCreate", "START")
            mComm.setMContext(this)
            // clsComm reads mContext first and falls back to mContext2 only when mContext is null.
            mComm.setMContext2(this)

            for (id in mNavButtons) findViewById<Button>(id).setOnClickListener(this)

            // Only on a fresh start: after recreation the FragmentManager restores the previous
            // fragment itself, and adding Home again would replace it.
            if (savedInstanceState == null) ShowFragment(HomeFragment())
        }
        catch (e: Exception)
        {
            mComm.WriteLog(mktFile, "onCreate", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onCreate", "END")
        }
    }

    override fun onClick(v: View)
    {
        try
        {
            mComm.WriteLog(mktFile, "onClick", "START")
            // Each press builds a new fragment, so a screen starts over even when its own button
            // is pressed again. An id not listed here does nothing.
            when (v.id)
            {
                R.id.btnNavHome -> ShowFragment(HomeFragment())
                R.id.btnNavAiSelect -> ShowFragment(AiSelectFragment.newInstance())
                R.id.btnNavAiSupport -> ShowFragment(AiSurpportFragment.newInstance())
                R.id.btnNavHistory -> ShowFragment(HistoryFragment())
                // A separate activity, not a fragment, so the current screen stays in the
                // container underneath.
                R.id.btnNavOtherApps -> startActivity(Intent(this, OtherAppsActivity::class.java))
            }
        }
        catch (e: Exception)
        {
            mComm.WriteLog(mktFile, "onClick", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onClick", "END")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    // Clears the data downloaded from the server, or the numbers kept in My Numbers.
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        try
        {
            mComm.WriteLog(mktFile, "onOptionsItemSelected", "START")
            when (item.itemId)
            {
                R.id.menuDeleteAllData -> mSqlite.DeleteAllData(this)
                R.id.menuDeleteSavedNumData -> mSqlite.DeleteSavedNumData(this)
                else -> return super.onOptionsItemSelected(item)
            }
            // Reached only for the two delete items. The else branch returns before this line, but
            // still passes through finally, so its END log is written.
            mComm.showToastMsg(resources.getString(R.string.msg_deleted))
        }
        catch (e: Exception)
        {
            mComm.WriteLog(mktFile, "onOptionsItemSelected", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onOptionsItemSelected", "END")
        }
        // true whenever a delete item was handled, even if it threw, because the catch does not
        // return.
        return true
    }

    private fun ShowFragment(fragment: Fragment)
    {
        // replace removes whatever fragment is in the container. No back-stack entry is added, so
        // Back leaves the activity instead of returning to the previous screen.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /**
     * Opens the analysis of the picks held in mSelectedB1..mSelectedPB.
     */
    fun setIntentAnal()
    {
        try
        {
            mComm.WriteLog(mktFile, "setIntentAnal", "START")
            val intent = Intent(this, AiNumAnalActivity::class.java)
            // The keys must match those AiNumAnalActivity reads; the test builds an Intent with
            // the same keys.
            intent.putExtra("ActionCd", mAction)
            intent.putExtra("B1", mSelectedB1)
            intent.putExtra("B2", mSelectedB2)
            intent.putExtra("B3", mSelectedB3)
            intent.putExtra("B4", mSelectedB4)
            intent.putExtra("B5", mSelectedB5)
            intent.putExtra("PB", mSelectedPB)
            // The fields stay set after the start, so a later call sends the same picks unless a
            // caller changes them.
            startActivity(intent)
        }
        catch (e: Exception)
        {
            mComm.WriteLog(mktFile, "setIntentAnal", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "setIntentAnal", "END")
        }
    }

    /**
     * Blocks ("false") or frees ("true") switching screens while a screen loads, and shows why.
     */
    fun setEnableNavigation(enable: String, msg: String)
    {
        try
        {
            mComm.WriteLog(mktFile, "setEnableNavigation", "$enable $msg")
            // Any value other than exactly "true", such as "True" or "1", disables all five
            // buttons.
            for (id in mNavButtons) findViewById<Button>(id).isEnabled = enable == "true"
            // Replaced in both cases, so an empty msg blanks the text.
            findViewById<TextView>(R.id.tvNavMessage).text = msg
        }
        catch (e: Exception)
        {
            // Only logged, with no message shown to the user, unlike the other handlers.
            mComm.WriteLog(mktFile, "setEnableNavigation", e.message.toString(), "ERROR")
        }
    }
}
