/*
 * Holds typed references to the views in the fragment_locator_extended_filters layout, so callers
 * read fields instead of searching the view hierarchy themselves. A binding is created through
 * inflate, which builds the layout from resources and hands the new root to bind, or through bind
 * directly for a hierarchy that already exists. bind looks up each view by id under the root and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id. A
 * binding therefore exists only when every lookup has succeeded. Apart from these final references
 * the object keeps no state, and getRoot gives back the root RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import ru.evdenia.mobileapp.R;

/**
 * Instances cannot change: every reference is final and is set once by the private constructor,
 * which only bind calls.
 */
public final class FragmentLocatorExtendedFiltersBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The cast in bind requires it to be a RelativeLayout, and callers
   * can reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled from the child whose R.id has the same name. Each is non-null
   * once the binding exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final Chip barCodePayChip;

  @NonNull
  public final ChipGroup brandFilterChipGroup;

  @NonNull
  public final LinearLayout brandFiltersContainer;

  @NonNull
  public final TextInputEditText brandSearchEditText;

  /**
   * The field name matches the id R.id.carWahFiltersContainer that bind searches for, so the
   * field, the id and the lookup must be changed together to stay matched.
   */
  @NonNull
  public final LinearLayout carWahFiltersContainer;

  @NonNull
  public final ChipGroup carWashAbilityFilterChipGroup;

  @NonNull
  public final LinearLayout carWashAbilityFiltersContainer;

  @NonNull
  public final ChipGroup carWashMinGateHeightFilterChipGroup;

  @NonNull
  public final LinearLayout carWashMinGateHeightFiltersContainer;

  @NonNull
  public final ChipGroup carWashServiceFilterChipGroup;

  @NonNull
  public final LinearLayout carWashServiceFiltersContainer;

  @NonNull
  public final Chip couponChip;

  @NonNull
  public final ChipGroup fuelFilterChipGroup;

  @NonNull
  public final LinearLayout fuelFiltersContainer;

  @NonNull
  public final Chip isWorkingNowGroupChip;

  @NonNull
  public final Chip minGateHeightPassengerCarChip;

  @NonNull
  public final Chip minGateHeightTruckChip;

  @NonNull
  public final Chip minGateHeightWagonChip;

  @NonNull
  public final Chip paymentFromCarChip;

  /**
   * Typed as FrameLayout rather than a progress widget, so callers get only FrameLayout methods.
   * The view with this id in the layout must be a FrameLayout for bind to assign it.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView resetFiltersButton;

  @NonNull
  public final Chip showAzsAgzsGroupChip;

  @NonNull
  public final Chip showCarWashGroupChip;

  @NonNull
  public final Chip showTireGroupChip;

  @NonNull
  public final LinearLayout tireAdditionalServicesContainer;

  @NonNull
  public final LinearLayout tireFilterParametersContainer;

  @NonNull
  public final LinearLayout tireFiltersContainer;

  @NonNull
  public final Chip tireServiceSeasonStorageChip;

  @NonNull
  public final Chip tireTypePassengerCarChip;

  @NonNull
  public final Chip tireTypeSpecialEquipmentChip;

  @NonNull
  public final Chip tireTypeTruckChip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final LinearLayout workingTimeFiltersContainer;

  @NonNull
  public final Chip writeChangesOnCardChip;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument unchanged and
   * checks nothing itself, relying on bind having already rejected missing views.
   */
  private FragmentLocatorExtendedFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull Chip barCodePayChip,
      @NonNull ChipGroup brandFilterChipGroup, @NonNull LinearLayout brandFiltersContainer,
      @NonNull TextInputEditText brandSearchEditText,
      @NonNull LinearLayout carWahFiltersContainer,
      @NonNull ChipGroup carWashAbilityFilterChipGroup,
      @NonNull LinearLayout carWashAbilityFiltersContainer,
      @NonNull ChipGroup carWashMinGateHeightFilterChipGroup,
      @NonNull LinearLayout carWashMinGateHeightFiltersContainer,
      @NonNull ChipGroup carWashServiceFilterChipGroup,
      @NonNull LinearLayout carWashServiceFiltersContainer, @NonNull Chip couponChip,
      @NonNull ChipGroup fuelFilterChipGroup, @NonNull LinearLayout fuelFiltersContainer,
      @NonNull Chip isWorkingNowGroupChip, @NonNull Chip minGateHeightPassengerCarChip,
      @NonNull Chip minGateHeightTruckChip, @NonNull Chip minGateHeightWagonChip,
      @NonNull Chip paymentFromCarChip, @NonNull FrameLayout progressBar,
      @NonNull TextView resetFiltersButton, @NonNull Chip showAzsAgzsGroupChip,
      @NonNull Chip showCarWashGroupChip, @NonNull Chip showTireGroupChip,
      @NonNull LinearLayout tireAdditionalServicesContainer,
      @NonNull LinearLayout tireFilterParametersContainer,
      @NonNull LinearLayout tireFiltersContainer, @NonNull Chip tireServiceSeasonStorageChip,
      @NonNull Chip tireTypePassengerCarChip, @NonNull Chip tireTypeSpecialEquipmentChip,
      @NonNull Chip tireTypeTruckChip, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull LinearLayout workingTimeFiltersContainer,
      @NonNull Chip writeChangesOnCardChip) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.barCodePayChip = barCodePayChip;
    this.brandFilterChipGroup = brandFilterChipGroup;
    this.brandFiltersContainer = brandFiltersContainer;
    this.brandSearchEditText = brandSearchEditText;
    this.carWahFiltersContainer = carWahFiltersContainer;
    this.carWashAbilityFilterChipGroup = carWashAbilityFilterChipGroup;
    this.carWashAbilityFiltersContainer = carWashAbilityFiltersContainer;
    this.carWashMinGateHeightFilterChipGroup = carWashMinGateHeightFilterChipGroup;
    this.carWashMinGateHeightFiltersContainer = carWashMinGateHeightFiltersContainer;
    this.carWashServiceFilterChipGroup = carWashServiceFilterChipGroup;
    this.carWashServiceFiltersContainer = carWashServiceFiltersContainer;
    this.couponChip = couponChip;
    this.fuelFilterChipGroup = fuelFilterChipGroup;
    this.fuelFiltersContainer = fuelFiltersContainer;
    this.isWorkingNowGroupChip = isWorkingNowGroupChip;
    this.minGateHeightPassengerCarChip = minGateHeightPassengerCarChip;
    this.minGateHeightTruckChip = minGateHeightTruckChip;
    this.minGateHeightWagonChip = minGateHeightWagonChip;
    this.paymentFromCarChip = paymentFromCarChip;
    this.progressBar = progressBar;
    this.resetFiltersButton = resetFiltersButton;
    this.showAzsAgzsGroupChip = showAzsAgzsGroupChip;
    this.showCarWashGroupChip = showCarWashGroupChip;
    this.showTireGroupChip = showTireGroupChip;
    this.tireAdditionalServicesContainer = tireAdditionalServicesContainer;
    this.tireFilterParametersContainer = tireFilterParametersContainer;
    this.tireFiltersContainer = tireFiltersContainer;
    this.tireServiceSeasonStorageChip = tireServiceSeasonStorageChip;
    this.tireTypePassengerCarChip = tireTypePassengerCarChip;
    this.tireTypeSpecialEquipmentChip = tireTypeSpecialEquipmentChip;
    this.tireTypeTruckChip = tireTypeTruckChip;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.workingTimeFiltersContainer = workingTimeFiltersContainer;
    this.writeChangesOnCardChip = writeChangesOnCardChip;
  }

  /**
   * Returns the same RelativeLayout object that was passed to bind, which is the view a caller
   * attaches or displays.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocatorExtendedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout params on the layout's root element are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocatorExtendedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so LayoutInflater returns the new layout root rather than
    // parent. Parent is used only to build layout params for that root. Attaching, when requested,
    // is done on the next step.
    View root = inflater.inflate(R.layout.fragment_locator_extended_filters, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Looks views up in a fixed order that follows the field names alphabetically, using the labeled
   * block missingId as an early exit. For example, if both couponChip and toolbar are absent, the
   * break happens at couponChip, and the exception names only that id.
   */
  @NonNull
  public static FragmentLocatorExtendedFiltersBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applyFiltersButton;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the declared type, so a view of a different class fails with ClassCastException
      // here instead of taking the break.
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.barCodePayChip;
      Chip barCodePayChip = ViewBindings.findChildViewById(rootView, id);
      if (barCodePayChip == null) {
        break missingId;
      }

      id = R.id.brandFilterChipGroup;
      ChipGroup brandFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.brandFiltersContainer;
      LinearLayout brandFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandFiltersContainer == null) {
        break missingId;
      }

      id = R.id.brandSearchEditText;
      TextInputEditText brandSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (brandSearchEditText == null) {
        break missingId;
      }

      id = R.id.carWahFiltersContainer;
      LinearLayout carWahFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (carWahFiltersContainer == null) {
        break missingId;
      }

      id = R.id.carWashAbilityFilterChipGroup;
      ChipGroup carWashAbilityFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (carWashAbilityFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.carWashAbilityFiltersContainer;
      LinearLayout carWashAbilityFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (carWashAbilityFiltersContainer == null) {
        break missingId;
      }

      id = R.id.carWashMinGateHeightFilterChipGroup;
      ChipGroup carWashMinGateHeightFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (carWashMinGateHeightFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.carWashMinGateHeightFiltersContainer;
      LinearLayout carWashMinGateHeightFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (carWashMinGateHeightFiltersContainer == null) {
        break missingId;
      }

      id = R.id.carWashServiceFilterChipGroup;
      ChipGroup carWashServiceFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (carWashServiceFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.carWashServiceFiltersContainer;
      LinearLayout carWashServiceFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (carWashServiceFiltersContainer == null) {
        break missingId;
      }

      id = R.id.couponChip;
      Chip couponChip = ViewBindings.findChildViewById(rootView, id);
      if (couponChip == null) {
        break missingId;
      }

      id = R.id.fuelFilterChipGroup;
      ChipGroup fuelFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.fuelFiltersContainer;
      LinearLayout fuelFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelFiltersContainer == null) {
        break missingId;
      }

      id = R.id.isWorkingNowGroupChip;
      Chip isWorkingNowGroupChip = ViewBindings.findChildViewById(rootView, id);
      if (isWorkingNowGroupChip == null) {
        break missingId;
      }

      id = R.id.minGateHeightPassengerCarChip;
      Chip minGateHeightPassengerCarChip = ViewBindings.findChildViewById(rootView, id);
      if (minGateHeightPassengerCarChip == null) {
        break missingId;
      }

      id = R.id.minGateHeightTruckChip;
      Chip minGateHeightTruckChip = ViewBindings.findChildViewById(rootView, id);
      if (minGateHeightTruckChip == null) {
        break missingId;
      }

      id = R.id.minGateHeightWagonChip;
      Chip minGateHeightWagonChip = ViewBindings.findChildViewById(rootView, id);
      if (minGateHeightWagonChip == null) {
        break missingId;
      }

      id = R.id.paymentFromCarChip;
      Chip paymentFromCarChip = ViewBindings.findChildViewById(rootView, id);
      if (paymentFromCarChip == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetFiltersButton;
      TextView resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      id = R.id.showAzsAgzsGroupChip;
      Chip showAzsAgzsGroupChip = ViewBindings.findChildViewById(rootView, id);
      if (showAzsAgzsGroupChip == null) {
        break missingId;
      }

      id = R.id.showCarWashGroupChip;
      Chip showCarWashGroupChip = ViewBindings.findChildViewById(rootView, id);
      if (showCarWashGroupChip == null) {
        break missingId;
      }

      id = R.id.showTireGroupChip;
      Chip showTireGroupChip = ViewBindings.findChildViewById(rootView, id);
      if (showTireGroupChip == null) {
        break missingId;
      }

      id = R.id.tireAdditionalServicesContainer;
      LinearLayout tireAdditionalServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tireAdditionalServicesContainer == null) {
        break missingId;
      }

      id = R.id.tireFilterParametersContainer;
      LinearLayout tireFilterParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (tireFilterParametersContainer == null) {
        break missingId;
      }

      id = R.id.tireFiltersContainer;
      LinearLayout tireFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (tireFiltersContainer == null) {
        break missingId;
      }

      id = R.id.tireServiceSeasonStorageChip;
      Chip tireServiceSeasonStorageChip = ViewBindings.findChildViewById(rootView, id);
      if (tireServiceSeasonStorageChip == null) {
        break missingId;
      }

      id = R.id.tireTypePassengerCarChip;
      Chip tireTypePassengerCarChip = ViewBindings.findChildViewById(rootView, id);
      if (tireTypePassengerCarChip == null) {
        break missingId;
      }

      id = R.id.tireTypeSpecialEquipmentChip;
      Chip tireTypeSpecialEquipmentChip = ViewBindings.findChildViewById(rootView, id);
      if (tireTypeSpecialEquipmentChip == null) {
        break missingId;
      }

      id = R.id.tireTypeTruckChip;
      Chip tireTypeTruckChip = ViewBindings.findChildViewById(rootView, id);
      if (tireTypeTruckChip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.workingTimeFiltersContainer;
      LinearLayout workingTimeFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeFiltersContainer == null) {
        break missingId;
      }

      // Last lookup. To add a view, put a lookup like this one before the return, add a matching
      // constructor parameter and field, and keep the fixed order so the error reporting stays
      // predictable.
      id = R.id.writeChangesOnCardChip;
      Chip writeChangesOnCardChip = ViewBindings.findChildViewById(rootView, id);
      if (writeChangesOnCardChip == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The lookups never check the cast of
      // rootView to RelativeLayout, so a root of another type fails here with ClassCastException
      // rather than the missing-view exception.
      return new FragmentLocatorExtendedFiltersBinding((RelativeLayout) rootView, applyFiltersButton,
          barCodePayChip, brandFilterChipGroup, brandFiltersContainer, brandSearchEditText,
          carWahFiltersContainer, carWashAbilityFilterChipGroup, carWashAbilityFiltersContainer,
          carWashMinGateHeightFilterChipGroup, carWashMinGateHeightFiltersContainer,
          carWashServiceFilterChipGroup, carWashServiceFiltersContainer, couponChip,
          fuelFilterChipGroup, fuelFiltersContainer, isWorkingNowGroupChip,
          minGateHeightPassengerCarChip, minGateHeightTruckChip, minGateHeightWagonChip,
          paymentFromCarChip, progressBar, resetFiltersButton, showAzsAgzsGroupChip,
          showCarWashGroupChip, showTireGroupChip, tireAdditionalServicesContainer,
          tireFilterParametersContainer, tireFiltersContainer, tireServiceSeasonStorageChip,
          tireTypePassengerCarChip, tireTypeSpecialEquipmentChip, tireTypeTruckChip, toolbar,
          toolbarContainer, workingTimeFiltersContainer, writeChangesOnCardChip);
    }
    // Control reaches this point only through a break, so id still holds the missing view's id.
    // getResourceName turns it into the full resource name for the message, and throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch other exception
    // types will not intercept it. The resource name is appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
