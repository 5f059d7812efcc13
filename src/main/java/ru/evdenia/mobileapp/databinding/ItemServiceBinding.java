/*
 * Gives typed access to the NameService CheckBox of a service item whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and call bind. bind finds the
 * CheckBox, casts the root only when constructing, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox NameService;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox NameService) {
    this.rootView = rootView;
    this.NameService = NameService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies its layout params to the root and returns the root
    // for bind.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup means the message, when thrown, names R.id.NameService.
    missingId: {
      id = R.id.NameService;
      CheckBox NameService = ViewBindings.findChildViewById(rootView, id);
      if (NameService == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after the CheckBox is found. A wrong root
      // type therefore throws ClassCastException only when the child exists.
      return new ItemServiceBinding((ConstraintLayout) rootView, NameService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
