/*
 * Binds the fragment_auth_check_pin layout into a binding object. The fields are its LinearLayout
 * root, a title, a forgot-password text view, and the app's own account chooser, pin pad and pin
 * pad indicator views. inflate builds the tree and calls bind, which looks up five children by id
 * in a fixed order and hands them with the root to the private constructor. The security field is
 * not looked up at all: it is the root itself, so security and getRoot() return the same
 * LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.common.view.PinPadIndicator;
import ru.evdenia.mobileapp.features.accounts_ui.AccountChooserView;
import ru.evdenia.mobileapp.features.auth_ui.PinPad;

public final class FragmentAuthCheckPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountChooserView accountChooserView;

  /**
   * Typed as TextView, so the layout element with this id must be a TextView or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final PinPadIndicator indicator;

  /**
   * Looked up by the id pin_pad, not by a name matching the field; renaming the layout id means
   * changing that lookup in bind.
   */
  @NonNull
  public final PinPad pinPad;

  @NonNull
  public final LinearLayout security;

  @NonNull
  public final TextView titleTextView;

  private FragmentAuthCheckPinBinding(@NonNull LinearLayout rootView,
      @NonNull AccountChooserView accountChooserView, @NonNull TextView forgotPasswordButton,
      @NonNull PinPadIndicator indicator, @NonNull PinPad pinPad, @NonNull LinearLayout security,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.accountChooserView = accountChooserView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.indicator = indicator;
    this.pinPad = pinPad;
    this.security = security;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCheckPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCheckPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_check_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCheckPinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run accountChooserView, forgotPasswordButton, indicator, pin_pad, titleTextView; a
    // missing id is reported only if every id before it was found.
    missingId: {
      id = R.id.accountChooserView;
      AccountChooserView accountChooserView = ViewBindings.findChildViewById(rootView, id);
      if (accountChooserView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      PinPadIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pin_pad;
      PinPad pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      // The root layout itself is the "security" view.
      LinearLayout security = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and security receive the same cast object, so a root that is not a LinearLayout
      // fails with a ClassCastException.
      return new FragmentAuthCheckPinBinding((LinearLayout) rootView, accountChooserView,
          forgotPasswordButton, indicator, pinPad, security, titleTextView);
    }
    // id holds the first lookup that failed; titleTextView is named only when the four lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
