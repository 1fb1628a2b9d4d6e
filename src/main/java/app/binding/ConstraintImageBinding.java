/*
 * Binds the constraintImage layout. bind resolves four required children of a ConstraintLayout
 * root in a fixed order and throws on the first one that is absent. inflate and inflateInto create
 * the layout and then defer to bind.
 */
package app.binding;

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

import app.domain.R;

/**
 * View Binding，根布局为 ConstraintLayout，包含两张图片和两段文字。
 *
 * 用法：
 *   ConstraintImageBinding binding = ConstraintImageBinding.inflate(LayoutInflater.from(context));
 *   // binding.getRoot() 即可使用
 */
public final class ConstraintImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Resolved from id iconImage.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Resolved from id hintText, not from a subtitle id.
     */
    @NonNull
    public final TextView subtitleText;

    public ConstraintImageBinding(@NonNull ConstraintLayout root,
                                  @NonNull ImageView leftIcon,
                                  @NonNull ImageView rightIcon,
                                  @NonNull TextView titleText,
                                  @NonNull TextView subtitleText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The lookup order is iconImage, rightIcon, titleText, hintText, and each miss stores its id
     * in id before falling through to the throw. Example: with iconImage and rightIcon present but
     * titleText absent, id ends as R.id.titleText. The root cast to ConstraintLayout runs only
     * once all four children are found.
     */
    @NonNull
    public static ConstraintImageBinding bind(@NonNull View view) {
        int id = R.id.iconImage;
        ImageView leftIcon = ViewBindings.findChildViewById(view, id);
        if (leftIcon != null) {
            int rightId = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(view, rightId);
            if (rightIcon != null) {
                int titleId = R.id.titleText;
                TextView title = ViewBindings.findChildViewById(view, titleId);
                if (title != null) {
                    int subId = R.id.hintText;
                    TextView sub = ViewBindings.findChildViewById(view, subId);
                    if (sub != null) {
                        return new ConstraintImageBinding((ConstraintLayout) view, leftIcon, rightIcon, title, sub);
                    }
                    id = subId;
                } else {
                    id = titleId;
                }
            } else {
                id = rightId;
            }
        }
        // Only the missing-view paths reach here. getResourceName turns the integer id into its
        // full resource name for the message.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ConstraintImageBinding inflateInto(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parentOrNull,
                                                     boolean attach) {
        // The parent is passed with attachToRoot false so layout params come from the parent while
        // the return value stays the layout root.
        View root = inflater.inflate(R.layout.constraintImage, parentOrNull, false);
        if (attach) {
            // The view is added before bind runs, so a later bind failure leaves it in the parent.
            // A true attach requires a non-null parent.
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
