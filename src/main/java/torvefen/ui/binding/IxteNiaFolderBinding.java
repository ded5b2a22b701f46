/*
 * Binds the folder row layout to typed fields: inflate builds the layout and optionally adds it to
 * a parent, then bind finds each required child by id and wraps the root and children in one
 * instance. A missing child fails the whole bind, so callers get either every view or an exception
 * naming the first absent id.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * A folder row of the sales scripts list.
 */
public final class IxteNiaFolderBinding {
    private final LinearLayout rootView;

    public final ImageView ivFolder;

    public final ImageView ivFolderIcon;

    public final TextView tvName;

    private IxteNiaFolderBinding(LinearLayout rootView, ImageView ivFolder, ImageView ivFolderIcon, TextView tvName) {
        this.rootView = rootView;
        this.ivFolder = ivFolder;
        this.ivFolderIcon = ivFolderIcon;
        this.tvName = tvName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IxteNiaFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IxteNiaFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only for its layout params; attaching is left to
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sale_script_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IxteNiaFolderBinding bind(View rootView) {
        int id;
        // id holds the last id tried, so a break leaves it on the first missing view for the
        // message below.
        missingId: {
            id = R.id.iv_folder;
            ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivFolder == null) {
                break missingId;
            }

            id = R.id.iv_folder_icon;
            ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFolderIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new IxteNiaFolderBinding((LinearLayout) rootView, ivFolder, ivFolderIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
