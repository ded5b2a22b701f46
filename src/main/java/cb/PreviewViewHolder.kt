/*
 * Base class for the search preview section holders: each subclass implements bind for one
 * SearchResultPreview subtype and reuses the Koin-injected managers and the lazily computed
 * display values. Each lazy value is resolved on first access and then kept for the holder's
 * lifetime, so an existing holder does not pick up later configuration changes.
 */
package cb

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class PreviewViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    protected val configurationsManager: ConfigurationsManager by inject()
    protected val translationsManager: TranslationsManager by inject()
    protected val permissionsManager: PermissionsManager by inject()

    protected val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }

    // Configured secondary color, falling back to the brand color
    protected val secondaryColor: Int by lazy {
        // Color.parseColor throws IllegalArgumentException when the configured value is not a
        // recognized color string; a null value falls back to the brand resource instead.
        if (configuration?.config?.parameters?.colorSecondary?.value != null)
            Color.parseColor(configuration?.config?.parameters?.colorSecondary?.value)
        else
            ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    protected val pointSeparator: String by lazy {
        itemView.context.getString(R.string.point_separator)
    }

    abstract fun bind(result: SearchResultPreview)
}
