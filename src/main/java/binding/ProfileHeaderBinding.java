/*
 * Gives typed access to the twenty-eight required views of the profile header row. Callers inflate
 * the layout themselves, since only bind is offered, and pass its root to bind. bind looks up each
 * id in alphabetical order and stops at the first view that is absent, throwing a
 * NullPointerException that names it, so a holder exists only when every view was found. The
 * fields are final, so a holder keeps the views found at bind time.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the profile header row: cover, avatar, name, level, up to three KPI blocks, the action
 * buttons and the loading shimmer.
 */
public final class ProfileHeaderBinding {
  /**
   * Private and returned by getRoot; typed as RelativeLayout because bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The edit-profile, history and send-message buttons are LinearLayouts, each paired with its own
   * icon and text fields, so the tap target and its contents are reached separately.
   */
  @NonNull
  public final LinearLayout editProfileButton;

  @NonNull
  public final ImageView editProfileIcon;

  @NonNull
  public final TranslatableCompatTextView editProfileText;

  @NonNull
  public final LinearLayout historyButton;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final TranslatableCompatTextView historyText;

  /**
   * The KPI views are held as three numbered sets of block, icon and title fields. Nothing in this
   * class groups them, so code that updates one KPI must touch all three fields with the same
   * number.
   */
  @NonNull
  public final LinearLayout kpiBlock1;

  @NonNull
  public final LinearLayout kpiBlock2;

  @NonNull
  public final LinearLayout kpiBlock3;

  @NonNull
  public final ImageView kpiIcon1;

  @NonNull
  public final ImageView kpiIcon2;

  @NonNull
  public final ImageView kpiIcon3;

  @NonNull
  public final TextView kpiTitle1;

  @NonNull
  public final TextView kpiTitle2;

  @NonNull
  public final TextView kpiTitle3;

  /**
   * mainContentContainer and navigationButtonsRoot are found by their own ids below the root, so
   * neither is the view getRoot returns.
   */
  @NonNull
  public final LinearLayout mainContentContainer;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final LinearLayout navigationButtonsRoot;

  @NonNull
  public final LinearLayout sendMessageButton;

  @NonNull
  public final ImageView sendMessageIcon;

  @NonNull
  public final TranslatableCompatTextView sendMessageText;

  /**
   * settingsButton and menuButton are plain ImageViews rather than LinearLayout groups, so neither
   * has a separate icon or text field.
   */
  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * CircleImageView draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final ImageView userCover;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userProgressLayout;

