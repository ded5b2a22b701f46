/*
 * Builds a ContactsViewModel whose contact-loading dependency is resolved from the Koin scope.
 */
package app.di

import app.contacts.viewmodel.ContactsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContactsViewModelFactory: Function2<Scope, ParametersHolder, ContactsViewModel> =
    { scope, _ -> ContactsViewModel(loadContacts = scope.get()) }
