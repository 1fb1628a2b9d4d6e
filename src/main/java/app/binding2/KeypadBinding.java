/*
 * Binds a keypad layout rooted at a FrameLayout. bind looks up 25 required children in order: 22
 * Buttons, two FrameLayout panels and a LinearLayout. It stops at the first absent one with a
 * NullPointerException naming its id. The constructor stores them, exposes each Button under a
 * second field name as well, and fills bottomBar and fullContainer by searching the root's
 * subtree. inflate builds the tree without attaching it, adds it to the parent when asked, and
 * ends in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.R;

public final class KeypadBinding implements ViewBinding {
  /**
   * Found by findViewById in the constructor and not verified by bind; the same holds for
   * fullContainer.
   */
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final FrameLayout fullContainer;
  // The test page names the keys keyButton1..22; they are the same buttons as keyBtn1..22.
  @NonNull
  public final Button keyButton1;
  @NonNull
  public final Button keyButton2;
  @NonNull
  public final Button keyButton3;
  @NonNull
  public final Button keyButton4;
  @NonNull
  public final Button keyButton5;
  @NonNull
  public final Button keyButton6;
  @NonNull
  public final Button keyButton7;
  @NonNull
  public final Button keyButton8;
  @NonNull
  public final Button keyButton9;
  @NonNull
  public final Button keyButton10;
  @NonNull
  public final Button keyButton11;
  @NonNull
  public final Button keyButton12;
  @NonNull
  public final Button keyButton13;
  @NonNull
  public final Button keyButton14;
  @NonNull
  public final Button keyButton15;
  @NonNull
  public final Button keyButton16;
  @NonNull
  public final Button keyButton17;
  @NonNull
  public final Button keyButton18;
  @NonNull
  public final Button keyButton19;
  @NonNull
  public final Button keyButton20;
  @NonNull
  public final Button keyButton21;
  @NonNull
  public final Button keyButton22;
  /**
   * The FrameLayout passed in as the binding root and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * keyBtn1 to keyBtn22 are the Buttons found in bind, stored in the same order as the ids checked
   * there, so keyBtnN holds the Nth Button lookup.
   */
  @NonNull
  public final Button keyBtn1;

  @NonNull
  public final Button keyBtn2;

  @NonNull
  public final Button keyBtn3;

  @NonNull
  public final Button keyBtn4;

  @NonNull
  public final Button keyBtn5;

  @NonNull
  public final Button keyBtn6;

  @NonNull
  public final Button keyBtn7;

  @NonNull
  public final Button keyBtn8;

  @NonNull
  public final Button keyBtn9;

  @NonNull
  public final Button keyBtn10;

  @NonNull
  public final Button keyBtn11;

  @NonNull
  public final Button keyBtn12;

  @NonNull
  public final Button keyBtn13;

  @NonNull
  public final Button keyBtn14;

  @NonNull
  public final Button keyBtn15;

  @NonNull
  public final Button keyBtn16;

  @NonNull
  public final Button keyBtn17;

  @NonNull
  public final Button keyBtn18;

  @NonNull
  public final Button keyBtn19;

  @NonNull
  public final Button keyBtn20;

  @NonNull
  public final Button keyBtn21;

  @NonNull
  public final Button keyBtn22;

  /**
   * The left and right panels and numberFunButton are the last three required lookups in bind, so
   * a missing one is reported only after all 22 buttons were found.
   */
  @NonNull
  public final FrameLayout keypadLeftPanel;

  @NonNull
  public final FrameLayout keypadRightPanel;

  @NonNull
  public final LinearLayout numberFunButton;

  /**
   * Takes the 25 required views in the same order bind finds them. The arguments after rootView
   * are positional, so swapping two Buttons still compiles but binds the wrong keys to each field.
   */
  public KeypadBinding(@NonNull FrameLayout rootView, @NonNull Button keyBtn1,
      @NonNull Button keyBtn2, @NonNull Button keyBtn3, @NonNull Button keyBtn4,
      @NonNull Button keyBtn5, @NonNull Button keyBtn6, @NonNull Button keyBtn7,
      @NonNull Button keyBtn8, @NonNull Button keyBtn9, @NonNull Button keyBtn10,
      @NonNull Button keyBtn11, @NonNull Button keyBtn12, @NonNull Button keyBtn13,
      @NonNull Button keyBtn14, @NonNull Button keyBtn15, @NonNull Button keyBtn16,
      @NonNull Button keyBtn17, @NonNull Button keyBtn18, @NonNull Button keyBtn19,
      @NonNull Button keyBtn20, @NonNull Button keyBtn21, @NonNull Button keyBtn22,
      @NonNull FrameLayout keypadLeftPanel, @NonNull FrameLayout keypadRightPanel,
      @NonNull LinearLayout numberFunButton) {
    this.rootView = rootView;
    this.keyBtn1 = keyBtn1;
    this.keyBtn2 = keyBtn2;
    this.keyBtn3 = keyBtn3;
    this.keyBtn4 = keyBtn4;
    this.keyBtn5 = keyBtn5;
    this.keyBtn6 = keyBtn6;
    this.keyBtn7 = keyBtn7;
    this.keyBtn8 = keyBtn8;
    this.keyBtn9 = keyBtn9;
    this.keyBtn10 = keyBtn10;
    this.keyBtn11 = keyBtn11;
    this.keyBtn12 = keyBtn12;
    this.keyBtn13 = keyBtn13;
    this.keyBtn14 = keyBtn14;
    this.keyBtn15 = keyBtn15;
    this.keyBtn16 = keyBtn16;
    this.keyBtn17 = keyBtn17;
    this.keyBtn18 = keyBtn18;
    this.keyBtn19 = keyBtn19;
    this.keyBtn20 = keyBtn20;
    this.keyBtn21 = keyBtn21;
    this.keyBtn22 = keyBtn22;
    this.keypadLeftPanel = keypadLeftPanel;
    this.keypadRightPanel = keypadRightPanel;
    this.numberFunButton = numberFunButton;
    // Each keyButtonN is assigned the same object as keyBtnN, so setting a listener or text
    // through either name acts on the single Button.
    this.keyButton1 = keyBtn1;
    this.keyButton2 = keyBtn2;
    this.keyButton3 = keyBtn3;
    this.keyButton4 = keyBtn4;
    this.keyButton5 = keyBtn5;
    this.keyButton6 = keyBtn6;
    this.keyButton7 = keyBtn7;
    this.keyButton8 = keyBtn8;
    this.keyButton9 = keyBtn9;
    this.keyButton10 = keyBtn10;
    this.keyButton11 = keyBtn11;
    this.keyButton12 = keyBtn12;
    this.keyButton13 = keyBtn13;
    this.keyButton14 = keyBtn14;
    this.keyButton15 = keyBtn15;
    this.keyButton16 = keyBtn16;
    this.keyButton17 = keyBtn17;
    this.keyButton18 = keyBtn18;
    this.keyButton19 = keyBtn19;
    this.keyButton20 = keyBtn20;
    this.keyButton21 = keyBtn21;
    this.keyButton22 = keyBtn22;
    // These two lookups happen after every required field is set and search the root's subtree,
    // including the root itself.
    this.bottomBar = rootView.findViewById(R.id.bottom_bar);
    this.fullContainer = rootView.findViewById(R.id.full_container);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given at construction, which after inflate is the view that inflate
    // created.
    return rootView;
  }

  @NonNull
  public static KeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root itself rather than
    // the parent, which is what bind needs. Attaching is done by addView below, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeypadBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block with id left at the id just tried.
    // For example, if all 22 buttons are found but the left panel is not, id is R.id.bb and the
    // message names that resource.
    missingId: {
      // The lookup order fixes which id is reported when several views are absent: only the first
      // missing one in this sequence is named.
      id = R.id .X2;
      Button keyBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn1 == null) {
        break missingId;
      }

      id = R.id .Z2;
      Button keyBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn2 == null) {
        break missingId;
      }

      id = R.id .b3;
      Button keyBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn3 == null) {
        break missingId;
      }

      id = R.id .c3;
      Button keyBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn4 == null) {
        break missingId;
      }

      id = R.id .f3;
      Button keyBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn5 == null) {
        break missingId;
      }

      id = R.id .h3;
      Button keyBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn6 == null) {
        break missingId;
      }

      id = R.id .i3;
      Button keyBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn7 == null) {
        break missingId;
      }

      id = R.id .j3;
      Button keyBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn8 == null) {
        break missingId;
      }

      id = R.id .k3;
      Button keyBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn9 == null) {
        break missingId;
      }

      id = R.id .m3;
      Button keyBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn10 == null) {
        break missingId;
      }

      id = R.id .n3;
      Button keyBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn11 == null) {
        break missingId;
      }

      id = R.id .o3;
      Button keyBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn12 == null) {
        break missingId;
      }

      id = R.id .q3;
      Button keyBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn13 == null) {
        break missingId;
      }

      id = R.id .r3;
      Button keyBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn14 == null) {
        break missingId;
      }

      id = R.id .s3;
      Button keyBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn15 == null) {
        break missingId;
      }

      id = R.id .t3;
      Button keyBtn16 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn16 == null) {
        break missingId;
      }

      id = R.id .y3;
      Button keyBtn17 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn17 == null) {
        break missingId;
      }

      id = R.id .z3;
      Button keyBtn18 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn18 == null) {
        break missingId;
      }

      id = R.id .A3;
      Button keyBtn19 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn19 == null) {
        break missingId;
      }

      id = R.id .C3;
      Button keyBtn20 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn20 == null) {
        break missingId;
      }

      id = R.id .I3;
      Button keyBtn21 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn21 == null) {
        break missingId;
      }

      id = R.id .J3;
      Button keyBtn22 = ViewBindings.findChildViewById(rootView, id);
      if (keyBtn22 == null) {
        break missingId;
      }

      id = R.id .bb;
      FrameLayout keypadLeftPanel = ViewBindings.findChildViewById(rootView, id);
      if (keypadLeftPanel == null) {
        break missingId;
      }

      id = R.id .eb;
      FrameLayout keypadRightPanel = ViewBindings.findChildViewById(rootView, id);
      if (keypadRightPanel == null) {
        break missingId;
      }

      // The view at this id must be a LinearLayout or a subclass, or the generic result fails its
      // cast at this assignment.
      id = R.id .Hf;
      LinearLayout numberFunButton = ViewBindings.findChildViewById(rootView, id);
      if (numberFunButton == null) {
        break missingId;
      }

      // Reaching this means all 25 required lookups returned non-null; the cast then requires the
      // layout root to be a FrameLayout.
      return new KeypadBinding((FrameLayout) rootView, keyBtn1, keyBtn2, keyBtn3, keyBtn4, keyBtn5,
          keyBtn6, keyBtn7, keyBtn8, keyBtn9, keyBtn10, keyBtn11, keyBtn12, keyBtn13, keyBtn14,
          keyBtn15, keyBtn16, keyBtn17, keyBtn18, keyBtn19, keyBtn20, keyBtn21, keyBtn22,
          keypadLeftPanel, keypadRightPanel, numberFunButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
