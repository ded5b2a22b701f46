/*
 * Defines what every custom-attribute row in the profile editor must provide: its edited value,
 * required and validity checks, error display, and its bound attribute.
 */
package app.editprofile

import android.view.View
import com.evrinex.core.user.model.CustomAttribute

abstract class BaseAttributeViewHolder(itemView: View)  :  BaseProfileViewHolder(itemView) {
    var attribute: CustomAttribute? = null

    abstract  fun getValue(): Any?
    abstract fun isValid(): Boolean
    abstract fun isMissingRequired():Boolean
    abstract fun showError(error: String?)
    abstract fun getCurrentAttribute():CustomAttribute?
}
