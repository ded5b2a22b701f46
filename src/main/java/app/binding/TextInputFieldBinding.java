/*
 * Maps a LinearLayout root to two required descendants: a TextInputEditText with ID input and a
 * CommonTextInputLayout with ID layout. The caller inflates the layout and calls bind, the only
 * factory. bind either reports the first missing ID in a NullPointerException or returns a holder
 * whose fields are never null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.senegence.android.senedots.R;

/**
 * Holds a multi-line text custom attribute field.
 */
public final class TextInputFieldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final CommonTextInputLayout layout;

  private TextInputFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input,
      @NonNull CommonTextInputLayout layout) {
    this.rootView = rootView;
    this.input = input;
    this.layout = layout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so that when the block is left by a break the message
    // below names that lookup. With input present and layout absent, it reports layout.
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layout;
      CommonTextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new TextInputFieldBinding((LinearLayout) rootView, input, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
