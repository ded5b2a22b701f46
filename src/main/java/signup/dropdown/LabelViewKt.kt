package signup.dropdown

import androidx.annotation.StringRes
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

/**
 * Shows the translated label; quantity -1 means no plural form.
 */
internal fun TranslatableCompatTextView.setLabel(@StringRes label: Int, quantity: Int) =
    setTranslatedText(label, quantity)
