/*
 * Wraps one inflated chat_item layout and exposes its child views as typed, final fields so
 * callers skip repeated lookups. Control runs from either inflate overload, which inflates
 * R.layout.chat_item and may attach it to a parent, into bind. bind looks up every required child
 * id under the root in a fixed order and passes the results to the constructor, which only stores
 * them. If any lookup comes back empty, bind throws a NullPointerException naming that id instead
 * of returning a partly filled binding. An instance holds only references into the view tree it
 * was built from and keeps no other state.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.RichTextView;
import com.garrovia.chat.common.view.SquareImageView;
import com.garrovia.chat.common.widget.itemview.ItemView;

import app.chat.R;

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding always points
 * at the same views. Binding a different tree means calling bind again and getting a new instance.
 */
public final class ChatItemBinding implements ViewBinding {
    /**
     * Holds the root view itself, which is the constructor's first argument, filled by bind with
     * rootView cast to LinearLayout. getRoot returns this field, not the child stored in
     * itemChatRoot.
     */
    @NonNull
    public final LinearLayout innerLayout;

    /**
     * Holds the child found at R.id.item_chat_root below the root, a different view from
     * innerLayout even though the constructor parameter carrying it is named innerLayout.
     */
    @NonNull
    public final LinearLayout itemChatRoot;

    @NonNull
    public final CheckBox itemChatSelectCheckBix;

    /**
     * Receives the constructor's textLeftName2 argument, which bind fills with the view at
     * R.id.item_chat_right_name, so this field refers to the right-hand name view whatever the
     * parameter is called.
     */
    @NonNull
    public final TextView itemChatRightNameTextView;

    /**
     * Receives textLeftQuote2, which bind fills from R.id.item_chat_right_quote.
     */
    @NonNull
    public final TextView itemChatRightQuoteTextView;

    @NonNull
    public final TextView itemChatLeftNameTextView;

    @NonNull
    public final TextView itemChatLeftQuoteTextView;

    /**
     * Receives the textLeftContent1 argument, which bind fills from R.id.item_chat_left_title.
     * Title and content are assigned crosswise from the parameters, so the field names end up
     * matching the layout ids.
     */
    @NonNull
    public final TextView itemChatLeftTitleTextView;

    /**
     * Receives textLeftTitle1, which bind fills from R.id.item_chat_left_content.
     */
    @NonNull
    public final TextView itemChatLeftContentTextView;

    /**
     * Bubble views come from R.id.item_default_bubble and item_default_bubble_parent, both cast to
     * ConstraintLayout, so each of those views must be a ConstraintLayout or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout itemDefaultBubble;

    @NonNull
    public final ConstraintLayout itemDefaultBubbleParent;

    /**
     * Scroll container found at R.id.item_default_bubble_text_scroll_view. The text view in the
     * next field comes from the separate id item_default_bubble_text.
     */
    @NonNull
    public final NestedScrollView itemDefaultBubbleTextScrollView;

    @NonNull
    public final TextView itemDefaultBubbleTextView;

    /**
     * The ItemView fields are filled from itemView1 to itemView13 in the order bind looks them up:
     * aerogram, fishbone, google, bone, milk, bird, fish, android, app_chat, app_wechat, wechat,
     * bubble_default, bubble_text_socket. That is not the order in which the fields are declared.
     * Because all share one type, reordering the lookups or the parameters without the other would
     * swap views with no compile error.
     */
    @NonNull
    public final ItemView itemVewAerogram;

    @NonNull
    public final ItemView itemVewAndroid;

    @NonNull
    public final ItemView itemVewAppChat;

    @NonNull
    public final ItemView itemVewAppWechat;

    @NonNull
    public final ItemView itemVewBird;

    @NonNull
    public final ItemView itemVewBone;

    @NonNull
    public final ItemView itemVewBubbleDefault;

    @NonNull
    public final ItemView itemVewBubbleTextSocket;

    @NonNull
    public final ItemView itemVewFish;

    @NonNull
    public final ItemView itemVewFishbone;

    @NonNull
    public final ItemView itemVewGoogle;

    @NonNull
    public final ItemView itemVewMilk;

    @NonNull
    public final ItemView itemVewWechat;

