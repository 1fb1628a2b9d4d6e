/*
 * Binds the linearButton layout, a LinearLayout root with a label and a button. bind checks for
 * the two children in order and throws naming the first missing one. The inflate methods build the
 * view and defer to bind. WebProgressBinding also calls bind on its header view, so this layout's
 * required ids apply there too.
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
 * View Binding，根布局为 LinearLayout，包含一段文字和一个按钮。
 *
 * 用法：
 *   LinearButtonBinding binding = LinearButtonBinding.inflate(LayoutInflater.from(context));
 *   // binding.getRoot() 即可作为视图使用
 */
public final class LinearButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Alias of root: both fields refer to the view passed to bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button actionButton;

    public LinearButtonBinding(@NonNull LinearLayout root,
                               @NonNull LinearLayout container,
                               @NonNull TextView label,
                               @NonNull Button actionButton) {
        this.root = root;
        this.container = container;
        this.label = label;
        this.actionButton = actionButton;
    }

    @NonNull
    public static LinearButtonBinding bind(@NonNull View view) {
        // The cast runs first, so a wrong root type fails before any lookup is made.
        LinearLayout root = (LinearLayout) view;
        // labelId doubles as the id reported on failure. It stays buttonLabel if the label is
        // missing and becomes actionButton if only the button is missing.
        int labelId = R.id.buttonLabel;
        TextView label = ViewBindings.findChildViewById(view, labelId);
        if (label != null) {
            int btnId = R.id.actionButton;
            Button btn = ViewBindings.findChildViewById(view, btnId);
            if (btn != null) {
                return new LinearButtonBinding(root, root, label, btn);
            }
            labelId = btnId;
        }
        // Reached only when one of the two lookups returned null.
        String missingName = view.getResources().getResourceName(labelId);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static LinearButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static LinearButtonBinding inflateInto(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parentOrNull,
                                                  boolean attach) {
        // attachToRoot false keeps the returned view as the layout root. When attach is true, the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.linearButton, parentOrNull, false);
        if (attach) {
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
