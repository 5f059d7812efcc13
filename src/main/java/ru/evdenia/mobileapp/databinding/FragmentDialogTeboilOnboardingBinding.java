/*
 * Binds the five named views of an onboarding dialog layout with a ConstraintLayout root into
 * typed final fields. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing tree to bind. bind resolves the five children by id in order and throws a
 * NullPointerException that names the first id absent from the tree.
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

/**
 * Every field is final and non-null, because bind constructs an instance only after all five
 * lookups succeed.
 */
public final class FragmentDialogTeboilOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShapeableImageView imageViewPromoBanner;

  @NonNull
  public final TextView promoHeader;

  @NonNull
  public final TextView promoText;

  private FragmentDialogTeboilOnboardingBinding(@NonNull ConstraintLayout rootView,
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
    // The root is the exact view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDialogTeboilOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTeboilOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_teboil_onboarding, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTeboilOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The same id variable is reused for every lookup, so after a break it identifies exactly
    // which view was not found.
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

      // Throws ClassCastException if the passed view is not a ConstraintLayout.
      return new FragmentDialogTeboilOnboardingBinding((ConstraintLayout) rootView, buttonAccept,
          closeButton, imageViewPromoBanner, promoHeader, promoText);
    }
    // Example: a tree lacking promoText but containing the four earlier views leaves id at
    // R.id.promoText, whose full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
