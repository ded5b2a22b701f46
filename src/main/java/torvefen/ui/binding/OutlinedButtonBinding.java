/*
 * Binds a layout made of a single outlined button, which serves both as the root and as the
 * exposed button field.
 */
package torvefen.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrinex.torvefen.uicomponents.TorveFenOutlinedButton;

public final class OutlinedButtonBinding {
  @NonNull
  private final TorveFenOutlinedButton rootView;

  @NonNull
  public final TorveFenOutlinedButton button;

  private OutlinedButtonBinding(@NonNull final TorveFenOutlinedButton rootView,
      @NonNull final TorveFenOutlinedButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public static OutlinedButtonBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done: the root itself is the button, so both fields refer to the same
    // object, and a root of another class fails this cast.
    final TorveFenOutlinedButton button = (TorveFenOutlinedButton) rootView;
    return new OutlinedButtonBinding((TorveFenOutlinedButton) rootView, button);
  }
}
