/*
 * Gives typed access to the views of the button_image layout. bind finds and casts six required
 * children, and the constructor also reads two SuperTextView fields by findViewById on the root.
 * Both inflate overloads end in bind, and the first child bind cannot find ends construction with
 * a NullPointerException naming its ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

public final class ButtonImageBinding implements ViewBinding {
    /**
     * This field and secondSuperText come from findViewById in the constructor, unchecked by bind,
     * so each holds null when the layout lacks its ID.
     */
    @NonNull
    public final SuperTextView firstSuperText;
    @NonNull
    public final SuperTextView secondSuperText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SuperTextView stxtValue;
    @NonNull
    public final SuperTextView stxtValue2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;

    /**
     * Stores the views bind found, then reads first_super_text and second_super_text from
     * rootView.
     */
    public ButtonImageBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull ImageView imageView, @NonNull SuperTextView stxtValue, @NonNull SuperTextView stxtValue2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.stxtValue = stxtValue;
        this.stxtValue2 = stxtValue2;
        this.textView = textView;
        this.textView2 = textView2;
        this.firstSuperText = rootView.findViewById(R.id.first_super_text);
        this.secondSuperText = rootView.findViewById(R.id.second_super_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only supplies layout parameters; attachToParent true then
        // adds the view to parent, which must be non-null.
        View root = inflater.inflate(R.layout.button_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonImageBinding bind(@NonNull View rootView) {
        // Each lookup sets id first; a null result skips the remaining nested checks and reaches
        // the error with that id. If stxt_value is absent the message names stxt_value and
        // stxt_value2 is never looked up.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.stxt_value;
                SuperTextView stxtValue = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                if (stxtValue != null) {
                    id = R.id.stxt_value2;
                    SuperTextView stxtValue2 = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                    if (stxtValue2 != null) {
                        id = R.id.text_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // The view under txt_value is stored as textView2.
                            id = R.id.txt_value;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                // Casts the root to LinearLayout, throwing ClassCastException for
                                // any other root type.
                                return new ButtonImageBinding((LinearLayout) rootView, button, imageView, stxtValue, stxtValue2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable resource name of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
