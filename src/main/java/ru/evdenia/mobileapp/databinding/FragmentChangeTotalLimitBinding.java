/*
 * Binds the views of the fragment_change_total_limit layout to typed fields, so callers reach each
 * control without their own findViewById calls. Control runs from either inflate form into bind,
 * or a caller passes an already inflated tree straight to bind. bind resolves all twenty child
 * views by id in a fixed order and only then calls the private constructor, so an instance never
 * holds a null field. The first absent id ends the search with a NullPointerException that names
 * it. getRoot returns the RelativeLayout root that was bound.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

/**
 * Each public field is final and set once by the constructor. Because bind checks every lookup
 * before construction, all of them are non-null for the life of the object and can be read without
 * null checks.
 */
public final class FragmentChangeTotalLimitBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip dailyPeriodChip;

  @NonNull
  public final ImageView decreaseEkButton;

  @NonNull
  public final ImageView increaseEkButton;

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
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat unlimitedSwitcher;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final TextInputEditText walletEditText;

  @NonNull
  public final ImageView walletInfoButton;

  @NonNull
  public final TextInputLayout walletInputLayout;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final SwitchCompat walletSwitcher;

  @NonNull
  public final LinearLayout walletSwitcherToggle;

  @NonNull
  public final Chip weeklyPeriodChip;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type (three
   * Chip, three ImageView, three LinearLayout, two SwitchCompat, two TextInputEditText, two
   * TextInputLayout), so a swapped argument here or in the call at the end of bind still compiles
   * but binds the wrong view.
   */
  private FragmentChangeTotalLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip dailyPeriodChip, @NonNull ImageView decreaseEkButton,
      @NonNull ImageView increaseEkButton, @NonNull TextInputEditText limitEditText,
      @NonNull TextInputLayout limitInputLayout, @NonNull LinearLayout limitValueLayout,
      @NonNull Chip monthlyPeriodChip, @NonNull FrameLayout nextButtonContainer,
      @NonNull ChipGroup periodChipGroup, @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull SwitchCompat unlimitedSwitcher, @NonNull ConstraintLayout walletContainer,
      @NonNull TextInputEditText walletEditText, @NonNull ImageView walletInfoButton,
      @NonNull TextInputLayout walletInputLayout, @NonNull LinearLayout walletLayout,
      @NonNull SwitchCompat walletSwitcher, @NonNull LinearLayout walletSwitcherToggle,
      @NonNull Chip weeklyPeriodChip) {
    this.rootView = rootView;
    this.dailyPeriodChip = dailyPeriodChip;
    this.decreaseEkButton = decreaseEkButton;
    this.increaseEkButton = increaseEkButton;
    this.limitEditText = limitEditText;
    this.limitInputLayout = limitInputLayout;
    this.limitValueLayout = limitValueLayout;
    this.monthlyPeriodChip = monthlyPeriodChip;
    this.nextButtonContainer = nextButtonContainer;
    this.periodChipGroup = periodChipGroup;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.unlimitedSwitcher = unlimitedSwitcher;
    this.walletContainer = walletContainer;
    this.walletEditText = walletEditText;
    this.walletInfoButton = walletInfoButton;
    this.walletInputLayout = walletInputLayout;
    this.walletLayout = walletLayout;
    this.walletSwitcher = walletSwitcher;
    this.walletSwitcherToggle = walletSwitcherToggle;
    this.weeklyPeriodChip = weeklyPeriodChip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
   * until a container adds it; use the three-argument form when the target container is known.
   */
  @NonNull
  public static FragmentChangeTotalLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create LayoutParams of the parent's type from the root's
   * attributes. Passing false holds off attaching, so attaching happens only when requested below.
   */
  @NonNull
  public static FragmentChangeTotalLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_total_limit, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so an inflated layout that lacks a bound id fails the same way
    // as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout. Each lookup searches the
   * views under rootView for the id, and the result is cast to the local's type on assignment, so
   * a view of an unexpected class under a bound id throws ClassCastException instead of breaking
   * out of the block.
   */
  @NonNull
  public static FragmentChangeTotalLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked in alphabetical order of their names, and id is set before each lookup
    // so it still names the failed view on break. For example, if saveButton and toolbar are both
    // absent, the search stops at saveButton and toolbar is never checked.
    missingId: {
      id = R.id.dailyPeriodChip;
      Chip dailyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (dailyPeriodChip == null) {
        break missingId;
      }

      id = R.id.decreaseEkButton;
      ImageView decreaseEkButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseEkButton == null) {
        break missingId;
      }

      id = R.id.increaseEkButton;
      ImageView increaseEkButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseEkButton == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlimitedSwitcher;
      SwitchCompat unlimitedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedSwitcher == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      ConstraintLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.walletEditText;
      TextInputEditText walletEditText = ViewBindings.findChildViewById(rootView, id);
      if (walletEditText == null) {
        break missingId;
      }

      id = R.id.walletInfoButton;
      ImageView walletInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoButton == null) {
        break missingId;
      }

      id = R.id.walletInputLayout;
      TextInputLayout walletInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletInputLayout == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.walletSwitcher;
      SwitchCompat walletSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (walletSwitcher == null) {
        break missingId;
      }

      id = R.id.walletSwitcherToggle;
      LinearLayout walletSwitcherToggle = ViewBindings.findChildViewById(rootView, id);
      if (walletSwitcherToggle == null) {
        break missingId;
      }

      id = R.id.weeklyPeriodChip;
      Chip weeklyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPeriodChip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast still throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentChangeTotalLimitBinding((RelativeLayout) rootView, dailyPeriodChip,
          decreaseEkButton, increaseEkButton, limitEditText, limitInputLayout, limitValueLayout,
          monthlyPeriodChip, nextButtonContainer, periodChipGroup, saveButton, toolbar,
          unlimitedSwitcher, walletContainer, walletEditText, walletInfoButton, walletInputLayout,
          walletLayout, walletSwitcher, walletSwitcherToggle, weeklyPeriodChip);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/saveButton.
    // It runs only on this failure path, so a successful bind does no extra resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
