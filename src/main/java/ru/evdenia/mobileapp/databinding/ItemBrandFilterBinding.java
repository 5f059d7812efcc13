/*
 * Binds item_brand_filter, a FrameLayout root wrapping one CheckBox. inflate creates the tree and
 * bind checks that the checkbox exists. The root is exposed both by getRoot and as
 * itemBrandFilter, so both refer to one view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemBrandFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout itemBrandFilter;

    @NonNull
    public final CheckBox nameCheckBox;

    private ItemBrandFilterBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout itemBrandFilter, @NonNull CheckBox nameCheckBox) {
        this.rootView = rootView;
        this.itemBrandFilter = itemBrandFilter;
        this.nameCheckBox = nameCheckBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrandFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the FrameLayout as the returned view for bind; attaching is manual and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_brand_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandFilterBinding bind(@NonNull View rootView) {
      String missingId;
      // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
      // even when the checkbox is present.
      FrameLayout itemBrandFilter = (FrameLayout) rootView;

      // The search skips the root, so the checkbox must be a descendant.
      CheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, R.id.nameCheckBox);
      if (nameCheckBox == null) {
          // The message uses the full resource name of nameCheckBox, the only child required.
          missingId = rootView.getResources().getResourceName(R.id.nameCheckBox);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new ItemBrandFilterBinding((FrameLayout) rootView,
              itemBrandFilter, nameCheckBox);
    }
}
