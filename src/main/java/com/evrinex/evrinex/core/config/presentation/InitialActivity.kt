/*
 * Starts the app by asking InitialViewModel for the configuration, and every answer arrives
 * through LiveData observers registered before that request. The configuration triggers one
 * catalogue fetch per locale. The version flag either blocks the app with a dialog or goes on to
 * load the user's details. One of four route events then opens the next screen.
 */
package com.evrinex.evrinex.core.config.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.initial.InitialViewModel
import com.evrinex.evrinex.bundleAppAccess.view.AcceptRulesActivity
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: loads the configuration and its translations, checks the app version, then opens
 * the screen InitialViewModel routes the user to. A deep link in the intent's data goes along.
 */
class InitialActivity : AppCompatActivity() {

    private val viewModel: InitialViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.configurationLiveData.observe(this) { configuration ->
            configuration.config?.locales?.forEach { viewModel.getCatalogue(it) }
        }
        viewModel.flagLiveData.observe(this) { updateRequired ->
            if (updateRequired) {
                // The dialog is not cancelable and has no buttons, so the app stays on it.
                AlertDialog.Builder(this)
                    .setMessage(R.string.message_update_required)
                    .setCancelable(false)
                    .show()
            } else {
                viewModel.getMyDetails()
            }
        }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        // The events are observed as Unit?, so a null value still opens the screen.
        viewModel.loginEvent.observe(this) { _: Unit? -> open(Intent(this, AccessAppActivity::class.java)) }
        viewModel.homeEvent.observe(this) { _: Unit? -> open(Intent(this, HomeScreen::class.java)) }
        viewModel.activationEvent.observe(this) { _: Unit? ->
            open(Intent(this, AccessAppActivity::class.java).putExtra("open_activation_fragment", true))
        }
        viewModel.rulesEvent.observe(this) { _: Unit? -> open(Intent(this, AcceptRulesActivity::class.java)) }

        viewModel.getConfiguration()
    }

    /**
     * Copies the launch intent's data, such as a deep link, onto the next screen. It then
     * finishes, so Back does not return here.
     */
    private fun open(next: Intent) {
        next.data = intent.data
        startActivity(next)
        finish()
    }
}
