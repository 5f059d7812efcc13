/*
 * Binds the row_status_fines layout to typed fields: the view is either inflated here or passed
 * in, and bind then looks up the separator, the check box and the text view under the root. Both
 * inflate overloads end in bind, so every instance has passed the same lookups. If any lookup
 * fails, bind throws a NullPointerException naming the first missing ID rather than returning a
 * half-filled binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class RowStatusFinesBinding implements ViewBinding {
  /**
   * Same object as rowStatusFines; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowStatusFines;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialCheckBox statusCheckBox;

  @NonNull
  public final MaterialTextView statusTextView;

  private RowStatusFinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowStatusFines, @NonNull View separator,
      @NonNull MaterialCheckBox statusCheckBox, @NonNull MaterialTextView statusTextView) {
    this.rootView = rootView;
    this.rowStatusFines = rowStatusFines;
    this.separator = separator;
    this.statusCheckBox = statusCheckBox;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatusFinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatusFinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies layout params; the root is added by hand below.
    View root = inflater.inflate(R.layout.row_status_fines, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatusFinesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The row is the root itself, so it is cast rather than looked up; a root of any other type
      // throws ClassCastException here.
      ConstraintLayout rowStatusFines = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the ID that was not
      // found; lookups run separator, check box, text view, so only the first gap is reported.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusCheckBox;
      MaterialCheckBox statusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckBox == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      MaterialTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new RowStatusFinesBinding((ConstraintLayout) rootView, rowStatusFines, separator,
          statusCheckBox, statusTextView);
    }
    // For example, a missing separator is reported as "ru.evdenia.mobileapp:id/separator".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the view's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
