/*
 * Gives typed access to the image_text layout, a ConstraintLayout holding a badge image and a text
 * view. inflate builds the tree and passes it to bind. bind looks up the two children, badge
 * first, and throws if either is absent. The result holds references to the views in the tree, not
 * copies.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.noober.background.view.BLImageView;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BLImageView badge;

    @NonNull
    public final TextView text;

    /**
     * Performs no checks. bind is what guarantees both children exist.
     */
    public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull BLImageView badge, @NonNull TextView text) {
        this.root = root;
        this.badge = badge;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout parameters come from parent when one is given, but the view is added only on
        // request. A true attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // If both children were missing, only badge is reported, because the break happens at the
        // first failed lookup.
        missingId: {
            id = R.id.badge;
            BLImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImageTextBinding((ConstraintLayout) rootView, badge, text);
        }
        // Reached only through a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
