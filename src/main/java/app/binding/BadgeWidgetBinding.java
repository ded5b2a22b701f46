/*
 * Binds the item_badge_layer layout and exposes its LinearLayout root plus six required children
 * under one-letter field names, each tied to one id. inflate inflates without attaching, adds the
 * root to a parent only on request, and then binds. bind looks up the children in field order and
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.senegence.android.senedots.R;

/**
 * Holds a badge widget: title, earned count, description, the badge grid and the see all button.
 */
public final class BadgeWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from badges_count.
   */
  @NonNull
  public final TextView b;

  /**
   * Bound from badges_grid.
   */
  @NonNull
  public final RecyclerView c;

  /**
   * Bound from badges_view_all.
   */
  @NonNull
  public final TextView e;

  /**
   * Bound from badges_title.
   */
  @NonNull
  public final TextView f;

  /**
   * Bound from badges_description_container.
   */
  @NonNull
  public final FrameLayout g;

  /**
   * Bound from badges_description_web_view.
   */
  @NonNull
  public final WebView h;

  private BadgeWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull RecyclerView c, @NonNull TextView e, @NonNull TextView f, @NonNull FrameLayout g, @NonNull WebView h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, because with true the inflater would return the parent rather than
    // this layout's root.
    View root = inflater.inflate(R.layout.item_badge_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.badges_count;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.badges_grid;
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.badges_view_all;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.badges_title;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.badges_description_container;
      FrameLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.badges_description_web_view;
      WebView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout for this cast.
      return new BadgeWidgetBinding((LinearLayout) rootView, b, c, e, f, g, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
