/*
 * Holds the mime types and URL fragments the provider matches rows against, plus the MD5 hex
 * helper used for contact ids.
 */
@file:JvmName("LocalContactsProviderKt")

package com.evrinex.data.torvefen

import java.math.BigInteger
import java.security.MessageDigest

internal const val CUSTOM_MIME_TYPE =
    "vnd.android.cursor.item/vnd.com.evrinex.contact_id"

internal const val WHATS_APP_MIME_TYPE =
    "vnd.android.cursor.item/vnd.com.whatsapp.profile"

internal const val INSTAGRAM_LINK = "instagram.com/"
internal const val LINKEDIN_LINK = "linkedin.com/in/"
internal const val FACEBOOK_LINK = "facebook.com/"
internal const val MESSENGER_LINK = "m.me/"

fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val bytes = digest.digest(this.toByteArray())
    // Signum 1 keeps the number non-negative, and since toString(16) drops leading zeros, padStart
    // restores all 32 hex digits.
    return BigInteger(1, bytes).toString(16).padStart(32, '0')
}
