/*
 * Robolectric tests that drive MainActivity's screen the way a user would: the courier dropdown,
 * the night-mode button and its saved choice, the logo link, pasting from the clipboard, reading a
 * number from a picked picture, and choosing the courier from the typed number. The top-level
 * helpers idleUntil, startMain and destroyStarted are also used by TrackingTest in the same
 * package. Every activity has to come from startMain() so that destroyStarted() can end it after
 * the test, before the night mode is reset.
 */
package id.web.idm.resi.lite

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import id.web.idm.resi.lite.databinding.SpinnerDropdownItemCustomBinding
import id.web.idm.resi.lite.databinding.SpinnerItemCustomBinding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until done() holds, for at most ten seconds, while work goes on off the main thread. */
fun idleUntil(done: () -> Boolean) {
    // 500 rounds of 20 ms make the ten seconds. If done() never holds, the loop just ends and does
    // not fail, so each caller asserts afterwards. Sleeping before idle() gives the other thread
    // time to post its result to the main looper.
    for (i in 1..500) {
        if (done()) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * Shared by every test in the process and filled only by startMain().
 */
private val started = mutableListOf<ActivityController<MainActivity>>()

/** Starts MainActivity as the host would; destroyStarted() ends it after the test. */
fun startMain(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }

/** AppCompat keeps every live activity and recreates them all when the night mode changes. */
fun destroyStarted() {
    started.forEach { it.destroy() }
    // Clearing the list keeps the next test from destroying these controllers a second time.
    started.clear()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): AppCompatActivity = startMain().get()

    @After
    fun resetNightMode() {
        // This must run before the reset below; otherwise a change of night mode would recreate
        // activities that are still alive.
        destroyStarted()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    fun opensInDayModeWithTheCouriers() {
        val activity = start()
        val courier = activity.requireViewById<AutoCompleteTextView>(R.id.actKurir)
        // 13 couriers, and index 12, the last one, is TIKI.
        assertEquals(13, courier.adapter.count)
        assertEquals("TIKI", courier.adapter.getItem(12))
        assertEquals("Shopee Express", courier.text.toString())
        assertFalse(activity.supportActionBar!!.isShowing)
        // With nothing saved, starting the activity leaves the default at MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(activity.getString(R.string.theme_switch_label_dark), activity.requireViewById<View>(R.id.btnTheme).contentDescription)
    }

    @Test
    fun themeButtonSwitchesToNightAndTheNextStartKeepsIt() {
        val first = startMain().get()
        first.requireViewById<View>(R.id.btnTheme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click recreates the activity, so after idling the first instance is destroyed.
        assertTrue(first.isDestroyed)
        // -1 tells an absent key apart from any real night-mode value.
        val saved = first.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("night_mode", -1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, saved)

        // The default is static and process-wide; resetting it makes the next start read the saved
        // preference instead of carrying the old value over.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        val next = start()
        val button = next.requireViewById<ImageView>(R.id.btnTheme)
        // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(next.getString(R.string.theme_switch_label_light), button.contentDescription)
        assertEquals(R.drawable.ic_light_mode_24, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun logoOpensItsLink() {
        val activity = start()
        activity.requireViewById<View>(R.id.logoImageView).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.logo_url), intent.dataString)
    }

    @Test
    fun pasteIconFillsTheNumberOrWarns() {
        val activity = start()
        val paste = activity.requireViewById<View>(R.id.textInputLayout)
            .requireViewById<View>(com.google.android.material.R.id.text_input_start_icon)
        paste.performClick()
        // A fresh Robolectric clipboard has no clip, so the first tap only warns.
        assertEquals("Clipboard kosong!", ShadowToast.getTextOfLatestToast())
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("resi", "JP1234567890"))
        paste.performClick()
        assertEquals("JP1234567890", activity.requireViewById<TextView>(R.id.etNomorResi).text.toString())
    }

    /** Taps btnScan, picks the file in the GetContent screen and returns the toast that follows. */
    private fun scan(activity: Activity, file: File): String {
        activity.requireViewById<View>(R.id.btnScan).performClick()
        // Robolectric records the GetContent launch, and receiveResult() below returns the picked
        // file to it.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("image/*", request.type)
        // The toast count is taken before the result is delivered, because recognition finishes on
        // another thread and only a new toast shows that it is done.
        val toasts = ShadowToast.shownToastCount()
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idleUntil { ShadowToast.shownToastCount() > toasts }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun scanReadsTheNumberFromAPicture() {
        val activity = start()
        assertEquals("Teks berhasil diekstrak!", scan(activity, File("src/test/resources/resi.png")))
        assertEquals("JP1234567890", activity.requireViewById<TextView>(R.id.etNomorResi).text.toString())

        // A file that does not exist fails at loading, and a text file fails at reading. Each
        // toast starts with its fixed prefix and goes on with the error's text.
        assertTrue(scan(activity, File("target/none.png")).startsWith("Gagal memuat gambar: "))
        val notAPicture = File.createTempFile("resi", ".txt").apply { writeText("bukan gambar") }
        assertTrue(scan(activity, notAPicture).startsWith("Gagal membaca teks: "))
    }

    @Test
    fun typingANumberPicksItsCourier() {
        val activity = start()
        val number = activity.requireViewById<TextView>(R.id.etNomorResi)
        val courier = activity.requireViewById<TextView>(R.id.actKurir)
        mapOf(
            "JD0099887766" to "J&T Express",
            "spx123" to "Shopee Express",
            "TJE0011223344" to "JNE Express",
            "IDD12345" to "ID Express",
            "NLIDAP123" to "Ninja Xpress",
            "004412345678" to "SiCepat Express",
            "10012345678901" to "Anteraja",
            "12345678901" to "POS Indonesia"
        ).forEach { (typed, name) ->
            number.text = typed
            // The typed number is the assertion message, so a failure names the prefix that went
            // wrong.
            assertEquals(typed, name, courier.text.toString())
        }
        number.text = "XYZ999"
        // The previous number already chose POS Indonesia, so this line cannot tell a kept choice
        // from a fallback.
        assertEquals("POS Indonesia", courier.text.toString())
    }

    @Test
    fun itemBindingsInflateTheirLayouts() {
        val inflater = LayoutInflater.from(start())
        // Inflating both generated bindings checks that their item layouts build.
        assertNotNull(SpinnerItemCustomBinding.inflate(inflater).root)
        assertNotNull(SpinnerDropdownItemCustomBinding.inflate(inflater).root)
    }
}
