package app.core

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holder class for access to config, translations and other manager classes.
 */
class DataManagers : KoinComponent {
    /**
     * Access to translations manager
     */
    val translationsManager by inject<TranslationsManager>()

    /**
     * Access to configurations manager
     */
    val configurationsManager by inject<ConfigurationsManager>()

    /**
     * Access to user data manager
     */
    private val userDataManager by inject<UserDataManager>()

    /**
     * Access to permissions manager
     */
    val permissionsManager by inject<PermissionsManager>()
}
