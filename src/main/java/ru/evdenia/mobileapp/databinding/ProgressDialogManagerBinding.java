/*
 * Binds the manager progress dialog layout, which has a circular progress bar and a logo inside a
 * ConstraintLayout root but no message text. Inflation goes through bind, which checks the two
 * children by ID. If either is missing, bind throws a NullPointerException carrying the resource
 * name of the first one absent; otherwise it returns a holder whose final fields stay fixed.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class ProgressDialogManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the root view again, cast to ConstraintLayout in bind, rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout logoProgressBar;

  private ProgressDialogManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView logo,
      @NonNull ConstraintLayout logoProgressBar) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.logo = logo;
    this.logoProgressBar = logoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and the caller adds getRoot() somewhere later;
   * with true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ProgressDialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Only two lookups exist here, so when the block is left by break, id is either
    // R.id.circular_progress_bar or R.id.logo.
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      ConstraintLayout logoProgressBar = (ConstraintLayout) rootView;

      return new ProgressDialogManagerBinding((ConstraintLayout) rootView, circularProgressBar,
          logo, logoProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
