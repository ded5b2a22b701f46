/*
 * Inflates the sheet_dl_item_menu layout, whose root is a LinearLayout, and keeps its single
 * RecyclerView, menu_list. Both inflate overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * The library item's action menu sheet: one row per action.
 */
public final class ItemMenuBottomSheetBinding {
    private final LinearLayout rootView;

    public final RecyclerView menuList;

    private ItemMenuBottomSheetBinding(LinearLayout rootView, RecyclerView menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMenuBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMenuBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout inflated is sheet_dl_item_menu, whose name does not match this class, so
        // renaming that layout means changing this line. Passing parent with attach false lets the
        // root take its layout params from it, and addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.sheet_dl_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMenuBottomSheetBinding bind(View rootView) {
        // menu_list is the single required child; if it is missing, the NullPointerException names
        // it.
        int id;
        missingId: {
            id = R.id.menu_list;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            return new ItemMenuBottomSheetBinding((LinearLayout) rootView, menuList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
