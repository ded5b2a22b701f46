package config

import androidx.lifecycle.ViewModel
import com.evrinex.data.config.manager.ConfigurationsManager

/**
 * View model over the stored app configuration.
 */
class ConfigViewModel(
    private val configurationsManager: ConfigurationsManager,
) : ViewModel()
