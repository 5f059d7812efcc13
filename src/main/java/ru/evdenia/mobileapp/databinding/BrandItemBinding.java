/*
 * Binds a brand list item layout to typed fields: a checkbox, a button and a divider, plus the
 * root ConstraintLayout exposed as BrandItemLayout. The inflate overloads create the layout
 * unattached, may add it to a parent, and pass the root to bind, which checks each required child
 * and fails on the first missing one.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself; bind casts the root into this field instead of looking it up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout BrandItemLayout;

  @NonNull
  public final CheckBox NameBrand;

  @NonNull
  public final Button brandAll;

  @NonNull
  public final View divider;

  private BrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout BrandItemLayout, @NonNull CheckBox NameBrand,
      @NonNull Button brandAll, @NonNull View divider) {
    this.rootView = rootView;
    this.BrandItemLayout = BrandItemLayout;
    this.NameBrand = NameBrand;
    this.brandAll = brandAll;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only contributes layout params. Attaching is done by addView,
    // so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before id is first set. That compiles because every break follows an
      // assignment to id, so id is definitely assigned when the error message is built.
      ConstraintLayout BrandItemLayout = (ConstraintLayout) rootView;

      id = R.id.NameBrand;
      CheckBox NameBrand = ViewBindings.findChildViewById(rootView, id);
      if (NameBrand == null) {
        break missingId;
      }

      id = R.id.brandAll;
      Button brandAll = ViewBindings.findChildViewById(rootView, id);
      if (brandAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new BrandItemBinding((ConstraintLayout) rootView, BrandItemLayout, NameBrand, brandAll,
          divider);
    }
    // For example, if brandAll is missing, id is R.id.brandAll and its resource name is put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
