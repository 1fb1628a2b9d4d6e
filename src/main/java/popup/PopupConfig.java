/*
 * Holds the settings for one popup as public mutable fields, covering size limits, offsets,
 * dismiss rules, system-bar styling, focus and keyboard behaviour, animation, placement and
 * callbacks. Callers fill in the fields directly. The one method, getPopupRect, turns anchorView
 * into a window-coordinate rectangle.
 */
package popup;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import com.lxj.xpopup.animator.PopupAnimator;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupConfig {
    public Lifecycle lifecycle;

    public int popupHeight;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int offsetY;
    public int offsetX;
    /**
     * These flags are boxed Booleans, so anything that reads them must handle a null assigned
     * after construction.
     */
    public Boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, autoDismiss = true, hasShadowBg = true;
    public Boolean hasStatusBarShadow = false;
    public Boolean statusBarVisible = true;
    public Boolean navBarVisible = true;
    public int navBarColor = 0;
    public int navBarLightStyle = 0;
    public int statusBarColor = 0;
    public int statusBarLightStyle = 0;
    public Boolean dragEnabled = true;
    public boolean centerHorizontal = false;
    public boolean requestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean darkTheme = false;
    public boolean clickThrough = false;
    public boolean destroyOnDismiss = false;
    public boolean isWindowOverlay = false;
    public boolean threeStageDrag = false;
    public boolean keepPosition = false;
    public boolean coverSoftInput = false;
    public boolean animateOnShow = false;
    public boolean keepScreenOn = false;
    public int shadowBgColor = 0;
    /**
     * A value of -1 is the default.
     */
    public int animationDuration = -1;
    public Boolean isSoftInputAdjustResize = false;
    public Boolean autoOpenSoftInput = false;
    public XPopupCallback popupListener = null;
    public ArrayList<Rect> touchableRects;
    public Boolean moveUpToKeyboard = true;
    public com.lxj.xpopup.enums.PopupPosition popupPlacement = null;
    public View anchorView = null;
    public com.lxj.xpopup.enums.PopupAnimation popupAnimation;
    public PopupAnimator customAnimator = null;
    public PointF touchPoint = null;
    public float cornerRadius = 15;
    public Boolean hasBlurBg = false;

    /**
     * Requires a non-null anchorView that has already been measured; before measurement the width
     * and height are 0. For example, location (40, 120) with a measured size of 200x50 gives
     * Rect(40, 120, 240, 170).
     */
    public Rect getPopupRect() {
        int[] locations = new int[2];
        anchorView.getLocationInWindow(locations);
        Rect rect = new Rect(locations[0], locations[1], locations[0] + anchorView.getMeasuredWidth(), locations[1] + anchorView.getMeasuredHeight());
        return rect;
    }
}
