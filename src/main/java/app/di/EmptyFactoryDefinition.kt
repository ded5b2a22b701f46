/*
 * Creates a ParticipantsRepository2 with its no-argument constructor. Neither the scope nor the
 * injection parameters are used, and each invoke constructs a new instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import participants.ParticipantsRepository2

internal object EmptyFactoryDefinition : Function2<Scope, ParametersHolder,
    ParticipantsRepository2> {
  operator fun invoke(scope: Scope, ): ParticipantsRepository2 = ParticipantsRepository2()

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ParticipantsRepository2 = invoke(p1,
      )
}
