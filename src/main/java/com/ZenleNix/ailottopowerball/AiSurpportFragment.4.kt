package com.ZenleNix.ailottopowerball

import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment

/**
 * The fragment acts as its own View.OnClickListener. Buttons turned off by the helper are still
 * the same views; only their enabled state changes through SetimagebtnEnabledAction.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener {
    /**
     * The helper sits in the companion object and takes the fragment as b, so it reaches the views
     * through b rather than this. Because it is private, only code in this class can call it. The
     * caller must supply a fragment whose view is attached.
     */
    companion object {
        // Enables or disables the support buttons; B70 and PB27-PB30 always stay disabled.
        private fun setImageButtonsEnabled(b : AiSurpportFragment,
                                           bool : Boolean) {
            // The fragment's view must exist when this runs. That means after onCreateView has
            // returned and before onDestroyView. Otherwise the !! throws NullPointerException on
            // this first lookup, before any button has changed. Each line repeats the !! and the
            // findViewById search, so the view is checked and the tree searched again for every
            // button. Caching the buttons would need to respect the same lifetime.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B01),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B02),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B03),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B04),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B05),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B06),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B07),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B08),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B09),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B10),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B11),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B12),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B13),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B14),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B15),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B16),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B17),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B18),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B19),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B20),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B21),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B22),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B23),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B24),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B25),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B26),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B27),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B28),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B29),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B30),
                bool)
            // Every B id from B01 to B69 takes bool in order. A new button added to the layout is
            // not covered until a matching line is added here. The ids are hand-listed, not found
            // by a loop.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B31),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B32),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B33),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B34),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B35),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B36),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B37),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B38),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B39),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B40),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B41),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B42),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B43),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B44),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B45),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B46),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B47),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B48),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B49),
                bool)
            // Ids are looked up by name in R.id. Renaming one in the layout breaks the build here,
            // which keeps the list and the layout in step.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B50),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B51),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B52),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B53),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B54),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B55),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B56),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B57),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B58),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B59),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B60),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B61),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B62),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B63),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B64),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B65),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B66),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B67),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B68),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B69),
                bool)
            // This button is passed a literal false instead of bool, so even a call with true
            // leaves B70 disabled. Anyone who wants B70 to follow the flag must change this
            // argument, not the caller.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_B70),
                false)

            // The PB buttons are a second group with their own ids. They take the same flag as the
            // B group, so one call switches both groups together. There is no way to enable one
            // group while the other stays disabled.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB01),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB02),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB03),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB04),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB05),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB06),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB07),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB08),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB09),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB10),
                bool)

            // The blank lines split the PB ids into runs of ten: 01 to 10, 11 to 20 and 21 to 30.
            // The code only groups them visually and does not depend on the split.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB11),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB12),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB13),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB14),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB15),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB16),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB17),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB18),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB19),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB20),
                bool)

            // In this last run of ten, only PB21 to PB26 follow the flag. The remaining four are
            // fixed below.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB21),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB22),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB23),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB24),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB25),
                bool)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB26),
                bool)
            // PB27 through PB30 get a literal false, as B70 does. The usable PB range is therefore
            // PB01 to PB26. Passing true re-enables only that range and never these four.
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB27),
                false)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB28),
                false)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB29),
                false)
            b.SetimagebtnEnabledAction(b.view!!.findViewById<ImageButton>(R.id.ib_support_PB30),
                false)
        }
    }
}
