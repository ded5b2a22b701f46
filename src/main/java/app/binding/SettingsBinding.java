/*
 * Binds the views of a settings layout rooted at a LinearLayout: an included toolbar, an app bar,
 * and several option groups, each built around a RelativeLayout with related image and text views.
 * The change password, edit language, edit user and social account groups each expose a container,
 * arrow, icon and label. The notifications group's icon comes from a separately named id. The
 * privacy policy and terms of service groups expose only a container and a label. inflate builds
 * the layout and forwards its root to bind, which checks every required child in a fixed order and
 * throws on the first one missing. Otherwise the returned object's final fields hold every child.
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

public final class SettingsBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The container of the change password group. Its arrow, icon and label follow as separate
   * fields, and each is found by its own id from the root, not by searching inside this container.
   */
  @NonNull
  public final RelativeLayout changePasswordOption;

  @NonNull
  public final ImageView changePasswordOptionArrow;

  @NonNull
  public final ImageView changePasswordOptionIcon;

  @NonNull
  public final TranslatableCompatTextView changePasswordOptionLabel;

  @NonNull
  public final RelativeLayout editLanguageOption;

  @NonNull
  public final ImageView editLanguageOptionArrow;

  @NonNull
  public final ImageView editLanguageOptionIcon;

  @NonNull
  public final TranslatableCompatTextView editLanguageOptionLabel;

  /**
   * This group has its container, arrow and label here. Its icon is notificationsOptionIcon, which
   * is looked up under notifications_option_icon, without the edit_ prefix its siblings use.
   */
  @NonNull
  public final RelativeLayout editNotificationsOption;

  @NonNull
  public final ImageView editNotificationsOptionArrow;

  @NonNull
  public final TranslatableCompatTextView editNotificationsOptionLabel;

  @NonNull
  public final RelativeLayout editUserOption;

  @NonNull
  public final ImageView editUserOptionArrow;

  @NonNull
  public final ImageView editUserOptionIcon;

  @NonNull
  public final TranslatableCompatTextView editUserOptionLabel;

  /**
   * A ToolbarBinding, not a View. bind passes the view with id included_toolbar to
   * ToolbarBinding.bind and stores the result, so the toolbar's children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  /**
   * A text view separate from editLanguageOptionLabel. Both are required and are found under their
   * own ids.
   */
  @NonNull
  public final TranslatableCompatTextView languageLabel;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final ImageView notificationsOptionIcon;

  /**
   * The privacy policy group has only this container and its label. No arrow or icon ids are
   * checked for it.
   */
  @NonNull
  public final RelativeLayout privacyPolicyOption;

  @NonNull
  public final TranslatableCompatTextView privacyPolicyOptionLabel;

  @NonNull
  public final RelativeLayout socialAccountOption;

  @NonNull
  public final ImageView socialAccountOptionArrow;

  @NonNull
  public final ImageView socialAccountOptionIcon;

  @NonNull
  public final TranslatableCompatTextView socialAccountOptionLabel;

  /**
   * Like the privacy policy group, the terms of service group exposes only a container and a
   * label.
   */
  @NonNull
  public final RelativeLayout termsOfServiceOption;

  @NonNull
  public final TranslatableCompatTextView termsOfServiceOptionLabel;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as ImageView and
   * TranslatableCompatTextView. Swapping two of them in the call inside bind would still compile
   * but store views in the wrong fields, so that call must keep this parameter order.
   */
  private SettingsBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout changePasswordOption, @NonNull ImageView changePasswordOptionArrow,
      @NonNull ImageView changePasswordOptionIcon,
      @NonNull TranslatableCompatTextView changePasswordOptionLabel,
      @NonNull RelativeLayout editLanguageOption, @NonNull ImageView editLanguageOptionArrow,
      @NonNull ImageView editLanguageOptionIcon,
      @NonNull TranslatableCompatTextView editLanguageOptionLabel,
      @NonNull RelativeLayout editNotificationsOption,
      @NonNull ImageView editNotificationsOptionArrow,
      @NonNull TranslatableCompatTextView editNotificationsOptionLabel,
      @NonNull RelativeLayout editUserOption, @NonNull ImageView editUserOptionArrow,
      @NonNull ImageView editUserOptionIcon,
      @NonNull TranslatableCompatTextView editUserOptionLabel,
      @NonNull ToolbarBinding includedToolbar, @NonNull TranslatableCompatTextView languageLabel,
      @NonNull AppBarLayout mainAppbar, @NonNull ImageView notificationsOptionIcon,
      @NonNull RelativeLayout privacyPolicyOption,
      @NonNull TranslatableCompatTextView privacyPolicyOptionLabel,
      @NonNull RelativeLayout socialAccountOption, @NonNull ImageView socialAccountOptionArrow,
      @NonNull ImageView socialAccountOptionIcon,
      @NonNull TranslatableCompatTextView socialAccountOptionLabel,
      @NonNull RelativeLayout termsOfServiceOption,
      @NonNull TranslatableCompatTextView termsOfServiceOptionLabel) {
    this.root = root;
    this.changePasswordOption = changePasswordOption;
    this.changePasswordOptionArrow = changePasswordOptionArrow;
    this.changePasswordOptionIcon = changePasswordOptionIcon;
    this.changePasswordOptionLabel = changePasswordOptionLabel;
    this.editLanguageOption = editLanguageOption;
    this.editLanguageOptionArrow = editLanguageOptionArrow;
    this.editLanguageOptionIcon = editLanguageOptionIcon;
    this.editLanguageOptionLabel = editLanguageOptionLabel;
    this.editNotificationsOption = editNotificationsOption;
    this.editNotificationsOptionArrow = editNotificationsOptionArrow;
    this.editNotificationsOptionLabel = editNotificationsOptionLabel;
    this.editUserOption = editUserOption;
    this.editUserOptionArrow = editUserOptionArrow;
    this.editUserOptionIcon = editUserOptionIcon;
    this.editUserOptionLabel = editUserOptionLabel;
    this.includedToolbar = includedToolbar;
    this.languageLabel = languageLabel;
    this.mainAppbar = mainAppbar;
    this.notificationsOptionIcon = notificationsOptionIcon;
    this.privacyPolicyOption = privacyPolicyOption;
    this.privacyPolicyOptionLabel = privacyPolicyOptionLabel;
    this.socialAccountOption = socialAccountOption;
    this.socialAccountOptionArrow = socialAccountOptionArrow;
    this.socialAccountOptionIcon = socialAccountOptionIcon;
    this.socialAccountOptionLabel = socialAccountOptionLabel;
    this.termsOfServiceOption = termsOfServiceOption;
    this.termsOfServiceOptionLabel = termsOfServiceOptionLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Unlike the folder binding, there is only this three-argument form. It inflates
   * layout_fragment_settings with attachToParent false so the inflater returns the layout root,
   * not the parent, and bind receives that root. parent still supplies layout params if given.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_settings, parent, false);
    // parent must be non-null when attachToParent is true. Otherwise addView throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 27 ids in alphabetical order of their field names, not grouped by option. When several
   * views are missing, the one reported is the first in that order. A rootView with no children
   * fails at change_password_option.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below it. Because id is
    // assigned before each break, Java accepts reading it there.
    missingId: {
      id = R.id.change_password_option;
      RelativeLayout changePasswordOption = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOption == null) {
        break missingId;
      }

      id = R.id.change_password_option_arrow;
      ImageView changePasswordOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOptionArrow == null) {
        break missingId;
      }

      id = R.id.change_password_option_icon;
      ImageView changePasswordOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOptionIcon == null) {
        break missingId;
      }

      id = R.id.change_password_option_label;
      TranslatableCompatTextView changePasswordOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOptionLabel == null) {
        break missingId;
      }

      id = R.id.edit_language_option;
      RelativeLayout editLanguageOption = ViewBindings.findChildViewById(rootView, id);
      if (editLanguageOption == null) {
        break missingId;
      }

      id = R.id.edit_language_option_arrow;
      ImageView editLanguageOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (editLanguageOptionArrow == null) {
        break missingId;
      }

      id = R.id.edit_language_option_icon;
      ImageView editLanguageOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (editLanguageOptionIcon == null) {
        break missingId;
      }

      id = R.id.edit_language_option_label;
      TranslatableCompatTextView editLanguageOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLanguageOptionLabel == null) {
        break missingId;
      }

      id = R.id.edit_notifications_option;
      RelativeLayout editNotificationsOption = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationsOption == null) {
        break missingId;
      }

      id = R.id.edit_notifications_option_arrow;
      ImageView editNotificationsOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationsOptionArrow == null) {
        break missingId;
      }

      id = R.id.edit_notifications_option_label;
      TranslatableCompatTextView editNotificationsOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationsOptionLabel == null) {
        break missingId;
      }

      id = R.id.edit_user_option;
      RelativeLayout editUserOption = ViewBindings.findChildViewById(rootView, id);
      if (editUserOption == null) {
        break missingId;
      }

      id = R.id.edit_user_option_arrow;
      ImageView editUserOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (editUserOptionArrow == null) {
        break missingId;
      }

      id = R.id.edit_user_option_icon;
      ImageView editUserOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (editUserOptionIcon == null) {
        break missingId;
      }

      id = R.id.edit_user_option_label;
      TranslatableCompatTextView editUserOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (editUserOptionLabel == null) {
        break missingId;
      }

      // Typed as plain View because only ToolbarBinding.bind needs the raw included view.
      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Built before language_label and the later ids are checked. An exception from
      // ToolbarBinding.bind therefore ends this method before those lookups.
      ToolbarBinding binding_includedToolbar = ToolbarBinding.bind(includedToolbar);

      id = R.id.language_label;
      TranslatableCompatTextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      // Checked here, apart from the other notifications views, because the lookup order follows
      // the field names.
      id = R.id.notifications_option_icon;
      ImageView notificationsOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsOptionIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_option;
      RelativeLayout privacyPolicyOption = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyOption == null) {
        break missingId;
      }

      id = R.id.privacy_policy_option_label;
      TranslatableCompatTextView privacyPolicyOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyOptionLabel == null) {
        break missingId;
      }

      id = R.id.social_account_option;
      RelativeLayout socialAccountOption = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountOption == null) {
        break missingId;
      }

      id = R.id.social_account_option_arrow;
      ImageView socialAccountOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountOptionArrow == null) {
        break missingId;
      }

      id = R.id.social_account_option_icon;
      ImageView socialAccountOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountOptionIcon == null) {
        break missingId;
      }

      id = R.id.social_account_option_label;
      TranslatableCompatTextView socialAccountOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountOptionLabel == null) {
        break missingId;
      }

      id = R.id.terms_of_service_option;
      RelativeLayout termsOfServiceOption = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceOption == null) {
        break missingId;
      }

      id = R.id.terms_of_service_option_label;
      TranslatableCompatTextView termsOfServiceOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceOptionLabel == null) {
        break missingId;
      }

      // The cast is evaluated before the constructor. A root that is not a LinearLayout raises
      // ClassCastException even after all 27 children were found.
      return new SettingsBinding((LinearLayout) rootView, changePasswordOption,
          changePasswordOptionArrow, changePasswordOptionIcon, changePasswordOptionLabel,
          editLanguageOption, editLanguageOptionArrow, editLanguageOptionIcon,
          editLanguageOptionLabel, editNotificationsOption, editNotificationsOptionArrow,
          editNotificationsOptionLabel, editUserOption, editUserOptionArrow, editUserOptionIcon,
          editUserOptionLabel, binding_includedToolbar, languageLabel, mainAppbar,
          notificationsOptionIcon, privacyPolicyOption, privacyPolicyOptionLabel, socialAccountOption,
          socialAccountOptionArrow, socialAccountOptionIcon, socialAccountOptionLabel,
          termsOfServiceOption, termsOfServiceOptionLabel);
    }
    // Reached only through a break, so id holds the first missing id. Example: if
    // edit_user_option_icon and social_account_option_label are both absent, the block stops at
    // edit_user_option_icon, and the message ends with its package:id/edit_user_option_icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
