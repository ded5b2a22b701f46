/*
 * Opens a SCORM unit in a web view driven by an injected JavaScript bridge and passes the
 * signed-in user's access token. The bridge calls back through showPlayer, which replaces the
 * shimmer loading screen with the web view. A granted permission result asks the bridge to show
 * the player again.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.scorm

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import app.binding.ScormViewBinding
import app.filepicker.FullscreenCallback
import org.koin.android.ext.android.inject
import app.util.WebViewJavaScriptBridge
import util.setOnClick
import util.setShimmerVisible

class ScormViewScreen : BaseActivity(), FullscreenCallback {

    private lateinit var binding: ScormViewBinding
    private val presenter: WebViewJavaScriptBridge by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScormViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        setupToolbar(binding.toolbar, false)
        loadScormUrl()
        binding.closeIcon.setOnClick { onBackPressed() }
    }

    private fun loadScormUrl() {
        // Without the URL extra, nothing is attached or loaded and the loading screen stays.
        intent.getStringExtra("scorm_unit_url_extra")?.run {
            presenter.setFullscreenCallback(this@ScormViewScreen)
            presenter.attachWebView(binding.videoView, getPermissionHelper(), supportFragmentManager)
            val headerMap: HashMap<String, String> = hashMapOf()
            // When the unit result extra is present, it is sent as a request header, not in the
            // URL.
            intent.getStringExtra("scorm_unit_result_extra")?.let {
                headerMap["X-App-ScormPlayer-UnitResult"] = it
            }
            session.currentUser?.accessToken.let {
                // With no user or token, the query value is empty, so the URL ends in
                // ?access_token= with nothing after it.
                val scormUrl = "$this?access_token=${it ?: ""}"
                binding.videoView.loadUrl(scormUrl, headerMap)
            }
        }
    }

    override fun showPlayer() {
        binding.videoView.visibility = View.VISIBLE
        binding.loadingScreen.setShimmerVisible(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 4 is handled, and only when its first grant succeeded.
        if (requestCode != 4) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            Handler(Looper.getMainLooper()).postDelayed({ presenter.showPlayer() }, 200)
        }
    }
}
