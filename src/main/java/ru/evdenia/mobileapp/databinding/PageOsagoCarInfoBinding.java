/*
 * Binds the page_osago_car_info layout to typed fields for a car details form. inflate turns the
 * layout resource into a view tree under a NestedScrollView root, optionally attaches it to a
 * parent, and passes it to bind. bind resolves twenty child views by id in a fixed order: nine
 * text-input pairs, an inner LinearLayout and a switch. bind either returns a binding holding all
 * of them or throws with the name of the first id it could not find. The fields are public and
 * final, so callers read and configure the widgets directly once a binding exists.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

/**
 * Holds only references. Reading input values, validation and listeners are left to whoever owns
 * the binding.
 */
public final class PageOsagoCarInfoBinding implements ViewBinding {
  /**
   * The scrolling container at the top of the layout, returned by getRoot. It is private so
   * callers go through the ViewBinding interface for the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each form entry comes as two fields: the editable text view and the Material TextInputLayout
   * wrapping it, which can show a hint or error for that entry. Both members of each pair are
   * looked up separately in bind.
   */
  @NonNull
  public final TextInputEditText carCategoryEditText;

  @NonNull
  public final TextInputLayout carCategoryInputLayout;

  @NonNull
  public final TextInputEditText carMakerEditText;

  @NonNull
  public final TextInputLayout carMakerInputLayout;

  @NonNull
  public final TextInputEditText carModelEditText;

  @NonNull
  public final TextInputLayout carModelInputLayout;

  @NonNull
  public final TextInputEditText carNumberEditText;

  @NonNull
  public final TextInputLayout carNumberInputLayout;

  @NonNull
  public final TextInputEditText carPowerEditText;

  @NonNull
  public final TextInputLayout carPowerInputLayout;

  @NonNull
  public final TextInputEditText carWeightEditText;

  @NonNull
  public final TextInputLayout carWeightInputLayout;

  @NonNull
  public final TextInputEditText manufactureYearEditText;

  @NonNull
  public final TextInputLayout manufactureYearInputLayout;

  /**
   * A LinearLayout found by id beneath the NestedScrollView root. It is separate from the root
   * itself, which bind casts rather than looks up.
   */
  @NonNull
  public final LinearLayout osagoInsuranceCarInfoPage;

  @NonNull
  public final TextInputEditText passengerCountEditText;

  @NonNull
  public final TextInputLayout passengerCountInputLayout;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final TextInputLayout regionInputLayout;

  /**
   * The only non-text input on the page, a Material on/off switch. Its checked state is read and
   * set directly through this field.
   */
  @NonNull
  public final SwitchMaterial withTrailerSwitch;

