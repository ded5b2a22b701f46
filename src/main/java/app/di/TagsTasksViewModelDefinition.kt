/*
 * Koin definition for TasksViewModel. It supplies the translation manager, tag lookup and grouped
 * and featured user-task lookups from the scope.
 */
package app.di

import app.community.featured.TasksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TagsTasksViewModelDefinition : (Scope, ParametersHolder) -> TasksViewModel {
    /**
     * Named arguments let each reified scope.get() resolve the type declared for that parameter.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): TasksViewModel =
        TasksViewModel(
            translationManager = scope.get(),
            getTagsUseCase = scope.get(),
            getGroupedUserTasksUseCase = scope.get(),
            getFeaturedUserTasksUseCase = scope.get()
        )
}
