/*
 * Turns the discussion_details layout into one object of typed view references. inflate creates
 * the view tree without attaching it during inflation and passes its root to bind. bind looks up
 * twenty-one children by id in a fixed order, wraps the toolbar child in a ToolbarBinding, and
 * calls the private constructor only when every lookup found a view. The first lookup that finds
 * nothing ends the search and is reported as a NullPointerException naming that id, so a layout
 * lacking any of these views fails when it is bound rather than when the view is first used. The
 * root is cast to LinearLayout for getRoot.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import app.binding.ToolbarBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the discussion details screen: toolbar, author, date, title, the content web view,
 * likes, flag state and the members and comments blocks.
 */
public final class DiscussionDetailsBinding {
  /**
   * The view bind received, cast to LinearLayout; private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is final, non-null and assigned once in the constructor from the views bind
   * found.
   */
  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final LinearLayout commentsRoot;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout defaultView;

  @NonNull
  public final RelativeLayout flagIconRoot;

  @NonNull
  public final TranslatableCompatTextView flagLabel;

  @NonNull
  public final TranslatableCompatTextView flaggedLabel;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final RelativeLayout likesIconRoot;

  @NonNull
  public final LinearLayout membersLayer;

  @NonNull
  public final LinearLayout postDefaultView;

  @NonNull
  public final LinearLayout postFlaggedView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TranslatableCompatTextView showButton;

  @NonNull
  public final TextView titleText;

  /**
   * Not a view but a nested binding, created by ToolbarBinding.bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Private, so instances come only from bind after all lookups succeed; the argument order
   * matches the field order, which bind must follow when it calls this.
   */
  private DiscussionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView authorAvatar,
      @NonNull TextView authorName,
      @NonNull LinearLayout commentsRoot,
      @NonNull LinearLayout container,
      @NonNull TextView dateText,
      @NonNull LinearLayout defaultView,
      @NonNull RelativeLayout flagIconRoot,
      @NonNull TranslatableCompatTextView flagLabel,
      @NonNull TranslatableCompatTextView flaggedLabel,
      @NonNull TextView likesCount,
      @NonNull ImageView likesIcon,
      @NonNull RelativeLayout likesIconRoot,
      @NonNull LinearLayout membersLayer,
      @NonNull LinearLayout postDefaultView,
      @NonNull LinearLayout postFlaggedView,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TranslatableCompatTextView showButton,
      @NonNull TextView titleText, @NonNull ToolbarBinding toolbar,
      @NonNull WebView webView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.commentsRoot = commentsRoot;
    this.container = container;
    this.dateText = dateText;
    this.defaultView = defaultView;
    this.flagIconRoot = flagIconRoot;
    this.flagLabel = flagLabel;
    this.flaggedLabel = flaggedLabel;
    this.likesCount = likesCount;
    this.likesIcon = likesIcon;
    this.likesIconRoot = likesIconRoot;
    this.membersLayer = membersLayer;
    this.postDefaultView = postDefaultView;
    this.postFlaggedView = postFlaggedView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.showButton = showButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Returns the root passed to bind, which is the view inflate created when inflate was used.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static DiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, and a null parent
   * then throws a NullPointerException at addView.
   */
  @NonNull
  public static DiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout's own root; passing true would make inflate
    // return parent, and bind would then search the parent instead.
    View root = inflater.inflate(R.layout.discussion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated discussion_details tree and returns a new holder on each call,
   * with no caching.
   */
  @NonNull
  public static DiscussionDetailsBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.author_avatar;
      // findChildViewById searches below rootView and returns null instead of throwing when no
      // view has the id.
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.comments_root;
      LinearLayout commentsRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentsRoot == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.default_view;
      LinearLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.flag_icon_root;
      RelativeLayout flagIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (flagIconRoot == null) {
        break missingId;
      }

      id = R.id.flag_label;
      TranslatableCompatTextView flagLabel = ViewBindings.findChildViewById(rootView, id);
      if (flagLabel == null) {
        break missingId;
      }

      id = R.id.flagged_label;
      TranslatableCompatTextView flaggedLabel = ViewBindings.findChildViewById(rootView, id);
      if (flaggedLabel == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.likes_icon;
      ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.likes_icon_root;
      RelativeLayout likesIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (likesIconRoot == null) {
        break missingId;
      }

      id = R.id.members_layer;
      LinearLayout membersLayer = ViewBindings.findChildViewById(rootView, id);
      if (membersLayer == null) {
        break missingId;
      }

      id = R.id.post_default_view;
      LinearLayout postDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (postDefaultView == null) {
        break missingId;
      }

      id = R.id.post_flagged_view;
      LinearLayout postFlaggedView = ViewBindings.findChildViewById(rootView, id);
      if (postFlaggedView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.show_button;
      TranslatableCompatTextView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View: what is stored is the binding built from it, not the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DiscussionDetailsBinding((LinearLayout) rootView, authorAvatar, authorName,
          commentsRoot, container, dateText, defaultView, flagIconRoot, flagLabel, flaggedLabel,
          likesCount, likesIcon, likesIconRoot, membersLayer, postDefaultView, postFlaggedView,
          shimmerViewContainer, showButton, titleText, binding_toolbar, webView,
          webViewContainer);
    }
    // Example: if likes_icon is absent, id still equals R.id.likes_icon here, and getResourceName
    // gives its full package:id/likes_icon name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and out of either inflate overload that called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
