/*
 * Base class for the edit-profile row holders. It supplies configuration, permission, translation
 * and user-data managers through Koin injection, and holds the id of the field the row is bound
 * to.
 */
package app.editprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),  KoinComponent {

    val configurationsManager by inject<ConfigurationsManager>()

    // Unique id of the bound profile field
    var uniqueId: String = ""

    /**
     * Read-only view of uniqueId, which subclasses set in their bind methods.
     */
    val boundItemId: String
        get() = uniqueId

    val permissionsManager by inject<PermissionsManager>()
    val translationsManager by inject<TranslationsManager>()
    val userDataManager by inject<UserDataManager>()
}
