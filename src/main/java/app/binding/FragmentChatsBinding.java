/*
 * Binds the chats list fragment layout, all under a RelativeLayout root: an app bar, the chat
 * list, a create-chat floating button, an empty-state block with an image and a title, an included
 * toolbar and a shimmer loading placeholder. inflate creates the layout and passes its root to
 * bind, which resolves eight required views in a fixed order. The included toolbar is found by the
 * id included_toolbar but stored, wrapped in a ToolbarBinding, in the field named toolbar. A
 * missing view stops binding at that point with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class FragmentChatsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView chatsList;

  @NonNull
  public final FloatingActionButton createChatButton;

  @NonNull
  public final ImageView emptyContentImage;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView emptyContentTitle;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentChatsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView chatsList, @NonNull FloatingActionButton createChatButton,
      @NonNull ImageView emptyContentImage, @NonNull RelativeLayout emptyContentRoot,
      @NonNull TranslatableCompatTextView emptyContentTitle, @NonNull ToolbarBinding toolbar,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatsList = chatsList;
    this.createChatButton = createChatButton;
    this.emptyContentImage = emptyContentImage;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyContentTitle = emptyContentTitle;
    this.toolbar = toolbar;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by addView below, so bind
    // receives the inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.layout_fragment_chats, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chats_list;
      RecyclerView chatsList = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.create_chat_button;
      FloatingActionButton createChatButton =
          (FloatingActionButton) ViewLookup.findChildViewById(rootView, id);
      if (createChatButton == null) {
        break missingId;
      }

      id = R.id.empty_content_image;
      ImageView emptyContentImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (emptyContentImage == null) {
        break missingId;
      }

      // The empty-state views are required just like the list, so a layout lacking them fails to
      // bind even if the empty state is never shown.
      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.empty_content_title;
      TranslatableCompatTextView emptyContentTitle =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (emptyContentTitle == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View included_toolbar = ViewLookup.findChildViewById(rootView, id);
      if (included_toolbar == null) {
        break missingId;
      }
      // Only the included root is checked here; ToolbarBinding.bind deals with the toolbar's own
      // children.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(included_toolbar);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // All child casts have already run, so the only cast that can still fail here is the cast of
      // the root to RelativeLayout.
      return new FragmentChatsBinding((RelativeLayout) rootView, appBarLayout, chatsList,
          createChatButton, emptyContentImage, emptyContentRoot, emptyContentTitle, binding_toolbar,
          shimmerViewContainer);
    }
    // For example, if create_chat_button is absent, id still holds its value here, and the lookups
    // for the empty-state views, the toolbar and the shimmer never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
