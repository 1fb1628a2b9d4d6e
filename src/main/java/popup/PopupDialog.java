package popup;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.FuckRomUtils;
import com.lxj.xpopup.util.XPopupUtils;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * Hosts a BasePopupView as the whole dialog content and sets up the window type, flags and
 * system-bar styling from the view's popupInfo settings.
 */
public class PopupDialog extends Dialog {

    /**
     * Any id the resources can't resolve yields "", so callers can compare with equals without
     * catching.
     */
    public final String getResourceName(int id) {
        try {
            return getContext().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only direct children of the decor view are matched, by resource entry name. The hide flags
     * are OR-ed onto the current visibility, so bits set earlier are kept.
     */
    public void hideNavigationBarViews() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        int childCount = rootView.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View child = rootView.getChildAt(i);
            int id = child.getId();
            if (id != View.NO_ID) {
                String resourceName = getResourceName(id);
                if ("navigationBarBackground".equals(resourceName)) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }


    // Models whose name starts with Y/V on API 26/27 need the status bar offset applied by hand.
    public boolean isNavBarOffsetRequired() {
        // The first letter is matched in either case, for Y and V only.
        boolean isYMachine = Build.MODEL.startsWith("Y") || Build.MODEL.startsWith("y")
                || Build.MODEL.startsWith("V") || Build.MODEL.startsWith("v");
        // All three conditions must hold, so on any API level other than 26 or 27 the offset is
        // never applied.
        boolean offsetRequired = FuckRomUtils.isVivo()
                && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                && isYMachine;
        return offsetRequired;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
      // Moves touch Y down by XPopupUtils.getStatusBarHeight(). Under the same check, onCreate moves the decor view up by
      // that amount when in portrait.
      if (isNavBarOffsetRequired()) {
        ev.setLocation(ev.getX(), ev.getY() + XPopupUtils.getStatusBarHeight());
      }
        return super.dispatchTouchEvent(ev);
    }

    public BasePopupView popupView;
    /**
     * A view can have only one parent, so it is detached here before setContentView adds it in
     * onCreate. This must be called before onCreate, or onCreate returns early.
     */
    public PopupDialog setPopupView(BasePopupView popupView) {
        if (popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        this.popupView = popupView;
        return this;
    }


    /**
     * A navBarColor of 0 means unset and falls back to XPopup.getNavigationBarColor(). If that is also 0, onCreate leaves
     * the window's navigation bar color alone.
     */
    public final int resolveNavBarColor() {
        int color = popupView.popupInfo.navigationBarColor;
        if(color == 0) color = XPopup.getNavigationBarColor();
        return color;
    }

    /**
     * The sign of the resolved style decides the mode: positive sets the light navigation bar
     * flag, negative clears it, and 0 (after the XPopup.isLightNavigationBar fallback) leaves it as is. The flag only
     * exists from API 26, hence the version check.
     */
    public void applyNavBarStyle() {
      if (!popupView.popupInfo.hasNavigationBar) {
        hideNavigationBarViews();
      }
      int navLightStyle = popupView.popupInfo.isLightNavigationBar;
      if(navLightStyle == 0) navLightStyle = XPopup.isLightNavigationBar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (navLightStyle != 0) {
                View decor = getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (navLightStyle > 0) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;  //取消设置亮色模式；
                }
                decor.setSystemUiVisibility(ui);
            }
        }
    }




    /**
     * A hidden status bar skips light style and color entirely. statusBarColor is applied only
     * when a non-zero light style resolves; otherwise the transparent color from onCreate stays.
     */
    public final void applyStatusBarStyle() {
      if (!popupView.popupInfo.hasStatusBar) {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        uiOptions |=   View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        return;
      }

      int statusLightStyle = popupView.popupInfo.isLightStatusBar;
      if(statusLightStyle == 0) statusLightStyle = XPopup.isLightStatusBar;
        if (statusLightStyle != 0) {
            View decor = getWindow().getDecorView();
            int ui = decor.getSystemUiVisibility();
            if (statusLightStyle > 0) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(ui);
            getWindow().setStatusBarColor(popupView.popupInfo.statusBarBgColor);
        }
    }

    /**
     * Reads, edits and writes back the whole LayoutParams, so flags outside bits survive. Passing
     * false clears bits.
     */
    public void setWindowFlag(final int bits, boolean on) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        getWindow().setAttributes(winParams);
    }
    public PopupDialog(@NonNull Context context) {
        super(context, com.lxj.xpopup.R.style._XPopup_TransparentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without a popup view or its popupInfo settings, the window keeps its theme defaults.
        if (getWindow() == null || popupView == null || popupView.popupInfo == null) return;
      if (popupView.popupInfo.enableShowWhenAppBackground) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
      }
        if (popupView.popupInfo.keepScreenOn) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setBackgroundDrawable(null);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This replaces the whole system UI visibility. applyStatusBarStyle and applyNavBarStyle
        // must run after it, or their bits would be overwritten.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added below,
        // so the bar colors set here take effect.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

      int navColor = resolveNavBarColor();
      if (navColor != 0) {
        getWindow().setNavigationBarColor(navColor);
      }

      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // FLAG_ALT_FOCUSABLE_IM inverts the soft-input behavior implied by FLAG_NOT_FOCUSABLE, so
        // the same flag has the opposite effect in the two branches.
        if (!popupView.popupInfo.isRequestFocus) {
            setWindowFlag(popupView.popupInfo.isCoverSoftInput ?
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE :
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, true);
        } else {
            if (popupView.popupInfo.isCoverSoftInput) {
                setWindowFlag(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, true);
            }
        }

       applyStatusBarStyle();

        applyNavBarStyle();

        // Full screen by default; the portrait offset case below replaces this size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Shifts the decor view up by the status bar height and sizes it to the app width by the
        // larger of the app and screen heights. dispatchTouchEvent adds the same amount back to touch Y.
        if (isNavBarOffsetRequired() && isPortrait) {
          getWindow().getDecorView().setTranslationY(-XPopupUtils.getStatusBarHeight());
          getWindow().setLayout(XPopupUtils.getAppWidth(getContext()), Math.max(XPopupUtils.getAppHeight(getContext()),XPopupUtils.getScreenHeight(getContext())));
        }


        setContentView(popupView);
        // Posted so it runs after the view is attached. The null check covers popupView being
        // cleared before the Runnable runs.
        popupView.post(new Runnable() {
            @Override
            public void run() {
                if (popupView != null) {
                    //校正X坐标
                    popupView.setTranslationX(popupView.getActivityContentLeft());
                }
            }
        });
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Styles are reapplied on every focus change, whether focus is gained or lost. The show
        // logic runs only on gaining focus while popupView.hasMoveUp is set and the state is Show.
        super.onWindowFocusChanged(hasFocus);
        applyStatusBarStyle();
        applyNavBarStyle();
        //执行弹窗弹出的逻辑
        if(hasFocus && popupView != null && popupView.hasMoveUp) {
            if(popupView.popupStatus == PopupStatus.Show){
                popupView.doShowAnimation();
                KeyboardUtils.showSoftInput(popupView);
            }
        }
    }
}
