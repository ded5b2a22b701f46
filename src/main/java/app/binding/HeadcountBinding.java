/*
 * Binds the views of one headcount widget so the code that fills it can reach them through final
 * fields. inflate builds item_headcount_widget and passes its root to bind, which finds each
 * required child below that root. bind alone calls the private constructor, so no field is ever
 * null. No state is held beyond these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds a headcount widget: title, description, completed count and the collapsible users list.
 */
public final class HeadcountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedUserCount;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TranslatableCompatTextView resultsLabel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toggleButton;

  @NonNull
  public final RecyclerView usersList;

  @NonNull
  public final TextView usersProgressTitle;

  private HeadcountBinding(@NonNull LinearLayout rootView, @NonNull TextView completedUserCount, @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView, @NonNull ImageView expandIcon, @NonNull TranslatableCompatTextView resultsLabel, @NonNull ImageView statusIcon, @NonNull TextView title, @NonNull LinearLayout toggleButton, @NonNull RecyclerView usersList, @NonNull TextView usersProgressTitle) {
    this.rootView = rootView;
    this.completedUserCount = completedUserCount;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.expandIcon = expandIcon;
    this.resultsLabel = resultsLabel;
    this.statusIcon = statusIcon;
    this.title = title;
    this.toggleButton = toggleButton;
    this.usersList = usersList;
    this.usersProgressTitle = usersProgressTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only lends layout params and the inflater returns the
   * widget root. addView then attaches it, and it needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static HeadcountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_headcount_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten required children in a fixed order. id always names the child being searched, so
   * the first null lookup breaks out of the labelled block with id naming the gap. For example, if
   * toggle_button is missing, seven lookups succeed and the exception reports R.id.toggle_button
   * by its full resource name.
   */
  @NonNull
  public static HeadcountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.completed_user_count;
      TextView completedUserCount = ViewBindings.findChildViewById(rootView, id);
      if (completedUserCount == null) {
        break missingId;
      }

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      // The generic lookup's result is cast on assignment, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.results_label;
      TranslatableCompatTextView resultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultsLabel == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is also used by FolderItemBinding and HtmlBinding. The search here covers only
      // this widget root's children, so titles in other rows are not matched.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      LinearLayout toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.users_list;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      id = R.id.users_progress_title;
      TextView usersProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (usersProgressTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HeadcountBinding((LinearLayout) rootView, completedUserCount, descriptionContainer, descriptionWebView, expandIcon, resultsLabel, statusIcon, title, toggleButton, usersList, usersProgressTitle);
    }
    // Reached only via a break; getResourceName converts the numeric ID into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
