/*
 * End-to-end checks of looking up a parcel against TrackingServer, run on a free loopback port.
 * Before any test, the companion starts the server and puts its address into the system property
 * tracking.base.url. check() starts an activity, types the number, taps the button and waits until
 * the progress bar is gone. After each test, the activities are destroyed.
 */
package id.web.idm.resi.lite

import android.view.View
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.nio.file.Path
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tracking.TrackingServer

/** Checking a parcel, against the tracking API's replacement in stubs/ on this machine. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    companion object {
        private val DATA = Path.of("stubs/tracking/parcels.tsv")
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port, which is then read back from
            // server.address.
            server = TrackingServer.start(0, DATA)
            System.setProperty("tracking.base.url", "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop(0)
    }

    @After
    fun destroyActivities() = destroyStarted()

    /** Types the number as a user would, taps btnCekResi and waits for the answer on screen. */
    private fun check(number: String): MainActivity {
        val activity = startMain().get()
        activity.requireViewById<TextView>(R.id.etNomorResi).text = number
        activity.requireViewById<View>(R.id.btnCekResi).performClick()
        val progress = activity.requireViewById<View>(R.id.progressBar)
        idleUntil { progress.visibility == View.GONE }
        // idleUntil gives up after ten seconds without failing, so this assertion is what catches
        // an answer that never arrives.
        assertEquals(View.GONE, progress.visibility)
        return activity
    }

    private fun MainActivity.shown(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun foundOnTheChosenCourierShowsStatusAndHistory() {
        // The history is listed newest first. Each entry is a bullet with the date, then the
        // message indented on the next line, then a blank line.
        val spx = check("SPXID0123456789")
        assertEquals("✅ Terkirim", spx.shown(R.id.tvStatus))
        assertEquals(
            "• 2026-11-20 14:05\n  Paket diterima oleh YUDI\n\n" +
                "• 2026-11-19 08:30\n  Paket tiba di hub Jakarta Timur\n\n" +
                "• 2026-11-18 21:10\n  Pesanan dibuat oleh penjual\n\n",
            spx.shown(R.id.tvRiwayat)
        )
        // Each status needs a parcel under the courier that its number picks.
        mapOf(
            "TJE0011223344" to "📦 Dalam Proses",
            "JP1234567890" to "🚚💨 Dalam Perjalanan",
            "004412345678" to "⚠️ Gagal Kirim / Retur",
            "10012345678901" to "❓ Status Tidak Diketahui"
        ).forEach { (number, status) -> assertEquals(number, status, check(number).shown(R.id.tvStatus)) }
    }

    @Test
    fun notFoundOnTheChosenCourierAsksTheOthers() {
        // The number picks J&T Express, which lacks it. The parcel is found at SAP Express, and
        // the dropdown switches to that courier.
        val elsewhere = check("JD0099887766")
        assertEquals("✅ Terkirim", elsewhere.shown(R.id.tvStatus))
        assertEquals("SAP Express", elsewhere.shown(R.id.actKurir))

        val nowhere = check("JD0000000001")
        // When no courier has the number, the server's NotFound message for the chosen courier is
        // shown and the dropdown returns to J&T Express.
        assertEquals("Resi JD0000000001 tidak ditemukan di jnt", nowhere.shown(R.id.tvStatus))
        assertEquals("J&T Express", nowhere.shown(R.id.actKurir))

        // A second check while the first still asks the other couriers: only the second is shown.
        val again = startMain().get()
        val number = again.requireViewById<TextView>(R.id.etNomorResi)
        val button = again.requireViewById<View>(R.id.btnCekResi)
        number.text = "JD0099887766"
        button.performClick()
        number.text = "TJE0011223344"
        button.performClick()
        val end = System.currentTimeMillis() + 3000 // time enough for the first to ask all the couriers
        // The condition depends only on the clock, so this waits the full three seconds.
        idleUntil { System.currentTimeMillis() > end }
        assertEquals("📦 Dalam Proses", again.shown(R.id.tvStatus))
        assertEquals("JNE Express", again.shown(R.id.actKurir))
    }

    @Test
    fun errorsAreShownAndAnEmptyNumberIsNotSent() {
        // The server is shared by the whole class, so the finally block puts /track back for the
        // tests that follow.
        server.removeContext("/track") // the server then answers 404
        try {
            assertEquals("Gagal mengambil data: Not Found", check("SPXID0123456789").shown(R.id.tvStatus))
        } finally {
            server.createContext("/track", TrackingServer.handler(DATA))
        }

        // An empty number is never sent. The progress bar is already gone, so check() returns at
        // once and tvStatus stays hidden.
        val empty = check("")
        assertEquals(empty.getString(R.string.empty_tracking_number_warning), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, empty.requireViewById<View>(R.id.tvStatus).visibility)
    }
}
