/*
 * Turns a view tree holding the onboarding tariffs bottom sheet into one object with typed
 * references to its four named children. Either call inflate, which adds the layout under a given
 * parent and binds that parent, or call bind on a view already built. Both paths end in bind,
 * which looks up each required ID in a fixed order and stops at the first one that is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;

/**
 * A view binding class for the layout file R.layout.view_onboarding_tariffs_bottomsheet.
 */
public final class ViewOnboardingTariffsBottomsheetBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent itself, not a new view made from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomSheetTariffs;

  @NonNull
  public final TextView detailedTermsTextView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView onboardingPageHeader;

  private ViewOnboardingTariffsBottomsheetBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomSheetTariffs, @NonNull TextView detailedTermsTextView,
      @NonNull MaterialButton nextButton, @NonNull TextView onboardingPageHeader) {
    this.rootView = rootView;
    this.bottomSheetTariffs = bottomSheetTariffs;
    this.detailedTermsTextView = detailedTermsTextView;
    this.nextButton = nextButton;
    this.onboardingPageHeader = onboardingPageHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified parent.
   *
   * @param parent for this view.
   * @return a new view hierarchy.
   */
  @NonNull
  public static ViewOnboardingTariffsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so an explicit check makes a null
    // parent fail at once with the message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent as soon as parent is non-null, so
    // the result is ignored and parent becomes the root that bind searches.
    inflater.inflate(R.layout.view_onboarding_tariffs_bottomsheet, parent);
    return bind(parent);
  }

  /**
   * Binds the specified {@code view} into a new instance of {@link ViewOnboardingTariffsBottomsheetBinding}.
   *
   * @param view the view to bind
   * @return the new instance of {@link ViewOnboardingTariffsBottomsheetBinding}
   */
  @NonNull
  public static ViewOnboardingTariffsBottomsheetBinding bind(@NonNull View view) {
    int id;
    // Each lookup stores its ID in id before searching, so a break from this labelled block leaves
    // id set to the first missing view; the order of lookups decides which ID is reported when
    // several are absent.
    missingId: {
      id = R.id.bottomSheetTariffs;
      LinearLayout bottomSheetTariffs = ViewBindings.findChildViewById(view, id);
      if (bottomSheetTariffs == null) {
        break missingId;
      }

      id = R.id.detailedTermsTextView;
      TextView detailedTermsTextView = ViewBindings.findChildViewById(view, id);
      if (detailedTermsTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(view, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboardingPageHeader;
      TextView onboardingPageHeader = ViewBindings.findChildViewById(view, id);
      if (onboardingPageHeader == null) {
        break missingId;
      }

      return new ViewOnboardingTariffsBottomsheetBinding(view, bottomSheetTariffs,
          detailedTermsTextView, nextButton, onboardingPageHeader);
    }
    // For example, if detailedTermsTextView cannot be found, id still holds
    // R.id.detailedTermsTextView and getResourceName gives a name of the form
    // "package:id/detailedTermsTextView" for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
