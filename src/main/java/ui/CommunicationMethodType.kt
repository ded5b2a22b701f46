package ui

import androidx.annotation.DrawableRes

/**
 * Ways to reach a contact. value is the type the server uses; packageName is the app that opens
 * the channel, whose launcher icon is preferred over iconResId. COPY, DEFAULT_SHARING,
 * FROM_DIGITAL_LIBRARY and SALE_SCRIPT are actions of the app and never stored on a contact.
 */
enum class CommunicationMethodType(
    val value: String,
    val packageName: String? = null,
    @DrawableRes val iconResId: Int? = null,
) {
    PHONE("phone", iconResId = android.R.drawable.ic_menu_call),
    EMAIL("email", iconResId = android.R.drawable.ic_dialog_email),
    FACEBOOK("facebook", packageName = "com.facebook.orca"),
    WHATS_APP("whatsapp", packageName = "com.whatsapp"),
    INSTAGRAM("instagram", packageName = "com.instagram.android"),
    LINKEDIN("linkedin", packageName = "com.linkedin.android"),
    COPY("copy"),
    DEFAULT_SHARING("default_sharing", iconResId = android.R.drawable.ic_menu_share),
    FROM_DIGITAL_LIBRARY("from_digital_library"),
    SALE_SCRIPT("sale_script");

    companion object {
        fun fromValue(value: String?): CommunicationMethodType? = values().firstOrNull { it.value == value }
    }
}
