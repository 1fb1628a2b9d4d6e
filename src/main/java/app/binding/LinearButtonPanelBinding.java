/*
 * Binds the linearButtonPanel layout from two lookups, a label and a button, under a LinearLayout
 * root, throwing on the first one that is missing. inflate and inflateInto build that layout and
 * hand its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;

/**
 * Binding for a LinearLayout with a label and a button.
 */
public final class LinearButtonPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final Button closeIcon;

    /**
     * Only three views come in: retryButton and closeIcon are both set to actionButton. All three
     * Button fields are therefore one object, and a listener set through any of them replaces one
     * set through another.
     */
    public LinearButtonPanelBinding(@NonNull LinearLayout root, @NonNull TextView label, @NonNull Button actionButton) {
        this.root = root;
        this.label = label;
        this.actionButton = actionButton;
        this.retryButton = actionButton;
        this.closeIcon = actionButton;
    }

    @NonNull
    public static LinearButtonPanelBinding bind(@NonNull View view) {
        // id starts as buttonLabel and becomes actionButton only if the label was found but the
        // button was not.
        int id = R.id.buttonLabel;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            int buttonId = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(view, buttonId);
            if (actionButton != null) {
                // The root cast waits until both children exist, so a wrong root type surfaces
                // only on an otherwise complete layout.
                return new LinearButtonPanelBinding((LinearLayout) view, label, actionButton);
            }
            id = buttonId;
        }
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static LinearButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static LinearButtonPanelBinding inflateInto(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parentOrNull,
                                                       boolean attach) {
        // The parent is passed only for layout params. attachToRoot false makes inflate return the
        // layout root.
        View root = inflater.inflate(R.layout.linearButtonPanel, parentOrNull, false);
        if (attach) {
            // A true attach requires a non-null parent, and the view is added before bind checks
            // its children.
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
