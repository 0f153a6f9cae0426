/*
 * Runs as a posted callback to finish choosing a Powerball number on the AI select screen. It maps
 * rNumber 1 to 26 onto the matching ImageButton, ib_select_PB01 to ib_select_PB26. It swaps in the
 * check icon, sets the button's tag to 0 and disables it, and then passes the number to the
 * fragment. The fragment is the only shared state, reached through its view and the two public
 * calls at the end. Those two calls run for any rNumber once the view check passes, even when no
 * button matched.
 */
package com.ZenleNix.ailottopowerball

import android.widget.ImageButton

// Marks the chosen Powerball button as checked and disables it, then publishes the number.
internal class CheckMarkRunnable(
    private val rNumber: Int,
    private val fragment: AiSelectFragment?
) : Runnable {
    /**
     * Runs the check-mark update for the Powerball button whose number is in rNumber. It does
     * nothing once the fragment's view is gone, as when the screen closed after the post.
     */
    override fun run() {
        // A null fragment and a fragment without a view both end here, because fragment?.view is
        // null in either case; the !! assertions below rely on this check having passed.
        if (fragment?.view == null) return
        // Only 1 to 26 have a branch. Any other value, such as 0, 27 or -3, changes no button but
        // still reaches the publish and reset calls after the when.
        when (rNumber) {
            // Number 1 maps to ib_select_PB01; each branch uses the zero-padded two-digit id of
            // its number, so 9 goes to ib_select_PB09.
            1 -> {
                // Each branch looks the button up again with findViewById for each of its three
                // steps; all three lookups return the same view, and the steps do not depend on
                // each other.
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB01).setImageResource(R.drawable.ic_check_black_24dp)
                // setTag stores a boxed Int 0 on the button, replacing whatever tag it held
                // before.
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB01).setTag(0)
                // A disabled button no longer receives clicks, so this number cannot be picked
                // again through this button until other code enables it.
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB01)
                    .setEnabled(false)
            }
            // Branches 2 to 26 repeat branch 1's three steps unchanged apart from the button id;
            // supporting another number means adding a branch here with its own R.id.
            2 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB02).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB02).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB02)
                    .setEnabled(false)
            }
            3 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB03).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB03).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB03)
                    .setEnabled(false)
            }
            4 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB04).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB04).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB04)
                    .setEnabled(false)
            }
            5 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB05).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB05).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB05)
                    .setEnabled(false)
            }
            6 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB06).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB06).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB06)
                    .setEnabled(false)
            }
            7 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB07).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB07).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB07)
                    .setEnabled(false)
            }
            8 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB08).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB08).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB08)
                    .setEnabled(false)
            }
            9 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB09).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB09).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB09)
                    .setEnabled(false)
            }
            // Ten is the first number whose id needs no zero padding: ib_select_PB10.
            10 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB10).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB10).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB10)
                    .setEnabled(false)
            }
            11 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB11).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB11).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB11)
                    .setEnabled(false)
            }
            12 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB12).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB12).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB12)
                    .setEnabled(false)
            }
            13 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB13).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB13).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB13)
                    .setEnabled(false)
            }
            14 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB14).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB14).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB14)
                    .setEnabled(false)
            }
            15 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB15).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB15).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB15)
                    .setEnabled(false)
            }
            16 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB16).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB16).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB16)
                    .setEnabled(false)
            }
            17 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB17).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB17).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB17)
                    .setEnabled(false)
            }
            18 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB18).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB18).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB18)
                    .setEnabled(false)
            }
            19 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB19).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB19).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB19)
                    .setEnabled(false)
            }
            20 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB20).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB20).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB20)
                    .setEnabled(false)
            }
            21 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB21).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB21).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB21)
                    .setEnabled(false)
            }
            22 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB22).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB22).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB22)
                    .setEnabled(false)
            }
            23 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB23).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB23).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB23)
                    .setEnabled(false)
            }
            24 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB24).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB24).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB24)
                    .setEnabled(false)
            }
            25 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB25).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB25).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB25)
                    .setEnabled(false)
            }
            // 26 is the last handled number; a button with a higher number would never be checked
            // by this runnable.
            26 -> {
                fragment!!.view!!.findViewById<ImageButton>(R.id.ib_select_PB26).setImageResource(R.drawable.ic_check_black_24dp)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB26).setTag(0)
                fragment.view!!.findViewById<ImageButton>(R.id.ib_select_PB26)
                    .setEnabled(false)
            }
        }
        // The number is passed as its plain decimal string, so 7 becomes "7", not "07"; this runs
        // after the button update and also for numbers that matched no branch.
        fragment!!.SetSelectNumtoPbPublic(rNumber.toString())
        // The reset to 0 comes last, after the number has been published.
        fragment.setSelectNumber(0)
    }
}
