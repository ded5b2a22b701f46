/*
 * Wraps an inflated participants container, giving access to its list, its shimmer placeholder and
 * the unlocked-users label. Only bind is offered, so the view must already exist. bind checks the
 * three children in order and throws a NullPointerException naming the first missing one;
 * otherwise it wraps the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Holds the participants list, its loading shimmer and the unlocked-users label.
 */
public final class ParticipantsContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only hands this list out; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvParticipants;

  /**
   * Held beside the list; this class never changes the visibility of either view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TranslatableCompatTextView tvUsersUnlocked;

  private ParticipantsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvParticipants, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TranslatableCompatTextView tvUsersUnlocked) {
    this.rootView = rootView;
    this.rvParticipants = rvParticipants;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvUsersUnlocked = tvUsersUnlocked;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsContainerBinding bind(@NonNull View rootView) {
    // Lookups run rv_participants, shimmer_view_container, tv_users_unlocked. id is set before
    // each one, so the message after the block reports the one that failed.
    int id;
    missingId: {
      id = R.id.rv_participants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_users_unlocked;
      TranslatableCompatTextView tvUsersUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersUnlocked == null) {
        break missingId;
      }

      return new ParticipantsContainerBinding((LinearLayout) rootView, rvParticipants,
          shimmerViewContainer, tvUsersUnlocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
