/*
 * Binds R.layout.chat_panel, whose root is a PanelSwitchLayout, to typed fields. bind looks up
 * nine children by id in a fixed order and stops at the first one absent, throwing with its
 * resource name; only when all nine are found does it build the holder. The constructor then fills
 * four more fields by findViewById on the root, outside that check. The root is stored twice, as
 * rootView and as panelSwitch, which always hold the same object.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.garrovia.chat.common.view.CusContentContainer;

import app.R;

public final class ChatPanelBinding implements ViewBinding {
    /**
     * etText, tvCommentTip, panelEmotion and tvSend are not constructor arguments; the constructor
     * fills them by id lookup on the root, so bind's missing-view check does not cover them.
     */
    @NonNull
    public final EditText etText;
    @NonNull
    public final TextView tvCommentTip;
    @NonNull
    public final PanelView panelEmotion;
    @NonNull
    public final TextView tvSend;
    /**
     * rootView and panelSwitch receive the same PanelSwitchLayout from bind; one is the casted
     * root, the other the root passed to the constructor.
     */
    @NonNull
    public final PanelSwitchLayout rootView;

    @NonNull
    public final CusContentContainer contentContainer;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final PanelContainer panelContainer;

    @NonNull
    public final PanelView panelView;

    @NonNull
    public final PanelSwitchLayout panelSwitch;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    public ChatPanelBinding(@NonNull PanelSwitchLayout rootView,
            @NonNull CusContentContainer contentContainer, @NonNull EditText editText,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull PanelContainer panelContainer,
            @NonNull PanelView panelView, @NonNull PanelSwitchLayout panelSwitch,
            @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.panelContainer = panelContainer;
        this.panelView = panelView;
        this.panelSwitch = panelSwitch;
        this.textOne = textOne;
        this.textTwo = textTwo;
        // These lookups run after rootView is assigned and search its whole view tree, so they
        // also happen for any caller that uses the public constructor directly instead of bind.
        this.etText = rootView.findViewById(R.id.etText);
        this.tvCommentTip = rootView.findViewById(R.id.tvCommentTip);
        this.panelEmotion = rootView.findViewById(R.id.panelEmotion);
        this.tvSend = rootView.findViewById(R.id.tvSend);
    }

    @Override
    @NonNull
    public PanelSwitchLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout params here; attaching is
        // manual, and attachToParent true needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.chat_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPanelBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the block breaks it still names the view that
        // was missing.
        int id;
        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.content_container;
            CusContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.chat_edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.chat_frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.chat_image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.chat_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.panel_container;
            PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }

            id = R.id.panel_view;
            PanelView panelView = ViewBindings.findChildViewById(rootView, id);
            if (panelView == null) {
                break missingId;
            }

            // The root layout is itself the panel switch.
            PanelSwitchLayout panelSwitch = (PanelSwitchLayout) rootView;

            // The text lookups come after the panel views, so when a panel view and a text view
            // are both missing, the exception names the panel view.
            id = R.id.chat_text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.chat_text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly: several parameters share a type
            // (two ImageViews, two TextViews), so a swapped pair would compile and silently bind
            // the wrong view.
            return new ChatPanelBinding((PanelSwitchLayout) rootView, contentContainer, editText,
                    frameLayout, imageOne, imageTwo, panelContainer, panelView, panelSwitch, textOne,
                    textTwo);
        }
        // The thrown message carries the readable resource name of the first absent id in the
        // order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
