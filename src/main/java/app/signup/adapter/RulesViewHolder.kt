/*
 * Binds the rules-and-consent row. It sets translated section texts, shows the item's error, and
 * builds the checkbox label from the item's label by turning the privacy-policy and terms
 * placeholders into clickable bold links. The checkbox writes its state back into the item and
 * hides the error when it changes.
 */
package app.signup.adapter

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.RulesBinding
import app.links.applyLinks
import app.web.openUrl
import com.klinker.android.link_builder.Link
import com.evrinex.core.signup.model.SignUpItem
import com.senegence.android.senedots.R

class RulesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = RulesBinding.bind(itemView)

    fun bind(item: SignUpItem.Rules) = with(binding) {
        error.applyErrorColor()

        // show/hide error field with provided message
        if (!item.error.isNullOrEmpty()) {
            error.text = item.error
            error.visibility = View.VISIBLE
        } else {
            error.visibility = View.GONE
        }

        // This runs after the error-text branch, so a non-null errorResId overwrites any error
        // text. The error is hidden only when both are absent.
        if (item.errorResId != null) {
            error.setTranslatedText(
                newText = item.errorResId ?: R.string.error_field_is_required
            )
            error.visibility = View.VISIBLE
        } else if (item.error.isNullOrEmpty()) {
            error.visibility = View.GONE
        }

        title.setTranslatedText(newText = R.string.label_rules)

        forbiddenTitle.setTranslatedText(newText = R.string.description_rules_forbidden_content_title)

        forbiddenDescription.setTranslatedText(newText = R.string.description_rules_forbidden_content)

        abuseTitle.setTranslatedText(newText = R.string.label_reporting_abuse)

        abuseDescription.setTranslatedText(newText = R.string.description_reporting_abuse)

        val label =
            item.label.orEmpty()

        // The link text is the part between the start and end markers. For example, "Read
        // %termsLinkHtmlStart%Terms%termsLinkHtmlEnd%" gives "Terms". If a marker is missing,
        // substringAfter or substringBefore returns the whole string.
        val labelPrivacyPolicyLink = label
            .substringAfter("%privacyPolicyLinkHtmlStart%")
            .substringBefore("%privacyPolicyLinkHtmlEnd%")

        val labelTermsLink = label
            .substringAfter("%termsLinkHtmlStart%")
            .substringBefore("%termsLinkHtmlEnd%")

        // The markers are removed so the checkbox shows plain text. The link texts extracted above
        // still match words inside it, which is what applyLinks needs.
        val finalLabel = label
            .replace("%privacyPolicyLinkHtmlStart%", "")
            .replace("%privacyPolicyLinkHtmlEnd%", "")
            .replace("%termsLinkHtmlStart%", "")
            .replace("%termsLinkHtmlEnd%", "")

        checkBox.text = finalLabel

        val redirectUrl = "https://portal.example/".replace("https", "rwapp")

        val urlPrivacy =
            redirectUrl + itemView.resources.getString(R.string.policy_url)
        val urlTerms =
            redirectUrl + itemView.resources.getString(R.string.terms_url)

        val termsLink = Link(labelTermsLink)
            .setUnderlined(false)
            .setBold(true)
            .setOnClickListener { _ ->
                openUrl(urlTerms, itemView.context)
            }
        val privacyLink = Link(labelPrivacyPolicyLink)
            .setUnderlined(false)
            .setBold(true)
            .setOnClickListener { _ ->
                openUrl(urlPrivacy, itemView.context)
            }

        applyLinks(
            checkBox,
            privacyLink,
            termsLink
        )

        // With no stored value, the checkbox keeps whatever checked state the view already had.
        if (item.value != null) {
            checkBox.isChecked = item.value as Boolean
        }

        // The listener is attached after the checked state is set, so restoring the value does not
        // call onAcceptChanged.
        checkBox.setOnCheckedChangeListener { view, isChecked ->
            onAcceptChanged(item, this, view, isChecked)
        }
    }

    private fun onAcceptChanged(
        item: SignUpItem.Rules,
        binding: RulesBinding,
        view: CompoundButton,
        isChecked: Boolean
    ) {
        // For a required item, unchecking stores null rather than false, so the field stays unset.
        // An optional item stores the plain Boolean.
        item.value = if (item.isRequired) if (isChecked) true else null else isChecked
        item.errorResId = null
        binding.error.visibility = View.GONE
    }
}
