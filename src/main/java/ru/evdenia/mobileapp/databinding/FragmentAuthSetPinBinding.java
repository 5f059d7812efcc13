/*
 * Binds the PIN-setup layout: title and description text, a PinPadIndicator and a PinPad under a
 * LinearLayout root. inflate inflates R.layout.fragment_auth_set_pin and passes the root to bind.
 * bind looks up four children by id and reuses the root for the security field, so security and
 * getRoot refer to the same object.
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
import ru.evdenia.mobileapp.features.auth_ui.PinPad;

public final class FragmentAuthSetPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final PinPadIndicator indicator;

  @NonNull
  public final PinPad pinPad;

  /**
   * The same object as rootView, since bind sets both from the one root view.
   */
  @NonNull
  public final LinearLayout security;

  @NonNull
  public final TextView titleTextView;

  private FragmentAuthSetPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull PinPadIndicator indicator,
      @NonNull PinPad pinPad, @NonNull LinearLayout security, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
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
  public static FragmentAuthSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment, when requested, happens through
    // addView so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_auth_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSetPinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.indicator;
      PinPadIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This id is R.id.pin_pad, unlike the camel-case ids around it, so the layout must use that
      // exact id for the PinPad.
      id = R.id.pin_pad;
      PinPad pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById searches only
      // beneath rootView and would not match the root's own id; this step cannot fail, so it has
      // no break.
      LinearLayout security = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentAuthSetPinBinding((LinearLayout) rootView, descriptionTextView, indicator,
          pinPad, security, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
