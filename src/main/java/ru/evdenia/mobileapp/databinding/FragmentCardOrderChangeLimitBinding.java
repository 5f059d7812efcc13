/*
 * Holds typed references to the 25 child views of the change-limit layout, plus its LinearLayout
 * root. The children are TextViews, chips, five chip groups, several LinearLayouts, text input
 * views, a switch, a progress bar, a button, a scroll view and a toolbar. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child id in a fixed order and
 * constructs the binding only when all of them are found. Otherwise it throws an exception that
 * names the missing id, so callers never receive a partly filled binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentCardOrderChangeLimitBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type is why bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next three are typed as TextView; bind assigns each lookup result to that
   * type, so the view under each id must be a TextView or a subclass of it, or assignment fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView addAllDieselButton;

  @NonNull
  public final TextView addAllFuelsButton;

  @NonNull
  public final TextView addAllGasButton;

  @NonNull
  public final TextView addAllGoodsAndServicesButton;

  /**
   * content is looked up independently of scrollView, so both ids must be present even if one view
   * sits inside the other.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Chip dailyPeriodChip;

  @NonNull
  public final ChipGroup dieselChipGroup;

  @NonNull
  public final LinearLayout dieselContainer;

  @NonNull
  public final ChipGroup fuelChipGroup;

  @NonNull
  public final LinearLayout fuelContainer;

  @NonNull
  public final ChipGroup gasChipGroup;

  @NonNull
  public final LinearLayout gasContainer;

  @NonNull
  public final ChipGroup goodsAndServicesChipGroup;

  @NonNull
  public final LinearLayout goodsContainer;

  /**
   * limitEditText and limitInputLayout are resolved by separate lookups; removing either id from
   * the layout makes bind throw, even if the other is still there.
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

  /**
   * Like every field here it is final and set once in the constructor, so the binding always
   * refers to the views that existed when bind ran.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat unlimitedSwitcher;

  private FragmentCardOrderChangeLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAllDieselButton, @NonNull TextView addAllFuelsButton,
      @NonNull TextView addAllGasButton, @NonNull TextView addAllGoodsAndServicesButton,
      @NonNull RelativeLayout content, @NonNull Chip dailyPeriodChip,
      @NonNull ChipGroup dieselChipGroup, @NonNull LinearLayout dieselContainer,
      @NonNull ChipGroup fuelChipGroup, @NonNull LinearLayout fuelContainer,
      @NonNull ChipGroup gasChipGroup, @NonNull LinearLayout gasContainer,
      @NonNull ChipGroup goodsAndServicesChipGroup, @NonNull LinearLayout goodsContainer,
      @NonNull TextInputEditText limitEditText, @NonNull TextInputLayout limitInputLayout,
      @NonNull LinearLayout limitValueLayout, @NonNull Chip monthlyPeriodChip,
      @NonNull FrameLayout nextButtonContainer, @NonNull ChipGroup periodChipGroup,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull SwitchCompat unlimitedSwitcher) {
    // Plain assignments with no lookups or checks; all validation lives in bind.
    this.rootView = rootView;
    this.addAllDieselButton = addAllDieselButton;
    this.addAllFuelsButton = addAllFuelsButton;
    this.addAllGasButton = addAllGasButton;
    this.addAllGoodsAndServicesButton = addAllGoodsAndServicesButton;
    this.content = content;
    this.dailyPeriodChip = dailyPeriodChip;
    this.dieselChipGroup = dieselChipGroup;
    this.dieselContainer = dieselContainer;
    this.fuelChipGroup = fuelChipGroup;
    this.fuelContainer = fuelContainer;
    this.gasChipGroup = gasChipGroup;
    this.gasContainer = gasContainer;
    this.goodsAndServicesChipGroup = goodsAndServicesChipGroup;
    this.goodsContainer = goodsContainer;
    this.limitEditText = limitEditText;
    this.limitInputLayout = limitInputLayout;
    this.limitValueLayout = limitValueLayout;
    this.monthlyPeriodChip = monthlyPeriodChip;
    this.nextButtonContainer = nextButtonContainer;
    this.periodChipGroup = periodChipGroup;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.unlimitedSwitcher = unlimitedSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout parameters and stays detached, suitable
   * for a caller that attaches it later.
   */
  @NonNull
  public static FragmentCardOrderChangeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOrderChangeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view to it.
    View root = inflater.inflate(R.layout.fragment_card_order_change_limit, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so it becomes the parent's last child; a null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCardOrderChangeLimitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be turned into
    // the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order; if several views are missing, only the first in this
      // order is named, e.g. with both content and toolbar absent the message names content.
      id = R.id.addAllDieselButton;
      // findChildViewById searches below rootView and returns null when nothing there carries the
      // id, which triggers the break.
      TextView addAllDieselButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllDieselButton == null) {
        break missingId;
      }

      id = R.id.addAllFuelsButton;
      TextView addAllFuelsButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllFuelsButton == null) {
        break missingId;
      }

      id = R.id.addAllGasButton;
      TextView addAllGasButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllGasButton == null) {
        break missingId;
      }

      id = R.id.addAllGoodsAndServicesButton;
      TextView addAllGoodsAndServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllGoodsAndServicesButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dailyPeriodChip;
      Chip dailyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (dailyPeriodChip == null) {
        break missingId;
      }

      id = R.id.dieselChipGroup;
      ChipGroup dieselChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dieselChipGroup == null) {
        break missingId;
      }

      id = R.id.dieselContainer;
      LinearLayout dieselContainer = ViewBindings.findChildViewById(rootView, id);
      if (dieselContainer == null) {
        break missingId;
      }

      id = R.id.fuelChipGroup;
      ChipGroup fuelChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelChipGroup == null) {
        break missingId;
      }

      id = R.id.fuelContainer;
      LinearLayout fuelContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelContainer == null) {
        break missingId;
      }

      id = R.id.gasChipGroup;
      ChipGroup gasChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (gasChipGroup == null) {
        break missingId;
      }

      id = R.id.gasContainer;
      LinearLayout gasContainer = ViewBindings.findChildViewById(rootView, id);
      if (gasContainer == null) {
        break missingId;
      }

      id = R.id.goodsAndServicesChipGroup;
      ChipGroup goodsAndServicesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsAndServicesChipGroup == null) {
        break missingId;
      }

      id = R.id.goodsContainer;
      LinearLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the 25 lookups; getting past it means every required view was found.
      id = R.id.unlimitedSwitcher;
      SwitchCompat unlimitedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedSwitcher == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; arguments follow the constructor's parameter order,
      // which matches the field order.
      return new FragmentCardOrderChangeLimitBinding((LinearLayout) rootView, addAllDieselButton,
          addAllFuelsButton, addAllGasButton, addAllGoodsAndServicesButton, content, dailyPeriodChip,
          dieselChipGroup, dieselContainer, fuelChipGroup, fuelContainer, gasChipGroup, gasContainer,
          goodsAndServicesChipGroup, goodsContainer, limitEditText, limitInputLayout,
          limitValueLayout, monthlyPeriodChip, nextButtonContainer, periodChipGroup, progressBar,
          saveButton, scrollView, toolbar, unlimitedSwitcher);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so a missing
    // saveButton gives a message ending in "id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout and binding that disagree fail at bind time
    // rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
