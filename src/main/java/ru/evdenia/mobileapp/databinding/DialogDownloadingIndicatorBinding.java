/*
 * Binds the dialog_downloading_indicator layout: a LinearLayout root with a CircularProgressBar
 * from the circularprogressbar library, a text view and an image. Both inflate overloads funnel
 * into bind. bind looks up three children by ID and reuses the root for downloadingIndicatorDlg.
 * It throws a NullPointerException naming the first missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class DialogDownloadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CircularProgressBar; a view of another class under this ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar2;

  @NonNull
  public final TextView dlgText;

  /**
   * The root view itself, so this field and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout downloadingIndicatorDlg;

  @NonNull
  public final ImageView logo2;

  private DialogDownloadingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBar2, @NonNull TextView dlgText,
      @NonNull LinearLayout downloadingIndicatorDlg, @NonNull ImageView logo2) {
    this.rootView = rootView;
    this.circularProgressBar2 = circularProgressBar2;
    this.dlgText = dlgText;
    this.downloadingIndicatorDlg = downloadingIndicatorDlg;
    this.logo2 = logo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; a non-null parent only lends layout params, and
    // attachToParent true requires one because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_downloading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.circular_progress_bar2;
      CircularProgressBar circularProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar2 == null) {
        break missingId;
      }

      id = R.id.dlgText;
      TextView dlgText = ViewBindings.findChildViewById(rootView, id);
      if (dlgText == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a LinearLayout throws ClassCastException here,
      // after the first two lookups have succeeded.
      LinearLayout downloadingIndicatorDlg = (LinearLayout) rootView;

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      return new DialogDownloadingIndicatorBinding((LinearLayout) rootView, circularProgressBar2,
          dlgText, downloadingIndicatorDlg, logo2);
    }
    // For example, a layout lacking the image yields "Missing required view with ID:
    // ru.evdenia.mobileapp:id/logo2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
