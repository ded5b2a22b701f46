/*
 * Inflates or wraps the program progress widget layout and exposes four child views, found in
 * bind, through short fields. bind checks program_description_container,
 * program_description_web_view, program_widget_title and programs_container in that order. It
 * throws a NullPointerException naming the first absent one; otherwise it casts the root to
 * LinearLayout and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.senegence.android.senedots.R;

/**
 * Holds a program progress widget: title, description and one row per program.
 */
public final class ProgramProgressWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final WebView c;

  @NonNull
  public final TextView e;

  @NonNull
  public final LinearLayout f;

  private ProgramProgressWidgetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull WebView c, @NonNull TextView e, @NonNull LinearLayout f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramProgressWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added afterwards when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ProgramProgressWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_program_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramProgressWidgetBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the four lookups, so after an early break it still holds the
    // ID that returned null.
    int id;
    missingId: {
      id = R.id.program_description_container;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.program_description_web_view;
      WebView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.program_widget_title;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.programs_container;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the constructor stores them unchanged.
      return new ProgramProgressWidgetBinding((LinearLayout) rootView, b, c, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
