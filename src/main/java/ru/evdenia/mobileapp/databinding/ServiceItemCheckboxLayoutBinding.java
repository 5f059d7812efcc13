/*
 * Binds the service_item_checkbox_layout view, pulling nine children out of a ConstraintLayout
 * root: texts, the check box, two nested ConstraintLayouts and three plain views. inflate produces
 * the root and bind checks each child in a fixed order, stopping at the first that is missing. The
 * snake_case layout IDs (additional_text, main_view, transparent_view) map to camelCase fields.
 * Either every field is set or bind throws a NullPointerException naming the missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ServiceItemCheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalText;

  /**
   * A child layout found by ID, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout additionalTextGroup;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxDescription;

  @NonNull
  public final TextView checkboxTitle;

  /**
   * Found under the root by ID, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Typed as View, so the layout may use any view class under this ID.
   */
  @NonNull
  public final View transparentView;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ServiceItemCheckboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalText, @NonNull ConstraintLayout additionalTextGroup,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxDescription,
      @NonNull TextView checkboxTitle, @NonNull ConstraintLayout mainView,
      @NonNull View transparentView, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.additionalTextGroup = additionalTextGroup;
    this.checkBox = checkBox;
    this.checkBoxDescription = checkBoxDescription;
    this.checkboxTitle = checkboxTitle;
    this.mainView = mainView;
    this.transparentView = transparentView;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the parent, when given, only
    // sets layout params.
    View root = inflater.inflate(R.layout.service_item_checkbox_layout, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemCheckboxLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before looking it up, so a break leaves id naming the child that was not
      // found. The order is additional_text, additional_text_group, checkBox, checkBoxDescription,
      // checkboxTitle, main_view, transparent_view, view, view2; if both additional_text and view2
      // are missing, only additional_text is reported.
      id = R.id.additional_text;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.additional_text_group;
      ConstraintLayout additionalTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionalTextGroup == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // The assignment casts to CheckBox, so a view of another class under this ID throws
      // ClassCastException.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxDescription;
      TextView checkBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDescription == null) {
        break missingId;
      }

      id = R.id.checkboxTitle;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.transparent_view;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      id = R.id.view;
      // view and view2 need only be View, so no narrower cast applies to them.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ServiceItemCheckboxLayoutBinding((ConstraintLayout) rootView, additionalText,
          additionalTextGroup, checkBox, checkBoxDescription, checkboxTitle, mainView,
          transparentView, view, view2);
    }
    // getResourceName throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
