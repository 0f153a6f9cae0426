/*
 * Passes the arNum entry at the tapped dialog index, as a string, to the history fragment's
 * GetSelectSotitionData.
 */
package com.ZenleNix.ailottopowerball

import android.content.DialogInterface

internal class HistoryDialogClickListener(
    private val fragment: HistoryFragment?,
    private val arNum: Array<String?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment!!.GetSelectSotitionData(arNum[which].toString())
    }
}
