/*
 * Wraps the blTextOnly layout, whose root is itself the BLTextView. No child lookups are done, and
 * root, label and subLabel all end up pointing at that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.domain.R;
import com.noober.background.view.BLTextView;

/**
 * View Binding，布局只有一个 BLTextView。
 *
 * 用法：
 *   BLTextOnlyBinding binding = BLTextOnlyBinding.inflate(LayoutInflater.from(context));
 *   binding.getRoot().setText(...);
 */
public final class BLTextOnlyBinding implements ViewBinding {

    @NonNull
    public final BLTextView root;

    @NonNull
    public final BLTextView label;

    /** The same BLTextView again, under the name the tag lists use. */
    @NonNull
    public final BLTextView subLabel;

    /**
     * label and subLabel are both assigned the label argument, and bind passes the root for it as
     * well.
     */
    public BLTextOnlyBinding(@NonNull BLTextView root, @NonNull BLTextView label) {
        this.root = root;
        this.label = label;
        this.subLabel = label;
    }

    @NonNull
    public static BLTextOnlyBinding bind(@NonNull View view) {
        // The explicit check matters because casting null succeeds. Without it, a null argument
        // would produce a binding with null fields instead of an exception naming rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated layout root is not a BLTextView.
        return new BLTextOnlyBinding((BLTextView) view, (BLTextView) view);
    }

    @NonNull
    public static BLTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static BLTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same behaviour as inflateInto. When attachToParent is true, the parent must be non-null.
        return inflateInto(inflater, parent, attachToParent);
    }

    @NonNull
    public static BLTextOnlyBinding inflateInto(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parentOrNull,
                                                boolean attach) {
        // attachToRoot stays false so the inflater returns the BLTextView itself, which is the
        // view bind casts. When attach is true, the parent must be non-null.
        View root = inflater.inflate(R.layout.blTextOnly, parentOrNull, false);
        if (attach) {
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public BLTextView getRoot() {
        return root;
    }
}
