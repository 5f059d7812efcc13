/*
 * Binds the row_step layout: bind finds the number and text views under a LinearLayoutCompat root
 * and treats the root itself as rowStep. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and hand it to bind. A missing child ends in a
 * NullPointerException naming its ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class RowStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView numberStepTextView;

  /**
   * Same object as rootView, not a child.
   */
  @NonNull
  public final LinearLayoutCompat rowStep;

  @NonNull
  public final MaterialTextView textStepTextView;

  private RowStepBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView numberStepTextView, @NonNull LinearLayoutCompat rowStep,
      @NonNull MaterialTextView textStepTextView) {
    this.rootView = rootView;
    this.numberStepTextView = numberStepTextView;
    this.rowStep = rowStep;
    this.textStepTextView = textStepTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_step, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up before the root is cast, so a missing number view is reported even if the root
      // type is wrong.
      id = R.id.numberStepTextView;
      MaterialTextView numberStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberStepTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      LinearLayoutCompat rowStep = (LinearLayoutCompat) rootView;

      id = R.id.textStepTextView;
      MaterialTextView textStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (textStepTextView == null) {
        break missingId;
      }

      return new RowStepBinding((LinearLayoutCompat) rootView, numberStepTextView, rowStep,
          textStepTextView);
    }
    // id holds the last ID tried, which after a break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
