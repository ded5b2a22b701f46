/*
 * Base fragment that, after each resume, logs a screen-view analytics event if isScreenViewPending
 * returns true. The event bundle is built by a factory from this class and an optional screen
 * name. The analytics service and the bundle factory are resolved from Koin lazily on first use,
 * not at construction. It also shows long toasts, stores a New Relic trace, and keeps a view map
 * that onDestroyView empties so cached views don't outlive the view hierarchy.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.util.EmptyProvider
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import org.koin.android.ext.android.get

@Instrumented
abstract class BaseScreenFragment(
    @LayoutRes
    contentLayoutId: Int = 0
) : Fragment(contentLayoutId), TraceFieldInterface {
    var trace: Trace? = null

    val viewsById = mutableMapOf<Int, View>()

    private val screenViewAnalytics: ScreenViewAnalytics by lazy { get<ScreenViewAnalytics>() }
    private val screenBundleFactory: EmptyProvider by lazy { get() }

    private var screenViewPending = false

    protected open fun createScreenBundle(screenName: String?): Bundle =
        screenBundleFactory.buildScreenBundle(this.javaClass, screenName)

    // Subclasses override this to have the screen view logged on every resume
    protected open fun isScreenViewPending() = screenViewPending

    protected open fun logScreenView(screenName: String? = null) {
        val bundle = createScreenBundle(screenName = screenName)
        screenViewAnalytics.logScreenView(bundle = bundle)
    }

    override fun onResume() {
        super.onResume()
        // Called after super.onResume, so the event is logged only once the fragment has resumed.
        logPendingScreenView()
    }

    protected fun logPendingScreenView() {
        if (isScreenViewPending()) {
            logScreenView()
        }
    }

    protected fun showToast(message: String?) {
        // A null message falls back to a generic error text, and requireContext throws if the
        // fragment is not attached.
        Toast.makeText(requireContext(), message ?: "Oops, something went wrong", Toast.LENGTH_LONG)
            .show()
    }

    override fun _nr_setTrace(trace: Trace?) {
        try {
            this.trace = trace
        } catch (ex: Exception) {

        }
    }

    open fun clearViewsById() {
        viewsById.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewsById()
    }
}
