/*
 * Wraps an inflated level widget layout in typed references to nine child views found by id under
 * a LinearLayout root. Both inflate overloads lead to bind. bind checks each child in order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.widget.view.LevelProgressBar;
import com.senegence.android.senedots.R;

/**
 * Holds a level widget: title, description, the levels bar and the current and next level texts.
 */
public final class LevelWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills the single-letter fields in declaration order, each from one id: b from
   * level_description_container and c from level_description_web_view, on through m from
   * top_level_title.
   */
  @NonNull
  public final FrameLayout b;

  @NonNull
  public final WebView c;

  @NonNull
  public final TextView e;

  @NonNull
  public final ProgressBar g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final LevelProgressBar j;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  private LevelWidgetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull WebView c, @NonNull TextView e, @NonNull ProgressBar g, @NonNull TextView h, @NonNull TextView i, @NonNull LevelProgressBar j, @NonNull TextView l, @NonNull TextView m) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.l = l;
    this.m = m;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the widget root itself comes back for binding. A given parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.item_widget_level, parent, false);
    // Manual attach. When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelWidgetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup leaves it pointing at the missing view for
    // the error message.
    int id;
    missingId: {
      id = R.id.level_description_container;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.level_description_web_view;
      WebView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.next_level_progress_bar;
      ProgressBar g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.next_level_progress_text;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.next_level_title;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.levels_progress_bar;
      // The generic return type is inferred from the variable. A view of another class under this
      // id would therefore fail with ClassCastException at this assignment, not with the
      // missing-view error.
      LevelProgressBar j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.top_level_progress_text;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.top_level_title;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found.
      return new LevelWidgetBinding((LinearLayout) rootView, b, c, e, g, h, i, j, l, m);
    }
    // Example: with every view present except next_level_title, id holds R.id.next_level_title
    // here, and the exception text ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
