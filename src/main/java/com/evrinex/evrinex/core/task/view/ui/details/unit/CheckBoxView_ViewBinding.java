/*
 * Connects a CheckBoxView to its inflated layout. It looks up the required child views, routes
 * clicks on the root to onCheckBoxClick, and resolves the colors and drawables from the layout's
 * context. unbind undoes the view and listener wiring, and only once.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.senegence.android.senedots.R;

public class CheckBoxView_ViewBinding implements Unbinder {
  private CheckBoxView target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View rootClickView;

  public CheckBoxView_ViewBinding(CheckBoxView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the description text, if the id is missing from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.check_box_root, "field 'root' and method 'onCheckBoxClick'");
    target.root = Utils.castView(view, R.id.check_box_root, "field 'root'", RelativeLayout.class);
    rootClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // toggles the box only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckBoxClick();
      }
    });
    target.checkBoxRoot = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBoxRoot'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.check_box_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    Context context = source.getContext();
    target.primaryTextColor = androidx.core.content.ContextCompat.getColor(context, R.color.primary_text_color);
    target.n500 = androidx.core.content.ContextCompat.getColor(context, R.color.n500);
    target.correctIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_done);
    target.incorrectIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_close);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind fail with IllegalStateException. The colors and
    // drawables stay set, because only view references and the listener are cleared.
    CheckBoxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.checkBoxRoot = null;
    target.icon = null;
    target.title = null;

    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
