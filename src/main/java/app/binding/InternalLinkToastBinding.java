/*
 * Wraps a SwipeLayout root view for the internal-link toast: bind checks and casts it, and getRoot
 * hands it back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;

/**
 * Binding of the internal-link toast, whose only view used is its SwipeLayout root.
 */
public final class InternalLinkToastBinding {
  @NonNull
  private final SwipeLayout rootView;

  private InternalLinkToastBinding(@NonNull SwipeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalLinkToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InternalLinkToastBinding((SwipeLayout) rootView);
  }
}
