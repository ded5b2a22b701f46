/*
 * Binds the dialog_badge_details layout, whose one required child is the ViewPager2 badge_pager,
 * and exposes it together with the FrameLayout root. inflate never lets the inflater attach the
 * view; it adds the view to the parent only on request and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.senegence.android.senedots.R;

/**
 * Holds the badge details dialog: a pager with one card per badge.
 */
public final class BadgeDetailsDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 badgePager;

  private BadgeDetailsDialogBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 badgePager) {
    this.rootView = rootView;
    this.badgePager = badgePager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_badge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If badge_pager is absent, the block is left with id still set to it, and the throw below
      // reports that name.
      id = R.id.badge_pager;
      ViewPager2 badgePager = ViewBindings.findChildViewById(rootView, id);
      if (badgePager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with
      // ClassCastException.
      return new BadgeDetailsDialogBinding((FrameLayout) rootView, badgePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
