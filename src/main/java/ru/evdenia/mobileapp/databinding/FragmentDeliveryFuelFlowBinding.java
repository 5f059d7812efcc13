/*
 * Wraps the fragment_delivery_fuel_flow layout: a FrameLayout root with one FrameLayout child
 * found under the fragmentContainer ID. The inflate overloads end in bind, which throws if that
 * child is absent.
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

/**
 * Binding implementation for {@code fragment_delivery_fuel_flow.xml}.
 */
public final class FragmentDeliveryFuelFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate child of the root. In the create-order binding the root itself serves as the
   * container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentDeliveryFuelFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFuelFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryFuelFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView attaches the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_fuel_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFuelFlowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      // findChildViewById searches beneath the root, so a root carrying this ID would not satisfy
      // the lookup by itself.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new FragmentDeliveryFuelFlowBinding((FrameLayout) rootView, fragmentContainer);
    }
    // Only the container lookup can break out, so the message always names fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
