/*
 * Builds an EditContactViewModel from ten scope lookups. They cover adding, editing and deleting a
 * contact, loading its details, filters, configuration, translations, file upload and the current
 * profile. The two-argument invoke drops injection parameters.
 */
package app.di

import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.DeleteContact
import com.evrinex.core.torvefen.interactor.EditContact
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import contacts.edit.EditContactViewModel
import upload.FileUploadHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactViewModelDefinition : Function2<Scope, ParametersHolder, EditContactViewModel> {
  /**
   * Both UploadFile and FileUploadHelper must be resolvable. A missing definition for any one of
   * the ten types stops the whole view model from being created. Since the arguments are
   * positional, reordering the constructor needs the same change here.
   */
  operator fun invoke(scope: Scope, ): EditContactViewModel = EditContactViewModel(scope.get<EditContact>(), scope.get<LoadContactDetails>(), scope.get<DeleteContact>(), scope.get<AddContact>(), scope.get<LoadContactFilters>(), scope.get<ConfigurationsManager>(), scope.get<TranslationsManager>(), scope.get<UploadFile>(), scope.get<FileUploadHelper>(), scope.get<CurrentProfileManager>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): EditContactViewModel = invoke(p1, )
}
