/*
 * Binds the trans_warning_view layout, a ConstraintLayout root with a warning image and a warning
 * TextView, to a holder whose final fields point at those views. inflate creates the tree and
 * always passes it to bind. bind looks up the image first, then the text, and throws an exception
 * with the resource name of the first one it cannot find.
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

public final class TransWarningViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final TextView warningTextCustom;

  private TransWarningViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView warningImage, @NonNull TextView warningTextCustom) {
    this.rootView = rootView;
    this.warningImage = warningImage;
    this.warningTextCustom = warningTextCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransWarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransWarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root, not the parent; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.trans_warning_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransWarningViewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is assigned before each search, so after a break it names the view that failed; for
    // example, it is warningTextCustom when the image was found but the text was not.
    missingId: {
      id = R.id.warningImage;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warningTextCustom;
      TextView warningTextCustom = ViewBindings.findChildViewById(rootView, id);
      if (warningTextCustom == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the top of the layout; any other root type fails the cast.
      return new TransWarningViewBinding((ConstraintLayout) rootView, warningImage,
          warningTextCustom);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
