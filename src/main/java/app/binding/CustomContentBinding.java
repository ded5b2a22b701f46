/*
 * Inflates or binds a layout with a ConstraintLayout root that holds an icon, a name label, two
 * translatable text actions, a SwipeRefreshLayout and a WebView, and exposes them as final fields.
 * inflate always creates the layout detached, adds it to the parent itself when asked, and then
 * hands the root to bind. bind resolves the six children by id in order and throws a
 * NullPointerException naming the first one it cannot find. getRoot returns the root that bind
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

public final class CustomContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TranslatableCompatTextView openInBrowser;

  @NonNull
  public final TranslatableCompatTextView selectOtherItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final WebView webView;

  private CustomContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TranslatableCompatTextView openInBrowser,
      @NonNull TranslatableCompatTextView selectOtherItem,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.openInBrowser = openInBrowser;
    this.selectOtherItem = selectOtherItem;
    this.swipeLayout = swipeLayout;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root instead of the parent.
    View root = inflater.inflate(com.senegence.android.senedots.R.layout.layout_fragment_custom_content,
        parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is read from the butterknife library's R class, while the later ids use the app's
      // R. The lookup matches only the integer value, so this value must equal the id in the
      // inflated layout.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.senegence.android.senedots.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.senegence.android.senedots.R.id.open_in_browser;
      TranslatableCompatTextView openInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (openInBrowser == null) {
        break missingId;
      }

      id = com.senegence.android.senedots.R.id.select_other_item;
      TranslatableCompatTextView selectOtherItem = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherItem == null) {
        break missingId;
      }

      id = com.senegence.android.senedots.R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.senegence.android.senedots.R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A non-ConstraintLayout root fails
      // here with ClassCastException.
      return new CustomContentBinding((ConstraintLayout) rootView, icon, name, openInBrowser,
          selectOtherItem, swipeLayout, webView);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
