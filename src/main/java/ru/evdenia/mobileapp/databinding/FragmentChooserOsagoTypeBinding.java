/*
 * Binds the fragment_chooser_osago_type layout, whose root is a LinearLayout, to fields for two
 * LinearLayoutCompat sections (layoutIndividualPerson, layoutLegalPerson), a separator View, a
 * MaterialTextView title and a MaterialToolbar. Calls flow from either inflate form into bind.
 * bind finds each of the five views by id and throws a NullPointerException naming the first
 * missing one before any object is built. getRoot returns the LinearLayout root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class FragmentChooserOsagoTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutIndividualPerson;

  @NonNull
  public final LinearLayoutCompat layoutLegalPerson;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialTextView titleChooserTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentChooserOsagoTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat layoutIndividualPerson,
      @NonNull LinearLayoutCompat layoutLegalPerson, @NonNull View separatorView,
      @NonNull MaterialTextView titleChooserTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutIndividualPerson = layoutIndividualPerson;
    this.layoutLegalPerson = layoutLegalPerson;
    this.separatorView = separatorView;
    this.titleChooserTextView = titleChooserTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooserOsagoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooserOsagoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters here. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_chooser_osago_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooserOsagoTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked in field order. If both layoutLegalPerson and toolbar are absent, the
    // search stops at layoutLegalPerson and the toolbar is never looked up.
    missingId: {
      id = R.id.layoutIndividualPerson;
      LinearLayoutCompat layoutIndividualPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndividualPerson == null) {
        break missingId;
      }

      id = R.id.layoutLegalPerson;
      LinearLayoutCompat layoutLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegalPerson == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleChooserTextView;
      MaterialTextView titleChooserTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleChooserTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the RelativeLayout roots of the other multi-view bindings here, this root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new FragmentChooserOsagoTypeBinding((LinearLayout) rootView, layoutIndividualPerson,
          layoutLegalPerson, separatorView, titleChooserTextView, toolbar);
    }
    // The name comes from the resources of rootView, for example package:id/layoutLegalPerson when
    // that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
