/*
 * Holds typed references to the views of a card whose root must be a CardView. bind works on a
 * view tree the caller has already created and is the only way to get an instance. It resolves
 * each required child by ID in a fixed order and stops at the first one that is null, reporting it
 * in a NullPointerException; otherwise it passes every reference to the private constructor. The
 * root is both kept privately and exposed as cardRoot, so the two always refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ViewBindings;

/**
 * Every field is final and non-null, because instances come only from bind after all lookups have
 * succeeded.
 */
public final class TaskCardBinding {
  @NonNull
  public final ImageView activePointIcon;

  @NonNull
  public final RelativeLayout animationContainer;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final RelativeLayout bottomContentContainer;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final RelativeLayout featuredRoot;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RelativeLayout infoButtonRoot;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final RelativeLayout lockedRoot;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView moreTag;

  @NonNull
  public final RelativeLayout multipleStars;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final ImageView recurringArrowsImage;

  @NonNull
  public final ImageView singlePointIcon;

  @NonNull
  public final RelativeLayout singleStar;

  @NonNull
  public final RelativeLayout starsContainer;

  /**
   * The three tag views are each looked up separately and all are required, so a card layout that
   * lacks any of them cannot be bound.
   */
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final LinearLayout tagsRoot;

  /**
   * Same object as cardRoot; both are set from the one root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public handle on the root. bind fills it by casting the root rather than by an ID lookup, so
   * it can never be the ID named in the missing-view message.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView taskCardCover;

  @NonNull
  public final RelativeLayout taskPointsContainer;

  @NonNull
  public final RelativeLayout taskPointsLayout;

  @NonNull
  public final TextView taskPointsText;

  @NonNull
  public final TextView taskProgramTitle;

  @NonNull
  public final TextView taskSummary;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TranslatableCompatTextView taskTransitionButton;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final RelativeLayout timeRoot;

  @NonNull
  public final TranslatableCompatTextView timeText;

  @NonNull
  public final RelativeLayout transitionContainer;

  /**
   * The parameter order must match the argument order in bind's final call. Many neighbouring
   * parameters share a type, such as the run of RelativeLayout and ImageView parameters from
   * animationContainer on, so a swap would still compile but would put views in the wrong fields.
   */
  private TaskCardBinding(@NonNull CardView rootView, @NonNull ImageView activePointIcon,
      @NonNull RelativeLayout animationContainer, @NonNull RelativeLayout bottomContainer,
      @NonNull RelativeLayout bottomContentContainer, @NonNull ImageView buttonImage,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView dotImage,
      @NonNull ImageView featuredImage, @NonNull RelativeLayout featuredRoot,
      @NonNull ImageView infoButton, @NonNull RelativeLayout infoButtonRoot,
      @NonNull ImageView lockImage, @NonNull RelativeLayout lockedRoot,
      @NonNull RelativeLayout mainContainer, @NonNull ImageView moreTag,
      @NonNull RelativeLayout multipleStars, @NonNull ImageView pointIcon,
      @NonNull ImageView recurringArrowsImage, @NonNull ImageView singlePointIcon,
      @NonNull RelativeLayout singleStar, @NonNull RelativeLayout starsContainer,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3,
      @NonNull LinearLayout tagsRoot, @NonNull CardView cardRoot, @NonNull ImageView taskCardCover,
      @NonNull RelativeLayout taskPointsContainer, @NonNull RelativeLayout taskPointsLayout,
      @NonNull TextView taskPointsText, @NonNull TextView taskProgramTitle,
      @NonNull TextView taskSummary, @NonNull TextView taskTitle,
      @NonNull TranslatableCompatTextView taskTransitionButton, @NonNull ImageView timeIcon,
      @NonNull RelativeLayout timeRoot, @NonNull TranslatableCompatTextView timeText,
      @NonNull RelativeLayout transitionContainer) {
    this.rootView = rootView;
    this.activePointIcon = activePointIcon;
    this.animationContainer = animationContainer;
    this.bottomContainer = bottomContainer;
    this.bottomContentContainer = bottomContentContainer;
    this.buttonImage = buttonImage;
    this.contentContainer = contentContainer;
    this.dotImage = dotImage;
    this.featuredImage = featuredImage;
    this.featuredRoot = featuredRoot;
    this.infoButton = infoButton;
    this.infoButtonRoot = infoButtonRoot;
    this.lockImage = lockImage;
    this.lockedRoot = lockedRoot;
    this.mainContainer = mainContainer;
    this.moreTag = moreTag;
    this.multipleStars = multipleStars;
    this.pointIcon = pointIcon;
    this.recurringArrowsImage = recurringArrowsImage;
    this.singlePointIcon = singlePointIcon;
    this.singleStar = singleStar;
    this.starsContainer = starsContainer;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tagsRoot = tagsRoot;
    this.cardRoot = cardRoot;
    this.taskCardCover = taskCardCover;
    this.taskPointsContainer = taskPointsContainer;
    this.taskPointsLayout = taskPointsLayout;
    this.taskPointsText = taskPointsText;
    this.taskProgramTitle = taskProgramTitle;
    this.taskSummary = taskSummary;
    this.taskTitle = taskTitle;
    this.taskTransitionButton = taskTransitionButton;
    this.timeIcon = timeIcon;
    this.timeRoot = timeRoot;
    this.timeText = timeText;
    this.transitionContainer = transitionContainer;
  }

