/*
 * Wraps a root_only layout whose only exposed view is its LinearLayout root, so bind looks up no
 * children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import mp.R;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public RootOnlyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds to parent only when attachToParent is true, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.root_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is rootView; a root that
        // is not a LinearLayout fails on the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new RootOnlyBinding((LinearLayout) rootView);
    }
}
