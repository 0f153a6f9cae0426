// Stand-in for the app's own HTTP server, which can't be had: a JDK HttpServer that answers the
// REQ codes the app sends (any path, routed on the REQ header) and computes every reply from draws.csv.
package powerballserver

import com.google.gson.Gson
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.DayOfWeek.*
import java.time.Duration
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class Draw(val num: Int, val date: String, val whites: List<Int>, val pb: Int, val ppx: String)

object PowerballServer {
    private var server: HttpServer? = null
    private val draws = ArrayList<Draw>()
    private var jackpot = ""
    private var cash = ""
    private val cntW = IntArray(70)
    private val cntP = IntArray(27)
    private val pairWW = Array(70) { IntArray(70) }
    private val pairPW = Array(27) { IntArray(70) }

    // Idempotent; a copy of this class in another class loader (another Robolectric sandbox) that
    // already holds the port answers instead.
    @Synchronized
    fun start(port: Int = 8089) {
        if (server != null) return
        if (draws.isEmpty()) load()
        server = try {
            HttpServer.create(InetSocketAddress(port), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
        } catch (e: java.net.BindException) { null }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun load() {
        val text = PowerballServer::class.java.getResourceAsStream("/draws.csv")!!.reader().use { it.readText() }
        for (line in text.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val f = line.split(',').map { it.trim() }
            if (f[0] == "JACKPOT") { jackpot = f[1]; cash = f[2]; continue }
            val w = f.subList(2, 7).map { it.toInt() }.sorted()
            val pb = f[7].toInt()
            if (w.all { it in 1..69 } && w.toSet().size == 5 && pb in 1..26) draws += Draw(f[0].toInt(), f[1], w, pb, f[8])
        }
        draws.sortBy { it.date }
        for (d in draws) {
            cntP[d.pb]++
            for (a in d.whites) {
                cntW[a]++
                pairPW[d.pb][a]++
                for (b in d.whites) if (a != b) pairWW[a][b]++
            }
        }
    }

    private fun handle(ex: HttpExchange) {
        val body = try { answer(ex.requestHeaders)?.let { Gson().toJson(it) } } catch (e: IllegalArgumentException) { null }
        val bytes = (body ?: "ERROR").toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", if (body == null) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ball(h: Headers, name: String, max: Int): Int {
        val v = h.getFirst(name)?.trim().orEmpty()
        if (v.isEmpty()) return 0
        return v.toInt().also { require(it in 0..max) }
    }

    private fun answer(h: Headers): Any? {
        val w = (1..5).map { ball(h, "B$it", 69) }
        val pb = ball(h, "PB", 26)
        val last = draws.last()
        return when (h.getFirst("REQ")) {
            "PB_HomeMain" -> {
                val t = listOf(listOf(nextRow()), listOf(row("NUM" to last.num)), listOf(drawRow(last)),
                    anal(last.whites, last.pb), freqRows())
                val m = linkedMapOf<String, Any>("CNT" to t.size)
                t.forEachIndexed { i, r -> m["TABLE_${i}_CNT"] = r.size }
                t.forEachIndexed { i, r -> m["TABLE_$i"] = r }
                mapOf("RTN_DATA" to m)
            }
            "PB_AI7456221" -> items(aiWhites(w.filter { it > 0 }.toSet()))
            "PB_AI4521687" -> items(aiPowerballs(w.filter { it > 0 }.toSet(), pb))
            "PB_HOME8452153" -> items(if (w.all { it == 0 } && pb == 0) anal(last.whites, last.pb) else anal(w, pb))
            "PB_Anal6211589" -> items(hits(w.filter { it > 0 }.toSet(), pb))
            "PB_3652159" -> items(listOf(nextRow()))
            "PB_Check4598851" -> items(listOf(row("NUM" to last.num)))
            "PB_HOME214412" -> items(listOf(drawRow(last)))
            "PB_HOME6327781" -> items(freqRows())
            else -> null
        }
    }

    private fun items(rows: List<Map<String, String>>) = mapOf("RTN_DATA" to mapOf("CNT" to rows.size, "ITEM_DATA" to rows))

    private fun row(vararg p: Pair<String, Any>): Map<String, String> =
        linkedMapOf("RESULT" to "OK").apply { p.forEach { put(it.first, it.second.toString()) } }

    private fun pct(count: Int, of: Int) = if (of == 0) 0.0 else 100.0 * count / of

    private fun fmt(x: Double) = String.format(Locale.ROOT, "%.2f", x)

    private fun nextRow(): Map<String, String> {
        val now = ZonedDateTime.now(ZoneId.of("America/New_York"))
        val next = (0L..7L).map { now.toLocalDate().plusDays(it).atTime(22, 59).atZone(now.zone) }
            .first { it.dayOfWeek in setOf(MONDAY, WEDNESDAY, SATURDAY) && it.isAfter(now) }
        val s = Duration.between(now, next).seconds
        return row("PRIZE_AMOUNT" to jackpot, "PRIZE_AMOUNT_CASH" to cash,
            "REMAIN_TM" to String.format(Locale.ROOT, "%d : %02d : %02d", s / 3600, s / 60 % 60, s % 60),
            "DRAWING_DATE_UTC" to next.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    }

    private fun drawRow(d: Draw): Map<String, String> {
        val r = row("NUM" to d.num, "DRAW_DT" to d.date, "PPX" to d.ppx)
        return r + d.whites.withIndex().flatMap { (i, b) ->
            listOf("B${i + 1}" to "$b", "B${i + 1}_CNT" to "${cntW[b]}", "B${i + 1}_PERCENT" to fmt(pct(cntW[b], draws.size)))
        } + mapOf("PB" to "${d.pb}", "PB_CNT" to "${cntP[d.pb]}", "PB_PERCENT" to fmt(pct(cntP[d.pb], draws.size)))
    }

    private fun freqRows() =
        (1..69).map { row("B_TYPE" to "B", "B_NUM" to it, "B_CNT" to cntW[it], "B_PERCENT" to fmt(pct(cntW[it], draws.size))) } +
            (1..26).map { row("B_TYPE" to "R", "B_NUM" to it, "B_CNT" to cntP[it], "B_PERCENT" to fmt(pct(cntP[it], draws.size))) }

    private fun analRow(num: Int, conds: List<Double>, combo: Int) = row("B_NUM" to num,
        "MAX_PERCENT" to fmt(conds.maxOrNull() ?: 0.0), "AVG_PERCENT" to fmt(conds.average().takeIf { !it.isNaN() } ?: 0.0),
        "MIN_PERCENT" to fmt(conds.minOrNull() ?: 0.0), "COMBO" to combo)

    // Complex (pair) frequency, one row per position B1..B5, PB; a 0 position gives a zero row.
    private fun anal(w: List<Int>, pb: Int): List<Map<String, String>> {
        val picks = w.filter { it > 0 }.toSet()
        return w.map { a ->
            val others = picks - a
            if (a == 0) analRow(0, emptyList(), 0)
            else analRow(a, others.map { pct(pairWW[a][it], cntW[a]) },
                draws.count { a in it.whites && it.whites.any { b -> b in others } })
        } + (if (pb == 0) analRow(0, emptyList(), 0)
        else analRow(pb, picks.map { pct(pairPW[pb][it], cntP[pb]) },
            draws.count { it.pb == pb && it.whites.any { b -> b in picks } }))
    }

    // Suggestion rows: plain frequency with no picks, else max/min over picks of "when s came, c came too".
    private fun suggest(cands: List<Int>, picks: Set<Int>, plain: (Int) -> Double, cond: (Int, Int) -> Double) =
        cands.map { c ->
            val v = if (picks.isEmpty()) listOf(plain(c)) else picks.map { cond(it, c) }
            Triple(c, v.max(), v.min())
        }.sortedWith(compareBy({ -it.second }, { -it.third }, { it.first }))
            .map { row("B_NUM" to it.first, "MAX_PERCENT" to fmt(it.second), "MIN_PERCENT" to fmt(it.third)) }

    private fun aiWhites(picks: Set<Int>) = suggest((1..69).filter { it !in picks }, picks,
        { pct(cntW[it], draws.size) }, { s, c -> pct(pairWW[s][c], cntW[s]) })

    private fun aiPowerballs(picks: Set<Int>, pb: Int) = suggest((1..26).filter { it != pb }, picks,
        { pct(cntP[it], draws.size) }, { s, r -> pct(pairPW[r][s], cntW[s]) })

    // Prize tiers 1..9 (5+PB, 5, 4+PB, 4, 3+PB, 3, 2+PB, 1+PB, 0+PB): past draws this ticket would have won.
    private fun hits(picks: Set<Int>, pb: Int): List<Map<String, String>> {
        val tiers = IntArray(10)
        for (d in draws) {
            val m = d.whites.count { it in picks }
            val p = pb == d.pb
            val t = when {
                m == 5 -> if (p) 1 else 2
                m == 4 -> if (p) 3 else 4
                m == 3 -> if (p) 5 else 6
                p -> 9 - m
                else -> 0
            }
            tiers[t]++
        }
        return (1..9).map { row("T_RANK" to it, "CNT" to tiers[it]) }
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8089
    PowerballServer.start(port)
    println("Powerball stand-in server: http://localhost:$port/")
    Thread.currentThread().join()
}
