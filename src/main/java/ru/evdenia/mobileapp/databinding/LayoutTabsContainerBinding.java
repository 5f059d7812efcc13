/*
 * Wraps a layout whose root is a TabLayout, exposing it both through getRoot and the tabLayout
 * field. bind rejects null with a NullPointerException, then casts; it makes no child lookups.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import ru.evdenia.mobileapp.R;

public final class LayoutTabsContainerBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  /**
   * Refers to the same TabLayout object as rootView.
   */
  @NonNull
  public final TabLayout tabLayout;

  private LayoutTabsContainerBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the resource and parent reach the inflater; attachToParent true with a null parent
    // throws at the addView below.
    View root = inflater.inflate(R.layout.layout_tabs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabsContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TabLayout.
    TabLayout tabLayout = (TabLayout) rootView;

    return new LayoutTabsContainerBinding((TabLayout) rootView, tabLayout);
  }
}
