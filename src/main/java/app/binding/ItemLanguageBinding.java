/*
 * Inflates or binds the item_language row and exposes its check box and two text views. Both
 * inflate overloads end in bind, which performs the lookups, so a layout lacking a view fails the
 * same way whichever entry point is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of a language row: the native and the translated name and the check box.
 */
public final class ItemLanguageBinding {
    private final LinearLayout rootView;

    public final CheckBox checkBox;

    public final TextView langText;

    public final TextView nativeText;

    private ItemLanguageBinding(LinearLayout rootView, CheckBox checkBox, TextView langText, TextView nativeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.langText = langText;
        this.nativeText = nativeText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout params, while attachment is done here
     * with addView; attachToParent true therefore needs a non-null parent.
     */
    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLanguageBinding bind(View rootView) {
        // Checks check_box, lang_text and native_text in that order and reports the first absent
        // one by its resource name.
        int id;
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.lang_text;
            TextView langText = ViewBindings.findChildViewById(rootView, id);
            if (langText == null) {
                break missingId;
            }

            id = R.id.native_text;
            TextView nativeText = ViewBindings.findChildViewById(rootView, id);
            if (nativeText == null) {
                break missingId;
            }

            return new ItemLanguageBinding((LinearLayout) rootView, checkBox, langText, nativeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
