package app.tags2

import app.util.AppConfigStore
import com.evrinex.evrinex.core.common.view.ui.LegacyScreen
import org.koin.android.ext.android.get

/**
 * The style and configuration store, resolved from Koin for the screen.
 */
internal val LegacyScreen.appConfigStore: AppConfigStore
    get() = get()
