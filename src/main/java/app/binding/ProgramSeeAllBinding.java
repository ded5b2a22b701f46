/*
 * Inflates or wraps the program see-all layout and exposes its and-more title and see-all button.
 * Unlike the other bindings here, it finds children through ViewFinder.findChild and casts each
 * result. It offers no inflate overload without a parent. bind throws a NullPointerException
 * naming the first child whose lookup gives null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import viewutil.ViewFinder;

public final class ProgramSeeAllBinding {
  private final LinearLayout rootView;

  public final TranslatableCompatTextView andMoreTitle;

  public final TranslatableCompatTextView seeAllButton;

  private ProgramSeeAllBinding(LinearLayout rootView, TranslatableCompatTextView andMoreTitle, TranslatableCompatTextView seeAllButton) {
    this.rootView = rootView;
    this.andMoreTitle = andMoreTitle;
    this.seeAllButton = seeAllButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only shapes layout params. When attachToParent is true the parent must be non-null,
   * since the root is added to it directly.
   */
  public static ProgramSeeAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgramSeeAllBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.and_more_title;
      // The cast runs before the null check, so only a null result reaches the error path; a view
      // of another type fails with ClassCastException instead.
      TranslatableCompatTextView andMoreTitle = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (andMoreTitle == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TranslatableCompatTextView seeAllButton = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      return new ProgramSeeAllBinding((LinearLayout) rootView, andMoreTitle, seeAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
