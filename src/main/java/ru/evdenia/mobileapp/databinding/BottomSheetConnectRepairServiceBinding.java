/*
 * Binds the repair-service registration bottom sheet: name, email and phone fields, each made of
 * an edit text inside an input layout, plus a request button and scrolling content. inflate builds
 * R.layout.bottom_sheet_connect_repair_service and calls bind. bind finds all eight children by id
 * and casts the root once. Only then does it call the private constructor. Each edit text and its
 * input layout are found by separate ids, and nothing here checks how they are nested.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class BottomSheetConnectRepairServiceBinding implements ViewBinding {
  /**
   * The same RelativeLayout as layoutBottomSheet.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton createRegistrationRequest;

  /**
   * Holds the editable email text. emailInputLayout is the wrapper used for hints and errors, so
   * text is read from this field, not from the layout.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  private BottomSheetConnectRepairServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView content, @NonNull MaterialButton createRegistrationRequest,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull RelativeLayout layoutBottomSheet, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout) {
    this.rootView = rootView;
    this.content = content;
    this.createRegistrationRequest = createRegistrationRequest;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.layoutBottomSheet = layoutBottomSheet;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConnectRepairServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConnectRepairServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies layout params. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_connect_repair_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConnectRepairServiceBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.content;
      // Lookups run in alphabetical field order. The first id that returns null ends the block
      // with that id still in the variable.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createRegistrationRequest;
      MaterialButton createRegistrationRequest = ViewBindings.findChildViewById(rootView, id);
      if (createRegistrationRequest == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // If a view of another class carries this id, the generic lookup's cast throws
      // ClassCastException instead of the missing-view error.
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The root is cast only after content, createRegistrationRequest, emailEditText and
      // emailInputLayout are found. A non-RelativeLayout root then throws ClassCastException; if
      // any of those four is missing, the NullPointerException wins.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      return new BottomSheetConnectRepairServiceBinding((RelativeLayout) rootView, content,
          createRegistrationRequest, emailEditText, emailInputLayout, layoutBottomSheet,
          nameEditText, nameInputLayout, phoneEditText, phoneInputLayout);
    }
    // For example, if phoneInputLayout alone is missing, every earlier lookup succeeds and the
    // message names phoneInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
