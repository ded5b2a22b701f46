package bindings;

import android.view.View;

/** Finds a view below the root by id, as androidx.viewbinding.ViewBindings does. */
public final class ViewLookup {
  private ViewLookup() {}

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }
}
