package torvefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding of the contacts import prompt, whose only view used is its root.
 */
public final class ContactsImportBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContactsImportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsImportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContactsImportBinding((LinearLayout) rootView);
  }
}
