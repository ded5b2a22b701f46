package com.evrinex.core.device.model

/**
 * What the server keeps of this device to send it push messages. deviceToken is null when the
 * push token could not be read.
 */
data class DeviceData(
    val appVersion: String,
    val deviceToken: String?
)
