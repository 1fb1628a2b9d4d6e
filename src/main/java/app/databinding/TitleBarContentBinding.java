/*
 * Binds the title_bar_content layout, a LinearLayout root holding a content FrameLayout and a
 * BaseTitleBar. bind looks up both children by id and throws a NullPointerException that names the
 * first one missing. The inflate overloads inflate the layout and pass its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class TitleBarContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BaseTitleBar titleBar;

  public TitleBarContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached and added below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // contentFrame is checked before titleBar, so a layout missing both reports contentFrame.
      id = R.id.titleBar;
      // The lookup result is cast to BaseTitleBar at this assignment; a view of another class
      // under this id fails here with a ClassCastException.
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TitleBarContentBinding((LinearLayout) rootView, contentFrame, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
