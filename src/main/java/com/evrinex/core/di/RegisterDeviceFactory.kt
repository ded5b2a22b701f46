/*
 * Supplies Koin with a RegisterDevice interactor built on the scope's DeviceRepository.
 */
package com.evrinex.core.di

import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.repository.DeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterDeviceFactory : (Scope, ParametersHolder) -> RegisterDevice {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RegisterDevice {
        // Each call yields a new interactor; injection parameters are ignored.
        return RegisterDevice(
            (scope.get<DeviceRepository>()),
        )
    }
}
