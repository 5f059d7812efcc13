/*
 * Wraps the fragment_create_employee layout and gives typed, non-null access to its department,
 * name and phone inputs with their input layouts, a progress frame, a save button and a toolbar.
 * Callers either use one of the inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up every child by ID once and throws on the first one
 * that is absent, so any instance that gets built holds every view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.NoSelectionEditText;

/**
 * Binding implementation for {@code fragment_create_employee.xml}.
 */
public final class FragmentCreateEmployeeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText departmentEditText;

  @NonNull
  public final TextInputLayout departmentInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Typed as the app's NoSelectionEditText rather than a Material input. The phone element in the
   * XML must be that class, or the cast of the lookup result fails.
   */
  @NonNull
  public final NoSelectionEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * The view with this ID is held as a FrameLayout, not as a ProgressBar, so code that shows or
   * hides progress toggles this frame.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private because instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentCreateEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText departmentEditText,
      @NonNull TextInputLayout departmentInputLayout, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull NoSelectionEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull FrameLayout progressBar,
      @NonNull Button saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.departmentEditText = departmentEditText;
    this.departmentInputLayout = departmentInputLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentCreateEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params are built from it, and false is
    // always passed. Attaching happens through addView afterwards, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateEmployeeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.departmentEditText;
      // findChildViewById searches the views beneath rootView, and a null result means no child
      // carries this ID.
      TextInputEditText departmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (departmentEditText == null) {
        break missingId;
      }

      id = R.id.departmentInputLayout;
      TextInputLayout departmentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentInputLayout == null) {
        break missingId;
      }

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
      NoSelectionEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentCreateEmployeeBinding((RelativeLayout) rootView, departmentEditText,
          departmentInputLayout, nameEditText, nameInputLayout, phoneEditText, phoneInputLayout,
          progressBar, saveButton, toolbar);
    }
    // Turns the numeric ID into its full resource name, such as ru.evdenia.mobileapp:id/toolbar
    // when the toolbar lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, when bind runs, instead of later when one of
    // the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
