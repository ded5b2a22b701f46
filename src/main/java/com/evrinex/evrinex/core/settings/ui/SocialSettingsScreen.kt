/*
 * Shows the user's social accounts, with IdentityViewModel as the only source of data. Each load,
 * bind or unbind request first shows the loading overlay, and each state the observer receives
 * hides it again. IdentityReceived then replaces the local list, BindSuccess appends one identity
 * and Unbound fetches the list again. Linking signs the Google client out, starts its sign-in
 * intent, and in onActivityResult turns the account's id token, scopes and server auth code into a
 * BindIdentity request.
 */
package com.evrinex.evrinex.core.settings.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SocialSettingsBinding
import app.settings.viewmodel.IdentityState
import app.settings.viewmodel.IdentityViewModel
import auth.GoogleSignInManager
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.settings.adapter.SocialAccountsAdapter
import util.observe

/**
 * Lists the social accounts bound to the user and links or unlinks a Google account.
 */
class SocialSettingsScreen : BaseActivity() {

    private lateinit var binding: SocialSettingsBinding

    private val viewModel by viewModel<IdentityViewModel>()
    /**
     * Resolved lazily from Koin, with this activity and null as the definition's parameters.
     */
    private val googleSignInManager: GoogleSignInManager by inject { parametersOf(this, null) }

    /**
     * The screen's own copy of the accounts; the adapter is handed this same list after each
     * change.
     */
    private val identities = mutableListOf<Identity>()
    /**
     * The adapter gets the link and unlink actions as function references; unlink receives the
     * identity that was tapped.
     */
    private val accountsAdapter = SocialAccountsAdapter(::connectGoogle, ::disconnect)

    override fun isScreenViewPending() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocialSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.navigationTitle.setTranslatedText(R.string.label_profile_settings_social_accounts, -1)
        binding.socialOptionsList.layoutManager = LinearLayoutManager(this)
        binding.socialOptionsList.adapter = accountsAdapter
        // The loading overlay is hidden before every branch, errors included, so it never stays up
        // once a state arrives.
        observe(viewModel.state, this) { state ->
            showLoading(false)
            when (state) {
                is IdentityState.IdentityReceived -> {
                    // Clearing before adding keeps a repeated load from listing the same accounts
                    // twice.
                    identities.clear()
                    identities.addAll(state.identity)
                    accountsAdapter.setIdentities(identities)
                }
                is IdentityState.BindSuccess -> {
                    // A successful bind only appends the identity it returned, so no new fetch is
                    // made.
                    identities.add(state.identity)
                    accountsAdapter.setIdentities(identities)
                }
                // The removed identity is not named by the state, so the list is fetched again.
                IdentityState.Unbound -> loadIdentities()
                is IdentityState.Error -> showErrorMessage(state.message)
            }
        }
        // The first load starts once the observer is in place.
        loadIdentities()
    }

    private fun loadIdentities() {
        showLoading(true)
        viewModel.getIdentities()
    }

    private fun showLoading(loading: Boolean) {
        // The shimmer and the disabled overlay are always shown and hidden together.
        binding.shimmerViewContainer.visibility = if (loading) View.VISIBLE else View.GONE
        binding.disabledScreen.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun connectGoogle() {
        // Signing out first lets the user pick an account instead of reusing the last one.
        googleSignInManager.getSignInClient().signOut().addOnCompleteListener {
            startActivityForResult(googleSignInManager.getSignInClient().signInIntent, REQUEST_GOOGLE_SIGN_IN)
        }
    }

    private fun disconnect(identity: Identity) {
        showLoading(true)
        // The list is changed only later, when the Unbound state arrives.
        viewModel.unbindIdentity(identity.identityId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the base class.
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) return
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled, so nothing
            // reaches the view model in that case.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            showLoading(true)
            viewModel.bindIdentity(
                BindIdentity(
                    token = account.idToken,
                    scope = account.grantedScopes.joinToString(" ") { it.scopeUri },
                    code = account.serverAuthCode,
                )
            )
        } catch (e: ApiException) {
            // A cancelled or failed sign-in leaves the bound accounts as they are.
            showErrorMessage(e.message)
        }
    }

    private companion object {
        /**
         * The request code for the Google sign-in intent, checked first in onActivityResult.
         */
        const val REQUEST_GOOGLE_SIGN_IN = 9001
    }
}
