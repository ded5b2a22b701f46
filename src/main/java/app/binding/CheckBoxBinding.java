/*
 * Wraps a layout whose root view is itself a CheckBox, so the root and the checkBox field are the
 * same object and no child lookup takes place.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxBinding {
  private final CheckBox rootView;

  public final CheckBox checkBox;

  private CheckBoxBinding(CheckBox rootView, CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  public CheckBox getRoot() {
    return rootView;
  }

  public static CheckBoxBinding bind(View rootView) {
    // No lookup could fail first, so null is rejected explicitly; a non-CheckBox root fails later
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox checkBox = (CheckBox) rootView;
    return new CheckBoxBinding((CheckBox) rootView, checkBox);
  }
}