  /**
   * Takes every view already found; only bind calls it, after checking each one, so a holder is
   * never built with a null view.
   */
  private ProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout editProfileButton,
      @NonNull ImageView editProfileIcon,
      @NonNull TranslatableCompatTextView editProfileText,
      @NonNull LinearLayout historyButton,
      @NonNull ImageView historyIcon,
      @NonNull TranslatableCompatTextView historyText,
      @NonNull LinearLayout kpiBlock1,
      @NonNull LinearLayout kpiBlock2,
      @NonNull LinearLayout kpiBlock3,
      @NonNull ImageView kpiIcon1,
      @NonNull ImageView kpiIcon2,
      @NonNull ImageView kpiIcon3,
      @NonNull TextView kpiTitle1,
      @NonNull TextView kpiTitle2,
      @NonNull TextView kpiTitle3,
      @NonNull LinearLayout mainContentContainer,
      @NonNull ImageView menuButton,
      @NonNull LinearLayout navigationButtonsRoot,
      @NonNull LinearLayout sendMessageButton,
      @NonNull ImageView sendMessageIcon,
      @NonNull TranslatableCompatTextView sendMessageText,
      @NonNull ImageView settingsButton,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull CircleImageView userAvatar,
      @NonNull ImageView userCover,
      @NonNull TextView userLevel,
      @NonNull TextView userName,
      @NonNull LinearLayout userProgressLayout) {
    this.rootView = rootView;
    this.editProfileButton = editProfileButton;
    this.editProfileIcon = editProfileIcon;
    this.editProfileText = editProfileText;
    this.historyButton = historyButton;
    this.historyIcon = historyIcon;
    this.historyText = historyText;
    this.kpiBlock1 = kpiBlock1;
    this.kpiBlock2 = kpiBlock2;
    this.kpiBlock3 = kpiBlock3;
    this.kpiIcon1 = kpiIcon1;
    this.kpiIcon2 = kpiIcon2;
    this.kpiIcon3 = kpiIcon3;
    this.kpiTitle1 = kpiTitle1;
    this.kpiTitle2 = kpiTitle2;
    this.kpiTitle3 = kpiTitle3;
    this.mainContentContainer = mainContentContainer;
    this.menuButton = menuButton;
    this.navigationButtonsRoot = navigationButtonsRoot;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageIcon = sendMessageIcon;
    this.sendMessageText = sendMessageText;
    this.settingsButton = settingsButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.userAvatar = userAvatar;
    this.userCover = userCover;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userProgressLayout = userProgressLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return below, with id still holding the id that was
    // being looked up.
    missingId: {
      // Lookups follow alphabetical id order, which decides the error. If both kpi_block2 and
      // user_name are absent, the search stops at kpi_block2 and the message names it, leaving
      // user_name unchecked.
      id = R.id.edit_profile_button;
      LinearLayout editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_icon;
      ImageView editProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (editProfileIcon == null) {
        break missingId;
      }

      id = R.id.edit_profile_text;
      TranslatableCompatTextView editProfileText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileText == null) {
        break missingId;
      }

      id = R.id.history_button;
      LinearLayout historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.history_icon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.history_text;
      TranslatableCompatTextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      // All three KPI blocks, icons and titles are required, so a layout showing fewer than three
      // still has to contain all nine views, or bind throws.
      id = R.id.kpi_block1;
      LinearLayout kpiBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (kpiBlock1 == null) {
        break missingId;
      }

      id = R.id.kpi_block2;
      LinearLayout kpiBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (kpiBlock2 == null) {
        break missingId;
      }

      id = R.id.kpi_block3;
      LinearLayout kpiBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (kpiBlock3 == null) {
        break missingId;
      }

      id = R.id.kpi_icon1;
      ImageView kpiIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (kpiIcon1 == null) {
        break missingId;
      }

      id = R.id.kpi_icon2;
      ImageView kpiIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (kpiIcon2 == null) {
        break missingId;
      }

      id = R.id.kpi_icon3;
      ImageView kpiIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (kpiIcon3 == null) {
        break missingId;
      }

      id = R.id.kpi_title1;
      TextView kpiTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (kpiTitle1 == null) {
        break missingId;
      }

      id = R.id.kpi_title2;
      TextView kpiTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (kpiTitle2 == null) {
        break missingId;
      }

      id = R.id.kpi_title3;
      TextView kpiTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (kpiTitle3 == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      LinearLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.navigation_buttons_root;
      LinearLayout navigationButtonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonsRoot == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      LinearLayout sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.send_message_icon;
      ImageView sendMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageIcon == null) {
        break missingId;
      }

      id = R.id.send_message_text;
      TranslatableCompatTextView sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The shimmer container is required like the rest, so the layout must keep it even when it
      // is not showing.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_cover;
      ImageView userCover = ViewBindings.findChildViewById(rootView, id);
      if (userCover == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_progress_layout;
      LinearLayout userProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProgressLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned views; the cast throws
      // ClassCastException unless the root is a RelativeLayout.
      return new ProfileHeaderBinding((RelativeLayout) rootView, editProfileButton,
          editProfileIcon, editProfileText, historyButton, historyIcon, historyText, kpiBlock1,
          kpiBlock2, kpiBlock3, kpiIcon1, kpiIcon2, kpiIcon3, kpiTitle1, kpiTitle2, kpiTitle3,
          mainContentContainer, menuButton, navigationButtonsRoot, sendMessageButton,
          sendMessageIcon, sendMessageText, settingsButton, shimmerViewContainer, userAvatar,
          userCover, userLevel, userName, userProgressLayout);
    }
    // getResourceName expands the failed id into its full resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
