/*
 * Wraps the PIN-check layout, a LinearLayout root, in a holder for a forgot-password text, a PIN
 * indicator, a PIN pad, a title and a toolbar, plus security, which is the root itself. inflate
 * builds the tree and passes its root to bind. bind resolves five views by ID in a fixed order and
 * throws, naming the first missing ID, if any lookup returns null.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.common.view.PinPadIndicator;
import ru.evdenia.mobileapp.features.auth_ui.PinPad;

public final class FragmentPaymentsCheckPinBinding implements ViewBinding {
  /**
   * Same object as security; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final PinPadIndicator indicator;

  @NonNull
  public final PinPad pinPad;

  /**
   * Set from the root in bind rather than found as a child.
   */
  @NonNull
  public final LinearLayout security;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind supplies views it has already checked against null.
   */
  private FragmentPaymentsCheckPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPasswordButton, @NonNull PinPadIndicator indicator,
      @NonNull PinPad pinPad, @NonNull LinearLayout security, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.indicator = indicator;
    this.pinPad = pinPad;
    this.security = security;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsCheckPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsCheckPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_payments_check_pin, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsCheckPinBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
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

      // The lookup uses the ID pin_pad, so the layout must keep that ID for this view.
      id = R.id.pin_pad;
      PinPad pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      // No lookup: the root itself, so this step cannot fail and id stays at pin_pad.
      LinearLayout security = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new FragmentPaymentsCheckPinBinding((LinearLayout) rootView, forgotPasswordButton,
          indicator, pinPad, security, titleTextView, toolbar);
    }
    // id names the first missing view; e.g. if indicator and toolbar are both absent, indicator is
    // checked second and reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
