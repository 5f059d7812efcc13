/*
 * Binds the payments_results layout to typed references. inflate loads the layout and hands its
 * root to bind, which looks up every required child by id, and the private constructor stores the
 * found views in public final fields. Callers use either inflate overload, or call bind on a root
 * they already hold, and then read the fields and getRoot directly. The binding holds only
 * references, so the views stay in whatever hierarchy they belong to. If any required child cannot
 * be found, bind throws a NullPointerException naming that child's resource id, so a partly filled
 * binding is never returned.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.evdenia.mobileapp.R;

/**
 * Implements ViewBinding, so code written against the interface can reach the layout root through
 * getRoot without knowing this class; here the concrete return type is ConstraintLayout.
 */
public final class PaymentsResultsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barcodeCompletedResultsBody;

  @NonNull
  public final TextView barcodePprPayLink;

  @NonNull
  public final View bottomDragImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView closeResultsButton;

  @NonNull
  public final TextView completedOrderPprPayLink;

  @NonNull
  public final LinearLayout completedOrderResultsBody;

  @NonNull
  public final FrameLayout feedbackButton;

  @NonNull
  public final TextView happyTripText;

  @NonNull
  public final LottieAnimationView imageAnimation;

  @NonNull
  public final TextView orderColumn;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderLitres;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderRubbles;

  @NonNull
  public final TextView orderService;

  @NonNull
  public final TextView orderedValues;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than looking
   * up a child; no lookup is ever made for the root's own id.
   */
  @NonNull
  public final ConstraintLayout paymentsResults;

  @NonNull
  public final TextView pprPayThanks;

  @NonNull
  public final TextView refusedOrderErrorMessage;

  /**
   * Typed as plain View, like bottomDragImage, systemErrorMessageSeparator and viewForPprPayLink,
   * so any call beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View refusedOrderErrorMessageSeparator;

  @NonNull
  public final TextView refusedOrderNumber;

  @NonNull
  public final TextView refusedOrderPhoneLink;

  @NonNull
  public final TextView refusedOrderPhoneText;

  @NonNull
  public final TextView refusedOrderPprPayLink;

  @NonNull
  public final LinearLayout refusedOrderResultsBody;

  @NonNull
  public final TextView resultsHeader;

  @NonNull
  public final TextView systemErrorMessage;

  @NonNull
  public final View systemErrorMessageSeparator;

  @NonNull
  public final LinearLayout systemErrorResultsBody;

  @NonNull
  public final TextView systemPhoneLink;

  @NonNull
  public final TextView systemPhoneText;

  @NonNull
  public final View viewForPprPayLink;

  @NonNull
  public final TextView warningAboutBenzuber;

  @NonNull
  public final TextView warningAboutPrices;

  @NonNull
  public final TextView warningAboutRemains;

  /**
   * Private, so bind is the only way to build an instance; the constructor only stores references
   * and relies on bind having found every view. Many parameters share the type TextView, so the
   * argument order in bind must match this parameter order exactly, or views would land in the
   * wrong fields without any compile error.
   */
  private PaymentsResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barcodeCompletedResultsBody, @NonNull TextView barcodePprPayLink,
      @NonNull View bottomDragImage, @NonNull TextView cardNumber,
      @NonNull TextView closeResultsButton, @NonNull TextView completedOrderPprPayLink,
      @NonNull LinearLayout completedOrderResultsBody, @NonNull FrameLayout feedbackButton,
      @NonNull TextView happyTripText, @NonNull LottieAnimationView imageAnimation,
      @NonNull TextView orderColumn, @NonNull TextView orderDate, @NonNull TextView orderLitres,
      @NonNull TextView orderNumber, @NonNull TextView orderRubbles, @NonNull TextView orderService,
      @NonNull TextView orderedValues, @NonNull ConstraintLayout paymentsResults,
      @NonNull TextView pprPayThanks, @NonNull TextView refusedOrderErrorMessage,
      @NonNull View refusedOrderErrorMessageSeparator, @NonNull TextView refusedOrderNumber,
      @NonNull TextView refusedOrderPhoneLink, @NonNull TextView refusedOrderPhoneText,
      @NonNull TextView refusedOrderPprPayLink, @NonNull LinearLayout refusedOrderResultsBody,
      @NonNull TextView resultsHeader, @NonNull TextView systemErrorMessage,
      @NonNull View systemErrorMessageSeparator, @NonNull LinearLayout systemErrorResultsBody,
      @NonNull TextView systemPhoneLink, @NonNull TextView systemPhoneText,
      @NonNull View viewForPprPayLink, @NonNull TextView warningAboutBenzuber,
      @NonNull TextView warningAboutPrices, @NonNull TextView warningAboutRemains) {
    this.rootView = rootView;
    this.barcodeCompletedResultsBody = barcodeCompletedResultsBody;
    this.barcodePprPayLink = barcodePprPayLink;
    this.bottomDragImage = bottomDragImage;
    this.cardNumber = cardNumber;
    this.closeResultsButton = closeResultsButton;
    this.completedOrderPprPayLink = completedOrderPprPayLink;
    this.completedOrderResultsBody = completedOrderResultsBody;
    this.feedbackButton = feedbackButton;
    this.happyTripText = happyTripText;
    this.imageAnimation = imageAnimation;
    this.orderColumn = orderColumn;
    this.orderDate = orderDate;
    this.orderLitres = orderLitres;
    this.orderNumber = orderNumber;
    this.orderRubbles = orderRubbles;
    this.orderService = orderService;
    this.orderedValues = orderedValues;
    this.paymentsResults = paymentsResults;
    this.pprPayThanks = pprPayThanks;
    this.refusedOrderErrorMessage = refusedOrderErrorMessage;
    this.refusedOrderErrorMessageSeparator = refusedOrderErrorMessageSeparator;
    this.refusedOrderNumber = refusedOrderNumber;
    this.refusedOrderPhoneLink = refusedOrderPhoneLink;
    this.refusedOrderPhoneText = refusedOrderPhoneText;
    this.refusedOrderPprPayLink = refusedOrderPprPayLink;
    this.refusedOrderResultsBody = refusedOrderResultsBody;
    this.resultsHeader = resultsHeader;
    this.systemErrorMessage = systemErrorMessage;
    this.systemErrorMessageSeparator = systemErrorMessageSeparator;
    this.systemErrorResultsBody = systemErrorResultsBody;
    this.systemPhoneLink = systemPhoneLink;
    this.systemPhoneText = systemPhoneText;
    this.viewForPprPayLink = viewForPprPayLink;
    this.warningAboutBenzuber = warningAboutBenzuber;
    this.warningAboutPrices = warningAboutPrices;
    this.warningAboutRemains = warningAboutRemains;
  }

  /**
   * Returns the root given to bind, which is the same object as paymentsResults.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Without a parent, the inflater does not turn the
   * root's layout_ attributes from XML into layout parameters.
   */
  @NonNull
  public static PaymentsResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called on it
   * directly when the flag is true.
   */
  @NonNull
  public static PaymentsResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout parameters suited to that
    // parent while leaving attaching to the explicit addView below, so the root is added only
    // once.
    View root = inflater.inflate(R.layout.payments_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true a missing child throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside a labelled block. Each lookup first
   * stores its id in id, so a break leaves id pointing at the lookup that failed. For example, if
   * the layout lacked cardNumber, the three earlier lookups succeed, id becomes R.id.cardNumber,
   * that lookup returns null, and the exception message ends with the resource name for that id.
   * The root must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static PaymentsResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast on assignment, so a view that has the right id but a different class throws
      // ClassCastException here rather than breaking out of the block.
      id = R.id.barcodeCompletedResultsBody;
      LinearLayout barcodeCompletedResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCompletedResultsBody == null) {
        break missingId;
      }

      id = R.id.barcodePprPayLink;
      TextView barcodePprPayLink = ViewBindings.findChildViewById(rootView, id);
      if (barcodePprPayLink == null) {
        break missingId;
      }

      // The id name bottom_drag_image differs from the field name bottomDragImage; search by the
      // underscored form when tracing this view in the layout XML.
      id = R.id.bottom_drag_image;
      View bottomDragImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomDragImage == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.closeResultsButton;
      TextView closeResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeResultsButton == null) {
        break missingId;
      }

      id = R.id.completedOrderPprPayLink;
      TextView completedOrderPprPayLink = ViewBindings.findChildViewById(rootView, id);
      if (completedOrderPprPayLink == null) {
        break missingId;
      }

      id = R.id.completedOrderResultsBody;
      LinearLayout completedOrderResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (completedOrderResultsBody == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      FrameLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.happyTripText;
      TextView happyTripText = ViewBindings.findChildViewById(rootView, id);
      if (happyTripText == null) {
        break missingId;
      }

      id = R.id.imageAnimation;
      LottieAnimationView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      id = R.id.orderColumn;
      TextView orderColumn = ViewBindings.findChildViewById(rootView, id);
      if (orderColumn == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderLitres;
      TextView orderLitres = ViewBindings.findChildViewById(rootView, id);
      if (orderLitres == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderRubbles;
      TextView orderRubbles = ViewBindings.findChildViewById(rootView, id);
      if (orderRubbles == null) {
        break missingId;
      }

      id = R.id.orderService;
      TextView orderService = ViewBindings.findChildViewById(rootView, id);
      if (orderService == null) {
        break missingId;
      }

      id = R.id.orderedValues;
      TextView orderedValues = ViewBindings.findChildViewById(rootView, id);
      if (orderedValues == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so paymentsResults and the binding root are
      // one object. A root of another class throws ClassCastException at this point, after the
      // earlier lookups have passed.
      ConstraintLayout paymentsResults = (ConstraintLayout) rootView;

      id = R.id.pprPayThanks;
      TextView pprPayThanks = ViewBindings.findChildViewById(rootView, id);
      if (pprPayThanks == null) {
        break missingId;
      }

      id = R.id.refusedOrderErrorMessage;
      TextView refusedOrderErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (refusedOrderErrorMessage == null) {
        break missingId;
      }

      id = R.id.refusedOrderErrorMessageSeparator;
      View refusedOrderErrorMessageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (refusedOrderErrorMessageSeparator == null) {
        break missingId;
      }

      id = R.id.refusedOrderNumber;
      TextView refusedOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (refusedOrderNumber == null) {
        break missingId;
      }

      id = R.id.refusedOrderPhoneLink;
      TextView refusedOrderPhoneLink = ViewBindings.findChildViewById(rootView, id);
      if (refusedOrderPhoneLink == null) {
        break missingId;
      }

      id = R.id.refusedOrderPhoneText;
      TextView refusedOrderPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (refusedOrderPhoneText == null) {
        break missingId;
      }

      id = R.id.refusedOrderPprPayLink;
      TextView refusedOrderPprPayLink = ViewBindings.findChildViewById(rootView, id);
      if (refusedOrderPprPayLink == null) {
        break missingId;
      }

      id = R.id.refusedOrderResultsBody;
      LinearLayout refusedOrderResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (refusedOrderResultsBody == null) {
        break missingId;
      }

      id = R.id.resultsHeader;
      TextView resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }

      id = R.id.systemErrorMessage;
      TextView systemErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemErrorMessage == null) {
        break missingId;
      }

      id = R.id.systemErrorMessageSeparator;
      View systemErrorMessageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (systemErrorMessageSeparator == null) {
        break missingId;
      }

      id = R.id.systemErrorResultsBody;
      LinearLayout systemErrorResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (systemErrorResultsBody == null) {
        break missingId;
      }

      id = R.id.systemPhoneLink;
      TextView systemPhoneLink = ViewBindings.findChildViewById(rootView, id);
      if (systemPhoneLink == null) {
        break missingId;
      }

      id = R.id.systemPhoneText;
      TextView systemPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (systemPhoneText == null) {
        break missingId;
      }

      id = R.id.viewForPprPayLink;
      View viewForPprPayLink = ViewBindings.findChildViewById(rootView, id);
      if (viewForPprPayLink == null) {
        break missingId;
      }

      id = R.id.warningAboutBenzuber;
      TextView warningAboutBenzuber = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutBenzuber == null) {
        break missingId;
      }

      // Another id whose underscored name differs from its camel-case field, warningAboutPrices.
      id = R.id.warning_about_prices;
      TextView warningAboutPrices = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutPrices == null) {
        break missingId;
      }

      id = R.id.warningAboutRemains;
      TextView warningAboutRemains = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutRemains == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast root is passed twice, as rootView
      // and as paymentsResults, and the argument order follows the constructor's parameters.
      return new PaymentsResultsBinding((ConstraintLayout) rootView, barcodeCompletedResultsBody,
          barcodePprPayLink, bottomDragImage, cardNumber, closeResultsButton,
          completedOrderPprPayLink, completedOrderResultsBody, feedbackButton, happyTripText,
          imageAnimation, orderColumn, orderDate, orderLitres, orderNumber, orderRubbles,
          orderService, orderedValues, paymentsResults, pprPayThanks, refusedOrderErrorMessage,
          refusedOrderErrorMessageSeparator, refusedOrderNumber, refusedOrderPhoneLink,
          refusedOrderPhoneText, refusedOrderPprPayLink, refusedOrderResultsBody, resultsHeader,
          systemErrorMessage, systemErrorMessageSeparator, systemErrorResultsBody, systemPhoneLink,
          systemPhoneText, viewForPprPayLink, warningAboutBenzuber, warningAboutPrices,
          warningAboutRemains);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Because it is a NullPointerException, a caller that catches it sees the same type as an
    // ordinary null dereference; only the message identifies which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
