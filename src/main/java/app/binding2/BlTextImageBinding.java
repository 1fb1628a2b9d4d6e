/*
 * Gives typed access to the views of the bl_text_image layout. bind requires six children, found
 * by ID and cast to their widget types, and the constructor adds six more fields read by
 * findViewById on the root. Both inflate overloads end in bind, and the first missing required ID
 * aborts with a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

public final class BlTextImageBinding implements ViewBinding {
    /**
     * This field and secondTextView, thirdTextView, blTextView, titleTextView and firstTextView
     * come from findViewById in the constructor and are not checked by bind, so each holds null
     * when the layout lacks its ID.
     */
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final BLTextView blTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final BLTextView bltxtBase;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ImageView tiktokCornerImageView;
    @NonNull
    public final TextView txtValue;
    @NonNull
    public final TextView txtValue2;
    @NonNull
    public final TextView txtValue3;

    /**
     * Takes the six views bind has confirmed and looks up the rest from rootView, so rootView must
     * already hold its inflated children.
     */
    public BlTextImageBinding(@NonNull LinearLayout rootView, @NonNull BLTextView bltxtBase, @NonNull TextView textView2, @NonNull ImageView tiktokCornerImageView, @NonNull TextView txtValue, @NonNull TextView txtValue2, @NonNull TextView txtValue3) {
        this.rootView = rootView;
        this.bltxtBase = bltxtBase;
        this.textView2 = textView2;
        this.tiktokCornerImageView = tiktokCornerImageView;
        this.txtValue = txtValue;
        this.txtValue2 = txtValue2;
        this.txtValue3 = txtValue3;
        this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
        this.secondTextView = rootView.findViewById(R.id.second_text_view);
        this.thirdTextView = rootView.findViewById(R.id.third_text_view);
        this.blTextView = rootView.findViewById(R.id.bl_text_view);
        this.titleTextView = rootView.findViewById(R.id.title_text_view);
        this.firstTextView = rootView.findViewById(R.id.first_text_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BlTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only lends its layout parameters; the view is then added
        // manually, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bl_text_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlTextImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlTextImageBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order with id updated before each, so the error names the first
        // absent ID: if txt_value2 is missing, id is R.id.txt_value2 and txt_value3 is never
        // searched.
        int id = R.id.bltxt_base;
        BLTextView bltxtBase = (BLTextView) ViewBindings.findChildViewById(rootView, id);
        if (bltxtBase != null) {
            id = R.id.text_view2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                // The view under corner_image_view is stored as tiktokCornerImageView.
                id = R.id.corner_image_view;
                ImageView tiktokCornerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (tiktokCornerImageView != null) {
                    id = R.id.txt_value1;
                    TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtValue != null) {
                        id = R.id.txt_value2;
                        TextView txtValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtValue2 != null) {
                            id = R.id.txt_value3;
                            TextView txtValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtValue3 != null) {
                                // Casts the root to LinearLayout; any other root type throws
                                // ClassCastException.
                                return new BlTextImageBinding((LinearLayout) rootView, bltxtBase, textView2, tiktokCornerImageView, txtValue, txtValue2, txtValue3);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
