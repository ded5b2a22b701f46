/*
 * Binds the screen where a flag reason is typed: a message editor, an included progress button and
 * an included toolbar under a LinearLayout root. The one-argument inflate delegates with no parent
 * and no attaching, and the three-argument inflate creates the layout. Both end in bind, which
 * finds the three views in order. The two included views are wrapped in their own
 * ButtonWithProgressBinding and ToolbarBinding, each bound as soon as its include is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class FlagReasonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatEditText flagReasonMessageEditor;

  @NonNull
  public final ButtonWithProgressBinding roundedButtonBlue;

  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  private FlagReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatEditText flagReasonMessageEditor,
      @NonNull ButtonWithProgressBinding roundedButtonBlue,
      @NonNull ToolbarBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.flagReasonMessageEditor = flagReasonMessageEditor;
    this.roundedButtonBlue = roundedButtonBlue;
    this.toolbarWithTitle = toolbarWithTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent. Passing false
    // for attachToParent keeps addView from ever being called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_flag_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flag_reason_message_editor;
      TranslatableCompatEditText flagReasonMessageEditor =
          (TranslatableCompatEditText) ViewLookup.findChildViewById(rootView, id);
      if (flagReasonMessageEditor == null) {
        break missingId;
      }

      id = R.id.rounded_button_blue;
      View rounded_button_blue = ViewLookup.findChildViewById(rootView, id);
      if (rounded_button_blue == null) {
        break missingId;
      }
      // This nested binding is built before the toolbar is looked up. If the toolbar include is
      // missing, the work done here is discarded and the exception names toolbar_with_title.
      ButtonWithProgressBinding binding_roundedButtonBlue = ButtonWithProgressBinding.bind(rounded_button_blue);

      id = R.id.toolbar_with_title;
      View toolbar_with_title = ViewLookup.findChildViewById(rootView, id);
      if (toolbar_with_title == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbar_with_title);

      return new FlagReasonBinding((LinearLayout) rootView, flagReasonMessageEditor,
          binding_roundedButtonBlue, binding_toolbarWithTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
