/*
 * Binds the total-limit layout, exposing its RelativeLayout root and twelve child views. The
 * children are period chips and their ChipGroup, limit input views, a LinearLayout, a FrameLayout,
 * title and description TextViews, a save Button, a Toolbar and a SwitchCompat. Callers inflate
 * through either inflate overload or wrap an existing view with bind. bind looks up each id in
 * alphabetical order and builds the binding only when all twelve are found. Otherwise it throws an
 * exception naming the first missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentCardOrderEnterTotalLimitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to this type, so the layout's top element must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dailyPeriodChip, monthlyPeriodChip and periodChipGroup are three separate lookups, so each of
   * their ids must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Chip dailyPeriodChip;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * limitEditText and limitInputLayout are resolved independently; dropping either id makes bind
   * throw even if the other remains.
   */
  @NonNull
  public final TextInputEditText limitEditText;

  @NonNull
  public final TextInputLayout limitInputLayout;

  @NonNull
  public final LinearLayout limitValueLayout;

  @NonNull
  public final Chip monthlyPeriodChip;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final ChipGroup periodChipGroup;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as SwitchCompat, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat unlimitedSwitcher;

  private FragmentCardOrderEnterTotalLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip dailyPeriodChip, @NonNull TextView descriptionTextView,
      @NonNull TextInputEditText limitEditText, @NonNull TextInputLayout limitInputLayout,
      @NonNull LinearLayout limitValueLayout, @NonNull Chip monthlyPeriodChip,
      @NonNull FrameLayout nextButtonContainer, @NonNull ChipGroup periodChipGroup,
      @NonNull Button saveButton, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull SwitchCompat unlimitedSwitcher) {
    // Assignments only; the constructor performs no lookups or checks of its own.
    this.rootView = rootView;
    this.dailyPeriodChip = dailyPeriodChip;
    this.descriptionTextView = descriptionTextView;
    this.limitEditText = limitEditText;
    this.limitInputLayout = limitInputLayout;
    this.limitValueLayout = limitValueLayout;
    this.monthlyPeriodChip = monthlyPeriodChip;
    this.nextButtonContainer = nextButtonContainer;
    this.periodChipGroup = periodChipGroup;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.unlimitedSwitcher = unlimitedSwitcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is neither attached nor given layout parameters from a parent.
   */
  @NonNull
  public static FragmentCardOrderEnterTotalLimitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOrderEnterTotalLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.fragment_card_order_enter_total_limit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException; otherwise the root
      // becomes the parent's last child.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCardOrderEnterTotalLimitBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup is still available after a
    // break.
    int id;
    missingId: {
      // First of twelve lookups in alphabetical order; with descriptionTextView and toolbar both
      // missing, only descriptionTextView is reported.
      id = R.id.dailyPeriodChip;
      // findChildViewById returns null when no view under rootView has the id, which triggers the
      // break.
      Chip dailyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (dailyPeriodChip == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.limitEditText;
      TextInputEditText limitEditText = ViewBindings.findChildViewById(rootView, id);
      if (limitEditText == null) {
        break missingId;
      }

      id = R.id.limitInputLayout;
      TextInputLayout limitInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitInputLayout == null) {
        break missingId;
      }

      id = R.id.limitValueLayout;
      LinearLayout limitValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitValueLayout == null) {
        break missingId;
      }

      id = R.id.monthlyPeriodChip;
      Chip monthlyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPeriodChip == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.periodChipGroup;
      ChipGroup periodChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (periodChipGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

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

      // Last lookup; passing it means all twelve required views were found.
      id = R.id.unlimitedSwitcher;
      SwitchCompat unlimitedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedSwitcher == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException; arguments follow
      // the constructor's parameter order.
      return new FragmentCardOrderEnterTotalLimitBinding((RelativeLayout) rootView, dailyPeriodChip,
          descriptionTextView, limitEditText, limitInputLayout, limitValueLayout, monthlyPeriodChip,
          nextButtonContainer, periodChipGroup, saveButton, titleTextView, toolbar,
          unlimitedSwitcher);
    }
    // getResourceName yields a "package:id/name" string, e.g. ending in "id/saveButton" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name makes a mismatch between layout and binding show up at
    // bind time rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
