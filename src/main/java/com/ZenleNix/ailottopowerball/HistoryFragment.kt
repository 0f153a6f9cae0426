/*
 * Fragment that, on a button press, reads every draw number from USPB_DATA newest first, offers
 * them in a list dialog and fills the title, ball and Power Play views with the row of one draw
 * number. ShowDrawList builds the list and hands it, with this fragment, to
 * HistoryDialogClickListener; GetSelectSotitionData takes a single draw number and is public. Each
 * of the two methods opens its own readable database and closes it in finally. Each reports a
 * failure by logging it and showing the generic AppError message.
 */
package com.ZenleNix.ailottopowerball

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Lists the draws kept in SQLite in a dialog and shows the one picked: its date, balls and Power Play.
 */
class HistoryFragment : Fragment()
{
    private val mktFile = "HistoryFragment"

    /**
     * onCreateView gives this helper its context, which its Toast messages read.
     */
    private val mComm = clsComm()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view: View = inflater.inflate(R.layout.fragment_history, container, false)
        try
        {
            mComm.WriteLog(mktFile, "onCreateView", "START")
            // Set before the listener is attached, so a later ShowErrMsg has a context for its
            // Toast.
            mComm.setMContext(requireContext())
            // The list is read only when the button is pressed, and each press queries the table
            // afresh.
            view.findViewById<Button>(R.id.btnHistorySelect).setOnClickListener { ShowDrawList() }
        }
        catch (e: Exception)
        {
            mComm.WriteLog(mktFile, "onCreateView", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            mComm.WriteLog(mktFile, "onCreateView", "END")
        }
        return view
    }

    private fun ShowDrawList()
    {
        // Opened outside try so that finally can close it.
        val db = DbHelper(requireContext()).readableDatabase
        try
        {
            mComm.WriteLog(mktFile, "ShowDrawList", "START")
            val cursor = db.rawQuery("SELECT NUM FROM USPB_DATA ORDER BY NUM DESC", null)
            // Filled by position: row 0 holds the highest NUM, so the dialog lists the newest draw
            // first. An empty table gives an empty array and an empty list.
            val arNum = Array<String?>(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) }
            cursor.close()

            // The index the dialog reports for a tap is a position in arNum, the same array the
            // listener holds.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.nav_history)
                .setItems(arNum, HistoryDialogClickListener(this, arNum))
                .show()
        }
        catch (e: Exception)
        {
            mComm.WriteLog(mktFile, "ShowDrawList", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            // Closing here is harmless to the open dialog, which needs only the strings in arNum.
            db.close()
            mComm.WriteLog(mktFile, "ShowDrawList", "END")
        }
    }

    fun GetSelectSotitionData(pNum: String)
    {
        val db = DbHelper(requireContext()).readableDatabase
        try
        {
            mComm.WriteLog(mktFile, "GetSelectSotitionData", "START $pNum")
            val cursor = db.rawQuery("SELECT DRAW_DT, B1, B2, B3, B4, B5, PB, PPX FROM USPB_DATA WHERE NUM=?", arrayOf(pNum))
            // When no row matches pNum, the three views keep whatever they showed before.
            if (cursor.moveToFirst())
            {
                requireView().findViewById<TextView>(R.id.tvHistoryTitle).text = pNum + " : " + cursor.getString(0)
                // Columns 1 to 5 are B1..B5, joined by two spaces: balls 3, 7, 21, 50, 64 with PB
                // 10 show as "3  7  21  50  64  PB 10".
                requireView().findViewById<TextView>(R.id.tvHistoryNumbers).text = (1..5).joinToString("  ") { cursor.getString(it) } + "  PB " + cursor.getString(6)
                requireView().findViewById<TextView>(R.id.tvHistoryPowerPlay).text = "Power Play " + cursor.getString(7) + "X"
            }
            cursor.close()
        }
        catch (e: Exception)
        {
            mComm.WriteLog(mktFile, "GetSelectSotitionData", e.message.toString(), "ERROR")
            mComm.ShowErrMsg(null, resources.getString(R.string.AppError))
        }
        finally
        {
            db.close()
            mComm.WriteLog(mktFile, "GetSelectSotitionData", "END")
        }
    }
}
