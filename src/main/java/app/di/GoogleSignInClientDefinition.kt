/*
 * Builds a GoogleSignInManager for a given activity. It configures Google sign-in options from the
 * app's server client id and adds an optional extra OAuth scope. Callers must pass the activity as
 * parameter 0 and a nullable scope string as parameter 1. The resulting client is bound to that
 * activity.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import auth.GoogleSignInManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.senegence.android.senedots.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoogleSignInClientDefinition : (Scope, ParametersHolder) -> GoogleSignInManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleSignInManager {
        // The activity is used both as the manager's context and to create the sign-in client.
        val activity: AppCompatActivity = parameters.elementAt(0, AppCompatActivity::class)
        // A null value here means no extra scope is requested beyond the defaults.
        val additionalScope: String? = parameters.elementAt(1, String::class)
        // The id is read from string resources through the application context rather than the
        // activity.
        val serverClientId = scope.androidContext().getString(R.string.server_client_id)
        // The same server client id is used to request a server auth code and an ID token, and the
        // user's email is also requested.
        val googleSignInOptionsBuilder =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(serverClientId)
                .requestIdToken(serverClientId)
                .requestEmail()
        // The extra scope is added to the builder only when it is non-null, before the options are
        // built.
        additionalScope?.let { additionalScopeNonNull ->
            googleSignInOptionsBuilder.requestScopes(com.google.android.gms.common.api.Scope(additionalScopeNonNull))
        }
        // build() runs here, after all optional changes, so the requested scope is included in the
        // client's options.
        return GoogleSignInManager(
            context = activity,
            client = GoogleSignIn.getClient(activity, googleSignInOptionsBuilder.build())
        )
    }
}
