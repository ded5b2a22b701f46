/*
 * Builds a ContactImportViewModel from the scope's contact-import use case and translations
 * manager, each resolved by its parameter type.
 */
package app.di

import app.contacts.viewmodel.ContactImportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContactImportViewModelFactory: Function2<Scope, ParametersHolder, ContactImportViewModel> =
    { scope, _ ->
        ContactImportViewModel(
            importContacts = scope.get(),
            translationsManager = scope.get()
        )
    }
