package com.evrinex.data.common.entity

/**
 * The payload of a custom push: what the notification shows and the link a tap opens.
 */
data class CustomPushNotification(
    val title: String?,
    val message: String?,
    val targetLink: String?,
)
