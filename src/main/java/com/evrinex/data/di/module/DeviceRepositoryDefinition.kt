package com.evrinex.data.di.module

import com.evrinex.core.device.repository.DeviceRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.device.repository.DeviceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same wiring as the other service-backed repositories: one EvrinexService lookup per call.
 */
internal object DeviceRepositoryDefinition : Function2<Scope, ParametersHolder, DeviceRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeviceRepository =
        DeviceRepositoryImpl(scope.get<EvrinexService>())
}
