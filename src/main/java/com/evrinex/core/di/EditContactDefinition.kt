/*
 * Builds an EditContact for Koin from two lookups in one scope: the OpportunityManagerRepository
 * and an UpdateCommunicationMethods instance.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.EditContact
import com.evrinex.core.torvefen.interactor.UpdateCommunicationMethods
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditContactDefinition : Function2<Scope, ParametersHolder, EditContact> {
    /**
     * UpdateCommunicationMethods must also be resolvable from this scope, or Koin throws before
     * EditContact is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditContact =
        EditContact(scope.get<OpportunityManagerRepository>(),scope.get<UpdateCommunicationMethods>())
}
