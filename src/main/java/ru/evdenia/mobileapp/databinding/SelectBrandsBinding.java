/*
 * Binds the select_brands layout, whose only bound child is a text view under a ConstraintLayout
 * root. inflate creates the view, adds it to the parent only when asked, and passes it to bind,
 * which throws a NullPointerException naming the ID if the text view is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class SelectBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectBrandText;

  private SelectBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectBrandText) {
    this.rootView = rootView;
    this.selectBrandText = selectBrandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, if given, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.select_brands, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.selectBrandText;
      // The generic lookup is cast to TextView at this assignment, so a view of another class
      // under that ID throws ClassCastException.
      TextView selectBrandText = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new SelectBrandsBinding((ConstraintLayout) rootView, selectBrandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
