/*
 * Binds the service error layout, a LinearLayoutCompat root holding a title and a description
 * MaterialTextView. bind looks up the description first, then the title, so when both are missing
 * the error names the description id. layoutError is not a child lookup but the root cast again,
 * so it and getRoot return the same view.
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

public final class LayoutServiceErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView descriptionLoadingErrorTextView;

  /**
   * Alias of the root view, set in bind from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayoutCompat layoutError;

  @NonNull
  public final MaterialTextView titleLoadingErrorTextView;

  private LayoutServiceErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView descriptionLoadingErrorTextView,
      @NonNull LinearLayoutCompat layoutError, @NonNull MaterialTextView titleLoadingErrorTextView) {
    this.rootView = rootView;
    this.descriptionLoadingErrorTextView = descriptionLoadingErrorTextView;
    this.layoutError = layoutError;
    this.titleLoadingErrorTextView = titleLoadingErrorTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps layout params from the parent while leaving
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.layout_service_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionLoadingErrorTextView;
      MaterialTextView descriptionLoadingErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLoadingErrorTextView == null) {
        break missingId;
      }

      // Cast inside the block after the first lookup succeeds; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      LinearLayoutCompat layoutError = (LinearLayoutCompat) rootView;

      id = R.id.titleLoadingErrorTextView;
      MaterialTextView titleLoadingErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingErrorTextView == null) {
        break missingId;
      }

      return new LayoutServiceErrorBinding((LinearLayoutCompat) rootView,
          descriptionLoadingErrorTextView, layoutError, titleLoadingErrorTextView);
    }
    // Resolves the last id tried to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
