/*
 * Gives typed access to the five named views of the cargo insurance onboarding dialog layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the tree and call bind. bind
 * finds each child by id in declaration order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.evdenia.mobileapp.R;

public final class FragmentDialogCargoInsuranceOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ShapeableImageView from the Material components library, so its shape can be changed through
   * that type's API rather than a plain ImageView's.
   */
  @NonNull
  public final ShapeableImageView imageViewPromoBanner;

  @NonNull
  public final TextView promoHeader;

  @NonNull
  public final TextView promoText;

  private FragmentDialogCargoInsuranceOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccept, @NonNull ImageView closeButton,
      @NonNull ShapeableImageView imageViewPromoBanner, @NonNull TextView promoHeader,
      @NonNull TextView promoText) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.closeButton = closeButton;
    this.imageViewPromoBanner = imageViewPromoBanner;
    this.promoHeader = promoHeader;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCargoInsuranceOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attaches nothing; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCargoInsuranceOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ConstraintLayout itself, which bind requires;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_cargo_insurance_onboarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCargoInsuranceOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Checks stop at the first null, so later views are not looked up once one is missing.
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageViewPromoBanner;
      ShapeableImageView imageViewPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromoBanner == null) {
        break missingId;
      }

      id = R.id.promoHeader;
      TextView promoHeader = ViewBindings.findChildViewById(rootView, id);
      if (promoHeader == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentDialogCargoInsuranceOnboardingBinding((ConstraintLayout) rootView,
          buttonAccept, closeButton, imageViewPromoBanner, promoHeader, promoText);
    }
    // If closeButton were missing while buttonAccept exists, id would hold R.id.closeButton here
    // and its resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
