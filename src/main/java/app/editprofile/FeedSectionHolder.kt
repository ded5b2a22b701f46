/*
 * Shows a user's activity feed inside a profile list row. bindFeed builds a fresh FeedAdapter
 * wired to the click callback and switches between a shimmer and the list depending on whether
 * feeds is null. It titles the section either for the viewer's own profile or with the other
 * user's name.
 */
package app.editprofile

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedSectionBinding
import app.events.ClickEvent
import app.events.ProfileItem
import app.util.setShimmerVisible
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import feed.FeedAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeedSectionHolder(itemView: View, onItemClick: (ClickEvent) -> Unit) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = FeedSectionBinding.bind(itemView)

    private var itemClickListener: (ClickEvent) -> Unit = onItemClick

    private val translationsManager: TranslationsManager by inject()

    fun bindFeed(item: ProfileItem.UserFeedProfileItem) {
        val adapter = FeedAdapter(itemClickListener)

        binding.feedList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            this.adapter = adapter
            isNestedScrollingEnabled = false
        }

        // A null feeds list means still loading; a non-null list, even an empty one, ends loading.
        setLoading(item.feeds == null)

        item.feeds?.let { newFeed ->
            adapter.submitList(item.feeds)

            // With exactly one feed and the adapter's current list still empty, both the title and
            // the list are hidden.
            if (newFeed.size == 1 && adapter.currentList.isEmpty()) {
                binding.feedTitle.isVisible = false

                binding.feedList.isVisible = false
            }
        }

        item.profile?.let { profile ->

            if (item.myUserId == profile.id) {

                binding.feedTitle.setTranslatedText(com.senegence.android.senedots.R.string.label_your_activity, -1)
            } else {
                val label = translationsManager.getTranslationValueByKey(R.string.label_username_activity)

                // escapeReplacement keeps "$" or "\" in a name literal. A null fullName removes
                // the placeholder, so "%username% activity" becomes " activity".
                val formatted = Regex("%username%").replace(label, Regex.escapeReplacement(profile.fullName
                        ?: ""))

                binding.feedTitle.text = formatted
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.feedList.isVisible = !isLoading
        binding.loader.setShimmerVisible(isLoading)
    }
}
