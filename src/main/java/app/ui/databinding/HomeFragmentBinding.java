/*
 * Holds typed references to the required views of the home_fragment layout, so callers avoid
 * repeated lookups and casts. Both inflate overloads inflate the layout detached, add it to a
 * parent on request, and pass it to bind. bind searches the root for fifteen children in a fixed
 * order and stops at the first one that is absent; only when all fifteen are present does it call
 * the constructor. The constructor spreads those views and the root over twenty-three public
 * fields, seven pairs of which are two names for one view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.feed.view.FeedHotView;
import com.garrovia.chat.feed.view.FeedLoveView;
import com.youth.banner.Banner;

import app.R;

public final class HomeFragmentBinding implements ViewBinding {

    /**
     * ageText and infoTv are both set from the view found under the ageText ID, so they are one
     * TextView under two names.
     */
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView infoTv;

    @NonNull
    public final Banner banner;

    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * extraText is a PortraitView, not a TextView; it and avatar both hold the view found under
     * the extraPortrait ID.
     */
    @NonNull
    public final PortraitView extraText;
    @NonNull
    public final PortraitView avatar;

    /**
     * hotView holds the view found under the homeHotView ID.
     */
    @NonNull
    public final FeedHotView hotView;

    /**
     * iconImage and tvHot share the ImageView found under the iconImage ID.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView tvHot;

    /**
     * infoLayout and relationshipLayout refer to the same LinearLayout, the one found under the
     * infoLayout ID.
     */
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout relationshipLayout;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final FeedLoveView loveView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * secondPortrait and partnerAvatar are one PortraitView under two names.
     */
    @NonNull
    public final PortraitView secondPortrait;
    @NonNull
    public final PortraitView partnerAvatar;

    /**
     * statusText and receiverTv both hold the TextView found under the statusText ID.
     */
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView receiverTv;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * titleText and titleTv both hold the TextView found under the homeTitleText ID.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleTv;

    /**
     * Arguments are matched by position and must follow the order bind passes them. Five TextViews
     * and two PortraitViews share types, so swapping two of them still compiles but attaches the
     * wrong views to the fields.
     */
    public HomeFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Banner banner, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull PortraitView portraitView, @NonNull PortraitView portraitView2, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull BaseTitleBar baseTitleBar, @NonNull TextView textView5, @NonNull FeedHotView feedHotView, @NonNull FeedLoveView feedLoveView) {
        this.root = constraintLayout;
        this.banner = banner;
        this.bannerContainer = relativeLayout;
        this.nameText = textView;
        this.ageText = textView2;
        this.infoTv = textView2;
        this.locationText = textView3;
        this.extraText = portraitView;
        this.avatar = portraitView;
        this.secondPortrait = portraitView2;
        this.partnerAvatar = portraitView2;
        this.statusText = textView4;
        this.receiverTv = textView4;
        this.iconImage = imageView;
        this.tvHot = imageView;
        this.infoLayout = linearLayout;
        this.relationshipLayout = linearLayout;
        this.bottomLayout = constraintLayout2;
        this.titleBar = baseTitleBar;
        this.titleText = textView5;
        this.titleTv = textView5;
        this.hotView = feedHotView;
        this.loveView = feedLoveView;
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        // Each lookup runs only after the one before it has succeeded, and id always holds the ID
        // being searched for. The exception therefore names the first missing view in this order:
        // if both ageText and loveView were absent, only ageText would be reported.
        int id = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.bannerContainer;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.nameText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.ageText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.locationText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.extraPortrait;
                            PortraitView portraitView = (PortraitView) ViewBindings.findChildViewById(view, id);
                            if (portraitView != null) {
                                id = R.id.secondPortrait;
                                PortraitView portraitView2 = (PortraitView) ViewBindings.findChildViewById(view, id);
                                if (portraitView2 != null) {
                                    id = R.id.statusText;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.iconImage;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = R.id.infoLayout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = R.id.bottomLayout;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout != null) {
                                                    id = R.id.titleBar;
                                                    BaseTitleBar baseTitleBar = (BaseTitleBar) ViewBindings.findChildViewById(view, id);
                                                    if (baseTitleBar != null) {
                                                        id = R.id.homeTitleText;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView5 != null) {
                                                            id = R.id.homeHotView;
                                                            FeedHotView feedHotView = (FeedHotView) ViewBindings.findChildViewById(view, id);
                                                            if (feedHotView != null) {
                                                                id = R.id.loveView;
                                                                FeedLoveView feedLoveView = (FeedLoveView) ViewBindings.findChildViewById(view, id);
                                                                if (feedLoveView != null) {
                                                                    // The root view passed in is cast to
                                                                    // ConstraintLayout. bottomLayout is a separate
                                                                    // ConstraintLayout found among the children.
                                                                    return new HomeFragmentBinding((ConstraintLayout) view, banner, relativeLayout, textView, textView2, textView3, portraitView, portraitView2, textView4, imageView, linearLayout, constraintLayout, baseTitleBar, textView5, feedHotView, feedLoveView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. This line
        // is reached only after a lookup has returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params, and bind
        // still receives the inflated root. A null viewGroup with attachToParent true fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.home_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
