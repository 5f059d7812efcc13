/*
 * Holds typed references to the views of the item_column_pp layout, a ConstraintLayout root with
 * one Button. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated view to bind. Both paths end in bind, which looks the button up once and keeps
 * it, so later access needs no search. bind must be given a view tree whose root is a
 * ConstraintLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemColumnPpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonColumn;

  /**
   * Private, so bind is the only way an instance is made, and every instance has both views
   * non-null.
   */
  private ItemColumnPpBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonColumn) {
    this.rootView = rootView;
    this.buttonColumn = buttonColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnPpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.item_column_pp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnPpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.buttonColumn;
      Button buttonColumn = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumn == null) {
        break missingId;
      }

      return new ItemColumnPpBinding((ConstraintLayout) rootView, buttonColumn);
    }
    // The message reads like "Missing required view with ID:
    // ru.evdenia.mobileapp:id/buttonColumn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
