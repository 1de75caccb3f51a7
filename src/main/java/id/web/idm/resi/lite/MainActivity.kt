/*
 * Main screen of a parcel-tracking app. The user gets a tracking number into the input field by
 * typing it, pasting it from the clipboard, or reading it from a gallery image with ML Kit text
 * recognition. Every edit runs prefix and length rules that may switch the courier dropdown. The
 * check button resolves a courier and starts a coroutine in trackJob. That coroutine calls
 * RetrofitClient with a 12-second timeout. If the answer is NotFound, it probes the remaining
 * couriers in list order and renders either a status line with history or an error. The night-mode
 * choice is stored in shared preferences and re-applied on every creation, including after
 * recreate().
 */
package id.web.idm.resi.lite

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import id.web.idm.resi.lite.databinding.ActivityMainBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Created with the activity and closed in onDestroy; processImageFromGallery is its only user.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    // Supported couriers (code, name); the dropdown shows the names.
    private val courierList = listOf(
        Courier(code = "spx", name = "Shopee Express"),
        Courier(code = "anteraja", name = "Anteraja"),
        Courier(code = "jne", name = "JNE Express"),
        Courier(code = "jnt", name = "J&T Express"),
        Courier(code = "sicepat", name = "SiCepat Express"),
        Courier(code = "ninja", name = "Ninja Xpress"),
        Courier(code = "pos", name = "POS Indonesia"),
        Courier(code = "sap", name = "SAP Express"),
        Courier(code = "lex", name = "Lazada Logistics"),
        Courier(code = "lion", name = "Lion Parcel"),
        Courier(code = "ide", name = "ID Express"),
        Courier(code = "wahana", name = "Wahana Prestasi Logistik"),
        Courier(code = "tiki", name = "TIKI")
    )

    // The lookup in progress; a new check cancels it so its results never overwrite the new one.
    private var trackJob: Job? = null

    /**
     * Turns the dropdown's display text back into a Courier; text that matches no name exactly
     * gives null here, and the check button then falls back to detection.
     */
    private val courierByName = courierList.associateBy { it.name }
    /**
     * Translates the codes returned by detectCourier and stores nothing else.
     */
    private val courierByCode = courierList.associateBy { it.code }

    /**
     * Registered as a field initializer so it exists before the activity starts; a null uri (the
     * picker was cancelled) is ignored.
     */
    private val galleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { processImageFromGallery(it) }
        }

    companion object {
        /**
         * The same preference file and key are read by applySavedTheme and written by the theme
         * button.
         */
        private const val PREFS = "settings"
        private const val KEY_NIGHT_MODE = "night_mode"
    }

    private fun applySavedTheme() {
        // Defaults to MODE_NIGHT_NO when nothing has been saved yet.
        val saved = getSharedPreferences(PREFS, MODE_PRIVATE)
            .getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setDefaultNightMode(saved)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, so the mode saved by the theme button takes effect after its
        // recreate().
        applySavedTheme()
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Hide ActionBar
        supportActionBar?.hide()


        // binding must be assigned here, before the setup calls below, since each of them reads
        // it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupThemeFab()
        binding.tvRiwayat.movementMethod = ScrollingMovementMethod()

        // Initialize AdMob and load banner
        MobileAds.initialize(this) {}
        binding.adView.loadAd(AdRequest.Builder().build())
        setupCourierDropdown()
        setupButtonListener()
        setupClickListeners()
        setupInputListener()
    }

    override fun onDestroy() {
        recognizer.close()
        super.onDestroy()
    }

    private fun setupThemeFab() {
        updateThemeFabIcon()
        // Toggles only between YES and NO; any other current mode, such as following the system,
        // counts as not night and switches to YES.
        binding.btnTheme.setOnClickListener {
            val isNight = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
            val newMode = if (isNight) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
            getSharedPreferences(PREFS, MODE_PRIVATE)
                .edit()
                .putInt(KEY_NIGHT_MODE, newMode)
                .apply()
            AppCompatDelegate.setDefaultNightMode(newMode)
            // recreate() re-runs onCreate, which applies the saved mode and lets
            // updateThemeFabIcon show the matching icon.
            recreate()
        }
    }

    private fun updateThemeFabIcon() {
        // The icon shows the mode a tap would switch to: the light icon while night mode is on,
        // the dark icon otherwise.
        val isNight = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        if (isNight) {
            binding.btnTheme.setImageResource(R.drawable.ic_light_mode_24)
            binding.btnTheme.contentDescription = getString(R.string.theme_switch_label_light)
        } else {
            binding.btnTheme.setImageResource(R.drawable.ic_dark_mode_24)
            binding.btnTheme.contentDescription = getString(R.string.theme_switch_label_dark)
        }
    }

    private fun setupClickListeners() {
        binding.logoImageView.setOnClickListener {
            val url = getString(R.string.logo_url)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        binding.textInputLayout.setStartIconOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is used; if there is no clip or no text, a toast is shown
            // instead. setText also fires the TextWatcher, so pasting triggers courier detection.
            val item = clipboard.primaryClip?.getItemAt(0)
            if (item?.text != null) {
                binding.etNomorResi.setText(item.text)
            } else {
                Toast.makeText(this, "Clipboard kosong!", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnScan.setOnClickListener {
            galleryLauncher.launch("image/*")
        }
    }

    private fun processImageFromGallery(uri: Uri) {
        try {
            // fromFilePath can throw synchronously, and the outer catch handles that; recognition
            // itself reports through the Task listeners.
            val image = InputImage.fromFilePath(this, uri)
            recognizer.process(image)
                .addOnSuccessListener { visionText ->
                    val resiText = visionText.textBlocks.firstOrNull()?.text
                    if (resiText == null) {
                        Toast.makeText(this, "Teks tidak ditemukan", Toast.LENGTH_SHORT).show()
                        return@addOnSuccessListener
                    }
                    binding.etNomorResi.setText(resiText.replace("\n", " ").trim())
                    Toast.makeText(this, "Teks berhasil diekstrak!", Toast.LENGTH_SHORT).show()
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Gagal membaca teks: ${e.message}", Toast.LENGTH_SHORT).show()
                }
        } catch (e: Exception) {
            Toast.makeText(this, "Gagal memuat gambar: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupCourierDropdown() {
        val courierNames = courierList.map { it.name }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, courierNames)
        binding.actKurir.setAdapter(adapter)
        // This must equal a courier name exactly, or courierByName finds nothing at check time.
        binding.actKurir.setText("Shopee Express", false)
    }

    private fun setupButtonListener() {
        binding.btnCekResi.setOnClickListener {
            val resi = binding.etNomorResi.text.toString().trim()
            if (resi.isEmpty()) {
                Toast.makeText(this, getString(R.string.empty_tracking_number_warning), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val selectedCourierName = binding.actKurir.text.toString()
            // Resolution order is: exact dropdown name, then detection from the number, then the
            // first courier (spx). For example, dropdown text "abc" with the number "12345678901"
            // is detected as pos and resolves to POS Indonesia.
            val selectedCourier = courierByName[selectedCourierName]
                ?: detectCourier(resi)?.let { courierByCode[it] }
                ?: courierList.first()

            trackShipment(selectedCourier.code, resi)
        }
    }

    private fun setupInputListener() {
        binding.etNomorResi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Detection runs on the full text after each edit. When nothing matches, the current
            // dropdown choice stays; passing false to setText keeps the suggestion list from
            // popping up.
            override fun afterTextChanged(s: Editable?) {
                val detectedCode = detectCourier(s.toString())
                if (detectedCode != null) {
                    courierByCode[detectedCode]?.name?.let { binding.actKurir.setText(it, false) }
                }
            }
        })
    }

    // Auto-detect courier by tracking number patterns
    private fun detectCourier(resi: String): String? {
        // The first matching branch wins, so order matters. "IDD123" gives ide before the
        // ID-plus-digits rule, while "ID123" gives spx. A 14-digit "001..." gives sicepat before
        // the anteraja rule is reached. Empty input gives null.
        val upper = resi.uppercase()
        val isNumeric = resi.isNotEmpty() && resi.all { it.isDigit() }

        return when {
            upper.startsWith("SPX") -> "spx"
            upper.startsWith("JD") || upper.startsWith("JP") -> "jnt"
            upper.startsWith("JNAP-") || upper.startsWith("TJE") -> "jne"
            upper.startsWith("IDD") -> "ide"
            upper.startsWith("NLID") -> "ninja"
            // ID prefix followed by digits -> SPX
            upper.startsWith("ID") && resi.length > 2 && resi.drop(2).all { it.isDigit() } -> "spx"
            // SiCepat heuristics
            upper.startsWith("00") -> "sicepat"
            // Anteraja: 14 digits starting with 100
            resi.length == 14 && isNumeric && resi.startsWith("100") -> "anteraja"
            // POS: 11 digits
            resi.length == 11 && isNumeric -> "pos"
            else -> null
        }
    }

    /**
     * Call RESI API, then fallback to probing other couriers if NotFound.
     */
    private fun trackShipment(kurir: String, nomorResi: String) {
        // Clears the previous result and shows the spinner before any request starts.
        binding.infoTextView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.tvStatus.visibility = View.GONE
        binding.tvRiwayat.visibility = View.GONE
        binding.tvRiwayat.text = ""

        // Cancels any earlier lookup. lifecycleScope also cancels this job when the activity is
        // destroyed.
        trackJob?.cancel()
        trackJob = lifecycleScope.launch {
            try {
                // First attempt with selected courier
                val firstResponse = withTimeoutOrNull(12000) { callApiSuspend(kurir, nomorResi) }
                // A timeout shows "timeout", while an HTTP failure shows the response's message.
                if (firstResponse == null || !firstResponse.isSuccessful || firstResponse.body() == null) {
                    binding.progressBar.visibility = View.GONE
                    displayError("Gagal mengambil data: ${firstResponse?.message() ?: "timeout"}")
                    return@launch
                }

                val firstBody = firstResponse.body()!!
                // If not found, try other couriers (excluding selected)
                if (firstBody.status.equals("NotFound", ignoreCase = true)) {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = getString(R.string.searching_other_couriers)

                    var foundCourier: Courier? = null
                    var foundBody: ResiResponse? = null

                    // Probing is sequential and skips the selected code, so at most 12 couriers
                    // are tried. At 12 s each, that can take up to 144 s before the error appears.
                    for (c in courierList) {
                        if (c.code == kurir) continue
                        // A timeout, HTTP error, exception or empty body for one courier is skipped
                        // and probing continues; only the first attempt turns such a failure into an
                        // error message.
                        val resp = try {
                            withTimeoutOrNull(12000) { callApiSuspend(c.code, nomorResi) }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so a newer check or destroying the activity
                            // stops the loop instead of counting as a skipped courier.
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                        if (resp != null && resp.isSuccessful && resp.body() != null) {
                            val b = resp.body()!!
                            if (!b.status.equals("NotFound", ignoreCase = true)) {
                                foundCourier = c
                                foundBody = b
                                break
                            }
                        }
                    }

                    // On success the dropdown is moved to the courier that answered; this changes
                    // only actKurir, so the number field's watcher does not run.
                    if (foundCourier != null && foundBody != null) {
                        binding.progressBar.visibility = View.GONE
                        displaySuccess(foundBody)
                        // update dropdown selection to the courier that found the package
                        binding.actKurir.setText(foundCourier.name, false)
                    } else {
                        binding.progressBar.visibility = View.GONE
                        // When every probe fails, the message from the first response is shown, or
                        // a default text if it has none.
                        displayError(firstBody.message ?: "Informasi tidak ditemukan")
                    }
                } else {
                    // Success from original courier
                    binding.progressBar.visibility = View.GONE
                    displaySuccess(firstBody)
                }
            } catch (e: CancellationException) {
                // Cancellation must propagate to end the coroutine quietly. Other exceptions, such
                // as network errors from Retrofit, are shown to the user.
                throw e
            } catch (e: Exception) {
                binding.progressBar.visibility = View.GONE
                displayError("Terjadi kesalahan: ${e.message}")
            }
        }
    }

    /**
     * The request runs on the IO dispatcher, and the caller resumes on lifecycleScope's main
     * dispatcher to update views.
     */
    private suspend fun callApiSuspend(kurir: String, nomorResi: String) = withContext(Dispatchers.IO) {
        RetrofitClient.instance.trackPackage(kurir, nomorResi)
    }

    private fun displaySuccess(data: ResiResponse) {
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvRiwayat.visibility = View.VISIBLE

        // Histories come from the nested raw data and are shown in the order received.
        val histories = data.raw?.data?.histories
        // The first history entry's status takes priority over the top-level status. For example,
        // histories headed by "Delivered" show ✅ even if the top-level status differs.
        val rawStatus = histories?.firstOrNull()?.status ?: data.status

        val (statusText, emoji) = getFormattedStatus(rawStatus)
        binding.tvStatus.text = "$emoji $statusText"

        if (!histories.isNullOrEmpty()) {
            val sb = StringBuilder()
            histories.forEach { history ->
                sb.append("• ${history.date}\n  ${history.message}\n\n")
            }
            binding.tvRiwayat.text = sb.toString()
        } else {
            binding.tvRiwayat.text = getString(R.string.no_history_found)
        }
    }

    private fun getFormattedStatus(status: String?): Pair<String, String> {
        // Spaces are removed and case is lowered, so "In Transit" becomes "intransit" and maps to
        // Dalam Perjalanan. A null status becomes "unknown" and falls to the last branch.
        val normalized = status?.replace(" ", "")?.lowercase() ?: "unknown"
        return when {
            // Branches are tested in order with contains, so a status holding both "pending" and
            // "delivered" shows as Dalam Proses.
            normalized.contains("inforeceived") || normalized.contains("pending") -> "Dalam Proses" to "📦"
            normalized.contains("intransit") || normalized.contains("outfordelivery") -> "Dalam Perjalanan" to "🚚💨"
            normalized.contains("delivered") -> "Terkirim" to "✅"
            normalized.contains("failedattempt") || normalized.contains("returntosender") || normalized.contains("exception") -> "Gagal Kirim / Retur" to "⚠️"
            else -> "Status Tidak Diketahui" to "❓"
        }
    }

    /**
     * Hides the history panel, so stale history from an earlier result is never shown next to an
     * error.
     */
    private fun displayError(message: String) {
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvRiwayat.visibility = View.GONE
        binding.tvStatus.text = message
    }
}
