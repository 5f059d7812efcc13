/*
 * Binds input_field_view, a layout with a LinearLayout root holding an EditText, requestEditText,
 * and a TextView, requestTextView. The inflate overloads build the view tree and call bind, which
 * resolves both children by id. A missing child makes bind throw a NullPointerException naming its
 * id; a complete set yields the binding whose getRoot returns the LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class InputFieldViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText requestEditText;

  @NonNull
  public final TextView requestTextView;

  private InputFieldViewBinding(@NonNull LinearLayout rootView, @NonNull EditText requestEditText,
      @NonNull TextView requestTextView) {
    this.rootView = rootView;
    this.requestEditText = requestEditText;
    this.requestTextView = requestTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no container layout params until it is placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.input_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // requestEditText is checked first, so if both views are missing, the message names
      // requestEditText.
      id = R.id.requestEditText;
      EditText requestEditText = ViewBindings.findChildViewById(rootView, id);
      if (requestEditText == null) {
        break missingId;
      }

      id = R.id.requestTextView;
      TextView requestTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last; another root type throws ClassCastException
      // here.
      return new InputFieldViewBinding((LinearLayout) rootView, requestEditText, requestTextView);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
