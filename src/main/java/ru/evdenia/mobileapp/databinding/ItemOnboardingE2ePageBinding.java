/*
 * Binds the item_onboarding_e2e_page layout: a FrameLayout root holding a RecyclerView and a
 * header TextView. inflate builds the tree and calls bind. bind casts the root first, then finds
 * the two children by ID and passes all three to the constructor.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemOnboardingE2ePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout itemOnboardingE2ePage;

  /**
   * bind stores only the reference and does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView onboardingContentRecyclerView;

  @NonNull
  public final TextView onboardingPageHeader;

  private ItemOnboardingE2ePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemOnboardingE2ePage,
      @NonNull RecyclerView onboardingContentRecyclerView, @NonNull TextView onboardingPageHeader) {
    this.rootView = rootView;
    this.itemOnboardingE2ePage = itemOnboardingE2ePage;
    this.onboardingContentRecyclerView = onboardingContentRecyclerView;
    this.onboardingPageHeader = onboardingPageHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingE2ePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingE2ePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root only; attachment is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_e2e_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingE2ePageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Here the root cast comes first, so a root that is not a FrameLayout throws
    // ClassCastException before any ID lookup. A missing-ID error therefore implies the root type
    // was right.
    missingId: {
      FrameLayout itemOnboardingE2ePage = (FrameLayout) rootView;

      id = R.id.onboardingContentRecyclerView;
      RecyclerView onboardingContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.onboardingPageHeader;
      TextView onboardingPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageHeader == null) {
        break missingId;
      }

      return new ItemOnboardingE2ePageBinding((FrameLayout) rootView, itemOnboardingE2ePage,
          onboardingContentRecyclerView, onboardingPageHeader);
    }
    // id is R.id.onboardingContentRecyclerView or R.id.onboardingPageHeader, whichever lookup
    // broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
