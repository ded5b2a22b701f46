/*
 * Builds an AddContactViewModel from seven dependencies resolved out of the Koin scope: contact
 * and filter interactors, configuration and translation managers, the file upload pieces and the
 * current profile manager. It ignores injection parameters.
 */
package app.di

import app.addcontact.AddContactViewModel
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import upload.FileUploadHelper

val addContactViewModelDefinition: Function2<Scope, ParametersHolder, AddContactViewModel> =
    { scope, _ ->
        val addContact = scope.get<AddContact>()
        val contactFilters = scope.get<LoadContactFilters>()
        val configurationsManager = scope.get<ConfigurationsManager>()
        val translationsManager = scope.get<TranslationsManager>()
        val uploadFile = scope.get<UploadFile>()
        val fileUploadHelper = scope.get<FileUploadHelper>()
        val profileInteractor = scope.get<CurrentProfileManager>()
        AddContactViewModel(
            addContact,
            contactFilters,
            configurationsManager,
            translationsManager,
            uploadFile,
            fileUploadHelper,
            profileInteractor
        )

    }
