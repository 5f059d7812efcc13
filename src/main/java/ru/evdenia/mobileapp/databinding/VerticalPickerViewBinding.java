/*
 * Binds the vertical_picker_view layout, whose only exposed view is a ViewPager2. inflate places
 * the layout's views under a mandatory parent and binds that parent, so getRoot returns the
 * caller's own container.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.evdenia.mobileapp.R;

public final class VerticalPickerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 pickerViewPager;

  private VerticalPickerViewBinding(@NonNull View rootView,
      @NonNull ViewPager2 pickerViewPager) {
    this.rootView = rootView;
    this.pickerViewPager = pickerViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload attaches the layout to it. The pager is therefore
    // found as a descendant of parent.
    inflater.inflate(R.layout.vertical_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VerticalPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picker_view_pager;
      // The pager is searched for among the descendants of rootView. A null result jumps to the
      // throw, whose message names picker_view_pager as the missing id.
      ViewPager2 pickerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pickerViewPager == null) {
        break missingId;
      }

      return new VerticalPickerViewBinding(rootView, pickerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