  /**
   * Takes the card's root view itself, not a parent of it: the root must be the CardView, and
   * every other view is looked up by ID from it.
   */
  @NonNull
  public static TaskCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so it is left on the failed ID when a break leaves
    // the block.
    int id;
    // A null from any lookup breaks out of this labeled block, skipping the return and reaching
    // the throw below; no later lookup runs.
    missingId: {
      // Lookups run in alphabetical order of their ID names, which decides which ID is reported
      // when several are absent. Example: if both lock_image and time_text are missing, only
      // lock_image is named, because it is tried first.
      id = R.id.active_point_icon;
      // The result's type comes from the local variable it is assigned to; no cast is written.
      ImageView activePointIcon = ViewBindings.findChildViewById(rootView, id);
      if (activePointIcon == null) {
        break missingId;
      }

      id = R.id.animation_container;
      RelativeLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_content_container;
      RelativeLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainer == null) {
        break missingId;
      }

      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dot_image;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.featured_image;
      ImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.featured_root;
      RelativeLayout featuredRoot = ViewBindings.findChildViewById(rootView, id);
      if (featuredRoot == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_button_root;
      RelativeLayout infoButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonRoot == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.locked_root;
      RelativeLayout lockedRoot = ViewBindings.findChildViewById(rootView, id);
      if (lockedRoot == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.more_tag;
      ImageView moreTag = ViewBindings.findChildViewById(rootView, id);
      if (moreTag == null) {
        break missingId;
      }

      id = R.id.multiple_stars;
      RelativeLayout multipleStars = ViewBindings.findChildViewById(rootView, id);
      if (multipleStars == null) {
        break missingId;
      }

      id = R.id.point_icon;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.recurring_arrows_image;
      ImageView recurringArrowsImage = ViewBindings.findChildViewById(rootView, id);
      if (recurringArrowsImage == null) {
        break missingId;
      }

      id = R.id.single_point_icon;
      ImageView singlePointIcon = ViewBindings.findChildViewById(rootView, id);
      if (singlePointIcon == null) {
        break missingId;
      }

      id = R.id.single_star;
      RelativeLayout singleStar = ViewBindings.findChildViewById(rootView, id);
      if (singleStar == null) {
        break missingId;
      }

      id = R.id.stars_container;
      RelativeLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tags_root;
      LinearLayout tagsRoot = ViewBindings.findChildViewById(rootView, id);
      if (tagsRoot == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CardView stops bind here with
      // ClassCastException, so the lookups after this line are never reached.
      CardView cardRoot = (CardView) rootView;

      id = R.id.task_card_cover;
      ImageView taskCardCover = ViewBindings.findChildViewById(rootView, id);
      if (taskCardCover == null) {
        break missingId;
      }

      id = R.id.task_points_container;
      RelativeLayout taskPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskPointsContainer == null) {
        break missingId;
      }

      id = R.id.task_points_layout;
      RelativeLayout taskPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskPointsLayout == null) {
        break missingId;
      }

      id = R.id.task_points_text;
      TextView taskPointsText = ViewBindings.findChildViewById(rootView, id);
      if (taskPointsText == null) {
        break missingId;
      }

      id = R.id.task_program_title;
      TextView taskProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskProgramTitle == null) {
        break missingId;
      }

      id = R.id.task_summary;
      TextView taskSummary = ViewBindings.findChildViewById(rootView, id);
      if (taskSummary == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_transition_button;
      TranslatableCompatTextView taskTransitionButton = ViewBindings.findChildViewById(rootView, id);
      if (taskTransitionButton == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.time_root;
      RelativeLayout timeRoot = ViewBindings.findChildViewById(rootView, id);
      if (timeRoot == null) {
        break missingId;
      }

      id = R.id.time_text;
      TranslatableCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // This is the last required lookup; passing it is the only way to reach the constructor
      // call.
      id = R.id.transition_container;
      RelativeLayout transitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitionContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as cardRoot, and the
      // arguments follow the constructor's parameter order.
      return new TaskCardBinding((CardView) rootView, activePointIcon, animationContainer,
          bottomContainer, bottomContentContainer, buttonImage, contentContainer, dotImage,
          featuredImage, featuredRoot, infoButton, infoButtonRoot, lockImage, lockedRoot,
          mainContainer, moreTag, multipleStars, pointIcon, recurringArrowsImage, singlePointIcon,
          singleStar, starsContainer, tag1, tag2, tag3, tagsRoot, cardRoot, taskCardCover,
          taskPointsContainer, taskPointsLayout, taskPointsText, taskProgramTitle, taskSummary,
          taskTitle, taskTransitionButton, timeIcon, timeRoot, timeText, transitionContainer);
    }
    // Reached only through a break. Example: if every lookup up to task_summary succeeds but
    // task_title is missing, id holds task_title's ID, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
