/*
 * A Koin factory that wires FAQRepositoryImpl to the EvrinexService singleton. Callers see the
 * result only through the FAQRepository interface.
 */
package com.evrinex.data.di.module

import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.faq.repository.FAQRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FaqRepositoryFactory : (
        Scope,
        ParametersHolder,
) -> FAQRepository {

    /**
     * Uses the authorized EvrinexService, so FAQ requests go through the authorized client.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FAQRepository {
        // The unqualified get resolves the single EvrinexService binding. Koin throws at
        // resolution time if no such binding is registered.
        return FAQRepositoryImpl(
            evrinexService = scope.get<EvrinexService>(),
        )
    }
}
