/*
 * Binds the fragment_card_binding_employee_list layout, whose RelativeLayout root holds a toolbar
 * and its FrameLayout, a search input with a clear control, a department filter switch, a
 * RecyclerView of employees, the choose-cards container, a FrameLayout progress indicator and the
 * createEmployee, save and unbind views. inflate produces the tree and passes its root to bind.
 * bind resolves twelve ids in alphabetical field order and builds the binding only when all are
 * found. The twelve public fields are final, so a binding refers to a single inflated tree for its
 * whole life.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.evdenia.mobileapp.R;

public final class FragmentCardBindingEmployeeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chooseCardsContent;

  @NonNull
  public final LinearLayout chooseCardsLayout;

  @NonNull
  public final ImageView clearSearchInputButton;

  /**
   * A CardView, not a Button: the view under createEmployeeButton only needs to be a CardView for
   * bind to succeed.
   */
  @NonNull
  public final CardView createEmployeeButton;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final SwitchMaterial filterByDepartmentSwitch;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TextView unbindButton;

  private FragmentCardBindingEmployeeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chooseCardsContent, @NonNull LinearLayout chooseCardsLayout,
      @NonNull ImageView clearSearchInputButton, @NonNull CardView createEmployeeButton,
      @NonNull RecyclerView employeesRecyclerView,
      @NonNull SwitchMaterial filterByDepartmentSwitch, @NonNull FrameLayout progressBar,
      @NonNull Button saveButton, @NonNull EditText searchInput, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarLayout, @NonNull TextView unbindButton) {
    this.rootView = rootView;
    this.chooseCardsContent = chooseCardsContent;
    this.chooseCardsLayout = chooseCardsLayout;
    this.clearSearchInputButton = clearSearchInputButton;
    this.createEmployeeButton = createEmployeeButton;
    this.employeesRecyclerView = employeesRecyclerView;
    this.filterByDepartmentSwitch = filterByDepartmentSwitch;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.unbindButton = unbindButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBindingEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBindingEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params. The addView below
    // attaches the root once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_binding_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBindingEmployeeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.chooseCardsContent;
      RelativeLayout chooseCardsContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsContent == null) {
        break missingId;
      }

      id = R.id.chooseCardsLayout;
      LinearLayout chooseCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsLayout == null) {
        break missingId;
      }

      id = R.id.clearSearchInputButton;
      ImageView clearSearchInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchInputButton == null) {
        break missingId;
      }

      id = R.id.createEmployeeButton;
      CardView createEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (createEmployeeButton == null) {
        break missingId;
      }

      id = R.id.employeesRecyclerView;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterByDepartmentSwitch;
      // If a view with this id exists but is not a SwitchMaterial, the generic lookup's implicit
      // cast throws ClassCastException here, not the NullPointerException below.
      SwitchMaterial filterByDepartmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterByDepartmentSwitch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.unbindButton;
      TextView unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException for
      // a root that is not a RelativeLayout.
      return new FragmentCardBindingEmployeeListBinding((RelativeLayout) rootView,
          chooseCardsContent, chooseCardsLayout, clearSearchInputButton, createEmployeeButton,
          employeesRecyclerView, filterByDepartmentSwitch, progressBar, saveButton, searchInput,
          toolbar, toolbarLayout, unbindButton);
    }
    // With both saveButton and unbindButton absent, only saveButton is named, because the lookups
    // stop at the first gap in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
