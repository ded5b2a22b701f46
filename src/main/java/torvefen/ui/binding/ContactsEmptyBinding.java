package torvefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding of the empty contacts state, whose only view used is its root.
 */
public final class ContactsEmptyBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContactsEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContactsEmptyBinding((LinearLayout) rootView);
  }
}