  /**
   * Private, so only bind builds instances, after checking that every one of the twenty views is
   * non-null. The argument order must match the order bind passes them.
   */
  private PageOsagoCarInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText carCategoryEditText,
      @NonNull TextInputLayout carCategoryInputLayout,
      @NonNull TextInputEditText carMakerEditText, @NonNull TextInputLayout carMakerInputLayout,
      @NonNull TextInputEditText carModelEditText, @NonNull TextInputLayout carModelInputLayout,
      @NonNull TextInputEditText carNumberEditText, @NonNull TextInputLayout carNumberInputLayout,
      @NonNull TextInputEditText carPowerEditText, @NonNull TextInputLayout carPowerInputLayout,
      @NonNull TextInputEditText carWeightEditText, @NonNull TextInputLayout carWeightInputLayout,
      @NonNull TextInputEditText manufactureYearEditText,
      @NonNull TextInputLayout manufactureYearInputLayout,
      @NonNull LinearLayout osagoInsuranceCarInfoPage,
      @NonNull TextInputEditText passengerCountEditText,
      @NonNull TextInputLayout passengerCountInputLayout, @NonNull TextInputEditText regionEditText,
      @NonNull TextInputLayout regionInputLayout, @NonNull SwitchMaterial withTrailerSwitch) {
    this.rootView = rootView;
    this.carCategoryEditText = carCategoryEditText;
    this.carCategoryInputLayout = carCategoryInputLayout;
    this.carMakerEditText = carMakerEditText;
    this.carMakerInputLayout = carMakerInputLayout;
    this.carModelEditText = carModelEditText;
    this.carModelInputLayout = carModelInputLayout;
    this.carNumberEditText = carNumberEditText;
    this.carNumberInputLayout = carNumberInputLayout;
    this.carPowerEditText = carPowerEditText;
    this.carPowerInputLayout = carPowerInputLayout;
    this.carWeightEditText = carWeightEditText;
    this.carWeightInputLayout = carWeightInputLayout;
    this.manufactureYearEditText = manufactureYearEditText;
    this.manufactureYearInputLayout = manufactureYearInputLayout;
    this.osagoInsuranceCarInfoPage = osagoInsuranceCarInfoPage;
    this.passengerCountEditText = passengerCountEditText;
    this.passengerCountInputLayout = passengerCountInputLayout;
    this.regionEditText = regionEditText;
    this.regionInputLayout = regionInputLayout;
    this.withTrailerSwitch = withTrailerSwitch;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   * The caller places getRoot() itself.
   */
  @NonNull
  public static PageOsagoCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so a given parent only shapes layout params during
   * inflation, and addView does the attaching. Passing attachToParent true with a null parent
   * throws NullPointerException from addView.
   */
  @NonNull
  public static PageOsagoCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_osago_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOsagoCarInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a lookup fails and control leaves the block, id
    // still names the failed view.
    int id;
    // A break anywhere in this labeled block skips the return and lands on the error path.
    // Finishing the block means every view was found.
    missingId: {
      // Order matters for diagnostics. For example, if carCategoryEditText and
      // carCategoryInputLayout are found but carMakerEditText is not, the error names
      // carMakerEditText and the remaining ids are not checked.
      id = R.id.carCategoryEditText;
      TextInputEditText carCategoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (carCategoryEditText == null) {
        break missingId;
      }

      id = R.id.carCategoryInputLayout;
      TextInputLayout carCategoryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (carCategoryInputLayout == null) {
        break missingId;
      }

      id = R.id.carMakerEditText;
      TextInputEditText carMakerEditText = ViewBindings.findChildViewById(rootView, id);
      if (carMakerEditText == null) {
        break missingId;
      }

      id = R.id.carMakerInputLayout;
      TextInputLayout carMakerInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (carMakerInputLayout == null) {
        break missingId;
      }

      id = R.id.carModelEditText;
      TextInputEditText carModelEditText = ViewBindings.findChildViewById(rootView, id);
      if (carModelEditText == null) {
        break missingId;
      }

      id = R.id.carModelInputLayout;
      TextInputLayout carModelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelInputLayout == null) {
        break missingId;
      }

      id = R.id.carNumberEditText;
      TextInputEditText carNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (carNumberEditText == null) {
        break missingId;
      }

      id = R.id.carNumberInputLayout;
      TextInputLayout carNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (carNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.carPowerEditText;
      TextInputEditText carPowerEditText = ViewBindings.findChildViewById(rootView, id);
      if (carPowerEditText == null) {
        break missingId;
      }

      id = R.id.carPowerInputLayout;
      TextInputLayout carPowerInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (carPowerInputLayout == null) {
        break missingId;
      }

      id = R.id.carWeightEditText;
      TextInputEditText carWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (carWeightEditText == null) {
        break missingId;
      }

      id = R.id.carWeightInputLayout;
      TextInputLayout carWeightInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (carWeightInputLayout == null) {
        break missingId;
      }

      id = R.id.manufactureYearEditText;
      TextInputEditText manufactureYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (manufactureYearEditText == null) {
        break missingId;
      }

      id = R.id.manufactureYearInputLayout;
      TextInputLayout manufactureYearInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manufactureYearInputLayout == null) {
        break missingId;
      }

      // This inner container is looked up by id like the input widgets. A layout that drops it
      // fails binding even if every input is present.
      id = R.id.osagoInsuranceCarInfoPage;
      LinearLayout osagoInsuranceCarInfoPage = ViewBindings.findChildViewById(rootView, id);
      if (osagoInsuranceCarInfoPage == null) {
        break missingId;
      }

      id = R.id.passengerCountEditText;
      TextInputEditText passengerCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountEditText == null) {
        break missingId;
      }

      id = R.id.passengerCountInputLayout;
      TextInputLayout passengerCountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountInputLayout == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      TextInputEditText regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.regionInputLayout;
      TextInputLayout regionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionInputLayout == null) {
        break missingId;
      }

      // The switch is checked last, so a layout missing both an earlier field and the switch
      // reports the earlier field.
      id = R.id.withTrailerSwitch;
      SwitchMaterial withTrailerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (withTrailerSwitch == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a NestedScrollView
      // throws ClassCastException here, not the missing-view exception.
      return new PageOsagoCarInfoBinding((NestedScrollView) rootView, carCategoryEditText,
          carCategoryInputLayout, carMakerEditText, carMakerInputLayout, carModelEditText,
          carModelInputLayout, carNumberEditText, carNumberInputLayout, carPowerEditText,
          carPowerInputLayout, carWeightEditText, carWeightInputLayout, manufactureYearEditText,
          manufactureYearInputLayout, osagoInsuranceCarInfoPage, passengerCountEditText,
          passengerCountInputLayout, regionEditText, regionInputLayout, withTrailerSwitch);
    }
    // getResourceName yields the package:type/entry form of the numeric id, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as NullPointerException carrying that name, instead of a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
