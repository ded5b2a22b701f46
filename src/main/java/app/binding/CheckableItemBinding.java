/*
 * Binds a checkable list row whose LinearLayout root holds a check mark image and a name label.
 * bind resolves both children by id under the root. It fails with a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class CheckableItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView checkMark;

    @NonNull
    public final TranslatableCompatTextView itemNameText;

    private CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
            @NonNull ImageView checkMark, @NonNull TranslatableCompatTextView itemNameText) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.checkMark = checkMark;
        this.itemNameText = itemNameText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when children are also missing. itemRoot and rootView end up
            // as the same object.
            LinearLayout itemRoot = (LinearLayout) rootView;

            id = R.id.check_mark;
            // check_mark is resolved before item_name_text, so if both are absent the message
            // names check_mark.
            ImageView checkMark = ViewBindings.findChildViewById(rootView, R.id.check_mark);
            if (checkMark == null) {
                break missingId;
            }

            id = R.id.item_name_text;
            TranslatableCompatTextView itemNameText = ViewBindings.findChildViewById(rootView, R.id.item_name_text);
            if (itemNameText == null) {
                break missingId;
            }

            return new CheckableItemBinding((LinearLayout) rootView, itemRoot, checkMark, itemNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
