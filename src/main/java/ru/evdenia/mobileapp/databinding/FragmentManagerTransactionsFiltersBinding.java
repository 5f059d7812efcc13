/*
 * Binds the views of the fragment_manager_transactions_filters layout to typed, non-null fields,
 * so callers reach them without repeated lookups. A caller either uses inflate, which inflates the
 * layout, optionally adds the root to a parent and then calls bind, or calls bind directly on a
 * view already inflated from this layout. bind looks up each required id under the root in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. Only
 * when every id is found does it call the private constructor, and the object then holds nothing
 * but these final view references and the root returned by getRoot.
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

public final class FragmentManagerTransactionsFiltersBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot. Its declared type RelativeLayout means
   * bind casts the root to that class, so a layout whose top element is another class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind passes only non-null
   * lookups, so callers can use these fields without null checks for the life of this object.
   */
  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final LinearLayout brandFilterLayout;

  @NonNull
  public final LinearLayout carsFilterLayout;

  /**
   * Declared as TextView rather than Button, so the layout may put any TextView subclass, a Button
   * included, under this id; callers get only TextView methods through it.
   */
  @NonNull
  public final TextView clearFilterButton;

  @NonNull
  public final LinearLayout departmentFilterLayout;

  @NonNull
  public final LinearLayout employeeFilterLayout;

  @NonNull
  public final LinearLayout filterCounterLayout;

  @NonNull
  public final LinearLayout filtersContentLayout;

  /**
   * The ImageView fields named is...SelectedIcon are looked up the same way as the layouts. This
   * class sets nothing on them, so their visibility and images are whatever the layout and the
   * holder of this binding set.
   */
  @NonNull
  public final ImageView isBrandFilterSelectedIcon;

  @NonNull
  public final ImageView isCarsFilterSelectedIcon;

  @NonNull
  public final ImageView isDepartmentFilterSelectedIcon;

  @NonNull
  public final ImageView isEmployeeFilterSelectedIcon;

  @NonNull
  public final ImageView isServiceFilterSelectedIcon;

  @NonNull
  public final ImageView isServiceRegionFilterSelectedIcon;

  /**
   * The two SwitchMaterial fields come from the Material Components library; reading or listening
   * to their checked state is left to the code that holds this binding.
   */
  @NonNull
  public final SwitchMaterial isSuspiciousTransactionSwitcher;

  @NonNull
  public final ImageView isTransactionTypeFilterSelectedIcon;

  @NonNull
  public final SwitchMaterial isVirtualCardSwitcher;

  @NonNull
  public final TextView selectedFiltersCounterTextView;

  @NonNull
  public final LinearLayout serviceFilterLayout;

  @NonNull
  public final LinearLayout serviceRegionFilterLayout;

  @NonNull
  public final LinearLayout suspiciousAttributeFilterLayout;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar. The element under this id
   * must be that class or a subclass, otherwise assigning the lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout transactionTypeFilterLayout;

  @NonNull
  public final LinearLayout virtualCardAttributeFilterLayout;

  /**
   * Private, so instances come only from bind. The argument order here must match the call at the
   * end of bind, because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentManagerTransactionsFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull LinearLayout brandFilterLayout,
      @NonNull LinearLayout carsFilterLayout, @NonNull TextView clearFilterButton,
      @NonNull LinearLayout departmentFilterLayout, @NonNull LinearLayout employeeFilterLayout,
      @NonNull LinearLayout filterCounterLayout, @NonNull LinearLayout filtersContentLayout,
      @NonNull ImageView isBrandFilterSelectedIcon,
      @NonNull ImageView isCarsFilterSelectedIcon,
      @NonNull ImageView isDepartmentFilterSelectedIcon,
      @NonNull ImageView isEmployeeFilterSelectedIcon,
      @NonNull ImageView isServiceFilterSelectedIcon,
      @NonNull ImageView isServiceRegionFilterSelectedIcon,
      @NonNull SwitchMaterial isSuspiciousTransactionSwitcher,
      @NonNull ImageView isTransactionTypeFilterSelectedIcon,
      @NonNull SwitchMaterial isVirtualCardSwitcher,
      @NonNull TextView selectedFiltersCounterTextView,
      @NonNull LinearLayout serviceFilterLayout,
      @NonNull LinearLayout serviceRegionFilterLayout,
      @NonNull LinearLayout suspiciousAttributeFilterLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout transactionTypeFilterLayout,
      @NonNull LinearLayout virtualCardAttributeFilterLayout) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.brandFilterLayout = brandFilterLayout;
    this.carsFilterLayout = carsFilterLayout;
    this.clearFilterButton = clearFilterButton;
    this.departmentFilterLayout = departmentFilterLayout;
    this.employeeFilterLayout = employeeFilterLayout;
    this.filterCounterLayout = filterCounterLayout;
    this.filtersContentLayout = filtersContentLayout;
    this.isBrandFilterSelectedIcon = isBrandFilterSelectedIcon;
    this.isCarsFilterSelectedIcon = isCarsFilterSelectedIcon;
    this.isDepartmentFilterSelectedIcon = isDepartmentFilterSelectedIcon;
    this.isEmployeeFilterSelectedIcon = isEmployeeFilterSelectedIcon;
    this.isServiceFilterSelectedIcon = isServiceFilterSelectedIcon;
    this.isServiceRegionFilterSelectedIcon = isServiceRegionFilterSelectedIcon;
    this.isSuspiciousTransactionSwitcher = isSuspiciousTransactionSwitcher;
    this.isTransactionTypeFilterSelectedIcon = isTransactionTypeFilterSelectedIcon;
    this.isVirtualCardSwitcher = isVirtualCardSwitcher;
    this.selectedFiltersCounterTextView = selectedFiltersCounterTextView;
    this.serviceFilterLayout = serviceFilterLayout;
    this.serviceRegionFilterLayout = serviceRegionFilterLayout;
    this.suspiciousAttributeFilterLayout = suspiciousAttributeFilterLayout;
    this.toolbar = toolbar;
    this.transactionTypeFilterLayout = transactionTypeFilterLayout;
    this.virtualCardAttributeFilterLayout = virtualCardAttributeFilterLayout;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout through the covariant
   * return allowed by ViewBinding's getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater ignores the
   * layout_ attributes of the root element.
   */
  @NonNull
  public static FragmentManagerTransactionsFiltersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced at addView.
   * With a non-null parent and attachToParent false, the parent only supplies layout params and
   * the root stays detached.
   */
  @NonNull
  public static FragmentManagerTransactionsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the call returns the layout root rather than the parent,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_manager_transactions_filters, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child. If bind then throws, the root stays
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate. The lookups below run
   * in field order, and the root cast happens only after every id is found.
   */
  @NonNull
  public static FragmentManagerTransactionsFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and skips the return, so control reaches the exception below. If
    // two ids are missing, only the earlier one in this order is reported, for example
    // applyFiltersButton before toolbar.
    missingId: {
      id = R.id.applyFiltersButton;
      // findChildViewById returns the view with this id among the root's descendants, or null. A
      // view with the right id but the wrong class is not caught here; the assignment throws
      // ClassCastException instead.
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.brandFilterLayout;
      LinearLayout brandFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandFilterLayout == null) {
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

      id = R.id.isBrandFilterSelectedIcon;
      ImageView isBrandFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isBrandFilterSelectedIcon == null) {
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

      id = R.id.isServiceFilterSelectedIcon;
      ImageView isServiceFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isServiceFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isServiceRegionFilterSelectedIcon;
      ImageView isServiceRegionFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isServiceRegionFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isSuspiciousTransactionSwitcher;
      SwitchMaterial isSuspiciousTransactionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (isSuspiciousTransactionSwitcher == null) {
        break missingId;
      }

      id = R.id.isTransactionTypeFilterSelectedIcon;
      ImageView isTransactionTypeFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isTransactionTypeFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isVirtualCardSwitcher;
      SwitchMaterial isVirtualCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (isVirtualCardSwitcher == null) {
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

      id = R.id.serviceRegionFilterLayout;
      LinearLayout serviceRegionFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceRegionFilterLayout == null) {
        break missingId;
      }

      id = R.id.suspiciousAttributeFilterLayout;
      LinearLayout suspiciousAttributeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousAttributeFilterLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionTypeFilterLayout;
      LinearLayout transactionTypeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeFilterLayout == null) {
        break missingId;
      }

      id = R.id.virtualCardAttributeFilterLayout;
      LinearLayout virtualCardAttributeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardAttributeFilterLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentManagerTransactionsFiltersBinding((RelativeLayout) rootView,
          applyFiltersButton, brandFilterLayout, carsFilterLayout, clearFilterButton,
          departmentFilterLayout, employeeFilterLayout, filterCounterLayout, filtersContentLayout,
          isBrandFilterSelectedIcon, isCarsFilterSelectedIcon, isDepartmentFilterSelectedIcon,
          isEmployeeFilterSelectedIcon, isServiceFilterSelectedIcon,
          isServiceRegionFilterSelectedIcon, isSuspiciousTransactionSwitcher,
          isTransactionTypeFilterSelectedIcon, isVirtualCardSwitcher,
          selectedFiltersCounterTextView, serviceFilterLayout, serviceRegionFilterLayout,
          suspiciousAttributeFilterLayout, toolbar, transactionTypeFilterLayout,
          virtualCardAttributeFilterLayout);
    }
    // getResourceName yields package:type/entry, for example ru.evdenia.mobileapp:id/toolbar when
    // the toolbar lookup failed, so the message shows a name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout lacking a required view fails at bind time
    // rather than at that view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
