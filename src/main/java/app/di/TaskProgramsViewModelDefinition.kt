/*
 * Koin definition that builds ProgramsViewModel with its task-program lookup resolved from the
 * scope.
 */
package app.di

import app.program.viewmodel.ProgramsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskProgramsViewModelDefinition : (Scope, ParametersHolder) -> ProgramsViewModel {
    /**
     * The parameters holder is ignored.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): ProgramsViewModel =
        ProgramsViewModel(
            getTaskPrograms = scope.get()
        )
}
