/*
 * Holds typed references to the twelve controls of the pin_pad layout (ten digit Buttons and two
 * ImageButtons) under a LinearLayout root. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind on a view tree they
 * already have. bind looks up each control by id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. A returned binding therefore has every field
 * set, and callers read the public final fields directly.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PinPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pinPadButton0;

  @NonNull
  public final Button pinPadButton1;

  @NonNull
  public final Button pinPadButton2;

  @NonNull
  public final Button pinPadButton3;

  @NonNull
  public final Button pinPadButton4;

  @NonNull
  public final Button pinPadButton5;

  @NonNull
  public final Button pinPadButton6;

  @NonNull
  public final Button pinPadButton7;

  @NonNull
  public final Button pinPadButton8;

  @NonNull
  public final Button pinPadButton9;

  @NonNull
  public final ImageButton pinPadClearButton;

  @NonNull
  public final ImageButton pinPadFingerprintButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private PinPadBinding(@NonNull LinearLayout rootView, @NonNull Button pinPadButton0,
      @NonNull Button pinPadButton1, @NonNull Button pinPadButton2, @NonNull Button pinPadButton3,
      @NonNull Button pinPadButton4, @NonNull Button pinPadButton5, @NonNull Button pinPadButton6,
      @NonNull Button pinPadButton7, @NonNull Button pinPadButton8, @NonNull Button pinPadButton9,
      @NonNull ImageButton pinPadClearButton, @NonNull ImageButton pinPadFingerprintButton) {
    this.rootView = rootView;
    this.pinPadButton0 = pinPadButton0;
    this.pinPadButton1 = pinPadButton1;
    this.pinPadButton2 = pinPadButton2;
    this.pinPadButton3 = pinPadButton3;
    this.pinPadButton4 = pinPadButton4;
    this.pinPadButton5 = pinPadButton5;
    this.pinPadButton6 = pinPadButton6;
    this.pinPadButton7 = pinPadButton7;
    this.pinPadButton8 = pinPadButton8;
    this.pinPadButton9 = pinPadButton9;
    this.pinPadClearButton = pinPadClearButton;
    this.pinPadFingerprintButton = pinPadFingerprintButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container until something
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // layout parameters. Attaching is done below, so bind always receives the layout root rather
    // than the parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.pin_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinPadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out, id
    // still names that view. For example, if pin_pad_button3 is missing, the block exits with id
    // equal to R.id.pin_pad_button3. Buttons 4 to 9 and both ImageButtons are never searched, and
    // the message below reports that one name.
    missingId: {
      id = R.id.pin_pad_button0;
      Button pinPadButton0 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton0 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button1;
      Button pinPadButton1 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton1 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button2;
      Button pinPadButton2 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton2 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button3;
      Button pinPadButton3 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton3 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button4;
      Button pinPadButton4 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton4 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button5;
      Button pinPadButton5 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton5 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button6;
      Button pinPadButton6 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton6 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button7;
      Button pinPadButton7 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton7 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button8;
      Button pinPadButton8 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton8 == null) {
        break missingId;
      }

      id = R.id.pin_pad_button9;
      Button pinPadButton9 = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButton9 == null) {
        break missingId;
      }

      id = R.id.pin_pad_clear_button;
      ImageButton pinPadClearButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadClearButton == null) {
        break missingId;
      }

      id = R.id.pin_pad_fingerprint_button;
      ImageButton pinPadFingerprintButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadFingerprintButton == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups. A root of another type therefore
      // fails with ClassCastException rather than with a missing-view message.
      return new PinPadBinding((LinearLayout) rootView, pinPadButton0, pinPadButton1, pinPadButton2,
          pinPadButton3, pinPadButton4, pinPadButton5, pinPadButton6, pinPadButton7, pinPadButton8,
          pinPadButton9, pinPadClearButton, pinPadFingerprintButton);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
