/*
 * Fills a level widget item: each level gives a color and a fill amount to a multi-segment bar,
 * and the next level gets its own percent bar, title and count texts. When the levels are missing,
 * binding stops after the title and description. The bars, level titles and counts then keep
 * whatever they were last set to.
 */
package app.widget.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding.LevelWidgetBinding
import app.util.DrawableUtils
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder

class LevelWidgetViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {

    private val binding = LevelWidgetBinding.bind(itemView)

    init {
        // A maximum of 100 lets the next level's percent be used directly as progress, so 42.7
        // percent becomes 42 after toInt truncation.
        binding.g.max = 100
    }

    fun bindLevelWidget(widget: Widget.LevelWidget) {
        val data = widget.data
        val description = widget.descriptionHtml
        val levels = data.levels
        binding.e.text = data.title

        (description ?: "").let {
            loadDataToWebViewWithDefaults(
                binding.c,
                binding.b,
                it,
                activity,
                fullscreenContainer
            )
        }

        if (levels == null) return

        // Both arrays follow level order, so the n-th color and the n-th fill describe the same
        // segment. A finished level is drawn full at 100 whatever its stored percent.
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, and
        // that ends the bind.
        val levelColors = IntArray(levels.size)
        val levelProgress = FloatArray(levels.size)
        levels.forEachIndexed { index, level ->
            levelColors[index] = Color.parseColor(level.color)
            levelProgress[index] = if (level.finished) {
                100f
            } else level.percents
        }

        binding.j.colors = levelColors
        binding.j.progresses = levelProgress

        // Mirroring is applied only when the system layout is right-to-left; the 180 degree
        // rotation makes the segmented bar fill from the right.
        if (TranslationsUtil.isSystemRTL()) {
            binding.j.setRTL(true)
            binding.j.rotation = 180f
        }

        binding.m.text = data.topLevel?.title

        data.nextLevel?.let { nextLevel ->
            val nextLevelColor = Color.parseColor(nextLevel.color)
            val progressDrawable = DrawableUtils.progressDrawable(nextLevelColor)
            binding.g.progressDrawable = progressDrawable
            binding.i.setTextColor(nextLevelColor)
            binding.i.text = nextLevel.title
        }

        // Each count reads as done/end followed by the term, for example "4/10" and the term.
        data.topLevelProgress?.let { currentLevelProgress ->
            binding.l.text =
                "${currentLevelProgress.done}/${currentLevelProgress.end} ${currentLevelProgress.term}"
        }
        data.nextLevelProgress?.let {
            binding.h.text =
                "${it.done}/${it.end} ${it.term}"
            binding.g.progress = it.percents.toInt()
        }
    }
}
