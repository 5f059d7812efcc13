/*
 * Wraps a bottom-sheet layout with a LinearLayout root and exposes two TextViews, a MaterialButton
 * and the root itself, named layoutBottomSheet. Both inflate methods build the tree and pass it to
 * bind. bind finds the children by id and throws, naming the first one it cannot find, so every
 * field of a returned instance is set.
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

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;

/**
 * A view binding class for the layout file bottom_sheet_onboarding_tariffs.xml.
 */
@SuppressWarnings({"NullableProblems", "unused"})
public final class BottomSheetOnboardingTariffsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailedTermsTextView;

  // The root view under another name; bind casts it rather than looking it up.
  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView onboardingPageHeader;

  private BottomSheetOnboardingTariffsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailedTermsTextView, @NonNull LinearLayout layoutBottomSheet,
      @NonNull MaterialButton nextButton, @NonNull TextView onboardingPageHeader) {
    this.rootView = rootView;
    this.detailedTermsTextView = detailedTermsTextView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.nextButton = nextButton;
    this.onboardingPageHeader = onboardingPageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnboardingTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOnboardingTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root instead of parent. When a parent is
    // given, it still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_onboarding_tariffs, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnboardingTariffsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.detailedTermsTextView;
      TextView detailedTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailedTermsTextView == null) {
        break missingId;
      }

      // Cast from the root once detailedTermsTextView has been found. If the root is not a
      // LinearLayout, this throws ClassCastException instead of the missing-view exception.
      LinearLayout layoutBottomSheet = (LinearLayout) rootView;

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboardingPageHeader;
      TextView onboardingPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageHeader == null) {
        break missingId;
      }

      return new BottomSheetOnboardingTariffsBinding((LinearLayout) rootView,
          detailedTermsTextView, layoutBottomSheet, nextButton, onboardingPageHeader);
    }
    // Reached only through a break. The id still in the variable is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
