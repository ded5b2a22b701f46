/*
 * Gives typed access to the item_faq layout: a counter text, a RelativeLayout, a title, an arrow
 * icon and the LinearLayout root. inflate creates the tree and passes it to bind. bind resolves
 * the four children in order and throws a NullPointerException naming the first id it cannot find.
 * The root is exposed twice, once through getRoot and once as the public rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class FaqItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView childrenCounter;

  @NonNull
  public final RelativeLayout faqItemRoot;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final ImageView iconArrow;

  /**
   * This is not found by id: bind fills it with rootView itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private FaqItemBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView childrenCounter, @NonNull RelativeLayout faqItemRoot,
      @NonNull TextView faqTitle, @NonNull ImageView iconArrow,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.childrenCounter = childrenCounter;
    this.faqItemRoot = faqItemRoot;
    this.faqTitle = faqTitle;
    this.iconArrow = iconArrow;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the addView below do the only attachment, and only when
    // attachToParent is true. The parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.children_counter;
      TranslatableCompatTextView childrenCounter = ViewBindings.findChildViewById(rootView, id);
      if (childrenCounter == null) {
        break missingId;
      }

      id = R.id.faq_item_root;
      RelativeLayout faqItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (faqItemRoot == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // The cast is applied to the root itself, with no lookup. A root of any type other than
      // LinearLayout throws ClassCastException here, after the four children were found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new FaqItemBinding((LinearLayout) rootView, childrenCounter, faqItemRoot, faqTitle,
          iconArrow, rootContainer);
    }
    // id holds the id of the lookup that failed. For example, a missing icon_arrow leaves id =
    // R.id.icon_arrow, after children_counter, faq_item_root and faq_title were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
