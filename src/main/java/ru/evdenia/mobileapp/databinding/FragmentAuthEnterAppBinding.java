/*
 * Binds the fragment_auth_enter_app layout: its LinearLayout root, a plain Button and a Material
 * Components MaterialButton. Inflation feeds bind, which looks up the two buttons in order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;

public final class FragmentAuthEnterAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createRequestButton;

  /**
   * Declared as MaterialButton rather than Button, so the layout element with this id must be a
   * MaterialButton; a plain Button there makes bind fail with a ClassCastException.
   */
  @NonNull
  public final MaterialButton enterAppButton;

  private FragmentAuthEnterAppBinding(@NonNull LinearLayout rootView,
      @NonNull Button createRequestButton, @NonNull MaterialButton enterAppButton) {
    this.rootView = rootView;
    this.createRequestButton = createRequestButton;
    this.enterAppButton = enterAppButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthEnterAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEnterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching
    // happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_enter_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEnterAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // createRequestButton is checked before enterAppButton, so if both are absent the error
      // names createRequestButton.
      id = R.id.createRequestButton;
      Button createRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (createRequestButton == null) {
        break missingId;
      }

      id = R.id.enterAppButton;
      MaterialButton enterAppButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAppButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last check; it throws a ClassCastException if the
      // layout root has another type.
      return new FragmentAuthEnterAppBinding((LinearLayout) rootView, createRequestButton,
          enterAppButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
