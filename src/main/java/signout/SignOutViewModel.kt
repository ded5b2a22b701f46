package signout

import androidx.lifecycle.ViewModel
import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignOut
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.user.manager.UserDataManager
import translation.TranslationsHolder

/**
 * View model of the sign-out: navigation items, translations, push token removal, the sign-out
 * call, the cache cleaner and the user data.
 */
class SignOutViewModel(
    private val getNavigationItems: GetNavigationItems,
    private val translationsHolder: TranslationsHolder,
    private val deleteFirebaseToken: DeleteFirebaseTokenUseCase,
    private val bBodySignOut: BBodySignOut,
    private val dbCleaner: DBCleaner,
    private val userDataManager: UserDataManager,
) : ViewModel()
