/*
 * Wraps the views of a badge details layout, rooted at a ScrollView, in one object whose final
 * fields hold each required child. The static bind method is the only way to get an instance. It
 * looks up every child by resource id in a fixed order, stops at the first one that is absent, and
 * throws with that id's resource name rather than return a partly filled binding. The participants
 * area is exposed as a nested ParticipantsContainerBinding made from its own root view, so its
 * children are reached through that object rather than through fields here.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BadgeDetailsBinding {
  /**
   * Set once from the view handed to bind, after the cast to ScrollView succeeds.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final MaterialCardView additionalContent;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final View dividerAdditionalContentTop;

  @NonNull
  public final FrameLayout flParentContainer;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final CircleImageView ivBadgeIcon;

  @NonNull
  public final CircleImageView ivBadgeLockBackground;

  @NonNull
  public final ImageView ivBadgeLockIcon;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivPdfIcon;

  /**
   * Holds a binding object, not a View. bind finds the view with id participants_container and
   * passes it to ParticipantsContainerBinding.bind, so that area's children are reached as fields
   * of this object.
   */
  @NonNull
  public final ParticipantsContainerBinding participantsContainer;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final Space spaceHeaderBottom;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TranslatableCompatTextView tvBadgeUnlockedMsg;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final WebView webViewDescription;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself stores the references without checking them.
   */
  private BadgeDetailsBinding(@NonNull ScrollView root,
      @NonNull MaterialCardView additionalContent, @NonNull MaterialButton btnClose,
      @NonNull View dividerAdditionalContentTop, @NonNull FrameLayout flParentContainer,
      @NonNull View headerBackground, @NonNull CircleImageView ivBadgeIcon,
      @NonNull CircleImageView ivBadgeLockBackground, @NonNull ImageView ivBadgeLockIcon,
      @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivPdfIcon,
      @NonNull ParticipantsContainerBinding participantsContainer, @NonNull RecyclerView rvTags,
      @NonNull Space spaceHeaderBottom, @NonNull TextView tvBadgeTitle,
      @NonNull TranslatableCompatTextView tvBadgeUnlockedMsg, @NonNull TextView tvPdfName,
      @NonNull TextView tvSubtitle, @NonNull WebView webViewDescription) {
    this.root = root;
    this.additionalContent = additionalContent;
    this.btnClose = btnClose;
    this.dividerAdditionalContentTop = dividerAdditionalContentTop;
    this.flParentContainer = flParentContainer;
    this.headerBackground = headerBackground;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivBadgeLockBackground = ivBadgeLockBackground;
    this.ivBadgeLockIcon = ivBadgeLockIcon;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivPdfIcon = ivPdfIcon;
    this.participantsContainer = participantsContainer;
    this.rvTags = rvTags;
    this.spaceHeaderBottom = spaceHeaderBottom;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvBadgeUnlockedMsg = tvBadgeUnlockedMsg;
    this.tvPdfName = tvPdfName;
    this.tvSubtitle = tvSubtitle;
    this.webViewDescription = webViewDescription;
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so each
   * required view must sit below the root. A rootView that is not a ViewGroup has no children, so
   * the first lookup already fails and the error names additional_content.
   */
  @NonNull
  public static BadgeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A single break from any failed lookup jumps to the error path after the block. The block
    // cannot end normally because its last statement returns. id is assigned before every break,
    // so Java treats it as definitely assigned where the error path reads it.
    missingId: {
      id = R.id.additional_content;
      MaterialCardView additionalContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalContent == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider_additional_content_top;
      View dividerAdditionalContentTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdditionalContentTop == null) {
        break missingId;
      }

      id = R.id.fl_parent_container;
      FrameLayout flParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flParentContainer == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.iv_badge_icon;
      CircleImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_badge_lock_background;
      CircleImageView ivBadgeLockBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeLockBackground == null) {
        break missingId;
      }

      id = R.id.iv_badge_lock_icon;
      ImageView ivBadgeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_pdf_icon;
      ImageView ivPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfIcon == null) {
        break missingId;
      }

      // Typed as plain View because only the nested binding below needs the raw container.
      id = R.id.participants_container;
      View participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }
      // The nested binding is built at once, before rv_tags and the later ids are checked. Any
      // exception thrown by ParticipantsContainerBinding.bind therefore ends this method before
      // those lookups run.
      ParticipantsContainerBinding binding_participantsContainer = ParticipantsContainerBinding.bind(participantsContainer);

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.space_header_bottom;
      Space spaceHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeaderBottom == null) {
        break missingId;
      }

      id = R.id.tv_badge_title;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_badge_unlocked_msg;
      TranslatableCompatTextView tvBadgeUnlockedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeUnlockedMsg == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.web_view_description;
      WebView webViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescription == null) {
        break missingId;
      }

      // The cast is evaluated before the constructor runs. A root that is not a ScrollView raises
      // ClassCastException even when every child was found.
      return new BadgeDetailsBinding((ScrollView) rootView, additionalContent, btnClose,
          dividerAdditionalContentTop, flParentContainer, headerBackground, ivBadgeIcon,
          ivBadgeLockBackground, ivBadgeLockIcon, ivDownloadIcon, ivPdfIcon,
          binding_participantsContainer, rvTags, spaceHeaderBottom, tvBadgeTitle,
          tvBadgeUnlockedMsg, tvPdfName, tvSubtitle, webViewDescription);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    // Example: if both btn_close and tv_pdf_name are absent, the block stops at btn_close, and
    // getResourceName returns its full name in the package:id/btn_close form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to that resource name, for example "Missing required view
    // with ID: <package>:id/btn_close".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
