/*
 * Inflates or binds the search_preview layout and exposes its title, count, see-all link and list
 * container as typed fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the four children in order and throws on the first one that is absent. The constructor
 * only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * One section of the global search: title, result count, "see all" link and the first results.
 */
public final class SearchPreviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TextView count;

  @NonNull
  public final TranslatableCompatTextView seeAll;

  @NonNull
  public final LinearLayout list;

  private SearchPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView title,
      @NonNull TextView count,
      @NonNull TranslatableCompatTextView seeAll,
      @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.title = title;
    this.count = count;
    this.seeAll = seeAll;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than the parent, and attaching
    // is done by hand below. When attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.search_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id names the current lookup. When a result is null, the break leaves the block and the code
    // after it reports that id.
    missingId: {
      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.see_all;
      TranslatableCompatTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new SearchPreviewBinding((LinearLayout) rootView, title, count, seeAll, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
