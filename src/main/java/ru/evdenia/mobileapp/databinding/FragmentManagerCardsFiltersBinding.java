/*
 * Wraps the tree of R.layout.fragment_manager_cards_filters in an object whose final fields point
 * straight at its buttons, switches, icons and filter rows, so callers need no repeated
 * findViewById calls. Control enters through an inflate overload, which inflates the layout and
 * hands the root to bind, or through bind directly for a tree inflated elsewhere. bind looks up
 * each required id under the root and calls the private constructor only after all of them are
 * found with the expected classes. The first id that cannot be found ends in a
 * NullPointerException that names it, and the root must be a RelativeLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.evdenia.mobileapp.R;

/**
 * Instances never change: every view reference is set once in the constructor and the class is
 * final, so a binding describes one inflated tree for its whole life, and a new tree needs a new
 * binding.
 */
public final class FragmentManagerCardsFiltersBinding implements ViewBinding {
  /**
   * The root that bind received, cast there to RelativeLayout, kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind leaves with an
   * exception before the constructor if any lookup fails; callers need no null checks.
   */
  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final LinearLayout carsFilterLayout;

  @NonNull
  public final TextView clearFilterButton;

  @NonNull
  public final LinearLayout departmentFilterLayout;

  @NonNull
  public final LinearLayout employeeFilterLayout;

  @NonNull
  public final LinearLayout expiredAttributeFilterLayout;

  @NonNull
  public final LinearLayout filterCounterLayout;

  @NonNull
  public final LinearLayout filtersContentLayout;

  /**
   * ImageView fields accept any ImageView subclass the layout declares under these ids, since bind
   * only checks that the found view can be assigned to the field's type.
   */
  @NonNull
  public final ImageView isCarsFilterSelectedIcon;

  @NonNull
  public final ImageView isDepartmentFilterSelectedIcon;

  @NonNull
  public final ImageView isEmployeeFilterSelectedIcon;

