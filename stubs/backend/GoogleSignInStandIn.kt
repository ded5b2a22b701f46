package stubs.backend

// Stand-in for Google sign-in, a sign-in service that is not rebuilt. Where the sign-in activity
// would answer the app's GoogleSignInClient intent, answer() gives back what it returns for one
// fixed test account: the account under the extra GoogleSignIn.getSignedInAccountFromIntent reads,
// with an ID token shaped as Google's (header.payload.signature) whose payload names the account,
// unsigned. The backend stand-in reads the e-mail from that payload.

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import java.util.Base64

object GoogleSignInStandIn {

    const val EMAIL = "ana.lopez@gmail.example"
    private const val ID = "108200000000000000001"

    val idToken: String
        get() {
            fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
            return part("""{"alg":"none","typ":"JWT"}""") + "." +
                part("""{"iss":"accounts.google.com","sub":"$ID","email":"$EMAIL","email_verified":true}""") + "."
        }

    /** The result intent of a sign-in that the user completed with the test account. */
    fun answer(): Intent {
        val account = GoogleSignInAccount.zaa(
            ID, idToken, EMAIL, "Ana Lopez", "Ana", "Lopez", null,
            System.currentTimeMillis() / 1000 + 3600, ID, setOf(Scope("email"), Scope("profile"), Scope("openid"))
        )
        return Intent().putExtra("googleSignInAccount", account)
    }
}
