/*
 * Assembles an NCenterInteractors bundle of four notification interactors, each wrapping an
 * NCenterRepository resolved from the Koin scope. Together they fetch notifications, list
 * notification types, mark notifications as read and delete them.
 */
package com.evrinex.core.di

import com.evrinex.core.ncenter.interactor.DeleteNotifications
import com.evrinex.core.ncenter.interactor.GetNotificationTypes
import com.evrinex.core.ncenter.interactor.GetNotifications
import com.evrinex.core.ncenter.interactor.MarkNotificationsAsRead
import com.evrinex.core.ncenter.interactor.NCenterInteractors
import com.evrinex.core.ncenter.repository.NCenterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NCenterInteractorsDefinition : (Scope, ParametersHolder) -> NCenterInteractors {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NCenterInteractors {
        // The repository is looked up once per interactor, and whether the four share one instance
        // depends on its registration. The parameters holder is not read.
        return NCenterInteractors(
            getNotifications = GetNotifications(scope.get<NCenterRepository>()),
            getNotificationTypes = GetNotificationTypes(scope.get<NCenterRepository>()),
            markNotificationsAsRead = MarkNotificationsAsRead(scope.get<NCenterRepository>()),
            deleteNotifications = DeleteNotifications(scope.get<NCenterRepository>()),
        )
    }
}
