/*
 * Binds the card info screen layout, exposing fourteen child views and the root itself under a
 * second name. The inflate overloads create the root and pass it to bind, and bind can also be
 * called directly on an existing root. bind looks up each child by ID in a fixed order and builds
 * the binding only when every lookup succeeds, throwing with the missing resource name otherwise.
 * Callers then read and write the views through the public final fields, and no further lookups
 * are made.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.CardOptionsView;

public final class FragmentAboutCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout CardInfoLayout;

  @NonNull
  public final TextView InTheWork;

  @NonNull
  public final ConstraintLayout WorkLayout;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberInfo;

  /**
   * A project view class. The layout must declare this exact class, or a subclass of it, under the
   * cardOptions ID for the typed lookup to succeed.
   */
  @NonNull
  public final CardOptionsView cardOptions;

  @NonNull
  public final TextView cardPhoneNumber;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final View divider8;

  @NonNull
  public final ConstraintLayout mainInfoCardLayout;

  @NonNull
  public final TextView timeJob;

  @NonNull
  public final TextView validUtil;

  @NonNull
  public final ConstraintLayout visaInfo;

  @NonNull
  public final TextView visaIsActivated;

  @NonNull
  public final TextView visaValidUntilDate;

  /**
   * Takes the root twice, once as rootView and once as CardInfoLayout. bind passes the same cast
   * object for both.
   */
  private FragmentAboutCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CardInfoLayout, @NonNull TextView InTheWork,
      @NonNull ConstraintLayout WorkLayout, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberInfo, @NonNull CardOptionsView cardOptions,
      @NonNull TextView cardPhoneNumber, @NonNull TextView cardType, @NonNull View divider8,
      @NonNull ConstraintLayout mainInfoCardLayout, @NonNull TextView timeJob,
      @NonNull TextView validUtil, @NonNull ConstraintLayout visaInfo,
      @NonNull TextView visaIsActivated, @NonNull TextView visaValidUntilDate) {
    this.rootView = rootView;
    this.CardInfoLayout = CardInfoLayout;
    this.InTheWork = InTheWork;
    this.WorkLayout = WorkLayout;
    this.cardNumber = cardNumber;
    this.cardNumberInfo = cardNumberInfo;
    this.cardOptions = cardOptions;
    this.cardPhoneNumber = cardPhoneNumber;
    this.cardType = cardType;
    this.divider8 = divider8;
    this.mainInfoCardLayout = mainInfoCardLayout;
    this.timeJob = timeJob;
    this.validUtil = validUtil;
    this.visaInfo = visaInfo;
    this.visaIsActivated = visaIsActivated;
    this.visaValidUntilDate = visaValidUntilDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens through
    // addView, so bind receives the same tree in both cases.
    View root = inflater.inflate(R.layout.fragment_about_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutCardInfoBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // Lookups go from InTheWork through visaValidUntilDate in declaration order. If cardType and
    // timeJob are both missing, cardType is the ID reported, since the block is left at the first
    // null.
    missingId: {
      // Taken from the root by cast rather than by search, so it needs no null check. It does
      // throw ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout CardInfoLayout = (ConstraintLayout) rootView;
      id = R.id.InTheWork;
      TextView InTheWork = ViewBindings.findChildViewById(rootView, id);
      if (InTheWork == null) {
        break missingId;
      }

      id = R.id.WorkLayout;
      // findChildViewById searches rootView's descendants. If the view with this ID is not a
      // ConstraintLayout, the typed return fails with ClassCastException, not a null.
      ConstraintLayout WorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (WorkLayout == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberInfo;
      TextView cardNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInfo == null) {
        break missingId;
      }

      id = R.id.cardOptions;
      CardOptionsView cardOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardOptions == null) {
        break missingId;
      }

      id = R.id.cardPhoneNumber;
      TextView cardPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.divider8;
      // Typed as plain View, so any widget class under divider8 is accepted.
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.mainInfoCardLayout;
      ConstraintLayout mainInfoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoCardLayout == null) {
        break missingId;
      }

      id = R.id.timeJob;
      TextView timeJob = ViewBindings.findChildViewById(rootView, id);
      if (timeJob == null) {
        break missingId;
      }

      id = R.id.validUtil;
      TextView validUtil = ViewBindings.findChildViewById(rootView, id);
      if (validUtil == null) {
        break missingId;
      }

      id = R.id.visaInfo;
      ConstraintLayout visaInfo = ViewBindings.findChildViewById(rootView, id);
      if (visaInfo == null) {
        break missingId;
      }

      id = R.id.visaIsActivated;
      TextView visaIsActivated = ViewBindings.findChildViewById(rootView, id);
      if (visaIsActivated == null) {
        break missingId;
      }

      id = R.id.visaValidUntilDate;
      TextView visaValidUntilDate = ViewBindings.findChildViewById(rootView, id);
      if (visaValidUntilDate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, so every field of the new
      // instance is set.
      return new FragmentAboutCardInfoBinding((ConstraintLayout) rootView, CardInfoLayout,
          InTheWork, WorkLayout, cardNumber, cardNumberInfo, cardOptions, cardPhoneNumber, cardType,
          divider8, mainInfoCardLayout, timeJob, validUtil, visaInfo, visaIsActivated,
          visaValidUntilDate);
    }
    // Uses whichever ID was assigned last before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