  /**
   * Typed as SwitchMaterial, so the layout must declare that Material component or a subclass
   * under this id; a plain platform Switch would make bind fail with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial isExpiredCardSwitcher;

  @NonNull
  public final SwitchMaterial isNoPhoneNumberAttachedSwitcher;

  @NonNull
  public final SwitchMaterial isNoWorkTimeCardSwitcher;

  @NonNull
  public final ImageView isProductNameFilterSelectedIcon;

  @NonNull
  public final ImageView isServiceFilterSelectedIcon;

  @NonNull
  public final ImageView isStatusFilterSelectedIcon;

  @NonNull
  public final SwitchMaterial isVirtualCardSwitcher;

  @NonNull
  public final LinearLayout noPhoneNumberAttachedAttributeFilterLayout;

  @NonNull
  public final LinearLayout noWorkTimeAttributeFilterLayout;

  @NonNull
  public final LinearLayout productNameFilterLayout;

  @NonNull
  public final TextView selectedFiltersCounterTextView;

  @NonNull
  public final LinearLayout serviceFilterLayout;

  @NonNull
  public final LinearLayout statusFilterLayout;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar; the two classes are
   * unrelated, so the layout must use the AppCompat one for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout virtualCardAttributeFilterLayout;

  /**
   * Private so that bind is the only way in; it only stores references and checks nothing, relying
   * on bind having verified each argument.
   */
  private FragmentManagerCardsFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull LinearLayout carsFilterLayout,
      @NonNull TextView clearFilterButton, @NonNull LinearLayout departmentFilterLayout,
      @NonNull LinearLayout employeeFilterLayout, @NonNull LinearLayout expiredAttributeFilterLayout,
      @NonNull LinearLayout filterCounterLayout, @NonNull LinearLayout filtersContentLayout,
      @NonNull ImageView isCarsFilterSelectedIcon, @NonNull ImageView isDepartmentFilterSelectedIcon,
      @NonNull ImageView isEmployeeFilterSelectedIcon, @NonNull SwitchMaterial isExpiredCardSwitcher,
      @NonNull SwitchMaterial isNoPhoneNumberAttachedSwitcher,
      @NonNull SwitchMaterial isNoWorkTimeCardSwitcher,
      @NonNull ImageView isProductNameFilterSelectedIcon,
      @NonNull ImageView isServiceFilterSelectedIcon,
      @NonNull ImageView isStatusFilterSelectedIcon, @NonNull SwitchMaterial isVirtualCardSwitcher,
      @NonNull LinearLayout noPhoneNumberAttachedAttributeFilterLayout,
      @NonNull LinearLayout noWorkTimeAttributeFilterLayout,
      @NonNull LinearLayout productNameFilterLayout,
      @NonNull TextView selectedFiltersCounterTextView, @NonNull LinearLayout serviceFilterLayout,
      @NonNull LinearLayout statusFilterLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout virtualCardAttributeFilterLayout) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.carsFilterLayout = carsFilterLayout;
    this.clearFilterButton = clearFilterButton;
    this.departmentFilterLayout = departmentFilterLayout;
    this.employeeFilterLayout = employeeFilterLayout;
    this.expiredAttributeFilterLayout = expiredAttributeFilterLayout;
    this.filterCounterLayout = filterCounterLayout;
    this.filtersContentLayout = filtersContentLayout;
    this.isCarsFilterSelectedIcon = isCarsFilterSelectedIcon;
    this.isDepartmentFilterSelectedIcon = isDepartmentFilterSelectedIcon;
    this.isEmployeeFilterSelectedIcon = isEmployeeFilterSelectedIcon;
    this.isExpiredCardSwitcher = isExpiredCardSwitcher;
    this.isNoPhoneNumberAttachedSwitcher = isNoPhoneNumberAttachedSwitcher;
    this.isNoWorkTimeCardSwitcher = isNoWorkTimeCardSwitcher;
    this.isProductNameFilterSelectedIcon = isProductNameFilterSelectedIcon;
    this.isServiceFilterSelectedIcon = isServiceFilterSelectedIcon;
    this.isStatusFilterSelectedIcon = isStatusFilterSelectedIcon;
    this.isVirtualCardSwitcher = isVirtualCardSwitcher;
    this.noPhoneNumberAttachedAttributeFilterLayout = noPhoneNumberAttachedAttributeFilterLayout;
    this.noWorkTimeAttributeFilterLayout = noWorkTimeAttributeFilterLayout;
    this.productNameFilterLayout = productNameFilterLayout;
    this.selectedFiltersCounterTextView = selectedFiltersCounterTextView;
    this.serviceFilterLayout = serviceFilterLayout;
    this.statusFilterLayout = statusFilterLayout;
    this.toolbar = toolbar;
    this.virtualCardAttributeFilterLayout = virtualCardAttributeFilterLayout;
  }

  /**
   * Returns the same root object that bind received, narrowed from the View declared by
   * ViewBinding to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the tree is inflated detached, and the inflater does not turn the root's
   * layout_ attributes into LayoutParams, so those take effect only once some container adds the
   * root.
   */
  @NonNull
  public static FragmentManagerCardsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after inflation.
   */
  @NonNull
  public static FragmentManagerCardsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent while still returning the layout's own root; with true it would return the parent
    // instead, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_manager_cards_filters, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root whether or not it
      // ends up attached.
      parent.addView(root);
    }
    // bind does all of the checking, so trees from either inflate overload get the same lookups
    // and the same failure.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, so it can also bind a tree inflated
   * elsewhere; it checks the ids in a fixed order, alphabetical by name, and stops at the first
   * one that cannot be found.
   */
  @NonNull
  public static FragmentManagerCardsFiltersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is written
    // before each lookup so that, after the jump, it still holds the id that was not found.
    missingId: {
      id = R.id.applyFiltersButton;
      // findChildViewById returns null when nothing under rootView has the id; its generic result
      // is checked only by this assignment, so a view of another class under the id throws
      // ClassCastException instead of taking the error path.
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.carsFilterLayout;
      LinearLayout carsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (carsFilterLayout == null) {
        break missingId;
      }

      id = R.id.clearFilterButton;
      TextView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.departmentFilterLayout;
      LinearLayout departmentFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentFilterLayout == null) {
        break missingId;
      }

      id = R.id.employeeFilterLayout;
      LinearLayout employeeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeFilterLayout == null) {
        break missingId;
      }

      id = R.id.expiredAttributeFilterLayout;
      LinearLayout expiredAttributeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredAttributeFilterLayout == null) {
        break missingId;
      }

      id = R.id.filterCounterLayout;
      LinearLayout filterCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCounterLayout == null) {
        break missingId;
      }

      id = R.id.filtersContentLayout;
      LinearLayout filtersContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersContentLayout == null) {
        break missingId;
      }

      id = R.id.isCarsFilterSelectedIcon;
      ImageView isCarsFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isCarsFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isDepartmentFilterSelectedIcon;
      ImageView isDepartmentFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isDepartmentFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isEmployeeFilterSelectedIcon;
      ImageView isEmployeeFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isEmployeeFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isExpiredCardSwitcher;
      SwitchMaterial isExpiredCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (isExpiredCardSwitcher == null) {
        break missingId;
      }

      id = R.id.isNoPhoneNumberAttachedSwitcher;
      SwitchMaterial isNoPhoneNumberAttachedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (isNoPhoneNumberAttachedSwitcher == null) {
        break missingId;
      }

      id = R.id.isNoWorkTimeCardSwitcher;
      SwitchMaterial isNoWorkTimeCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (isNoWorkTimeCardSwitcher == null) {
        break missingId;
      }

      id = R.id.isProductNameFilterSelectedIcon;
      ImageView isProductNameFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isProductNameFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isServiceFilterSelectedIcon;
      ImageView isServiceFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isServiceFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isStatusFilterSelectedIcon;
      ImageView isStatusFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isStatusFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isVirtualCardSwitcher;
      SwitchMaterial isVirtualCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (isVirtualCardSwitcher == null) {
        break missingId;
      }

      id = R.id.noPhoneNumberAttachedAttributeFilterLayout;
      LinearLayout noPhoneNumberAttachedAttributeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPhoneNumberAttachedAttributeFilterLayout == null) {
        break missingId;
      }

      id = R.id.noWorkTimeAttributeFilterLayout;
      LinearLayout noWorkTimeAttributeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (noWorkTimeAttributeFilterLayout == null) {
        break missingId;
      }

      id = R.id.productNameFilterLayout;
      LinearLayout productNameFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameFilterLayout == null) {
        break missingId;
      }

      id = R.id.selectedFiltersCounterTextView;
      TextView selectedFiltersCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersCounterTextView == null) {
        break missingId;
      }

      id = R.id.serviceFilterLayout;
      LinearLayout serviceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterLayout == null) {
        break missingId;
      }

      id = R.id.statusFilterLayout;
      LinearLayout statusFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.virtualCardAttributeFilterLayout;
      LinearLayout virtualCardAttributeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardAttributeFilterLayout == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast requires the layout root to be a
      // RelativeLayout; any other root, even one holding all the ids, throws ClassCastException
      // here.
      return new FragmentManagerCardsFiltersBinding((RelativeLayout) rootView, applyFiltersButton,
          carsFilterLayout, clearFilterButton, departmentFilterLayout, employeeFilterLayout,
          expiredAttributeFilterLayout, filterCounterLayout, filtersContentLayout,
          isCarsFilterSelectedIcon, isDepartmentFilterSelectedIcon, isEmployeeFilterSelectedIcon,
          isExpiredCardSwitcher, isNoPhoneNumberAttachedSwitcher, isNoWorkTimeCardSwitcher,
          isProductNameFilterSelectedIcon, isServiceFilterSelectedIcon, isStatusFilterSelectedIcon,
          isVirtualCardSwitcher, noPhoneNumberAttachedAttributeFilterLayout,
          noWorkTimeAttributeFilterLayout, productNameFilterLayout, selectedFiltersCounterTextView,
          serviceFilterLayout, statusFilterLayout, toolbar, virtualCardAttributeFilterLayout);
    }
    // Turns the failed id into its full resource name, of the form package:id/entry. Example: if
    // every view before toolbar was found but toolbar was not, id equals R.id.toolbar and the
    // message ends with :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name reports the exact view at bind time,
    // instead of a null field access showing up later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
