/*
 * Binds the views of the recipient_selector layout, whose root is a LinearLayout. The layout holds
 * a toolbar with its header, a search bar with clear and send buttons, a recycler list with a
 * shimmer placeholder, and an empty-state text inside its own container. An inflate overload
 * inflates the layout and passes the root to bind. bind finds nine child views in a fixed order
 * and builds the binding through the private constructor. The binding keeps only these references,
 * and the first missing view stops binding with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Binding of the recipient selector: the toolbar with its header, the search bar with clear and send buttons, the list with its loading shimmer and the empty state.
 */
public final class RecipientSelectorBinding {
  /**
   * The layout root. bind casts it to LinearLayout, so another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView emptyState;

  /**
   * A Toolbar despite its name. It is found by ID participants_container and declared with that
   * type, so the layout must use a Toolbar there.
   */
  @NonNull
  public final Toolbar participantsContainer;

  @NonNull
  public final TranslatableCompatTextView participantsHeader;

  @NonNull
  public final RecyclerView participantsList;

  /**
   * The search input beside the clear and send images.
   */
  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private RecipientSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearButton, @NonNull RelativeLayout emptyContentRoot, @NonNull TranslatableCompatTextView emptyState, @NonNull Toolbar participantsContainer, @NonNull TranslatableCompatTextView participantsHeader, @NonNull RecyclerView participantsList, @NonNull EditText searchBar, @NonNull ImageView sendButton, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyState = emptyState;
    this.participantsContainer = participantsContainer;
    this.participantsHeader = participantsHeader;
    this.participantsList = participantsList;
    this.searchBar = searchBar;
    this.sendButton = sendButton;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout root. It is added to parent afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recipient_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and reaches the error path. Because id is set
    // before each lookup, it names the first view that was not found.
    missingId: {
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }
      id = R.id.empty_state;
      TranslatableCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.participants_container;
      // A view with this ID that is not a Toolbar fails with ClassCastException at this assignment
      // rather than being reported as missing.
      Toolbar participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }
      id = R.id.participants_header;
      TranslatableCompatTextView participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }
      id = R.id.participants_list;
      RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
      if (participantsList == null) {
        break missingId;
      }
      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.shimmer_view_container;
      // Only the loading placeholder is bound. Whatever it contains is not exposed through this
      // binding.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      return new RecipientSelectorBinding((LinearLayout) rootView, clearButton, emptyContentRoot, emptyState, participantsContainer, participantsHeader, participantsList, searchBar, sendButton, shimmerViewContainer);
    }
    // The failing ID is converted to its package:id/name form, such as package:id/search_bar, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
