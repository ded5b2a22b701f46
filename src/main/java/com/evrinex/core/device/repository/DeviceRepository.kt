/*
 * Registers the device with the server; a success carries only Unit.
 */
package com.evrinex.core.device.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.model.DeviceData

interface DeviceRepository {

    fun registerDevice(deviceData: DeviceData): ExecutionResult<Unit>
}
