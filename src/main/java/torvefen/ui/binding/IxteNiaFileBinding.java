/*
 * Binds the item_sale_script_file layout, a LinearLayout root holding four required views:
 * ivCheck, ivFile, tvMessage and tvName. The inflate overloads create the row and pass it to bind.
 * bind looks the views up in that order and either builds the binding or throws, naming the first
 * absent ID. No member carries nullness annotations, yet bind never returns a binding with a null
 * field.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * A script row of the sales scripts list.
 */
public final class IxteNiaFileBinding {
    private final LinearLayout rootView;

    public final ShapeableImageView ivCheck;

    public final ImageView ivFile;

    public final TextView tvMessage;

    public final TextView tvName;

    private IxteNiaFileBinding(LinearLayout rootView, ShapeableImageView ivCheck, ImageView ivFile, TextView tvMessage, TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivFile = ivFile;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IxteNiaFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; with false, the parent only
     * supplies layout params.
     */
    public static IxteNiaFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sale_script_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView makes the first lookup return null, so it then fails at getResources rather
     * than with a named message.
     */
    public static IxteNiaFileBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_check;
            // iv_check must be a ShapeableImageView, while iv_file may be any ImageView.
            ShapeableImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_file;
            ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
            if (ivFile == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Any root other than a LinearLayout throws ClassCastException here.
            return new IxteNiaFileBinding((LinearLayout) rootView, ivCheck, ivFile, tvMessage, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
