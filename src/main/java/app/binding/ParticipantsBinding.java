/*
 * Binds an inflated layout with a RelativeLayout root to final fields for a header and a grid: a
 * dot view, a header container, a count text in its own container, a RecyclerView grid, and
 * navigation and title texts. bind looks up seven children by id and throws a NullPointerException
 * naming the first one missing. It also stores the root itself as contentRoot. getRoot returns
 * that same root object.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class ParticipantsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView participantsCount;

  @NonNull
  public final RelativeLayout participantsCountContainer;

  @NonNull
  public final RecyclerView participantsGrid;

  @NonNull
  public final TranslatableCompatTextView participantsNavigation;

  /**
   * An alias of rootView, because bind passes the same cast root for both.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TranslatableCompatTextView participantsTitle;

  private ParticipantsBinding(@NonNull RelativeLayout rootView, @NonNull View dot,
      @NonNull RelativeLayout headerContainer, @NonNull TextView participantsCount,
      @NonNull RelativeLayout participantsCountContainer,
      @NonNull RecyclerView participantsGrid,
      @NonNull TranslatableCompatTextView participantsNavigation,
      @NonNull RelativeLayout contentRoot, @NonNull TranslatableCompatTextView participantsTitle) {
    this.rootView = rootView;
    this.dot = dot;
    this.headerContainer = headerContainer;
    this.participantsCount = participantsCount;
    this.participantsCountContainer = participantsCountContainer;
    this.participantsGrid = participantsGrid;
    this.participantsNavigation = participantsNavigation;
    this.contentRoot = contentRoot;
    this.participantsTitle = participantsTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block. The throw below can then name
    // the first missing view in lookup order.
    int id;
    // A null from any lookup breaks here straight to the throw, skipping the return.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.participants_count;
      TextView participantsCount = ViewBindings.findChildViewById(rootView, id);
      if (participantsCount == null) {
        break missingId;
      }

      id = R.id.participants_count_container;
      RelativeLayout participantsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsCountContainer == null) {
        break missingId;
      }

      id = R.id.participants_grid;
      RecyclerView participantsGrid = ViewBindings.findChildViewById(rootView, id);
      if (participantsGrid == null) {
        break missingId;
      }

      id = R.id.participants_navigation;
      TranslatableCompatTextView participantsNavigation = ViewBindings.findChildViewById(rootView, id);
      if (participantsNavigation == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only beneath it. Since
      // the cast falls mid-sequence, a non-RelativeLayout root that has the first six children
      // fails with ClassCastException before participants_title is checked.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.participants_title;
      TranslatableCompatTextView participantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (participantsTitle == null) {
        break missingId;
      }

      // rootView is cast again, so the private root and contentRoot receive one and the same
      // object.
      return new ParticipantsBinding((RelativeLayout) rootView, dot, headerContainer,
          participantsCount, participantsCountContainer, participantsGrid, participantsNavigation,
          contentRoot, participantsTitle);
    }
    // Resolves the failing id to its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
