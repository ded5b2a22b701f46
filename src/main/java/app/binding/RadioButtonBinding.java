/*
 * Wraps a single RadioButton view; bind performs no child lookups and never consults resource IDs.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

/**
 * The root view is itself the radio button (item_drop_down_single).
 */
public final class RadioButtonBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The same object as rootView; both fields refer to the one RadioButton.
   */
  @NonNull
  public final RadioButton radioButton;

  private RadioButtonBinding(@NonNull RadioButton rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // The explicit check fails with a message naming the parameter. A root that is not a
    // RadioButton instead fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RadioButton radioButton = (RadioButton) rootView;
    return new RadioButtonBinding(radioButton, radioButton);
  }
}
