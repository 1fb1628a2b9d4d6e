/*
 * Wraps the textOnly layout, whose root is a single TextView, exposing it as both root and label.
 * bind does no child lookups, and the inflate methods create the view and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.domain.R;

/**
 * View Binding，布局只有一个 TextView。
 *
 * 用法：
 *   TextOnlyBinding binding = TextOnlyBinding.inflate(LayoutInflater.from(context));
 *   binding.getRoot().setText(...);
 */
public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView label;

    /**
     * label is whatever the caller passes; bind passes the root for it.
     */
    public TextOnlyBinding(@NonNull TextView root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View view) {
        // Null is rejected explicitly because the cast alone would let it through and yield a
        // binding with null fields.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated root is not a TextView.
        return new TextOnlyBinding((TextView) view, (TextView) view);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding inflateInto(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parentOrNull,
                                              boolean attach) {
        // The parent is used only for layout params. When attach is true, it must be non-null.
        View root = inflater.inflate(R.layout.textOnly, parentOrNull, false);
        if (attach) {
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }
}
