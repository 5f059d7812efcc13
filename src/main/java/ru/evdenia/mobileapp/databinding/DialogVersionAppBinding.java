/*
 * Binds the dialog_version_app layout, a ConstraintLayout root, to a button, an image and two text
 * views. The public fields are named exactly like their layout ids, including the capitalised
 * GoToGooglePlay. inflate creates the view tree and hands it to bind. bind finds the four views in
 * order and throws on the first one missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogVersionAppBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the four children are public fields instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the capital letter of the R.id.GoToGooglePlay id that bind searches for,
   * so it must be written with that case wherever it is used.
   */
  @NonNull
  public final Button GoToGooglePlay;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  private DialogVersionAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button GoToGooglePlay, @NonNull ImageView imageView2, @NonNull TextView textView11,
      @NonNull TextView textView15) {
    this.rootView = rootView;
    this.GoToGooglePlay = GoToGooglePlay;
    this.imageView2 = imageView2;
    this.textView11 = textView11;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller gets a detached root and must add it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id of the lookup in progress. For example, if textView11 is missing,
    // GoToGooglePlay and imageView2 are found, id stays at R.id.textView11, and textView15 is
    // never searched.
    missingId: {
      id = R.id.GoToGooglePlay;
      Button GoToGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (GoToGooglePlay == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DialogVersionAppBinding((ConstraintLayout) rootView, GoToGooglePlay, imageView2,
          textView11, textView15);
    }
    // The id left by the break is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
