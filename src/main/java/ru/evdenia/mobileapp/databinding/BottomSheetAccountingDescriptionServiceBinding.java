/*
 * Binds bottom_sheet_accounting_description_service, a LinearLayoutCompat root with an accept
 * button, two inner layouts, three containers each with a title text, and a closing text view. The
 * inflate overloads route the inflated root into bind, which resolves each child by id and throws
 * on the first one not found, so a returned binding has every field set. layoutBottomSheet is the
 * root itself, the same object getRoot returns, while the other ten fields come from child
 * lookups.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding always points at
 * the views of the tree it was bound to; binding another tree needs a new instance.
 */
public final class BottomSheetAccountingDescriptionServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonAccept;

  @NonNull
  public final LinearLayoutCompat largeBusinessesAdvantagesContainer;

  @NonNull
  public final MaterialTextView largeBusinessesTitleAdvantageServiceTextView;

  @NonNull
  public final LinearLayoutCompat layoutBottomSheet;

  @NonNull
  public final LinearLayoutCompat layoutButton;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat mediumBusinessesAdvantagesContainer;

  @NonNull
  public final MaterialTextView mediumBusinessesTitleAdvantageServiceTextView;

  @NonNull
  public final LinearLayoutCompat microbusinessAdvantagesContainer;

  @NonNull
  public final MaterialTextView microbusinessTitleAdvantageServiceTextView;

  @NonNull
  public final MaterialTextView textConnectHelpServiceTextView;

  private BottomSheetAccountingDescriptionServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonAccept,
      @NonNull LinearLayoutCompat largeBusinessesAdvantagesContainer,
      @NonNull MaterialTextView largeBusinessesTitleAdvantageServiceTextView,
      @NonNull LinearLayoutCompat layoutBottomSheet, @NonNull LinearLayoutCompat layoutButton,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat mediumBusinessesAdvantagesContainer,
      @NonNull MaterialTextView mediumBusinessesTitleAdvantageServiceTextView,
      @NonNull LinearLayoutCompat microbusinessAdvantagesContainer,
      @NonNull MaterialTextView microbusinessTitleAdvantageServiceTextView,
      @NonNull MaterialTextView textConnectHelpServiceTextView) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.largeBusinessesAdvantagesContainer = largeBusinessesAdvantagesContainer;
    this.largeBusinessesTitleAdvantageServiceTextView = largeBusinessesTitleAdvantageServiceTextView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutButton = layoutButton;
    this.layoutContent = layoutContent;
    this.mediumBusinessesAdvantagesContainer = mediumBusinessesAdvantagesContainer;
    this.mediumBusinessesTitleAdvantageServiceTextView = mediumBusinessesTitleAdvantageServiceTextView;
    this.microbusinessAdvantagesContainer = microbusinessAdvantagesContainer;
    this.microbusinessTitleAdvantageServiceTextView = microbusinessTitleAdvantageServiceTextView;
    this.textConnectHelpServiceTextView = textConnectHelpServiceTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout parameters from one and stays detached for the
   * caller to place.
   */
  @NonNull
  public static BottomSheetAccountingDescriptionServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAccountingDescriptionServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This false is independent of attachToParent: inflating with attach true would return the
    // parent, yet bind needs the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_accounting_description_service, parent, false);
    // attachToParent true requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAccountingDescriptionServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one error path: break skips the constructor
    // call and lands on the throw, where id is whatever was assigned last. With buttonAccept and
    // both large-business views present but layoutButton missing, for instance, the message names
    // layoutButton.
    missingId: {
      id = R.id.buttonAccept;
      MaterialButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.largeBusinessesAdvantagesContainer;
      // The lookup searches the whole subtree below the root, so a container may sit at any depth
      // in the layout.
      LinearLayoutCompat largeBusinessesAdvantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeBusinessesAdvantagesContainer == null) {
        break missingId;
      }

      id = R.id.largeBusinessesTitleAdvantageServiceTextView;
      MaterialTextView largeBusinessesTitleAdvantageServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeBusinessesTitleAdvantageServiceTextView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by child search, so it is never null and never ends the
      // block; this step leaves id unchanged.
      LinearLayoutCompat layoutBottomSheet = (LinearLayoutCompat) rootView;

      id = R.id.layoutButton;
      LinearLayoutCompat layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mediumBusinessesAdvantagesContainer;
      LinearLayoutCompat mediumBusinessesAdvantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumBusinessesAdvantagesContainer == null) {
        break missingId;
      }

      id = R.id.mediumBusinessesTitleAdvantageServiceTextView;
      MaterialTextView mediumBusinessesTitleAdvantageServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumBusinessesTitleAdvantageServiceTextView == null) {
        break missingId;
      }

      id = R.id.microbusinessAdvantagesContainer;
      LinearLayoutCompat microbusinessAdvantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (microbusinessAdvantagesContainer == null) {
        break missingId;
      }

      id = R.id.microbusinessTitleAdvantageServiceTextView;
      MaterialTextView microbusinessTitleAdvantageServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (microbusinessTitleAdvantageServiceTextView == null) {
        break missingId;
      }

      id = R.id.textConnectHelpServiceTextView;
      MaterialTextView textConnectHelpServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (textConnectHelpServiceTextView == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeeded; the root goes in both as rootView and
      // again as layoutBottomSheet.
      return new BottomSheetAccountingDescriptionServiceBinding((LinearLayoutCompat) rootView,
          buttonAccept, largeBusinessesAdvantagesContainer,
          largeBusinessesTitleAdvantageServiceTextView, layoutBottomSheet, layoutButton,
          layoutContent, mediumBusinessesAdvantagesContainer,
          mediumBusinessesTitleAdvantageServiceTextView, microbusinessAdvantagesContainer,
          microbusinessTitleAdvantageServiceTextView, textConnectHelpServiceTextView);
    }
    // Reached only through a break, so id always refers to a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
