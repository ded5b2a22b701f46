package auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Google sign-in on the caller's activity, through a client configured for the server auth code
 * and ID token.
 */
class GoogleSignInManager(
    private val context: Context,
    private val client: GoogleSignInClient,
) {

    /**
     * The client whose sign-in intent the caller's activity starts.
     */
    fun getSignInClient(): GoogleSignInClient = client
}
