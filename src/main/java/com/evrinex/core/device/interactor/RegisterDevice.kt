package com.evrinex.core.device.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.device.repository.DeviceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers this device for the signed-in user, on the IO dispatcher.
 */
class RegisterDevice(private val deviceRepository: DeviceRepository) {

    suspend fun execute(deviceData: DeviceData): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        deviceRepository.registerDevice(deviceData)
    }
}
