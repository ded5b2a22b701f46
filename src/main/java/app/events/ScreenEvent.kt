/*
 * Defines the one-off events a screen reacts to: toolbar setup, media and date pickers, saving the
 * edited profile, and going back.
 */
package app.events

import androidx.appcompat.widget.Toolbar
import com.evrinex.core.user.model.CustomAttribute

sealed class ScreenEvent {
    class SetToolbarEvent protected constructor() : ScreenEvent() {
        val toolbar: Toolbar? = null
        val defaultArrow = false

        /**
         * Compares by toolbar and defaultArrow, the same two values hashCode uses, so equal events
         * hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetToolbarEvent) return false
            if (toolbar != other.toolbar) return false
            return defaultArrow == other.defaultArrow
        }

        /**
         * With no toolbar and defaultArrow false this gives 0*31+0 = 0, and defaultArrow true adds
         * 1.
         */
        override fun hashCode(): Int = (toolbar?.hashCode() ?: 0) * 31 + (if (defaultArrow) 1 else 0)

        override fun toString(): String = "SetToolbarEvent(toolbar=$toolbar, defaultArrow=$defaultArrow)"
    }

    data class MediaSelectorEvent(val eventTypeExtra: Int) : ScreenEvent()
    data class DatePickerClick(val title: String) : ScreenEvent()
    data class DateTimePickerClick(val title: String) : ScreenEvent()
    /**
     * Carries the edited names, whether validation passed, and the changed attributes or null.
     */
    data class HandleSaveEvent(val firstName: String, val lastName: String, val isFieldsValid: Boolean, val updatedAttributes: List<CustomAttribute>?) : ScreenEvent()
    object BackEvent : ScreenEvent()
}
