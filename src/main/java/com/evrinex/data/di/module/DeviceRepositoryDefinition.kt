package com.evrinex.data.di.module

import com.evrinex.core.device.repository.DeviceRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.device.repository.DeviceRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Same wiring as the other service-backed repositories: one EvrinexService lookup per call.
 */
internal object DeviceRepositoryDefinition : Function2<Scope, a_2, DeviceRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): DeviceRepository =
        DeviceRepositoryImpl(scope.get<EvrinexService>())
}
