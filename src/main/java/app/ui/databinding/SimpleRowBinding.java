/*
 * Binds the simple_row layout, a ConstraintLayout with one icon and two text views, to typed final
 * fields. inflate builds the tree from R.layout.simple_row and hands it to bind. bind can also
 * wrap a row view that already exists, such as one being reused. bind checks the three children in
 * order and throws at the first one it cannot find.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SimpleRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Stores the views as given, with no checks. Build through bind to have every child verified.
     */
    public SimpleRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.root = root;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row root gets no layout parameters from a container. For list rows,
        // use the three-argument form with the list as parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, and the view is added on the next line only when asked. A true
        // flag with a null parent throws.
        View root = inflater.inflate(R.layout.simple_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRowBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run icon, primary_text, secondary_text. The first null breaks out with id naming
        // that view, so a row missing both texts reports primary_text.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // Reached only when all three views were found. A root that is not a ConstraintLayout
            // throws ClassCastException.
            return new SimpleRowBinding((ConstraintLayout) rootView, icon, primaryText, secondaryText);
        }
        // getResourceName gives the package, type and entry name of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
