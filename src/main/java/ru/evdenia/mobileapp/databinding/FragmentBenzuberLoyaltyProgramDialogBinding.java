/*
 * Binds the loyalty-program dialog layout: a close ImageView, a learn-more Button, a header
 * TextView and two more ImageViews under a LinearLayout root. inflate inflates
 * R.layout.fragment_benzuber_loyalty_program_dialog and passes its root to bind. bind checks the
 * five ids in order and either returns a binding or throws an exception naming the first absent
 * id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentBenzuberLoyaltyProgramDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView promoHeader;

  /**
   * promoImageLine1ImageView and promoImageLine2ImageView are separate lookups with distinct ids;
   * if both are missing, only the first is reported.
   */
  @NonNull
  public final ImageView promoImageLine1ImageView;

  @NonNull
  public final ImageView promoImageLine2ImageView;

  private FragmentBenzuberLoyaltyProgramDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull Button learnMoreButton,
      @NonNull TextView promoHeader, @NonNull ImageView promoImageLine1ImageView,
      @NonNull ImageView promoImageLine2ImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.learnMoreButton = learnMoreButton;
    this.promoHeader = promoHeader;
    this.promoImageLine1ImageView = promoImageLine1ImageView;
    this.promoImageLine2ImageView = promoImageLine2ImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout parameters; the caller adds getRoot where
   * it is needed.
   */
  @NonNull
  public static FragmentBenzuberLoyaltyProgramDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenzuberLoyaltyProgramDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root; with true it would return
    // parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.fragment_benzuber_loyalty_program_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenzuberLoyaltyProgramDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // R.id.closeButton is the same constant the finger-print binding uses, but the lookup runs
    // only beneath the rootView passed in, so each layout's own child is found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.promoHeader;
      TextView promoHeader = ViewBindings.findChildViewById(rootView, id);
      if (promoHeader == null) {
        break missingId;
      }

      id = R.id.promoImageLine1ImageView;
      ImageView promoImageLine1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoImageLine1ImageView == null) {
        break missingId;
      }

      id = R.id.promoImageLine2ImageView;
      ImageView promoImageLine2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoImageLine2ImageView == null) {
        break missingId;
      }

      // Reached only when all five views are present; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentBenzuberLoyaltyProgramDialogBinding((LinearLayout) rootView, closeButton,
          learnMoreButton, promoHeader, promoImageLine1ImageView, promoImageLine2ImageView);
    }
    // getResourceName gives a package-qualified name, so the message names the layout id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
