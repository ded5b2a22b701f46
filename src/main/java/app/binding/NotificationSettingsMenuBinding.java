/*
 * Inflates or binds a settings layout with a LinearLayout root. It contains an app bar, an
 * included toolbar, a description text, and three menu entries, each made of a root
 * RelativeLayout, an icon, a title and a chevron image. inflate creates the layout detached,
 * optionally adds it to a parent, then calls bind; the one-argument overload does this with no
 * parent. bind resolves fifteen children by id in a fixed order, wraps the included toolbar in a
 * nested ToolbarBinding, and throws a NullPointerException naming the first missing view. getRoot
 * returns the root that bind cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class NotificationSettingsMenuBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView description;

  @NonNull
  public final ImageView emailMenuChevron;

  @NonNull
  public final ImageView emailMenuIcon;

  /**
   * Each menu entry is four fields: root, icon, title and chevron. The email, ncenter and push
   * sets follow the same shape.
   */
  @NonNull
  public final RelativeLayout emailMenuRoot;

  @NonNull
  public final TranslatableCompatTextView emailMenuTitle;

  /**
   * A nested binding, not a view. bind builds it with ToolbarBinding.bind from the view whose id
   * is included_toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final ImageView ncenterPushMenuChevron;

  @NonNull
  public final ImageView ncenterPushMenuIcon;

  @NonNull
  public final RelativeLayout ncenterPushMenuRoot;

  @NonNull
  public final TranslatableCompatTextView ncenterPushMenuTitle;

  @NonNull
  public final ImageView pushMenuChevron;

  @NonNull
  public final ImageView pushMenuIcon;

  @NonNull
  public final RelativeLayout pushMenuRoot;

  @NonNull
  public final TranslatableCompatTextView pushMenuTitle;

  private NotificationSettingsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView description, @NonNull ImageView emailMenuChevron,
      @NonNull ImageView emailMenuIcon, @NonNull RelativeLayout emailMenuRoot,
      @NonNull TranslatableCompatTextView emailMenuTitle, @NonNull ToolbarBinding toolbar,
      @NonNull AppBarLayout mainAppbar, @NonNull ImageView ncenterPushMenuChevron,
      @NonNull ImageView ncenterPushMenuIcon, @NonNull RelativeLayout ncenterPushMenuRoot,
      @NonNull TranslatableCompatTextView ncenterPushMenuTitle,
      @NonNull ImageView pushMenuChevron, @NonNull ImageView pushMenuIcon,
      @NonNull RelativeLayout pushMenuRoot, @NonNull TranslatableCompatTextView pushMenuTitle) {
    this.rootView = rootView;
    this.description = description;
    this.emailMenuChevron = emailMenuChevron;
    this.emailMenuIcon = emailMenuIcon;
    this.emailMenuRoot = emailMenuRoot;
    this.emailMenuTitle = emailMenuTitle;
    this.toolbar = toolbar;
    this.mainAppbar = mainAppbar;
    this.ncenterPushMenuChevron = ncenterPushMenuChevron;
    this.ncenterPushMenuIcon = ncenterPushMenuIcon;
    this.ncenterPushMenuRoot = ncenterPushMenuRoot;
    this.ncenterPushMenuTitle = ncenterPushMenuTitle;
    this.pushMenuChevron = pushMenuChevron;
    this.pushMenuIcon = pushMenuIcon;
    this.pushMenuRoot = pushMenuRoot;
    this.pushMenuTitle = pushMenuTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the inflater has no parent to build layout
   * params from for the layout root.
   */
  @NonNull
  public static NotificationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root rather than the parent.
    // Attaching is done just below, and only on request.
    View root = inflater.inflate(R.layout.layout_activity_notification_settings_menu, parent, false);
    // When attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TranslatableCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_menu_chevron;
      ImageView emailMenuChevron = ViewBindings.findChildViewById(rootView, id);
      if (emailMenuChevron == null) {
        break missingId;
      }

      id = R.id.email_menu_icon;
      ImageView emailMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailMenuIcon == null) {
        break missingId;
      }

      id = R.id.email_menu_root;
      RelativeLayout emailMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (emailMenuRoot == null) {
        break missingId;
      }

      id = R.id.email_menu_title;
      TranslatableCompatTextView emailMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailMenuTitle == null) {
        break missingId;
      }

      // The toolbar is found by the id on its include tag. It is taken as a plain View because its
      // concrete type is left to ToolbarBinding.
      id = R.id.included_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups, so whatever ToolbarBinding.bind
      // throws propagates ahead of a missing main_appbar or any later id.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.ncenter_push_menu_chevron;
      ImageView ncenterPushMenuChevron = ViewBindings.findChildViewById(rootView, id);
      if (ncenterPushMenuChevron == null) {
        break missingId;
      }

      id = R.id.ncenter_push_menu_icon;
      ImageView ncenterPushMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ncenterPushMenuIcon == null) {
        break missingId;
      }

      id = R.id.ncenter_push_menu_root;
      RelativeLayout ncenterPushMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (ncenterPushMenuRoot == null) {
        break missingId;
      }

      id = R.id.ncenter_push_menu_title;
      TranslatableCompatTextView ncenterPushMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (ncenterPushMenuTitle == null) {
        break missingId;
      }

      id = R.id.push_menu_chevron;
      ImageView pushMenuChevron = ViewBindings.findChildViewById(rootView, id);
      if (pushMenuChevron == null) {
        break missingId;
      }

      id = R.id.push_menu_icon;
      ImageView pushMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushMenuIcon == null) {
        break missingId;
      }

      id = R.id.push_menu_root;
      RelativeLayout pushMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (pushMenuRoot == null) {
        break missingId;
      }

      id = R.id.push_menu_title;
      TranslatableCompatTextView pushMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushMenuTitle == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new NotificationSettingsMenuBinding((LinearLayout) rootView, description,
          emailMenuChevron, emailMenuIcon, emailMenuRoot, emailMenuTitle, binding_toolbar,
          mainAppbar, ncenterPushMenuChevron, ncenterPushMenuIcon, ncenterPushMenuRoot,
          ncenterPushMenuTitle, pushMenuChevron, pushMenuIcon, pushMenuRoot, pushMenuTitle);
    }
    // Maps the id that failed to its resource name for the message. If a lookup fails, this is the
    // id from that lookup; a failure inside ToolbarBinding.bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
