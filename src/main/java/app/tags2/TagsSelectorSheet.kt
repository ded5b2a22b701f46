/*
 * Shows a bottom sheet where the user checks tags from a list passed in the fragment arguments,
 * with a search box that narrows the visible list. The `tags` list is the single source of truth:
 * tapping a row toggles the matching original tag, then `updateButtons` rebuilds the adapter from
 * fresh copies filtered by the current search text. Done and See all both dismiss the sheet and
 * hand the whole `tags` list to the listener, after See all has cleared every check. `binding`
 * must be assigned in `onCreateView` before any method that touches views runs.
 */
package app.tags2

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.adapter.TagAdapter
import app.binding.ItemTagsSelectorBinding
import app.util.ColorFilterUtils
import app.util.DrawableUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

class TagsSelectorSheet : BottomSheetDialogFragment(), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * Uses the configured secondary color when one is present, otherwise the brand resource; a
     * malformed configured string makes `Color.parseColor` throw when the value is first read.
     */
    private val secondaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val neutral50Color: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.n50)
    }

    private val neutral500Color: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.n500)
    }

    private val neutral900Color: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.n900)
    }

    /**
     * `mutate()` gives this drawable its own state, so the stroke and fill set here do not leak
     * into other users of the same resource.
     */
    private val uncheckedBackground: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.default_circle_drawable_24)
            ?.mutate()
            ?.also {
                DrawableUtils.setStrokeAndTint(it, neutral900Color, DrawableUtils.dpToPx(1))
                DrawableUtils.setFill(it, Color.WHITE)
            }
    }

    private val checkedBackground: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.default_circle_drawable_24)
            ?.mutate()
            ?.also {
                DrawableUtils.setStroke(it, secondaryColor, DrawableUtils.dpToPx(1))
            }
    }

    /**
     * Read once from the arguments; with no arguments or no list under that key the sheet works on
     * an empty list.
     */
    private val tags: List<Tag> by lazy {
        arguments?.getParcelableArrayList<Tag>("tags_extras_bundle_arguments") ?: emptyList()
    }

    /**
     * Once set it stays true, so Done remains visible even after every tag is unchecked again.
     */
    private var selectionChanged: Boolean = false
    private var tagsListener: ((List<Tag>) -> Unit)? = null

    /**
     * The adapter holds copies, so the tapped tag is matched back to the original by id; a tag
     * with no matching id changes nothing, though the flag is still set and the list refreshed.
     */
    private val adapter: TagAdapter by lazy {
        TagAdapter { tag ->
            selectionChanged = true
            tags.firstOrNull { it.id == tag.id }?.also { it.isChecked = !it.isChecked }
            updateButtons()
        }
    }
    private lateinit var binding: ItemTagsSelectorBinding

    fun setTagsListener(listener: ((List<Tag>) -> Unit)?) {
        tagsListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.item_tags_selector, container, false)
        binding = ItemTagsSelectorBinding.bind(view)
        setupViews()
        // Runs once at creation to set Done's visibility and, through `filterTags`, to fill the
        // list for the first time.
        updateButtons()
        return view
    }

    private fun setupViews() {
        DrawableUtils.setStroke(binding.sheetContainer.background, Color.WHITE, DrawableUtils.dpToPx(0))
        binding.setupSearch()
        binding.title.setTranslatedText(R.string.label_tags, -1)
        // A tag without an id stands for the "no tags" entry, shown apart from the list
        val noTagsVisibility = if (tags.any { it.id == null }) View.VISIBLE else View.GONE
        binding.noTagsContainer.visibility = noTagsVisibility
        with(binding.buttonSeeAll) {
            setTextColor(secondaryColor)
            setTranslatedText(R.string.button_see_all, -1)
            setOnClickListener {
                dismiss()
                // Clears every selection before reporting, so the listener receives all tags
                // unchecked.
                tags.forEach { it.isChecked = false }
                binding.buttonDone.isInvisible = true
                tagsListener?.invoke(tags)
            }
        }
        with(binding.buttonDone) {
            setTextColor(secondaryColor)
            setTranslatedText(R.string.button_apply_filters, -1)
            setOnClickListener {
                dismiss()
                tagsListener?.invoke(tags)
            }
        }
        if (noTagsVisibility != View.GONE) {
            // The preview row is bound to the first tag, and its click toggles index 0 and rebinds
            // to show the new state.
            binding.bindPreviewTag(tags.first())
            binding.noTagsContainer.setOnClickListener {
                selectionChanged = true
                tags[0].also { it.isChecked = !it.isChecked }
                updateButtons()
                binding.bindPreviewTag(tags.first())
            }
        }
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        binding.tagsList.layoutManager = FlexboxLayoutManager(binding.tagsList.context)
        binding.tagsList.adapter = adapter
    }

    private fun filterTags(s: String) {
        val items = if (s.isNotEmpty()) {
            // Case-insensitive substring match on the title, so the text "ha" keeps titles "Hair"
            // and "Shade". Copies keep adapter-side edits off the originals.
            tags.filter { it.title.contains(s, ignoreCase = true) }.map { it.copy() }
        } else {
            tags.map { it.copy() }
        }
        // The no-tags row follows the filter: it shows only when the first remaining item has no
        // id, so a search that excludes that entry hides it.
        binding.noTagsContainer.visibility = if (items.isNotEmpty() && items.first().id == null) View.VISIBLE else View.GONE
        adapter.setItems(items)
    }

    private fun ItemTagsSelectorBinding.setupSearch(): TextWatcher {
        DrawableUtils.setStroke(search.background, neutral50Color, 0)
        search.compoundDrawablesRelative[0]?.mutate()?.colorFilter = ColorFilterUtils.porterDuffColorFilter(neutral500Color)
        search.setTranslatedHint(R.string.label_search, -1)
        clearSearchIcon.setOnClickListener { search.text?.clear() }
        val watcher = SearchTextWatcher(this@TagsSelectorSheet)
        search.addTextChangedListener(watcher)
        return watcher
    }

    /**
     * Keeps a reference to the sheet so each keystroke can toggle the clear icon and re-filter
     * through the sheet's binding.
     */
    class SearchTextWatcher(private val sheet: TagsSelectorSheet) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val search = s?.toString().orEmpty()
            sheet.binding.clearSearchIcon.isVisible = search.isNotEmpty()
            sheet.filterTags(search)
        }
    }

    private fun updateButtons() {
        // Done shows once anything was toggled or while any tag is checked.
        binding.buttonDone.isVisible = selectionChanged || tags.any { it.isChecked }
        // Re-applies the current search text so a refresh after a toggle keeps the list filtered
        // as the user left it.
        filterTags(binding.search.text?.toString().orEmpty())
    }

    private fun ItemTagsSelectorBinding.bindPreviewTag(tag: Tag) {
        noTagsCheckIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        // Swaps between the two shared mutated circle drawables according to the tag's checked
        // state.
        noTagsCheckContainer.background = if(tag.isChecked) checkedBackground else uncheckedBackground
        noTagsTitle.text = tag.title
    }
}
