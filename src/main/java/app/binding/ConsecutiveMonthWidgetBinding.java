/*
 * Maps the item_consecutive_month_widget layout onto 25 typed fields. They cover an attribute icon
 * and list, a description frame with a WebView, and circular and bar progress views for the
 * achieved and result values. They also cover a participants header and list, titles, a summary,
 * and a results toggle made of an arrow and a text. inflate creates the view tree and passes its
 * root to bind. bind resolves each id in the order shown and builds the binding only if all 25 are
 * present. Because every view is required, the layout must hold both the circular indicator and
 * the bar for each of the two values.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the consecutive month widgets (bar and circle layouts): summary, current month and the months history.
 */
public final class ConsecutiveMonthWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attrIcon;

  /**
   * One of two RecyclerViews in this binding, the other being participantsList. Each has its own
   * id and is looked up separately, so neither can stand in for the other.
   */
  @NonNull
  public final RecyclerView attributeList;

  @NonNull
  public final CircleImageView circularIcon;

  @NonNull
  public final TextView currentMonthName;

  @NonNull
  public final ProgressBar customAttributeProgressBar;

  @NonNull
  public final FrameLayout descriptionView;

  /**
   * Typed as android.webkit.WebView. The WebView is created when the layout is inflated, and bind
   * fails if description_web_view is not among the root's children.
   */
  @NonNull
  public final WebView descriptionWebView;

  /**
   * The achieved value is bound three ways: this circular indicator, monthAchievedProgressBar and
   * monthAchievedValue. All three ids are mandatory in bind.
   */
  @NonNull
  public final CircularProgressIndicator monthAchievedCircleProgress;

  @NonNull
  public final ImageView monthAchievedIcon;

  @NonNull
  public final ProgressBar monthAchievedProgressBar;

  @NonNull
  public final TranslatableCompatTextView monthAchievedTitle;

  @NonNull
  public final TextView monthAchievedValue;

  /**
   * This mirrors the achieved group with one circular indicator, one bar, one title and one value
   * for the month result. A layout missing any of these four fails bind.
   */
  @NonNull
  public final CircularProgressIndicator monthResultCircleProgress;

  @NonNull
  public final ProgressBar monthResultProgressBar;

  @NonNull
  public final TranslatableCompatTextView monthResultTitle;

  @NonNull
  public final TextView monthResultValue;

  @NonNull
  public final LinearLayout participantsHeader;

  @NonNull
  public final RecyclerView participantsList;

  @NonNull
  public final FrameLayout progressBackground;

  @NonNull
  public final TextView summaryText;

  /**
   * title and titleView are separate TextViews with distinct ids, title and title_view. Both must
   * exist, and each field refers only to the view carrying its own id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleView;

  /**
   * The arrow and the text of the results toggle are separate required views.
   */
  @NonNull
  public final ImageView toggleResultsArrow;

  @NonNull
  public final TextView toggleResultsText;

  /**
   * webViewContainer and descriptionView are both FrameLayouts with different ids. Their
   * relationship to descriptionWebView is defined by the layout, not by this binding.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  private ConsecutiveMonthWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView attrIcon, @NonNull RecyclerView attributeList, @NonNull CircleImageView circularIcon, @NonNull TextView currentMonthName, @NonNull ProgressBar customAttributeProgressBar, @NonNull FrameLayout descriptionView, @NonNull WebView descriptionWebView, @NonNull CircularProgressIndicator monthAchievedCircleProgress, @NonNull ImageView monthAchievedIcon, @NonNull ProgressBar monthAchievedProgressBar, @NonNull TranslatableCompatTextView monthAchievedTitle, @NonNull TextView monthAchievedValue, @NonNull CircularProgressIndicator monthResultCircleProgress, @NonNull ProgressBar monthResultProgressBar, @NonNull TranslatableCompatTextView monthResultTitle, @NonNull TextView monthResultValue, @NonNull LinearLayout participantsHeader, @NonNull RecyclerView participantsList, @NonNull FrameLayout progressBackground, @NonNull TextView summaryText, @NonNull TextView title, @NonNull TextView titleView, @NonNull ImageView toggleResultsArrow, @NonNull TextView toggleResultsText, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.attrIcon = attrIcon;
    this.attributeList = attributeList;
    this.circularIcon = circularIcon;
    this.currentMonthName = currentMonthName;
    this.customAttributeProgressBar = customAttributeProgressBar;
    this.descriptionView = descriptionView;
    this.descriptionWebView = descriptionWebView;
    this.monthAchievedCircleProgress = monthAchievedCircleProgress;
    this.monthAchievedIcon = monthAchievedIcon;
    this.monthAchievedProgressBar = monthAchievedProgressBar;
    this.monthAchievedTitle = monthAchievedTitle;
    this.monthAchievedValue = monthAchievedValue;
    this.monthResultCircleProgress = monthResultCircleProgress;
    this.monthResultProgressBar = monthResultProgressBar;
    this.monthResultTitle = monthResultTitle;
    this.monthResultValue = monthResultValue;
    this.participantsHeader = participantsHeader;
    this.participantsList = participantsList;
    this.progressBackground = progressBackground;
    this.summaryText = summaryText;
    this.title = title;
    this.titleView = titleView;
    this.toggleResultsArrow = toggleResultsArrow;
    this.toggleResultsText = toggleResultsText;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsecutiveMonthWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must place getRoot() in a
    // hierarchy, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsecutiveMonthWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_consecutive_month_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsecutiveMonthWidgetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. With 25 sequential checks, only the first missing view is reported. For
    // example, if month_result_value and title were both absent, the message would name
    // month_result_value, because it is checked earlier.
    int id;
    missingId: {
      id = R.id.attr_icon;
      ImageView attrIcon = ViewBindings.findChildViewById(rootView, id);
      if (attrIcon == null) {
        break missingId;
      }

      id = R.id.attribute_list;
      RecyclerView attributeList = ViewBindings.findChildViewById(rootView, id);
      if (attributeList == null) {
        break missingId;
      }

      id = R.id.circular_icon;
      CircleImageView circularIcon = ViewBindings.findChildViewById(rootView, id);
      if (circularIcon == null) {
        break missingId;
      }

      id = R.id.current_month_name;
      TextView currentMonthName = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthName == null) {
        break missingId;
      }

      id = R.id.custom_attribute_progress_bar;
      ProgressBar customAttributeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customAttributeProgressBar == null) {
        break missingId;
      }

      id = R.id.description_view;
      FrameLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.month_achieved_circle_progress;
      // The generic lookup casts on assignment. A view with this id that is not a
      // CircularProgressIndicator throws ClassCastException here instead of taking the missing-id
      // path.
      CircularProgressIndicator monthAchievedCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedCircleProgress == null) {
        break missingId;
      }

      id = R.id.month_achieved_icon;
      ImageView monthAchievedIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedIcon == null) {
        break missingId;
      }

      id = R.id.month_achieved_progress_bar;
      ProgressBar monthAchievedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedProgressBar == null) {
        break missingId;
      }

      id = R.id.month_achieved_title;
      TranslatableCompatTextView monthAchievedTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedTitle == null) {
        break missingId;
      }

      id = R.id.month_achieved_value;
      TextView monthAchievedValue = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedValue == null) {
        break missingId;
      }

      id = R.id.month_result_circle_progress;
      CircularProgressIndicator monthResultCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (monthResultCircleProgress == null) {
        break missingId;
      }

      id = R.id.month_result_progress_bar;
      ProgressBar monthResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (monthResultProgressBar == null) {
        break missingId;
      }

      id = R.id.month_result_title;
      TranslatableCompatTextView monthResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthResultTitle == null) {
        break missingId;
      }

      id = R.id.month_result_value;
      TextView monthResultValue = ViewBindings.findChildViewById(rootView, id);
      if (monthResultValue == null) {
        break missingId;
      }

      id = R.id.participants_header;
      LinearLayout participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }

      id = R.id.participants_list;
      RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
      if (participantsList == null) {
        break missingId;
      }

      id = R.id.progress_background;
      FrameLayout progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toggle_results_arrow;
      ImageView toggleResultsArrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleResultsArrow == null) {
        break missingId;
      }

      id = R.id.toggle_results_text;
      TextView toggleResultsText = ViewBindings.findChildViewById(rootView, id);
      if (toggleResultsText == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null, so every public field is non-null. The
      // root must be a LinearLayout or the cast throws.
      return new ConsecutiveMonthWidgetBinding((LinearLayout) rootView, attrIcon, attributeList, circularIcon, currentMonthName, customAttributeProgressBar, descriptionView, descriptionWebView, monthAchievedCircleProgress, monthAchievedIcon, monthAchievedProgressBar, monthAchievedTitle, monthAchievedValue, monthResultCircleProgress, monthResultProgressBar, monthResultTitle, monthResultValue, participantsHeader, participantsList, progressBackground, summaryText, title, titleView, toggleResultsArrow, toggleResultsText, webViewContainer);
    }
    // getResourceName yields the full resource name of the failed id, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
