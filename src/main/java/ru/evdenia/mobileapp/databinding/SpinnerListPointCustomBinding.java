/*
 * Binds the spinner_list_point_custom layout, whose root is a ConstraintLayout, to a holder
 * exposing a check image, a card name TextView and a nested ConstraintLayout. inflate produces the
 * tree and always ends in bind, so both entry points share the same lookups and the same error.
 * Views are found by id in a fixed order, and the first absent one stops binding with an exception
 * that carries its resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class SpinnerListPointCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView CheckImage;

  @NonNull
  public final TextView NameMyCard;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  private SpinnerListPointCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView CheckImage, @NonNull TextView NameMyCard,
      @NonNull ConstraintLayout constraintLayout2) {
    this.rootView = rootView;
    this.CheckImage = CheckImage;
    this.NameMyCard = NameMyCard;
    this.constraintLayout2 = constraintLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListPointCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListPointCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.spinner_list_point_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListPointCustomBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Control reaches the throw only through break; a complete set of lookups returns from inside
    // the block.
    missingId: {
      id = R.id.CheckImage;
      ImageView CheckImage = ViewBindings.findChildViewById(rootView, id);
      if (CheckImage == null) {
        break missingId;
      }

      id = R.id.NameMyCard;
      TextView NameMyCard = ViewBindings.findChildViewById(rootView, id);
      if (NameMyCard == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; constraintLayout2 is a
      // separate field filled by its own id lookup.
      return new SpinnerListPointCustomBinding((ConstraintLayout) rootView, CheckImage, NameMyCard,
          constraintLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