    /**
     * Filled from R.id.iv_portrait through the imageViewLeftPortrait1 parameter.
     */
    @NonNull
    public final ImageView ivPortrait;

    /**
     * Receives the imageViewRightPortrait1 parameter, which bind fills from
     * R.id.iv_portrait_parent.
     */
    @NonNull
    public final ImageView ivPortraitParent;

    /**
     * Receives the imageViewLeftPortrait2 parameter, which bind fills from
     * R.id.iv_right1_portrait. The three portrait ImageView arguments share a type, so only their
     * position in bind's constructor call decides which field gets which view.
     */
    @NonNull
    public final ImageView ivRight1Portrait;

    @NonNull
    public final LinearLayout linearLayoutLeft;

    /**
     * Found at R.id.lottie_animation_chat and cast to LottieAnimationView, so the layout must
     * declare that class or a subclass there.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationChat;

    /**
     * Typed LinearLayout. bind casts the view at R.id.portrait_frame_layout to LinearLayout, so
     * that view must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout portraitFrameLayout;

    @NonNull
    public final TextView showTimeTextView;

    /**
     * Found at R.id.simple_portrait_view and cast to PortraitView.
     */
    @NonNull
    public final PortraitView simplePortraitView;

    @NonNull
    public final ProgressBar slackChannelProgressBar;

    @NonNull
    public final TextView slackLeftName;

    @NonNull
    public final RecyclerView slackRecyclerView;

    @NonNull
    public final TextView slackTextContent;

    /**
     * Typed RichTextView. The cast in bind requires the view at R.id.slack_text_content_old to be
     * that class or a subclass, while slackTextContent just above is a plain TextView.
     */
    @NonNull
    public final RichTextView slackTextContentOld;

    /**
     * The square image fields take the ivPortraitView, ivRightView and ivRightView2 parameters in
     * order, which bind fills from square_image_left, square_image_right and square_image_view.
     */
    @NonNull
    public final SquareImageView squareImageLeft;

    @NonNull
    public final SquareImageView squareImageRight;

    @NonNull
    public final SquareImageView squareImageView;

    /**
     * title through userTitlesTitle take the parameters textView6 through textView18 one for one,
     * and bind passes its locals in that same sequence, from R.id.title to R.id.user_titles_title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleOrigin;

    @NonNull
    public final TextView tvPortraitWithColor;

    @NonNull
    public final TextView tvPortraitWithOutColor;

    @NonNull
    public final TextView unreadCount;

    @NonNull
    public final TextView unreadCountNumber;

    @NonNull
    public final TextView unreadCountOrigin;

    @NonNull
    public final TextView username;

    @NonNull
    public final TextView usernameOrigin;

    @NonNull
    public final TextView usernameTitle;

    @NonNull
    public final TextView usernameTitleSmall;

    @NonNull
    public final TextView userTitles;

    @NonNull
    public final TextView userTitlesTitle;

    /**
     * Receives the constructor parameter imageView, which bind fills from its local iv4 found at
     * R.id.yellow_view. Locals and parameters are named differently, so only argument position
     * links them.
     */
    @NonNull
    public final ImageView yellowView;

    @NonNull
    public final RelativeLayout yellowViewLayout;

    /**
     * Receives the parameter imageView2, which bind fills from its local named imageView, found at
     * R.id.yellow_view_small.
     */
    @NonNull
    public final ImageView yellowViewSmall;

    @NonNull
    public final TextView yellowViewTextView;

    /**
     * Container found at R.id.yellow_view_warn_warn and cast to LinearLayout. The fields below
     * hold the views found at the yellow_view_warn_warn ids.
     */
    @NonNull
    public final LinearLayout yellowViewWarnWarn;

    @NonNull
    public final ImageView yellowViewWarnWarnImageView;

    @NonNull
    public final TextView yellowViewWarnWarnText;

    @NonNull
    public final TextView yellowViewWarnWarnTitle;

    @NonNull
    public final TextView yellowViewWarnWarnUsername;

    /**
     * The left, mid and right ImageViews take imageView4, imageView5 and imageView6, which bind
     * fills from its locals warnView1, warnView2 and warnView3 in that order.
     */
    @NonNull
    public final ImageView yellowViewWarnWarnViewLeft;

    @NonNull
    public final ImageView yellowViewWarnWarnViewMid;

