package util

import android.content.Context
import android.content.Intent
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity

/**
 * Opens the discussion with the given id.
 */
fun postDetailsIntent(context: Context, discussionId: Int): Intent =
    Intent(context, DiscussionDetailsActivity::class.java).putExtra("discussion_id_extra", discussionId)
