/*
 * Binds the fragment_help_ppay_new layout to typed final fields. The layout is a NestedScrollView
 * root holding a tab strip with a ViewPager2 for slides and nine help sections, separated by
 * divider views. Each section has a container LinearLayout, a HelpHeaderItemView header and a
 * body. Both inflate overloads funnel into bind, which makes 42 id lookups plus one cast of the
 * root. It passes all 43 views to the private constructor in one call, so a returned binding
 * always has every field set. Any absent id stops bind with an exception naming that id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.help_ppay.HelpHeaderItemView;

/**
 * Implements ViewBinding through getRoot; every public field is final and assigned once in the
 * constructor.
 */
public final class FragmentHelpPpayNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barcode rules section container; its header and body follow, the same triple each of the nine
   * sections exposes.
   */
  @NonNull
  public final LinearLayout barcodeRules;

  @NonNull
  public final LinearLayout barcodeRulesBody;

  @NonNull
  public final HelpHeaderItemView barcodeRulesHeader;

  /**
   * The dividers are typed as plain View, so any view class can sit at their ids; each field keeps
   * only the number from its id, such as divider_1.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final LinearLayout gasRules;

  @NonNull
  public final LinearLayout gasRulesBody;

  @NonNull
  public final HelpHeaderItemView gasRulesHeader;

  /**
   * The only ConstraintLayout here; a view of another class at help_texts_layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout helpTextsLayout;

  @NonNull
  public final LinearLayout howActivatePpay;

  @NonNull
  public final LinearLayout howActivatePpayBody;

  /**
   * Besides header and body, the activation section exposes three TextViews of its own: call-us,
   * phone and text, each a required id.
   */
  @NonNull
  public final TextView howActivatePpayCallUs;

  @NonNull
  public final HelpHeaderItemView howActivatePpayHeader;

  @NonNull
  public final TextView howActivatePpayPhone;

  @NonNull
  public final TextView howActivatePpayText;

  @NonNull
  public final LinearLayout howCancelOrder;

  /**
   * The cancel, expired and protection bodies are TextViews, while the other six sections use
   * LinearLayout bodies, so code setting body text must use the declared type per section.
   */
  @NonNull
  public final TextView howCancelOrderBody;

  @NonNull
  public final HelpHeaderItemView howCancelOrderHeader;

  @NonNull
  public final LinearLayout howCreateOrder;

  @NonNull
  public final LinearLayout howCreateOrderBody;

  @NonNull
  public final HelpHeaderItemView howCreateOrderHeader;

  /**
   * Same object as rootView and the value getRoot returns; bind sets it with a cast, not a lookup.
   */
  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final LinearLayout orderExpired;

  @NonNull
  public final TextView orderExpiredBody;

  @NonNull
  public final HelpHeaderItemView orderExpiredHeader;

  @NonNull
  public final LinearLayout orderProtection;

  @NonNull
  public final TextView orderProtectionBody;

  @NonNull
  public final HelpHeaderItemView orderProtectionHeader;

  @NonNull
  public final LinearLayout orderRestrictions;

  @NonNull
  public final LinearLayout orderRestrictionsBody;

  @NonNull
  public final HelpHeaderItemView orderRestrictionsHeader;

  @NonNull
  public final LinearLayout payFromCarRules;

  @NonNull
  public final LinearLayout payFromCarRulesBody;

  @NonNull
  public final HelpHeaderItemView payFromCarRulesHeader;

  /**
   * Nothing in this class connects the tab strip to the pager or gives the pager an adapter.
   */
  @NonNull
  public final TabLayout slidesTabLayout;

  @NonNull
  public final ViewPager2 slidesViewPager;

  /**
   * Private, so instances come only from bind after every view is found. The argument order must
   * match both the field order and the call in bind, since many parameters share a type and a swap
   * would still compile.
   */
  private FragmentHelpPpayNewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout barcodeRules, @NonNull LinearLayout barcodeRulesBody,
      @NonNull HelpHeaderItemView barcodeRulesHeader, @NonNull View divider1,
      @NonNull View divider10, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider7,
      @NonNull View divider8, @NonNull View divider9, @NonNull LinearLayout gasRules,
      @NonNull LinearLayout gasRulesBody, @NonNull HelpHeaderItemView gasRulesHeader,
      @NonNull ConstraintLayout helpTextsLayout, @NonNull LinearLayout howActivatePpay,
      @NonNull LinearLayout howActivatePpayBody, @NonNull TextView howActivatePpayCallUs,
      @NonNull HelpHeaderItemView howActivatePpayHeader, @NonNull TextView howActivatePpayPhone,
      @NonNull TextView howActivatePpayText, @NonNull LinearLayout howCancelOrder,
      @NonNull TextView howCancelOrderBody, @NonNull HelpHeaderItemView howCancelOrderHeader,
      @NonNull LinearLayout howCreateOrder, @NonNull LinearLayout howCreateOrderBody,
      @NonNull HelpHeaderItemView howCreateOrderHeader, @NonNull NestedScrollView mainScroll,
      @NonNull LinearLayout orderExpired, @NonNull TextView orderExpiredBody,
      @NonNull HelpHeaderItemView orderExpiredHeader, @NonNull LinearLayout orderProtection,
      @NonNull TextView orderProtectionBody, @NonNull HelpHeaderItemView orderProtectionHeader,
      @NonNull LinearLayout orderRestrictions, @NonNull LinearLayout orderRestrictionsBody,
      @NonNull HelpHeaderItemView orderRestrictionsHeader, @NonNull LinearLayout payFromCarRules,
      @NonNull LinearLayout payFromCarRulesBody,
      @NonNull HelpHeaderItemView payFromCarRulesHeader, @NonNull TabLayout slidesTabLayout,
      @NonNull ViewPager2 slidesViewPager) {
    this.rootView = rootView;
    this.barcodeRules = barcodeRules;
    this.barcodeRulesBody = barcodeRulesBody;
    this.barcodeRulesHeader = barcodeRulesHeader;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.gasRules = gasRules;
    this.gasRulesBody = gasRulesBody;
    this.gasRulesHeader = gasRulesHeader;
    this.helpTextsLayout = helpTextsLayout;
    this.howActivatePpay = howActivatePpay;
    this.howActivatePpayBody = howActivatePpayBody;
    this.howActivatePpayCallUs = howActivatePpayCallUs;
    this.howActivatePpayHeader = howActivatePpayHeader;
    this.howActivatePpayPhone = howActivatePpayPhone;
    this.howActivatePpayText = howActivatePpayText;
    this.howCancelOrder = howCancelOrder;
    this.howCancelOrderBody = howCancelOrderBody;
    this.howCancelOrderHeader = howCancelOrderHeader;
    this.howCreateOrder = howCreateOrder;
    this.howCreateOrderBody = howCreateOrderBody;
    this.howCreateOrderHeader = howCreateOrderHeader;
    this.mainScroll = mainScroll;
    this.orderExpired = orderExpired;
    this.orderExpiredBody = orderExpiredBody;
    this.orderExpiredHeader = orderExpiredHeader;
    this.orderProtection = orderProtection;
    this.orderProtectionBody = orderProtectionBody;
    this.orderProtectionHeader = orderProtectionHeader;
    this.orderRestrictions = orderRestrictions;
    this.orderRestrictionsBody = orderRestrictionsBody;
    this.orderRestrictionsHeader = orderRestrictionsHeader;
    this.payFromCarRules = payFromCarRules;
    this.payFromCarRulesBody = payFromCarRulesBody;
    this.payFromCarRulesHeader = payFromCarRulesHeader;
    this.slidesTabLayout = slidesTabLayout;
    this.slidesViewPager = slidesViewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, so callers get the concrete type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentHelpPpayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpPpayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params; the view is
    // added after inflation, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_help_ppay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpPpayNewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field-name string order, so divider_10 comes before divider_2. Each step sets
    // id before finding its view, and the first null breaks out with that id, leaving the
    // remaining ids unchecked.
    missingId: {
      id = R.id.barcode_rules;
      LinearLayout barcodeRules = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRules == null) {
        break missingId;
      }

      id = R.id.barcode_rules_body;
      LinearLayout barcodeRulesBody = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRulesBody == null) {
        break missingId;
      }

      id = R.id.barcode_rules_header;
      // findChildViewById returns the requested type without a check. A view of another class at
      // this id therefore surfaces as a ClassCastException on this assignment rather than the
      // missing-view error.
      HelpHeaderItemView barcodeRulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRulesHeader == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider_8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider_9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.gas_rules;
      LinearLayout gasRules = ViewBindings.findChildViewById(rootView, id);
      if (gasRules == null) {
        break missingId;
      }

      id = R.id.gas_rules_body;
      LinearLayout gasRulesBody = ViewBindings.findChildViewById(rootView, id);
      if (gasRulesBody == null) {
        break missingId;
      }

      id = R.id.gas_rules_header;
      HelpHeaderItemView gasRulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (gasRulesHeader == null) {
        break missingId;
      }

      id = R.id.help_texts_layout;
      ConstraintLayout helpTextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpTextsLayout == null) {
        break missingId;
      }

      id = R.id.how_activate_ppay;
      LinearLayout howActivatePpay = ViewBindings.findChildViewById(rootView, id);
      if (howActivatePpay == null) {
        break missingId;
      }

      id = R.id.how_activate_ppay_body;
      LinearLayout howActivatePpayBody = ViewBindings.findChildViewById(rootView, id);
      if (howActivatePpayBody == null) {
        break missingId;
      }

      // The three extra activation views are required like the rest; if any of them is absent from
      // the layout, every call to bind throws.
      id = R.id.how_activate_ppay_call_us;
      TextView howActivatePpayCallUs = ViewBindings.findChildViewById(rootView, id);
      if (howActivatePpayCallUs == null) {
        break missingId;
      }

      id = R.id.how_activate_ppay_header;
      HelpHeaderItemView howActivatePpayHeader = ViewBindings.findChildViewById(rootView, id);
      if (howActivatePpayHeader == null) {
        break missingId;
      }

      id = R.id.how_activate_ppay_phone;
      TextView howActivatePpayPhone = ViewBindings.findChildViewById(rootView, id);
      if (howActivatePpayPhone == null) {
        break missingId;
      }

      id = R.id.how_activate_ppay_text;
      TextView howActivatePpayText = ViewBindings.findChildViewById(rootView, id);
      if (howActivatePpayText == null) {
        break missingId;
      }

      id = R.id.how_cancel_order;
      LinearLayout howCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (howCancelOrder == null) {
        break missingId;
      }

      id = R.id.how_cancel_order_body;
      // Typed TextView, so the layout must place a TextView or subclass at how_cancel_order_body.
      TextView howCancelOrderBody = ViewBindings.findChildViewById(rootView, id);
      if (howCancelOrderBody == null) {
        break missingId;
      }

      id = R.id.how_cancel_order_header;
      HelpHeaderItemView howCancelOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (howCancelOrderHeader == null) {
        break missingId;
      }

      id = R.id.how_create_order;
      LinearLayout howCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (howCreateOrder == null) {
        break missingId;
      }

      id = R.id.how_create_order_body;
      LinearLayout howCreateOrderBody = ViewBindings.findChildViewById(rootView, id);
      if (howCreateOrderBody == null) {
        break missingId;
      }

      id = R.id.how_create_order_header;
      HelpHeaderItemView howCreateOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (howCreateOrderHeader == null) {
        break missingId;
      }

      // The root becomes mainScroll by cast; if it is not a NestedScrollView, this throws
      // ClassCastException after the first 28 lookups have already passed.
      NestedScrollView mainScroll = (NestedScrollView) rootView;

      id = R.id.order_expired;
      LinearLayout orderExpired = ViewBindings.findChildViewById(rootView, id);
      if (orderExpired == null) {
        break missingId;
      }

      id = R.id.order_expired_body;
      TextView orderExpiredBody = ViewBindings.findChildViewById(rootView, id);
      if (orderExpiredBody == null) {
        break missingId;
      }

      id = R.id.order_expired_header;
      HelpHeaderItemView orderExpiredHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderExpiredHeader == null) {
        break missingId;
      }

      id = R.id.order_protection;
      LinearLayout orderProtection = ViewBindings.findChildViewById(rootView, id);
      if (orderProtection == null) {
        break missingId;
      }

      id = R.id.order_protection_body;
      TextView orderProtectionBody = ViewBindings.findChildViewById(rootView, id);
      if (orderProtectionBody == null) {
        break missingId;
      }

      id = R.id.order_protection_header;
      HelpHeaderItemView orderProtectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderProtectionHeader == null) {
        break missingId;
      }

      id = R.id.order_restrictions;
      LinearLayout orderRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (orderRestrictions == null) {
        break missingId;
      }

      id = R.id.order_restrictions_body;
      LinearLayout orderRestrictionsBody = ViewBindings.findChildViewById(rootView, id);
      if (orderRestrictionsBody == null) {
        break missingId;
      }

      id = R.id.order_restrictions_header;
      HelpHeaderItemView orderRestrictionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderRestrictionsHeader == null) {
        break missingId;
      }

      // Last of the nine sections, looked up in the same container, body, header order as the
      // others.
      id = R.id.pay_from_car_rules;
      LinearLayout payFromCarRules = ViewBindings.findChildViewById(rootView, id);
      if (payFromCarRules == null) {
        break missingId;
      }

      id = R.id.pay_from_car_rules_body;
      LinearLayout payFromCarRulesBody = ViewBindings.findChildViewById(rootView, id);
      if (payFromCarRulesBody == null) {
        break missingId;
      }

      id = R.id.pay_from_car_rules_header;
      HelpHeaderItemView payFromCarRulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (payFromCarRulesHeader == null) {
        break missingId;
      }

      // The two slide ids are written in camel case, unlike the other ids here, and the layout
      // must declare them that way.
      id = R.id.slidesTabLayout;
      TabLayout slidesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidesTabLayout == null) {
        break missingId;
      }

      id = R.id.slidesViewPager;
      ViewPager2 slidesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slidesViewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and mainScroll end up as one
      // object.
      return new FragmentHelpPpayNewBinding((NestedScrollView) rootView, barcodeRules,
          barcodeRulesBody, barcodeRulesHeader, divider1, divider10, divider2, divider3, divider4,
          divider5, divider7, divider8, divider9, gasRules, gasRulesBody, gasRulesHeader,
          helpTextsLayout, howActivatePpay, howActivatePpayBody, howActivatePpayCallUs,
          howActivatePpayHeader, howActivatePpayPhone, howActivatePpayText, howCancelOrder,
          howCancelOrderBody, howCancelOrderHeader, howCreateOrder, howCreateOrderBody,
          howCreateOrderHeader, mainScroll, orderExpired, orderExpiredBody, orderExpiredHeader,
          orderProtection, orderProtectionBody, orderProtectionHeader, orderRestrictions,
          orderRestrictionsBody, orderRestrictionsHeader, payFromCarRules, payFromCarRulesBody,
          payFromCarRulesHeader, slidesTabLayout, slidesViewPager);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing pager gives a
    // message ending in id/slidesViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
