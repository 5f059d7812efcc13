/*
 * Wraps the E2E onboarding layout, whose root is a ConstraintLayout, in a holder of final fields
 * for its card image, next button, header text and tariffs view. inflate builds the tree and
 * passes its root to bind, which looks up four views by ID and takes the container straight from
 * the root. Any failed lookup ends in an exception naming the missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.auth_ui.view.OnboardingTariffsView;

public final class FragmentOnboardingE2eBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it as the binding's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  /**
   * Not a child: bind fills it with the root itself, so it and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView onboardingHeaderVezdehod;

  @NonNull
  public final OnboardingTariffsView onboardingTariffsView;

  /**
   * Private; only bind constructs the holder, after its null checks.
   */
  private FragmentOnboardingE2eBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImageView, @NonNull ConstraintLayout container,
      @NonNull MaterialButton nextButton, @NonNull TextView onboardingHeaderVezdehod,
      @NonNull OnboardingTariffsView onboardingTariffsView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.container = container;
    this.nextButton = nextButton;
    this.onboardingHeaderVezdehod = onboardingHeaderVezdehod;
    this.onboardingTariffsView = onboardingTariffsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingE2eBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingE2eBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_onboarding_e2e, parent, false);
    // Attaching needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingE2eBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      // No lookup: the container is the root, so this step cannot fail and leaves id at the
      // previous value.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboardingHeaderVezdehod;
      TextView onboardingHeaderVezdehod = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderVezdehod == null) {
        break missingId;
      }

      id = R.id.onboardingTariffsView;
      // A custom view class; the view under this ID must be an OnboardingTariffsView or the
      // assignment throws ClassCastException.
      OnboardingTariffsView onboardingTariffsView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTariffsView == null) {
        break missingId;
      }

      // Runs only once all four lookups have found their views; rootView is passed twice, as root
      // and as container.
      return new FragmentOnboardingE2eBinding((ConstraintLayout) rootView, cardImageView, container,
          nextButton, onboardingHeaderVezdehod, onboardingTariffsView);
    }
    // id names the first lookup that returned null, e.g. nextButton if the card image exists but
    // the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
