/*
 * Wraps the fragment_create_order layout. Its root FrameLayout is exposed both as the root and as
 * fragmentContainer, next to a PpayProgressView that is found by ID. The inflate overloads end in
 * bind, which checks only that one looked-up view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.payments_ui.view.PpayProgressView;

/**
 * Binding implementation for {@code fragment_create_order.xml}.
 */
public final class FragmentCreateOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PpayProgressView progressBar;

  private FragmentCreateOrderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull PpayProgressView progressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false builds layout params without attaching. addView
    // attaches afterwards when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOrderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.progressBar;
      // The only lookup in this method, so it is the only thing that can stop construction.
      PpayProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCreateOrderBinding((FrameLayout) rootView, fragmentContainer, progressBar);
    }
    // Only the progress view can break out of the block, so the message always names
    // R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
