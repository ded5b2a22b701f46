package com.evrinex.core.di

import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.repository.DeviceRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds RegisterDevice over the scope's DeviceRepository. A missing binding makes Koin throw
 * here.
 */
internal object RegisterDeviceFactory : (Scope, a_2) -> RegisterDevice {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): RegisterDevice {
        return RegisterDevice(
            (scope.get<DeviceRepository>()),
        )
    }
}
