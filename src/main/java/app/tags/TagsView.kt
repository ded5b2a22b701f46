/*
 * Callback contract through which tag lists or error messages reach the screen.
 */
package app.tags

import com.evrinex.core.tag.model.Tag

interface TagsView {

    fun showTags(tags: List<Tag>?)
    fun showError(message: String?)
}
