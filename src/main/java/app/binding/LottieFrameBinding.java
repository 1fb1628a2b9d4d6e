/*
 * Binds the lottieFrame layout, a FrameLayout root holding an animation view and a styled text,
 * using two ordered lookups in bind. inflate and inflateInto create the layout and route through
 * bind, so every path shares the same missing-view check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;
import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;

/**
 * View Binding，根布局为 FrameLayout，包含一个 Lottie 动画和一段文字。
 *
 * 用法：
 *   LottieFrameBinding binding = LottieFrameBinding.inflate(LayoutInflater.from(context));
 *   // binding.getRoot() 即可使用
 */
public final class LottieFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * Resolved from id frameLabel. It is typed as BLTextView, so the child with that id must be
     * one or the assignment throws ClassCastException.
     */
    @NonNull
    public final BLTextView label;

    public LottieFrameBinding(@NonNull FrameLayout root,
                              @NonNull LottieAnimationView animation,
                              @NonNull BLTextView label) {
        this.root = root;
        this.animation = animation;
        this.label = label;
    }

    @NonNull
    public static LottieFrameBinding bind(@NonNull View view) {
        // The lookup order is lottieAnimation then frameLabel. id holds whichever one was searched
        // and found missing.
        int id = R.id.lottieAnimation;
        LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
        if (animation != null) {
            int labelId = R.id.frameLabel;
            BLTextView label = ViewBindings.findChildViewById(view, labelId);
            if (label != null) {
                // The cast to FrameLayout happens only after both children are found.
                return new LottieFrameBinding((FrameLayout) view, animation, label);
            }
            id = labelId;
        }
        // Example: the animation is present but frameLabel is absent, so id stays R.id.frameLabel
        // and the message names its resource.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static LottieFrameBinding inflateInto(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parentOrNull,
                                                 boolean attach) {
        // The parent is supplied for layout params only. When attach is true, it must be non-null.
        View root = inflater.inflate(R.layout.lottieFrame, parentOrNull, false);
        if (attach) {
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
