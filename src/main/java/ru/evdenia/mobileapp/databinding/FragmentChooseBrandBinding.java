/*
 * Binds the fragment_choose_brand layout, whose root is a single RecyclerView that also serves as
 * listBrand, so rootView and listBrand refer to the same object. Both inflate forms build the tree
 * and pass it to bind, which looks up no children and only checks and casts the root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class FragmentChooseBrandBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listBrand;

  private FragmentChooseBrandBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listBrand) {
    this.rootView = rootView;
    this.listBrand = listBrand;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBrandBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens because the root itself is the list. A root of any other class fails
    // here with ClassCastException.
    RecyclerView listBrand = (RecyclerView) rootView;

    return new FragmentChooseBrandBinding((RecyclerView) rootView, listBrand);
  }
}
