/*
 * Shows a leaderboard card: a title, an HTML description, an optional cumulative value with a
 * progress bar toward a goal, and a collapsible list of participants. bindWidget fills these views
 * from a CALeadersWidget and copies each matching API attribute value onto its participant. It
 * keeps a private copy of the participant list and, when a list config is present, sets the
 * starting expanded state. The toggle button then flips that state through setExpanded, which
 * moves the arrow, the list fade and the button text together. When there are more participants
 * than the adapter shows, an "and more" row appears and opens a full list screen.
 */
package app.widget.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeadersWidgetBinding
import adapter.ParticipantLeaderboardAdapter
import app.util.DrawableUtils
import app.util.formatWithSpaces
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.WidgetParticipantsListScreen
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

/**
 * The holder is reused across binds, so participants, overflowing and expanded carry values from
 * earlier binds until bindWidget replaces them.
 */
class LeadersWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {

    private val binding = LeadersWidgetBinding.bind(itemView)
    /**
     * One adapter per holder, reused on every bind; its maxItems is the cut-off that decides
     * overflow and the count shown in the "and more" label.
     */
    private val adapter = ParticipantLeaderboardAdapter(itemView.context)
    /**
     * Holds the state the next toggle will apply, not the current one: setExpanded(true) leaves
     * this false, so the next tap collapses.
     */
    private var expanded: Boolean = false
    /**
     * True when the last bound participant list was longer than adapter.maxItems; read only when
     * expanding.
     */
    private var overflowing: Boolean = false

    /**
     * Private copy of the bound participants, used for the hidden count and sent whole to the full
     * list screen.
     */
    private val participants = arrayListOf<Participant>()

    init {
        binding.toggleButton.setOnClickListener { onToggleClicked(it) }
        setupListeners()
    }

    /**
     * Passes the pending state kept in expanded, and setExpanded then flips the field. Example:
     * bound with a list config of true, the list shows and expanded becomes false, so the first
     * tap calls setExpanded(false) and hides it.
     */
    private fun onToggleClicked(it: View?) {
        setExpanded(expanded)
    }

    /**
     * All three updates take the same flag, so the arrow angle, list visibility and button text
     * stay in step.
     */
    private fun setExpanded(expand: Boolean) {
        animateArrow(expand)
        animateOverlay(expand)
        updateShowButtonText(expand)
        expanded = !expand
    }

