package com.evrinex.evrinex.core.task.view.ui.details

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.util.WebViewJavaScriptBridge
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.task.view.adapter.TagAdapter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.senegence.android.senedots.R
import helpers.ToolbarWithTitleBinding
import identity.IdentityPresenter
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import presenter.ProgressPresenter
import presenter.SuggestedTasksPresenter
import presenter.TaskDetailsApi
import presenter.TaskPresenter
import retrofit2.Retrofit

/**
 * Wires the legacy MVP collaborators of the task details screen, the part a Dagger component did
 * before: the presenters share one TaskDetailsApi on the authorized Retrofit, the rest comes from
 * Koin. Injecting also starts loading the tags, which arrive in the screen's showTags.
 */
object UserTaskDetailsComponent : KoinComponent {

    fun inject(screen: UserTaskDetailsScreen) {
        val api = get<Retrofit>(named("AuthorizedRetrofit")).create(TaskDetailsApi::class.java)
        val taskPresenter = TaskPresenter(api, get(), get())
        screen.taskPresenter = taskPresenter
        screen.progressPresenter = ProgressPresenter(api)
        screen.suggestedTasksPresenter = SuggestedTasksPresenter(api)
        screen.identityPresenter = IdentityPresenter(get(), get())
        screen.webViewHelper = get<WebViewJavaScriptBridge>()
        screen.tagAdapter = TagAdapter { }
        screen.dateFormatter = ToolbarWithTitleBinding()
        screen.userTaskUnitView = UserTaskUnitViewFactory.createUnitView(screen, get<ConfigurationsManager>()).also {
            it.taskPresenter = taskPresenter
        }
        val getTags = get<GetTagsUseCase>()
        screen.lifecycleScope.launch {
            when (val result = getTags.execute()) {
                is ExecutionResult.Success -> screen.showTags(result.data)
                is ExecutionResult.ApiError -> screen.showError(result.modifiedResponse)
                is ExecutionResult.NetworkError -> screen.showError(result.errorMessage)
            }
        }
    }
}

/**
 * The screen's component; always present once Koin has started.
 */
val UserTaskDetailsScreen.appComponent: UserTaskDetailsComponent?
    get() = UserTaskDetailsComponent

/**
 * Google sign-in for the e-mail unit, asking for the server auth code and id token the identity
 * bind needs.
 */
val UserTaskDetailsScreen.googleSignInManager: TaskGoogleSignIn?
    get() = TaskGoogleSignIn(this)

class TaskGoogleSignIn(private val activity: Activity) {

    fun getSignInClient(): TaskGoogleSignInClient {
        val serverClientId = activity.getString(R.string.server_client_id)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(serverClientId)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build()
        return TaskGoogleSignInClient(activity, GoogleSignIn.getClient(activity, options))
    }
}

/**
 * Starts the Google sign-in; the account comes back in onActivityResult under 987.
 */
class TaskGoogleSignInClient(private val activity: Activity, private val client: GoogleSignInClient) {

    fun signIn() {
        activity.startActivityForResult(client.signInIntent, 987)
    }
}
