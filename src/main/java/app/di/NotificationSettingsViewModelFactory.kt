/*
 * Builds a NotificationConfigViewModel, resolving from the Koin scope the two dependencies that
 * read and update the notification configuration.
 */
package app.di

import app.settings.viewmodel.NotificationConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationSettingsViewModelFactory: Function2<Scope, ParametersHolder, NotificationConfigViewModel> =
    { scope, _ ->
        NotificationConfigViewModel(
            getNotificationConfig = scope.get(),
            updateNotificationConfig = scope.get()
        )
    }
