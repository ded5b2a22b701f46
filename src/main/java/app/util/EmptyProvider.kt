package app.util

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Builds the parameters of a screen view. Without a name, the screen is named after its class.
 */
class EmptyProvider {

    fun buildScreenBundle(screenClass: Class<*>, screenName: String?): Bundle = bundleOf(
        FirebaseAnalytics.Param.SCREEN_CLASS to screenClass.simpleName,
        FirebaseAnalytics.Param.SCREEN_NAME to (screenName ?: screenClass.simpleName)
    )
}