    @NonNull
    public final ImageView yellowViewWarnWarnViewRight;

    @NonNull
    public final TextView yellowViewWarnWarnYellowTextView;

    /**
     * Container at R.id.yellow_view_with_text. Its title and content fields take textView26 and
     * textView27 in that order, even though content is declared first.
     */
    @NonNull
    public final LinearLayout yellowViewWithText;

    @NonNull
    public final TextView yellowViewWithTextContent;

    @NonNull
    public final TextView yellowViewWithTextTitle;

    public ChatItemBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout innerLayout, @NonNull CheckBox checkBoxPoint,
            @NonNull TextView textLeftName1, @NonNull TextView textLeftQuote1,
            @NonNull TextView textLeftName2, @NonNull TextView textLeftQuote2,
            @NonNull TextView textLeftTitle1, @NonNull TextView textLeftContent1,
            @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView,
            @NonNull ItemView itemView1, @NonNull ItemView itemView2, @NonNull ItemView itemView3,
            @NonNull ItemView itemView4, @NonNull ItemView itemView5, @NonNull ItemView itemView6,
            @NonNull ItemView itemView7, @NonNull ItemView itemView8, @NonNull ItemView itemView9,
            @NonNull ItemView itemView10, @NonNull ItemView itemView11, @NonNull ItemView itemView12,
            @NonNull ItemView itemView13, @NonNull ImageView imageViewLeftPortrait1,
            @NonNull ImageView imageViewLeftPortrait2, @NonNull ImageView imageViewRightPortrait1,
            @NonNull LinearLayout linearLayout1, @NonNull LottieAnimationView lottieAnimationView,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView2,
            @NonNull PortraitView portraitView, @NonNull ProgressBar progressBar,
            @NonNull TextView textView3, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView4, @NonNull RichTextView richTextView,
            @NonNull SquareImageView ivPortraitView, @NonNull SquareImageView ivRightView,
            @NonNull SquareImageView ivRightView2, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView2,
            @NonNull TextView textView21, @NonNull LinearLayout linearLayout3,
            @NonNull ImageView imageView3, @NonNull TextView textView22, @NonNull TextView textView23,
            @NonNull TextView textView24, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull TextView textView25, @NonNull LinearLayout linearLayout4,
            @NonNull TextView textView26, @NonNull TextView textView27) {
        // The first argument is the root view. Storing it in innerLayout is what makes getRoot
        // return the whole inflated item.
        this.innerLayout = linearLayout;
        // The parameter named innerLayout carries the item_chat_root child, so it goes into
        // itemChatRoot.
        this.itemChatRoot = innerLayout;
        this.itemChatSelectCheckBix = checkBoxPoint;
        this.itemChatLeftNameTextView = textLeftName1;
        this.itemChatLeftQuoteTextView = textLeftQuote1;
        this.itemChatRightNameTextView = textLeftName2;
        this.itemChatRightQuoteTextView = textLeftQuote2;
        // textLeftTitle1 carries the item_chat_left_content view from bind, so it goes to the
        // content field. The next line does the reverse for the title.
        this.itemChatLeftContentTextView = textLeftTitle1;
        this.itemChatLeftTitleTextView = textLeftContent1;
        this.itemDefaultBubble = constraintLayout1;
        this.itemDefaultBubbleParent = constraintLayout2;
        this.itemDefaultBubbleTextScrollView = nestedScrollView;
        this.itemDefaultBubbleTextView = textView;
        // For example, itemView2 goes to itemVewFishbone because bind looks up item_view_fishbone
        // second. Keep these assignments in step with bind's lookup order.
        this.itemVewAerogram = itemView1;
        this.itemVewFishbone = itemView2;
        this.itemVewGoogle = itemView3;
        this.itemVewBone = itemView4;
        this.itemVewMilk = itemView5;
        this.itemVewBird = itemView6;
        this.itemVewFish = itemView7;
        this.itemVewAndroid = itemView8;
        this.itemVewAppChat = itemView9;
        this.itemVewAppWechat = itemView10;
        this.itemVewWechat = itemView11;
        this.itemVewBubbleDefault = itemView12;
        this.itemVewBubbleTextSocket = itemView13;
        this.ivPortrait = imageViewLeftPortrait1;
        // imageViewLeftPortrait2 holds the iv_right1_portrait view, hence the right-portrait
        // field. The next line stores the iv_portrait_parent view.
        this.ivRight1Portrait = imageViewLeftPortrait2;
        this.ivPortraitParent = imageViewRightPortrait1;
        this.linearLayoutLeft = linearLayout1;
        this.lottieAnimationChat = lottieAnimationView;
        this.portraitFrameLayout = linearLayout2;
        this.showTimeTextView = textView2;
        this.simplePortraitView = portraitView;
        this.slackChannelProgressBar = progressBar;
        this.slackLeftName = textView3;
        this.slackRecyclerView = recyclerView;
        this.slackTextContent = textView4;
        this.slackTextContentOld = richTextView;
        this.squareImageLeft = ivPortraitView;
        this.squareImageRight = ivRightView;
        this.squareImageView = ivRightView2;
        this.title = textView6;
        this.titleOrigin = textView7;
        this.tvPortraitWithColor = textView8;
        this.tvPortraitWithOutColor = textView9;
        this.unreadCount = textView10;
        this.unreadCountNumber = textView11;
        this.unreadCountOrigin = textView12;
        this.username = textView13;
        this.usernameOrigin = textView14;
        this.usernameTitle = textView15;
        this.usernameTitleSmall = textView16;
        this.userTitles = textView17;
        this.userTitlesTitle = textView18;
        // The imageView parameter holds the view at yellow_view. yellowViewSmall takes imageView2
        // two lines down.
        this.yellowView = imageView;
        this.yellowViewLayout = relativeLayout;
        this.yellowViewSmall = imageView2;
        this.yellowViewTextView = textView21;
        this.yellowViewWarnWarn = linearLayout3;
        this.yellowViewWarnWarnImageView = imageView3;
        this.yellowViewWarnWarnText = textView22;
        this.yellowViewWarnWarnTitle = textView23;
        this.yellowViewWarnWarnUsername = textView24;
        this.yellowViewWarnWarnViewLeft = imageView4;
        this.yellowViewWarnWarnViewMid = imageView5;
        this.yellowViewWarnWarnViewRight = imageView6;
        this.yellowViewWarnWarnYellowTextView = textView25;
        this.yellowViewWithText = linearLayout4;
        this.yellowViewWithTextTitle = textView26;
        this.yellowViewWithTextContent = textView27;
    }

    /**
     * Returns the view bind received as rootView, that is, the inflated chat_item root rather than
     * the item_chat_root child.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return innerLayout;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the inflater has no parent type
     * to build LayoutParams from, so the root's own layout_ attributes are not turned into
     * LayoutParams here.
     */
    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates chat_item, optionally adds it to parent, then binds. A non-null parent lets the
     * inflater build LayoutParams for the root that match the parent's type.
     */
    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the chat_item root itself rather
        // than parent. Attachment is then done by hand just below.
        View root = inflater.inflate(R.layout.chat_item, parent, false);
        // attachToParent true requires a non-null parent. With a null parent, parent.addView
        // throws a NullPointerException before any binding is attempted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment. If a required id is missing, bind throws while the
        // new root stays added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose root is a LinearLayout and under which all required ids exist with
     * compatible types. Every returned binding has a non-null view in each field.
     */
    @NonNull
    public static ChatItemBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the resource that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set. Getting through
        // every lookup returns from inside the block, so the code after the block runs only on a
        // miss.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if
            // R.id.title and R.id.username are both absent, the message names title, because title
            // is checked earlier.
            id = R.id.item_chat_root;
            // ViewBindings.findChildViewById searches the views under rootView. A view found with
            // the wrong class makes the cast throw a ClassCastException, which is not caught here
            // and so surfaces instead of the NullPointerException below.
            LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.item_chat_select_check_box;
            CheckBox checkBoxPoint = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBoxPoint == null) {
                break missingId;
            }

            id = R.id.item_chat_left_name;
            TextView textLeftName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLeftName1 == null) {
                break missingId;
            }

            id = R.id.item_chat_left_quote;
            TextView textLeftQuote1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLeftQuote1 == null) {
                break missingId;
            }

            id = R.id.item_chat_right_name;
            // The local textView3 holds the right-hand name. It is passed fifth, the position the
            // constructor calls textLeftName2.
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.item_chat_right_quote;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.item_chat_left_content;
            // textView5 holds item_chat_left_content and is passed in the textLeftTitle1 position.
            // textView6 below holds item_chat_left_title and goes to the textLeftContent1
            // position.
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.item_chat_left_title;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.item_default_bubble;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.item_default_bubble_parent;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.item_default_bubble_text_scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.item_default_bubble_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.item_view_aerogram;
            // The thirteen ItemView lookups run in this order, and the constructor call passes
            // itemView to itemView13 in the same order.
            ItemView itemView = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.item_view_fishbone;
            ItemView itemView2 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView2 == null) {
                break missingId;
            }

            id = R.id.item_view_google;
            ItemView itemView3 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView3 == null) {
                break missingId;
            }

            id = R.id.item_view_bone;
            ItemView itemView4 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView4 == null) {
                break missingId;
            }

            id = R.id.item_view_milk;
            ItemView itemView5 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView5 == null) {
                break missingId;
            }

            id = R.id.item_view_bird;
            ItemView itemView6 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView6 == null) {
                break missingId;
            }

            id = R.id.item_view_fish;
            ItemView itemView7 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView7 == null) {
                break missingId;
            }

            id = R.id.item_view_android;
            ItemView itemView8 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView8 == null) {
                break missingId;
            }

            id = R.id.item_view_app_chat;
            ItemView itemView9 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView9 == null) {
                break missingId;
            }

            id = R.id.item_view_app_wechat;
            ItemView itemView10 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView10 == null) {
                break missingId;
            }

            id = R.id.item_view_wechat;
            ItemView itemView11 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView11 == null) {
                break missingId;
            }

            id = R.id.item_view_bubble_default;
            ItemView itemView12 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView12 == null) {
                break missingId;
            }

            id = R.id.item_view_bubble_text_socket;
            ItemView itemView13 = (ItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemView13 == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            ImageView ivLeftPortrait1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftPortrait1 == null) {
                break missingId;
            }

            id = R.id.iv_right1_portrait;
            // Despite its name, the local ivLeftPortrait2 holds the iv_right1_portrait view.
            // ivRightPortrait1 below holds iv_portrait_parent.
            ImageView ivLeftPortrait2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftPortrait2 == null) {
                break missingId;
            }

            id = R.id.iv_portrait_parent;
            ImageView ivRightPortrait1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightPortrait1 == null) {
                break missingId;
            }

            id = R.id.linear_layout_left;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.lottie_animation_chat;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.portrait_frame_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.show_time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.simple_portrait_view;
            PortraitView simplePortraitView = (PortraitView) ViewBindings.findChildViewById(rootView, id);
            if (simplePortraitView == null) {
                break missingId;
            }

            id = R.id.slack_channel_progress_bar;
            ProgressBar slackChannelProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (slackChannelProgressBar == null) {
                break missingId;
            }

            id = R.id.slack_left_name;
            TextView slackLeftName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slackLeftName == null) {
                break missingId;
            }

            id = R.id.slack_recycler_view;
            RecyclerView slackRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (slackRecyclerView == null) {
                break missingId;
            }

            id = R.id.slack_text_content;
            TextView slackTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slackTextContent == null) {
                break missingId;
            }

            id = R.id.slack_text_content_old;
            RichTextView slackTextContentOld = (RichTextView) ViewBindings.findChildViewById(rootView, id);
            if (slackTextContentOld == null) {
                break missingId;
            }

            id = R.id.square_image_left;
            SquareImageView squareImageLeft = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (squareImageLeft == null) {
                break missingId;
            }

            id = R.id.square_image_right;
            SquareImageView squareImageRight = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (squareImageRight == null) {
                break missingId;
            }

            id = R.id.square_image_view;
            SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (squareImageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_origin;
            TextView titleOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleOrigin == null) {
                break missingId;
            }

            id = R.id.tv_portrait_with_color;
            TextView tvPortraitWithColor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPortraitWithColor == null) {
                break missingId;
            }

            id = R.id.tv_portrait_with_out_color;
            TextView tvPortraitWithOutColor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPortraitWithOutColor == null) {
                break missingId;
            }

            id = R.id.unread_count;
            TextView unreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unreadCount == null) {
                break missingId;
            }

            id = R.id.unread_count_number;
            TextView unreadCountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unreadCountNumber == null) {
                break missingId;
            }

            id = R.id.unread_count_origin;
            TextView unreadCountOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unreadCountOrigin == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.username_origin;
            TextView usernameOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameOrigin == null) {
                break missingId;
            }

            id = R.id.username_title;
            TextView usernameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameTitle == null) {
                break missingId;
            }

            id = R.id.username_title_small;
            TextView usernameTitleSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameTitleSmall == null) {
                break missingId;
            }

            id = R.id.user_titles;
            TextView userTitles = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userTitles == null) {
                break missingId;
            }

            id = R.id.user_titles_title;
            TextView userTitlesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userTitlesTitle == null) {
                break missingId;
            }

            id = R.id.yellow_view;
            // The local iv4 holds yellow_view. The local named imageView a few lookups later holds
            // yellow_view_small, and the two are passed in that order.
            ImageView iv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.yellow_view_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.yellow_view_small;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.yellow_view_text_view;
            TextView yellowViewTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewTextView == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn;
            LinearLayout yellowViewWarnWarn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWarnWarn == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_image_view;
            ImageView yellowViewWarnWarnImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWarnWarnImageView == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_text;
            TextView yellowViewWarnWarnText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWarnWarnText == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_title;
            TextView yellowViewWarnWarnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWarnWarnTitle == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_username;
            TextView yellowViewWarnWarnUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWarnWarnUsername == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_view_left;
            // warnView1, warnView2 and warnView3 hold the left, mid and right warning images and
            // are passed to the constructor in that order.
            ImageView warnView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (warnView1 == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_view_mid;
            ImageView warnView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (warnView2 == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_view_right;
            ImageView warnView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (warnView3 == null) {
                break missingId;
            }

            id = R.id.yellow_view_warn_warn_yellow_text_view;
            TextView yellowViewWarnWarnYellowTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWarnWarnYellowTextView == null) {
                break missingId;
            }

            id = R.id.yellow_view_with_text;
            LinearLayout yellowViewWithText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWithText == null) {
                break missingId;
            }

            id = R.id.yellow_view_with_text_title;
            TextView yellowViewWithTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWithTextTitle == null) {
                break missingId;
            }

            id = R.id.yellow_view_with_text_content;
            // This is the last required lookup. Getting past it means every id in the sequence was
            // found with a compatible type.
            TextView yellowViewWithTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yellowViewWithTextContent == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after all child lookups succeed, so a
            // root of another type fails with a ClassCastException at this point. Many arguments
            // share the TextView or ImageView type, so a swap among them compiles and silently
            // binds the wrong view.
            return new ChatItemBinding((LinearLayout) rootView, innerLayout, checkBoxPoint, textLeftName1, textLeftQuote1, textView3, textView4, textView5, textView6, constraintLayout, constraintLayout2, nestedScrollView, textView, itemView, itemView2, itemView3, itemView4, itemView5, itemView6, itemView7, itemView8, itemView9, itemView10, itemView11, itemView12, itemView13, ivLeftPortrait1, ivLeftPortrait2, ivRightPortrait1, linearLayout1, lottieAnimationView, linearLayout2, textView2, simplePortraitView, slackChannelProgressBar, slackLeftName, slackRecyclerView, slackTextContent, slackTextContentOld, squareImageLeft, squareImageRight, squareImageView, title, titleOrigin, tvPortraitWithColor, tvPortraitWithOutColor, unreadCount, unreadCountNumber, unreadCountOrigin, username, usernameOrigin, usernameTitle, usernameTitleSmall, userTitles, userTitlesTitle, iv4, relativeLayout, imageView, yellowViewTextView, yellowViewWarnWarn, yellowViewWarnWarnImageView, yellowViewWarnWarnText, yellowViewWarnWarnTitle, yellowViewWarnWarnUsername, warnView1, warnView2, warnView3, yellowViewWarnWarnYellowTextView, yellowViewWithText, yellowViewWithTextTitle, yellowViewWithTextContent);
        }
        // Reached only through a break, with id set to the first missing resource. getResourceName
        // turns the int into the package:type/entry form, so the message names the resource rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, and both inflate overloads pass it on
        // unchanged. A caller that wants to handle a layout lacking a required view must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
