package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.EmptyProvider
import app.util.StoragePermissionHelper
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import util.parseColorOrDefault

/**
 * Common parent of the app's activities: the signed-in session, translations, permissions, the
 * configured brand colours and the screen-view log.
 */
abstract class LegacyScreen : AppCompatActivity() {

    protected val session: UserDataManager by inject()

    /**
     * The interceptor that signs every API request; it reports a session that cannot be renewed.
     */
    protected val apiClient: AuthHeaderInterceptor by inject()

    val configurationManager: ConfigurationsManager by inject()

    /**
     * The pull-to-refresh of the screen. A screen without one in its layout keeps this unattached
     * control, so fragments can switch refreshing off either way.
     */
    open val refreshControl: SwipeRefreshLayout by lazy { SwipeRefreshLayout(this) }

    private val translationsManager: TranslationsManager by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val screenViewAnalytics: ScreenViewAnalytics by inject()
    private val screenBundleFactory: EmptyProvider by inject()

    private val parameters
        get() = configurationManager.configuration?.config?.parameters

    val accentColor: Int by lazy { parseColorOrDefault(parameters?.colorSecondary, this, R.color.brand_secondary) }
    val successColor: Int by lazy { parseColorOrDefault(parameters?.colorSuccess, this, R.color.success_color) }
    val warningColor: Int by lazy { parseColorOrDefault(parameters?.colorWarning, this, R.color.warning600) }
    val dangerColor: Int by lazy { parseColorOrDefault(parameters?.colorError, this, R.color.error600) }

    val locale: String
        get() = translationsManager.locale

    fun getTranslationManager(): TranslationsManager = translationsManager

    fun getUserPermissions(): PermissionsManager = permissionsManager

    fun getPermissionHelper(): StoragePermissionHelper = StoragePermissionHelper(this)

    // Subclasses override this to have the screen view logged on every resume
    protected open fun isScreenViewPending(): Boolean = false

    protected open fun logScreenView(screenName: String? = null) {
        screenViewAnalytics.logScreenView(screenBundleFactory.buildScreenBundle(javaClass, screenName))
    }

    protected fun logPendingScreenView() {
        if (isScreenViewPending()) {
            logScreenView()
        }
    }

    override fun onResume() {
        super.onResume()
        logPendingScreenView()
    }

    /**
     * The toolbar becomes the action bar; isGuideEnabled shows its default up arrow.
     */
    fun setupToolbar(toolbar: Toolbar?, isGuideEnabled: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(isGuideEnabled)
    }

    fun showErrorMessage(message: String?) {
        Toast.makeText(this, message ?: "Oops, something went wrong", Toast.LENGTH_LONG).show()
    }

    fun hideKeyboard() {
        val view = currentFocus ?: return
        inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard() {
        val view = currentFocus ?: return
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun isRtlLayout(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    private fun inputMethodManager() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
