/*
 * Binds a menu item row. bind finds four required children by ID in order: icon_menu_more, title,
 * view_icon and view_icon_root. It throws a NullPointerException naming the first one that is
 * missing. The root itself, cast to RelativeLayout, fills both rootView and menuContainer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.ViewLookup;

import com.senegence.android.senedots.R;

public final class ItemMenuBinding {
    private final RelativeLayout rootView;

    public final ImageView iconMenuMore;

    public final RelativeLayout menuContainer;

    public final TextView title;

    public final ImageView viewIcon;

    public final RelativeLayout viewIconRoot;

    private ItemMenuBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, TextView textView, ImageView imageView2, RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.iconMenuMore = imageView;
        this.menuContainer = relativeLayout2;
        this.title = textView;
        this.viewIcon = imageView2;
        this.viewIconRoot = relativeLayout3;
    }

    public static ItemMenuBinding bind(View view) {
        int id = R.id.icon_menu_more;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, id);
        if (imageView != null) {
            // menuContainer is not looked up by ID; it is the root view cast, so menuContainer and
            // rootView end up as the same object. The cast runs before the title lookup, so a
            // non-RelativeLayout root fails here even when later children are also missing.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            // The title ID is read from butterknife's R class instead of the app's R. The lookup
            // still searches this row's own view tree.
            id = butterknife.R.id.title;
            TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.view_icon;
                ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.view_icon_root;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        return new ItemMenuBinding((RelativeLayout) view, imageView, relativeLayout, textView, imageView2, relativeLayout2);
                    }
                }
            }
        }
        // id holds whichever lookup returned null, so the message names that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
