/*
 * Binds bottom_sheet_about_car, a RelativeLayout form with three text fields (each an input layout
 * paired with an edit text), a scroll container, a save button, a title and a plain View. inflate
 * feeds the inflated root to bind, which resolves the children in field order and throws on the
 * first absent one. The root is held twice, as the private rootView returned by getRoot and as the
 * public layoutBottomSheet, both the same object. Callers read and fill the form through these
 * final public fields; the binding keeps no other state.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetAboutCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText brandAndModeEditText;

  @NonNull
  public final TextInputLayout brandAndModelInputLayout;

  @NonNull
  public final TextInputEditText colorCarEditText;

  @NonNull
  public final TextInputLayout colorCarInputLayout;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final TextInputEditText licencePlateNumbersEditText;

  @NonNull
  public final TextInputLayout licencePlateNumbersInputLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialTextView titleAboutCarTextView;

  @NonNull
  public final View tongueView;

  /**
   * The constructor only stores references; all checking happens in bind, its only caller since
   * the constructor is private.
   */
  private BottomSheetAboutCarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText brandAndModeEditText,
      @NonNull TextInputLayout brandAndModelInputLayout,
      @NonNull TextInputEditText colorCarEditText, @NonNull TextInputLayout colorCarInputLayout,
      @NonNull NestedScrollView content, @NonNull RelativeLayout layoutBottomSheet,
      @NonNull TextInputEditText licencePlateNumbersEditText,
      @NonNull TextInputLayout licencePlateNumbersInputLayout, @NonNull MaterialButton saveButton,
      @NonNull MaterialTextView titleAboutCarTextView, @NonNull View tongueView) {
    this.rootView = rootView;
    this.brandAndModeEditText = brandAndModeEditText;
    this.brandAndModelInputLayout = brandAndModelInputLayout;
    this.colorCarEditText = colorCarEditText;
    this.colorCarInputLayout = colorCarInputLayout;
    this.content = content;
    this.layoutBottomSheet = layoutBottomSheet;
    this.licencePlateNumbersEditText = licencePlateNumbersEditText;
    this.licencePlateNumbersInputLayout = licencePlateNumbersInputLayout;
    this.saveButton = saveButton;
    this.titleAboutCarTextView = titleAboutCarTextView;
    this.tongueView = tongueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAboutCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAboutCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply to the root, while false keeps the root
    // as the returned view; attaching, if asked, follows as a separate addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_about_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAboutCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and reaches the throw with id set to the view
    // that failed, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.brandAndModeEditText;
      TextInputEditText brandAndModeEditText = ViewBindings.findChildViewById(rootView, id);
      if (brandAndModeEditText == null) {
        break missingId;
      }

      id = R.id.brandAndModelInputLayout;
      TextInputLayout brandAndModelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandAndModelInputLayout == null) {
        break missingId;
      }

      id = R.id.colorCarEditText;
      TextInputEditText colorCarEditText = ViewBindings.findChildViewById(rootView, id);
      if (colorCarEditText == null) {
        break missingId;
      }

      id = R.id.colorCarInputLayout;
      TextInputLayout colorCarInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorCarInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // layoutBottomSheet is the root itself, taken by cast with no child lookup or null check, so
      // it can never be the reported missing view; a root that is not a RelativeLayout fails here
      // with ClassCastException after the first five lookups succeed.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.licencePlateNumbersEditText;
      TextInputEditText licencePlateNumbersEditText = ViewBindings.findChildViewById(rootView, id);
      if (licencePlateNumbersEditText == null) {
        break missingId;
      }

      id = R.id.licencePlateNumbersInputLayout;
      TextInputLayout licencePlateNumbersInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (licencePlateNumbersInputLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleAboutCarTextView;
      MaterialTextView titleAboutCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAboutCarTextView == null) {
        break missingId;
      }

      id = R.id.tongueView;
      // tongueView is typed as plain View, so any widget class carrying this id satisfies the
      // lookup.
      View tongueView = ViewBindings.findChildViewById(rootView, id);
      if (tongueView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is passed once as rootView
      // and again through layoutBottomSheet.
      return new BottomSheetAboutCarBinding((RelativeLayout) rootView, brandAndModeEditText,
          brandAndModelInputLayout, colorCarEditText, colorCarInputLayout, content,
          layoutBottomSheet, licencePlateNumbersEditText, licencePlateNumbersInputLayout, saveButton,
          titleAboutCarTextView, tongueView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
