/*
 * Device registration body. toEntity copies DeviceData's version and token and sets the platform
 * to "android".
 */
package com.evrinex.data.device.entity

import com.evrinex.core.device.model.DeviceData

data class DeviceEntity(
    val appVersion: String,
    val deviceToken: String?,
    val platform: String
)

fun DeviceData.toEntity() = DeviceEntity(appVersion, deviceToken, "android")
