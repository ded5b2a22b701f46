/*
 * Inflates or wraps the page-progress layout, whose FrameLayout root holds one
 * CustomShapePagerIndicator. bind looks the indicator up below the root and throws a
 * NullPointerException naming its ID when it is absent, so a returned binding always holds the
 * indicator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.loop.CustomShapePagerIndicator;
import com.senegence.android.senedots.R;

/**
 * Binding for layout_page_progress: a page indicator that follows a pager's scroll position.
 */
public final class ProgressBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only held here; nothing in this class connects the indicator to a pager.
   */
  @NonNull
  public final CustomShapePagerIndicator indicator;

  private ProgressBinding(@NonNull FrameLayout rootView, @NonNull CustomShapePagerIndicator indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated without attaching so the root can be added explicitly afterwards; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_page_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new ProgressBinding((FrameLayout) rootView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