    /**
     * Expanding makes the list visible at alpha 0 and fades it in. Collapsing fades it out and
     * sets GONE only when the fade ends, so the list stays laid out while it animates.
     */
    private fun animateOverlay(expand: Boolean) {
        if (expand) {
            if(overflowing){
                updateMoreLabel()
            } else {
                binding.moreContainer.visibility = View.GONE
            }
            binding.participantsList.visibility = View.VISIBLE
            binding.participantsList.alpha = 0.0F
            // A view's animator keeps its listener between animations, so clearing it stops an
            // earlier collapse listener from hiding the list when this fade-in ends.
            binding.participantsList.animate().alpha(1.0F).setListener(null)
        } else {
            binding.participantsList.animate().alpha(0.0F)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        binding.participantsList.visibility = View.GONE
                        // The "and more" row is hidden with the list so it is not left on screen
                        // alone after collapsing.
                        binding.moreContainer.visibility = View.GONE
                    }
                })
        }
    }

    private fun updateMoreLabel() {
        // The icon and its background both take the secondary color. The background is mutated
        // first so the tint and alpha change only this view's drawable, not others that share its
        // drawable state.
        binding.overflowIndicator.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
        binding.overflowIndicator.background.mutate()
        DrawableUtils.tintDrawable(
            binding.overflowIndicator.background,
            secondaryColor
        )
        // An alpha of 16 out of 255 leaves only a faint tinted backdrop behind the icon.
        binding.overflowIndicator.background.alpha = 16
        val moreLabel = translationsManager.getTranslationValueByKey(R.string.label_and_more)
        // The translated label may use either placeholder, and whichever is found gets the hidden
        // count. Example: 12 participants and a maxItems of 10 give 2. If neither placeholder is
        // present, the text is set unchanged.
        binding.moreLabel.text =
            if (moreLabel.contains("%count%")) {
                Regex("%count%").replace(moreLabel, (participants.size - adapter.maxItems).toString())
            } else {
                Regex("%htmlCount%").replace(moreLabel, (participants.size - adapter.maxItems).toString())
            }

        binding.moreLabel.setTextColor(secondaryColor)
        binding.moreContainer.visibility = View.VISIBLE
    }

    /**
     * Rotates to an absolute angle, so repeated calls with the same flag do not keep turning the
     * arrow.
     */
    private fun animateArrow(expanded: Boolean) {
        if (expanded) {
            binding.arrowIcon.animate().rotation(180.0F).start()
        } else {
            binding.arrowIcon.animate().rotation(0.0F).start()
        }
    }

    private fun updateShowButtonText(expanded: Boolean) {
        if (expanded) {
            binding.showParticipantsText.setTranslatedText(
                R.string.button_hide_participants,
                -1
            )
        } else {
            binding.showParticipantsText.setTranslatedText(
                R.string.button_show_participants,
                -1
            )
        }
    }

    private fun setupListeners() {
        binding.moreContainer.setOnClickListener {
            onParticipantsClicked(it)
        }
    }

    /**
     * Sends the whole participant list, not only the hidden entries, as an ArrayList extra.
     * FLAG_ACTIVITY_NEW_TASK lets the start work when the item view's context is not an activity.
     */
    private fun onParticipantsClicked(view: View) {
        val intent = Intent(
            itemView.context,
            WidgetParticipantsListScreen::class.java
        ).apply {
            putExtra(
                "participants_list",
                participants
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        itemView.context.startActivity(intent)
    }

    fun bindWidget(widget: Widget.CALeadersWidget) {
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml
        with(binding) {
            titleText.text = data.title
            descriptionWebView.loadDataToWebViewWithDefaults(descriptionContainer, descriptionHtml, activity, fullscreenContainer)
            // Missing values count as zero.
            val cumulativeValue = data.cumulativeValue ?: 0f
            val progressGoal = data.progressGoal ?: 0f
            // A whole cumulative value becomes an Int so it prints without a fraction: 42.0 shows
            // as 42, while 42.5 stays a Float.
            val cumulative: Number = if (cumulativeValue % 1 == 0f) cumulativeValue.toInt() else cumulativeValue
            // A zero goal becomes Int 0, the only form the goal != 0 check below treats as no
            // goal, because a Float 0.0 is not equal to the Int 0. Any nonzero goal stays a Float.
            val goal: Number = if (progressGoal == 0f) progressGoal.toInt() else progressGoal
            if (data.showCumulativeValue) {
                valueContainer.visibility = View.VISIBLE
                val cumulativeText = SpannableString(formatWithSpaces(cumulative))
                cumulativeText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.primary_text_color)),
                    0,
                    cumulativeText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                valueText.text = cumulativeText
                if (goal != 0) {
                    val goalText = SpannableString("/" + formatWithSpaces(goal))
                    goalText.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.secondary_text_color)),
                        0,
                        goalText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    valueText.append(goalText)
                    progressBar.visibility = View.VISIBLE
                    // A new progress drawable is built on each bind so it carries the current
                    // secondary color.
                    progressBar.progressDrawable =
                        DrawableUtils.createProgressDrawable(secondaryColor)
                    // The bar works in whole units and caps its fill at the goal: with goal 100, a
                    // cumulative value of 130 fills to 100 and 40 fills to 40.
                    progressBar.max = goal.toInt()
                    progressBar.progress = 0
                    if(cumulative.toInt() >= goal.toInt()){
                        progressBar.progress = goal.toInt()
                    } else {
                        progressBar.progress = cumulative.toInt()
                    }
                    // Turning the bar half a turn makes it fill from the right in a right-to-left
                    // layout.
                    if (TranslationsUtil.isSystemRTL()) {
                        binding.progressBar.rotation = 180f
                    }
                } else {
                    progressBar.visibility = View.GONE
                }
                // Mutated so the border and alpha changes below stay on this holder's background.
                iconBackground.background.mutate()
                if (data.progressGoalAchieved) {
                    if (data.dataAttributeIconAchieved != null) {
                        loadImage(data.dataAttributeIconAchieved?.url,
                            iconImage,
                            iconImage.layoutParams.width,
                            iconImage.layoutParams.height)
                    } else {
                        iconImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.show_chart))
                        // -1 as a color int is opaque white, so the default chart icon shows white
                        // in the achieved state.
                        iconImage.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP)
                    }
                    // The achieved state uses full opacity and a success-colored border. The other
                    // state dims to 0.6 and uses a border in the secondary color.
                    iconBackground.alpha = 1f
                    DrawableUtils.applyBorder(iconBackground.background,
                        successColor,
                        DrawableUtils.dpToPx(2))
                } else {
                    if (data.dataAttributeIcon != null) {
                        loadImage(data.dataAttributeIcon?.url,
                            iconImage,
                            iconImage.layoutParams.width,
                            iconImage.layoutParams.height)
                    } else {
                        iconImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.show_chart))
                        iconImage.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
                    }
                    iconBackground.alpha = 0.6f
                    DrawableUtils.applyBorderTint(iconBackground.background,
                        secondaryColor,
                        DrawableUtils.dpToPx(2))
                }
            }else{
                valueContainer.visibility = View.GONE
            }

            if(data.participants != null){
                // Copy each user's attribute value from the API data onto the matching participant
                data.apiData?.forEach { item ->
                    data.participants?.forEach { participant ->
                        if(item.userId == participant.id){
                            participant.setCustomWidgetValue(item.attributeValue)
                        }
                    }
                }
                // Cleared before refilling because the holder may have shown another widget's
                // participants.
                participants.clear()
                participants.addAll(data.participants ?: arrayListOf())
                // A new layout manager and the shared adapter are attached on every bind.
                participantsList.layoutManager = LinearLayoutManager(itemView.context)
                participantsList.adapter = adapter
                adapter.submitList(data.participants ?: arrayListOf())
                // Calculated before setExpanded below, so the "and more" row shown during this bind
                // depends on this bind's value.
                overflowing = (data.participants?.size ?: 0) > adapter.maxItems
            }
            if(data.participantsListConfig != null) {
                showParticipantsText.setTextColor(secondaryColor)
                arrowIcon.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
                // The toggle appears only when a list config is present, and that Boolean gives
                // the starting state.
                toggleButton.visibility = View.VISIBLE
                setExpanded(data.participantsListConfig ?: false)
            } else {
                toggleButton.visibility = View.GONE
            }
        }
    }

}
