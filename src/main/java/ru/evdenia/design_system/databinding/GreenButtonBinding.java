/*
 * Wraps the green_button layout. inflate builds the view tree and attaches it to a parent when
 * asked, then hands the root to bind. bind looks up the required MaterialButton child and returns
 * a holder that keeps the LinearLayout root and that button. A missing child makes bind throw
 * instead of returning a partial holder.
 */
package ru.evdenia.design_system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.design_system.R;

public final class GreenButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton greenButtonText;

  private GreenButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton greenButtonText) {
    this.rootView = rootView;
    this.greenButtonText = greenButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.green_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.greenButtonText;
      MaterialButton greenButtonText = ViewBindings.findChildViewById(rootView, id);
      if (greenButtonText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GreenButtonBinding((LinearLayout) rootView, greenButtonText);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
