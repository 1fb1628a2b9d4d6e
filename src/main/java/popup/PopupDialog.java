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
import com.lxj.xpopup.util.a_2;
import com.lxj.xpopup.util.h_2;

import g.o0_2;

import ok.c_2;

import rk.PopupState;

/**
 * Hosts a BasePopupView as the whole dialog content and sets up the window type, flags and
 * system-bar styling from the view's b_5 settings.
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
        boolean offsetRequired = a_2.A()
                && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                && isYMachine;
        return offsetRequired;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
      // Moves touch Y down by h_2.A(). Under the same check, onCreate moves the decor view up by
      // that amount when in portrait.
      if (isNavBarOffsetRequired()) {
        ev.setLocation(ev.getX(), ev.getY() + h_2.A());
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
     * A navBarColor of 0 means unset and falls back to c_2.c(). If that is also 0, onCreate leaves
     * the window's navigation bar color alone.
     */
    public final int resolveNavBarColor() {
        int color = popupView.b_5.navBarColor;
        if(color == 0) color = c_2.c();
        return color;
    }

    /**
     * The sign of the resolved style decides the mode: positive sets the light navigation bar
     * flag, negative clears it, and 0 (after the c_2.g fallback) leaves it as is. The flag only
     * exists from API 26, hence the version check.
     */
    public void applyNavBarStyle() {
      if (!popupView.b_5.navBarVisible) {
        hideNavigationBarViews();
      }
      int navLightStyle = popupView.b_5.navBarLightStyle;
      if(navLightStyle == 0) navLightStyle = c_2.g;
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
      if (!popupView.b_5.statusBarVisible) {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        uiOptions |=   View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        return;
      }

      int statusLightStyle = popupView.b_5.statusBarLightStyle;
      if(statusLightStyle == 0) statusLightStyle = c_2.f;
        if (statusLightStyle != 0) {
            View decor = getWindow().getDecorView();
            int ui = decor.getSystemUiVisibility();
            if (statusLightStyle > 0) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(ui);
            getWindow().setStatusBarColor(popupView.b_5.statusBarColor);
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
    public PopupDialog(@o0_2 Context context) {
        super(context, ok.R.style.PopupDialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without a popup view or its b_5 settings, the window keeps its theme defaults.
        if (getWindow() == null || popupView == null || popupView.b_5 == null) return;
      if (popupView.b_5.isWindowOverlay) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
      }
        if (popupView.b_5.keepScreenOn) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
        if (!popupView.b_5.requestFocus) {
            setWindowFlag(popupView.b_5.isSoftInputAdjustResize ?
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE :
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, true);
        } else {
            if (popupView.b_5.isSoftInputAdjustResize) {
                setWindowFlag(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, true);
            }
        }

       applyStatusBarStyle();

        applyNavBarStyle();

        // Full screen by default; the portrait offset case below replaces this size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Shifts the decor view up by h_2.A() and sizes it to h_2.r wide by the larger of h_2.q
        // and h_2.y. dispatchTouchEvent adds the same amount back to touch Y.
        if (isNavBarOffsetRequired() && isPortrait) {
          getWindow().getDecorView().setTranslationY(-h_2.A());
          getWindow().setLayout(h_2.r(getContext()), Math.max(h_2.q(getContext()),h_2.y(getContext())));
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
        // logic runs only on gaining focus while popupView.k is set and the state is Show.
        super.onWindowFocusChanged(hasFocus);
        applyStatusBarStyle();
        applyNavBarStyle();
        //执行弹窗弹出的逻辑
        if(hasFocus && popupView != null && popupView.k) {
            if(popupView.g_4 == PopupState.Show){
                popupView.v();
                KeyboardUtils.g(popupView);
            }
        }
    }
}
