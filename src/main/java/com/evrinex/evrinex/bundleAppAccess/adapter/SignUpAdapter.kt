/*
 * Shows a sign-up form as a RecyclerView list of SignUpItem rows, with one extra button row that
 * is not in the submitted list. getItemViewType maps each item class to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the item at that
 * position back to its class. Callbacks for the sign-up and back clicks are stored in fields and
 * read when rows bind or are clicked. The diff callback decides which rows are kept across
 * submitList calls.
 */
package com.evrinex.evrinex.bundleAppAccess.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelSignUpBinding
import app.signup.adapter.BooleanSelectorViewHolder
import app.signup.adapter.ChoiceViewHolder
import app.signup.adapter.CoverViewHolder
import app.signup.adapter.RulesViewHolder
import app.signup.adapter.TextAreaViewHolder
import app.signup.adapter.TextViewHolder
import app.signup.adapter.UnknownViewHolder
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.Validatable
import com.senegence.android.senedots.R

/**
 * The sign-up form: one row per form item, followed by the sign-up button row, which is not part
 * of currentList.
 */
class SignUpAdapter(
    private val fragmentManager: FragmentManager
) : ListAdapter<SignUpItem, RecyclerView.ViewHolder>(SignUpItemDiffCallback()) {

    /**
     * The button listener reads this field only when clicked, so a callback set after binding
     * still takes effect.
     */
    private var onSignUpClick: (() -> Unit)? = null
    /**
     * This value is handed to the cover holder at bind time, so set it before the list is shown or
     * already bound cover rows keep the old value.
     */
    private var onBackClick: (() -> Unit)? = null

    fun setOnSignUpClickCallback(callback: () -> Unit) {
        onSignUpClick = callback
    }

    fun setOnBackClickCallback(callback: () -> Unit) {
        onBackClick = callback
    }

    /**
     * The extra row is the sign-up button, so an empty list still shows one row at position 0.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are items and position 3 is the button.
        if (position == currentList.size) return TYPE_SIGN_UP_BUTTON
        // This when has no else, so a new SignUpItem subtype needs its own view type here before
        // it compiles.
        return when (getItem(position)) {
            is SignUpItem.Cover -> TYPE_COVER
            is SignUpItem.Text -> TYPE_TEXT
            is SignUpItem.TextArea -> TYPE_TEXT_AREA
            is SignUpItem.BooleanSelector -> TYPE_BOOLEAN_SELECTOR
            is SignUpItem.Rules -> TYPE_RULES
            is SignUpItem.Choice -> TYPE_CHOICE
            is SignUpItem.Unknown -> TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)
        // Any view type not listed, including TYPE_UNKNOWN, gets the unknown holder with the
        // text_hint layout.
        return when (viewType) {
            TYPE_COVER -> CoverViewHolder(inflate(R.layout.item_sign_up_cover))
            TYPE_TEXT -> TextViewHolder(inflate(R.layout.item_sign_up_text))
            TYPE_TEXT_AREA -> TextAreaViewHolder(inflate(R.layout.item_sign_up_text_area))
            TYPE_BOOLEAN_SELECTOR -> BooleanSelectorViewHolder(inflate(R.layout.item_sign_up_boolean_selector))
            TYPE_RULES -> RulesViewHolder(inflate(R.layout.item_sign_up_rules))
            // Choice rows use the boolean selector layout with their own holder.
            TYPE_CHOICE -> ChoiceViewHolder(inflate(R.layout.item_sign_up_boolean_selector))
            TYPE_SIGN_UP_BUTTON -> SignUpButtonViewHolder(inflate(R.layout.label_sign_up))
            else -> UnknownViewHolder(inflate(R.layout.text_hint))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType paired each item class with its holder. The
        // button holder never calls getItem, because its position is past the end of currentList.
        when (holder) {
            is SignUpButtonViewHolder -> holder.bind()
            is CoverViewHolder -> holder.bind(getItem(position) as SignUpItem.Cover, onBackClick)
            is TextViewHolder -> holder.bind(getItem(position) as SignUpItem.Text)
            is TextAreaViewHolder -> holder.bind(getItem(position) as SignUpItem.TextArea)
            is BooleanSelectorViewHolder ->
                holder.bind(getItem(position) as SignUpItem.BooleanSelector, fragmentManager)
            is RulesViewHolder -> holder.bind(getItem(position) as SignUpItem.Rules)
            is ChoiceViewHolder -> holder.bind(getItem(position) as SignUpItem.Choice, fragmentManager)
            is UnknownViewHolder -> holder.bind(getItem(position) as SignUpItem.Unknown)
        }
    }

    private inner class SignUpButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LabelSignUpBinding.bind(itemView)

        fun bind() {
            // Passing -1 means the text is not pluralized.
            binding.signUpButton.setTranslatedText(R.string.label_sign_up, -1)
            binding.signUpButton.setOnClickListener { onSignUpClick?.invoke() }
        }
    }

    private class SignUpItemDiffCallback : DiffUtil.ItemCallback<SignUpItem>() {

        /**
         * Rows match only when the id, the class and, for Validatable items, the name all agree.
         * For example, two Text items with id 5 and different names count as different rows.
         * Non-Validatable items both give null names, so for them only the id and class decide.
         */
        override fun areItemsTheSame(oldItem: SignUpItem, newItem: SignUpItem): Boolean =
            oldItem.id == newItem.id && oldItem::class == newItem::class &&
                (oldItem as? Validatable)?.name ==
                (newItem as? Validatable)?.name

        /**
         * Content equality relies on the items' own equals, and a false result rebinds the row.
         */
        override fun areContentsTheSame(oldItem: SignUpItem, newItem: SignUpItem): Boolean =
            oldItem == newItem
    }

    /**
     * These numbers only need to be distinct from each other; their order does not matter.
     */
    private companion object {
        const val TYPE_COVER = 0
        const val TYPE_TEXT = 1
        const val TYPE_TEXT_AREA = 2
        const val TYPE_BOOLEAN_SELECTOR = 3
        const val TYPE_RULES = 4
        const val TYPE_UNKNOWN = 5
        const val TYPE_SIGN_UP_BUTTON = 6
        const val TYPE_CHOICE = 7
    }
}
