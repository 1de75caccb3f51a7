package id.web.idm.resi.lite

import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): AppCompatActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun opensInDayModeWithTheCouriers() {
        val activity = start()
        val courier = activity.requireViewById<AutoCompleteTextView>(R.id.actKurir)
        assertEquals(13, courier.adapter.count)
        assertEquals("TIKI", courier.adapter.getItem(12))
        assertEquals("Shopee Express", courier.text.toString())
        assertFalse(activity.supportActionBar!!.isShowing)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
