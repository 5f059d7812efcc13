/*
 * Turns the fragment_payments_select_amount layout into one object with typed references to its
 * root ConstraintLayout and the child views of the amount screen. Callers either go through
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they already
 * hold. bind resolves every view up front and throws if one is absent, so a returned instance
 * never carries a null field. The constructor is private, so bind is the only way to get an
 * instance.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentPaymentsSelectAmountBinding implements ViewBinding {
  /**
   * The exact view given to bind; getRoot returns it, and serviceChoiceLayout refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final LinearLayout fuelTankSettings;

  @NonNull
  public final SwitchCompat fuelTankSwitcher;

  @NonNull
  public final LinearLayout fuelTankSwitcherLayout;

  @NonNull
  public final RecyclerView hotButtonsLitersLayout;

  @NonNull
  public final RecyclerView hotButtonsRubblesLayout;

  @NonNull
  public final TextInputLayout orderLitresEditLayout;

  @NonNull
  public final TextInputEditText orderLitresEditText;

  @NonNull
  public final TextInputLayout orderRubblesEditLayout;

  @NonNull
  public final TextInputEditText orderRubblesEditText;

  /**
   * Not found by ID: bind assigns the root view itself here, so this is always the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout serviceChoiceLayout;

  @NonNull
  public final ConstraintLayout settingsFuelTankButton;

  @NonNull
  public final ImageView settingsFuelTankImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat useAllLimitSwitcher;

  @NonNull
  public final LinearLayout useAllLimitSwitcherLayout;

  @NonNull
  public final TextView warningAboutBalance;

  private FragmentPaymentsSelectAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView errorMessageText,
      @NonNull LinearLayout fuelTankSettings, @NonNull SwitchCompat fuelTankSwitcher,
      @NonNull LinearLayout fuelTankSwitcherLayout,
      @NonNull RecyclerView hotButtonsLitersLayout,
      @NonNull RecyclerView hotButtonsRubblesLayout,
      @NonNull TextInputLayout orderLitresEditLayout,
      @NonNull TextInputEditText orderLitresEditText,
      @NonNull TextInputLayout orderRubblesEditLayout,
      @NonNull TextInputEditText orderRubblesEditText,
      @NonNull ConstraintLayout serviceChoiceLayout,
      @NonNull ConstraintLayout settingsFuelTankButton, @NonNull ImageView settingsFuelTankImage,
      @NonNull Toolbar toolbar, @NonNull SwitchCompat useAllLimitSwitcher,
      @NonNull LinearLayout useAllLimitSwitcherLayout,
      @NonNull TextView warningAboutBalance) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.errorMessageText = errorMessageText;
    this.fuelTankSettings = fuelTankSettings;
    this.fuelTankSwitcher = fuelTankSwitcher;
    this.fuelTankSwitcherLayout = fuelTankSwitcherLayout;
    this.hotButtonsLitersLayout = hotButtonsLitersLayout;
    this.hotButtonsRubblesLayout = hotButtonsRubblesLayout;
    this.orderLitresEditLayout = orderLitresEditLayout;
    this.orderLitresEditText = orderLitresEditText;
    this.orderRubblesEditLayout = orderRubblesEditLayout;
    this.orderRubblesEditText = orderRubblesEditText;
    this.serviceChoiceLayout = serviceChoiceLayout;
    this.settingsFuelTankButton = settingsFuelTankButton;
    this.settingsFuelTankImage = settingsFuelTankImage;
    this.toolbar = toolbar;
    this.useAllLimitSwitcher = useAllLimitSwitcher;
    this.useAllLimitSwitcherLayout = useAllLimitSwitcherLayout;
    this.warningAboutBalance = warningAboutBalance;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout's real type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only lets the inflater build
    // LayoutParams that suit it. Attaching is done by hand below so that bind gets the inflated
    // root; when LayoutInflater attaches the view itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_payments_select_amount, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent, so
   * when several views are missing, this order decides which ID the error names.
   */
  @NonNull
  public static FragmentPaymentsSelectAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves this labelled block with id still holding the ID that was not found. Every
    // break follows an assignment to id, which lets the code after the block read it. Only the
    // success path returns from inside the block.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById yields null when no child with this ID exists, and the check below turns
      // that into a break.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.errorMessageText;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.fuelTankSettings;
      LinearLayout fuelTankSettings = ViewBindings.findChildViewById(rootView, id);
      if (fuelTankSettings == null) {
        break missingId;
      }

      id = R.id.fuelTankSwitcher;
      SwitchCompat fuelTankSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (fuelTankSwitcher == null) {
        break missingId;
      }

      id = R.id.fuelTankSwitcherLayout;
      LinearLayout fuelTankSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelTankSwitcherLayout == null) {
        break missingId;
      }

      id = R.id.hot_buttons_liters_layout;
      RecyclerView hotButtonsLitersLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotButtonsLitersLayout == null) {
        break missingId;
      }

      id = R.id.hotButtonsRubblesLayout;
      RecyclerView hotButtonsRubblesLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotButtonsRubblesLayout == null) {
        break missingId;
      }

      id = R.id.orderLitresEditLayout;
      TextInputLayout orderLitresEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLitresEditLayout == null) {
        break missingId;
      }

      id = R.id.orderLitresEditText;
      TextInputEditText orderLitresEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderLitresEditText == null) {
        break missingId;
      }

      id = R.id.orderRubblesEditLayout;
      TextInputLayout orderRubblesEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRubblesEditLayout == null) {
        break missingId;
      }

      id = R.id.orderRubblesEditText;
      TextInputEditText orderRubblesEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderRubblesEditText == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than looked up by ID, so id is left unchanged. A
      // root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error, after the eleven lookups above have already passed.
      ConstraintLayout serviceChoiceLayout = (ConstraintLayout) rootView;

      id = R.id.settings_fuel_tank_button;
      ConstraintLayout settingsFuelTankButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsFuelTankButton == null) {
        break missingId;
      }

      id = R.id.settings_fuel_tank_image;
      ImageView settingsFuelTankImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsFuelTankImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useAllLimitSwitcher;
      SwitchCompat useAllLimitSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (useAllLimitSwitcher == null) {
        break missingId;
      }

      id = R.id.useAllLimitSwitcherLayout;
      LinearLayout useAllLimitSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (useAllLimitSwitcherLayout == null) {
        break missingId;
      }

      id = R.id.warningAboutBalance;
      TextView warningAboutBalance = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutBalance == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; rootView is cast again for the constructor's
      // root parameter.
      return new FragmentPaymentsSelectAmountBinding((ConstraintLayout) rootView, btnNext,
          errorMessageText, fuelTankSettings, fuelTankSwitcher, fuelTankSwitcherLayout,
          hotButtonsLitersLayout, hotButtonsRubblesLayout, orderLitresEditLayout,
          orderLitresEditText, orderRubblesEditLayout, orderRubblesEditText, serviceChoiceLayout,
          settingsFuelTankButton, settingsFuelTankImage, toolbar, useAllLimitSwitcher,
          useAllLimitSwitcherLayout, warningAboutBalance);
    }
    // getResourceName gives the full package:type/entry name of the failed ID. Example: if the
    // layout had every view except the toolbar, all the lookups before it pass, id equals
    // R.id.toolbar when the block is left, and the message ends with toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception reports a layout that lacks a view this class requires, not a null argument
    // from the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
