/*
 * Holds typed references to the views of the page_osago_documents_info layout: a NestedScrollView
 * root, a LinearLayout inside it, and six text fields, each paired with its TextInputLayout. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. Code that
 * already holds an inflated root calls bind directly. bind looks up every required child by id in
 * a fixed order. It either returns a binding with all fields set or throws a NullPointerException
 * naming the first id it could not find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

/**
 * Implements ViewBinding so callers can reach the root through getRoot like any other binding;
 * instances come only from bind, since the constructor is private.
 */
public final class PageOsagoDocumentsInfoBinding implements ViewBinding {
  /**
   * The scroll view that bind received; getRoot returns it so a caller can put the whole page on
   * screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText documentDateEditText;

  @NonNull
  public final TextInputLayout documentDateInputLayout;

  @NonNull
  public final TextInputEditText documentNumberEditText;

  @NonNull
  public final TextInputLayout documentNumberInputLayout;

  @NonNull
  public final TextInputEditText documentSerialNumberEditText;

  @NonNull
  public final TextInputLayout documentSerialNumberInputLayout;

  @NonNull
  public final TextInputEditText documentTypeEditText;

  @NonNull
  public final TextInputLayout documentTypeInputLayout;

  /**
   * Unlike the root, this LinearLayout is found among the root's descendants by id, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final LinearLayout osagoInsuranceDocumentInfoPage;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final TextInputLayout regionInputLayout;

  @NonNull
  public final TextInputEditText vinEditText;

  @NonNull
  public final TextInputLayout vinInputLayout;

  /**
   * Only stores its arguments; bind is its one caller and passes views that have already passed
   * the null checks, so every field of a built binding refers to a real view.
   */
  private PageOsagoDocumentsInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText documentDateEditText,
      @NonNull TextInputLayout documentDateInputLayout,
      @NonNull TextInputEditText documentNumberEditText,
      @NonNull TextInputLayout documentNumberInputLayout,
      @NonNull TextInputEditText documentSerialNumberEditText,
      @NonNull TextInputLayout documentSerialNumberInputLayout,
      @NonNull TextInputEditText documentTypeEditText,
      @NonNull TextInputLayout documentTypeInputLayout,
      @NonNull LinearLayout osagoInsuranceDocumentInfoPage,
      @NonNull TextInputEditText regionEditText, @NonNull TextInputLayout regionInputLayout,
      @NonNull TextInputEditText vinEditText, @NonNull TextInputLayout vinInputLayout) {
    this.rootView = rootView;
    this.documentDateEditText = documentDateEditText;
    this.documentDateInputLayout = documentDateInputLayout;
    this.documentNumberEditText = documentNumberEditText;
    this.documentNumberInputLayout = documentNumberInputLayout;
    this.documentSerialNumberEditText = documentSerialNumberEditText;
    this.documentSerialNumberInputLayout = documentSerialNumberInputLayout;
    this.documentTypeEditText = documentTypeEditText;
    this.documentTypeInputLayout = documentTypeInputLayout;
    this.osagoInsuranceDocumentInfoPage = osagoInsuranceDocumentInfoPage;
    this.regionEditText = regionEditText;
    this.regionInputLayout = regionInputLayout;
    this.vinEditText = vinEditText;
    this.vinInputLayout = vinInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the returned root has
   * no parent and the caller must add it to a container itself.
   */
  @NonNull
  public static PageOsagoDocumentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOsagoDocumentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given: the parent still supplies
    // layout params for the root, and the call returns the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.page_osago_documents_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds this layout's views, not only one from inflate; it does no
   * inflating and only looks views up.
   */
  @NonNull
  public static PageOsagoDocumentsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order: if both regionEditText and vinEditText were absent, the region
      // check fails first, so only R.id.regionEditText appears in the error.
      id = R.id.documentDateEditText;
      TextInputEditText documentDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentDateEditText == null) {
        break missingId;
      }

      id = R.id.documentDateInputLayout;
      TextInputLayout documentDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentDateInputLayout == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      TextInputEditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.documentNumberInputLayout;
      TextInputLayout documentNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.documentSerialNumberEditText;
      TextInputEditText documentSerialNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentSerialNumberEditText == null) {
        break missingId;
      }

      id = R.id.documentSerialNumberInputLayout;
      TextInputLayout documentSerialNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentSerialNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.documentTypeEditText;
      TextInputEditText documentTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeEditText == null) {
        break missingId;
      }

      id = R.id.documentTypeInputLayout;
      TextInputLayout documentTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.osagoInsuranceDocumentInfoPage;
      LinearLayout osagoInsuranceDocumentInfoPage = ViewBindings.findChildViewById(rootView, id);
      if (osagoInsuranceDocumentInfoPage == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      TextInputEditText regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.regionInputLayout;
      TextInputLayout regionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionInputLayout == null) {
        break missingId;
      }

      id = R.id.vinEditText;
      TextInputEditText vinEditText = ViewBindings.findChildViewById(rootView, id);
      if (vinEditText == null) {
        break missingId;
      }

      id = R.id.vinInputLayout;
      TextInputLayout vinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinInputLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new PageOsagoDocumentsInfoBinding((NestedScrollView) rootView, documentDateEditText,
          documentDateInputLayout, documentNumberEditText, documentNumberInputLayout,
          documentSerialNumberEditText, documentSerialNumberInputLayout, documentTypeEditText,
          documentTypeInputLayout, osagoInsuranceDocumentInfoPage, regionEditText,
          regionInputLayout, vinEditText, vinInputLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name (package, type and
    // entry), so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
