/*
 * Handles taps on push notifications and then finishes. onCreate starts NewRelic with a token read
 * from an asset, and both onCreate and onNewIntent pass the intent to handleIntent. handleIntent
 * reads the push_id and push_data extras and marks the push read when the parsed data carries a
 * non-blank stat uuid. It then either starts a target screen, when this activity is the root of
 * its task, or forwards both extras to PushNotificationReceiver for an app that is already
 * running. The target is a deep link or InitialActivity.
 */
package com.evrinex.evrinex.core.pushhandler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.evrinex.data.common.entity.CustomPushNotification
import com.evrinex.data.firebase.entity.CommonFirebaseResponse
import com.evrinex.evrinex.core.common.firebase.PushNotificationReceiver
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import base.KoinBaseActivity
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import util.parseJson
import push.PushReadViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.BufferedReader
import java.io.InputStreamReader

class PushHandlerActivity : KoinBaseActivity() {

    private val viewModel: PushReadViewModel by viewModel()
    /**
     * A single Gson instance is shared by both parsing paths.
     */
    private val gson = Gson()

    private fun createPushIntent(notificationData: String?): Intent {
        val customData = gson.parseJson(
            notificationData,
            CustomPushNotification::class.java
        )
        val domain = ApiServiceFactory().host(applicationContext)
        // A null payload or a failed parse leaves the link empty, so the call ends with a home
        // intent that has no data.
        val targetLink = customData?.targetLink ?: ""
        // Links to the app's own host are opened through the initial screen instead
        val targetIntent = DeepLinkNavigator(activity = this)
            .intentFor(link = targetLink)
            ?.takeIf { !targetLink.contains(domain) }
        // For example, a link containing the API host gives a navigator intent that takeIf
        // discards, so InitialActivity opens with that link as its data URI. A link the navigator
        // cannot resolve falls back the same way.
        return targetIntent ?: createHomeIntent(customData = targetLink)
    }

    private fun createHomeIntent(customData: String?): Intent {
        val app = Intent(this, InitialActivity::class.java)
        // CLEAR_TOP together with NEW_TASK removes any activities above an existing
        // InitialActivity in its task before showing it.
        app.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // With null or blank data, InitialActivity starts without a URI.
        customData
            ?.takeIf { it.isNotBlank() }
            ?.let { app.data = Uri.parse(it) }
        return app
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            // Reopening from recents replays the original intent, so finishing here avoids marking
            // the push read and navigating a second time.
            if (it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
                finish()
                return@let
            }
            // Bundle.getInt returns 0 when the key is missing, so id is null only when there are
            // no extras at all, and 0 leads to the home screen.
            val id = it.extras?.getInt("push_id")
            val data = it.extras?.getString("push_data")
            val parsedData = gson.parseJson(
                data,
                CommonFirebaseResponse::class.java
            )

            // The inner it here is the uuid, not the intent.
            parsedData?.statUuid?.let {
                if (it.isNotBlank()) {
                    viewModel.markRead(uuid = it)
                }
            }

            // When this activity is the task root, no app screen lies beneath it, so it has to
            // start one itself.
            if (isTaskRoot) {
                launchTarget(id, data)
            } else {
                broadcastPush(id, data)
            }

            finish()
        }
    }

    private fun broadcastPush(id: Int?, data: String?) {
        // This is an explicit broadcast to the receiver class, carrying the same extra keys that
        // were read.
        val broadcastIntent = Intent(this, PushNotificationReceiver::class.java)
        broadcastIntent.putExtra("push_id", id)
        broadcastIntent.putExtra("push_data", data)
        sendBroadcast(broadcastIntent)
    }

    private fun launchTarget(id: Int?, data: String?) {
        // Only custom notifications (id 14) carry their own target link
        val launchIntent = when (id) {
            14 -> createPushIntent(data)
            else -> createHomeIntent(customData = null)
        }
        startActivity(launchIntent)
    }

    /**
     * Lines are joined without separators, so line breaks in the asset are dropped. A missing
     * asset makes assets.open throw inside onCreate.
     */
    private fun readNewRelicToken(): String {
        val stringBuilder = StringBuilder()
        val reader = BufferedReader(InputStreamReader(assets.open("new_relic.txt")))
        var mLine = reader.readLine()
        while (mLine != null) {
            stringBuilder.append(mLine)
            mLine = reader.readLine()
        }
        reader.close()

        return stringBuilder.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewRelic is started before the intent is handled, on every creation of this activity.
        NewRelic.withApplicationToken(readNewRelicToken()).start(application)
        handleIntent(intent = intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The intent passed in is handled directly, because onNewIntent does not replace the one
        // returned by getIntent.
        handleIntent(intent)
    }
}
