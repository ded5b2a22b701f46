/*
 * Binds a view holding a ShimmerFrameLayout under ID progress and a title TextView. bind returns a
 * binding only if both are found under the root, which is then cast to RelativeLayout; otherwise
 * it throws a NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.ViewLookup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

public final class ShimmerTitleBinding {
    private final RelativeLayout rootView;

    public final ShimmerFrameLayout progress;

    public final TextView title;

    private ShimmerTitleBinding(RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.progress = shimmerFrameLayout;
        this.title = textView;
    }

    public static ShimmerTitleBinding bind(View view) {
        int id = R.id.progress;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewLookup.findChildViewById(view, id);
        if (shimmerFrameLayout != null) {
            // progress was found, so a failure from here on reports the title ID. That ID is taken
            // from butterknife's R class rather than the app's.
            id = butterknife.R.id.title;
            TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
            if (textView != null) {
                // The root cast happens only after both children were found.
                return new ShimmerTitleBinding((RelativeLayout) view, shimmerFrameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind, typed as RelativeLayout.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
