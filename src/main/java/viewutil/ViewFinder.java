package viewutil;

import android.view.View;

/** Finds a view below the root by id, as androidx.viewbinding.ViewBindings does. */
public final class ViewFinder {
  private ViewFinder() {}

  public static <T extends View> T findChild(View rootView, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }
}
