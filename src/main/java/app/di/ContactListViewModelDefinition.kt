/*
 * Builds a ContactListViewModel from four scope lookups: contact loading, filter loading, chunked
 * remote contact import and translations. Injection parameters are ignored.
 */
package app.di

import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.data.translate.manager.TranslationsManager
import contactlist.ContactListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactListViewModelDefinition : Function2<Scope, ParametersHolder,
    ContactListViewModel> {
  /**
   * The arguments are positional, so their order must match ContactListViewModel's constructor.
   * Each get fails at creation time if its type has no definition in the scope.
   */
  operator fun invoke(scope: Scope, ): ContactListViewModel = ContactListViewModel(scope.get<LoadContacts>(), scope.get<LoadContactFilters>(), scope.get<ImportContactsRemoteChunked>(), scope.get<TranslationsManager>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ContactListViewModel = invoke(p1,
      )
}
