/*
 * Shows a single provider row whose look depends on one nullable identity. setIdentities picks it
 * from the list and redraws; bind then hides the account area and connected icon and offers
 * connect when it is null, or shows the e-mail and offers disconnect for that identity.
 */
package ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SocialAccountBinding
import com.evrinex.core.identity.refactor.model.Identity
import com.senegence.android.senedots.R

/**
 * One row per supported provider (Google). A row shows the bound account's e-mail when there is
 * one; its button connects the provider, or disconnects the bound identity.
 */
class SocialAccountsAdapter(
    private val onConnect: () -> Unit,
    private val onDisconnect: (Identity) -> Unit,
) : RecyclerView.Adapter<SocialAccountsAdapter.SocialAccountHolder>() {

    /**
     * Null before the first setIdentities call and after any list with no matching provider.
     */
    private var googleIdentity: Identity? = null

    fun setIdentities(identities: List<Identity>) {
        // Matching ignores case, so "Google" counts; only the first match is kept.
        googleIdentity = identities.firstOrNull { it.provider.equals(PROVIDER_GOOGLE, ignoreCase = true) }
        notifyDataSetChanged()
    }

    /**
     * The row count is fixed at one, so the connect row shows even before any identities arrive.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAccountHolder =
        SocialAccountHolder(
            SocialAccountBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.social_account, parent, false))
        )

    override fun onBindViewHolder(holder: SocialAccountHolder, position: Int) {
        holder.bind(googleIdentity)
    }

    inner class SocialAccountHolder(private val binding: SocialAccountBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(identity: Identity?) {
            binding.optionLabel.setText(R.string.label_social_google)
            binding.accountLabel.text = identity?.email
            binding.accountRoot.visibility = if (identity == null) View.GONE else View.VISIBLE
            binding.optionConnectedIcon.visibility = if (identity == null) View.GONE else View.VISIBLE
            binding.connectButtonLabel.setTranslatedText(
                if (identity == null) R.string.button_social_connect else R.string.button_social_disconnect, -1
            )
            // Each bind replaces the listener, so a tap acts on the identity of the latest bind.
            binding.connectButton.setOnClickListener {
                if (identity == null) onConnect() else onDisconnect(identity)
            }
        }
    }

    private companion object {
        const val PROVIDER_GOOGLE = "google"
    }
}
