/*
 * Plain holders that Gson fills from the server's JSON rows, one class per kind of reply. Every
 * class carries ERROR and RESULT next to its own fields. Every value is held as a String, so
 * numbers and percentages have to be parsed by whoever reads them.
 */
package com.ZenleNix.ailottopowerball

/**
 * Rows of the server's replies, filled by Gson. Field names are the JSON keys; a key the server
 * leaves out stays null.
 */
class clsDataClass
{
    class NextDrawing
    {
        var ERROR: String? = null
        var RESULT: String? = null
        var PRIZE_AMOUNT: String? = null
        var PRIZE_AMOUNT_CASH: String? = null
        var REMAIN_TM: String? = null
        var DRAWING_DATE_UTC: String? = null
    }

    class LastNumber
    {
        var ERROR: String? = null
        var RESULT: String? = null
        var NUM: String = ""
    }

    // A draw (NUM, DRAW_DT, PPX, B1..B5, PB) together with each ball's count and percent. The _CNT
    // and _PERCENT pairs match B1..PB one to one.
    class DrawNumber
    {
        var ERROR: String? = null
        var RESULT: String? = null
        var NUM: String? = null
        var DRAW_DT: String? = null
        var PPX: String? = null
        var B1: String? = null
        var B2: String? = null
        var B3: String? = null
        var B4: String? = null
        var B5: String? = null
        var PB: String? = null
        var B1_CNT: String? = null
        var B1_PERCENT: String? = null
        var B2_CNT: String? = null
        var B2_PERCENT: String? = null
        var B3_CNT: String? = null
        var B3_PERCENT: String? = null
        var B4_CNT: String? = null
        var B4_PERCENT: String? = null
        var B5_CNT: String? = null
        var B5_PERCENT: String? = null
        var PB_CNT: String? = null
        var PB_PERCENT: String? = null
    }

    // The analysis test shows B_NUM, the three percents and COMBO of each such row in one row of
    // tvNumMP views.
    class DrawNumberAnal
    {
        var ERROR: String? = null
        var RESULT: String? = null
        var B_NUM: String = ""
        var MAX_PERCENT: String? = null
        var AVG_PERCENT: String? = null
        var MIN_PERCENT: String? = null
        var COMBO: String? = null
    }

    // B_TYPE separates white balls from the Powerball: the analysis test matches "B" rows to
    // B1..B5 and "R" rows to PB.
    class SimpleFrequency
    {
        var ERROR: String? = null
        var RESULT: String? = null
        var B_TYPE: String? = null
        var B_NUM: String? = null
        var B_CNT: String? = null
        var B_PERCENT: String? = null
    }

    // T_RANK selects the tier and CNT is its count; the analysis test expects CNT in
    // tvHistoryRank<T_RANK>Count.
    class HitPrice
    {
        var ERROR: String? = null
        var RESULT: String? = null
        var T_RANK: String? = null
        var CNT: String? = null
    }
}
