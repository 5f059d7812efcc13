/*
 * Declares the data-binding holder for the test_fragment_activity layout: a title TextView, an app
 * bar, a back button and a toolbar, plus a bindable title string. The class is abstract. Its
 * static inflate and bind methods go through ViewDataBinding and DataBindingUtil and return an
 * instance cast to this type. setTitle is abstract, so the concrete binding decides how a new
 * title reaches the views. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.evdenia.mobileapp.R;

public abstract class TestFragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView TitleNewOrderAppBar;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbarNewOrderActivity;

  @Bindable
  protected String mTitle;

  /**
   * The order of the view parameters fixes how a subclass must pass the views it mapped;
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected TestFragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TitleNewOrderAppBar, AppBarLayout appBarLayout2, ImageView backButton,
      Toolbar toolbarNewOrderActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TitleNewOrderAppBar = TitleNewOrderAppBar;
    this.appBarLayout2 = appBarLayout2;
    this.backButton = backButton;
    this.toolbarNewOrderActivity = toolbarNewOrderActivity;
  }

  /**
   * Abstract so that the concrete binding can both store the value and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TestFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil to retrieve the Default Component.
   */
  @Deprecated
  @NonNull
  public static TestFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates test_fragment_activity with no parent and without attaching, and
    // returns the binding for it.
    return ViewDataBinding.<TestFragmentActivityBinding>inflateInternal(inflater, R.layout.test_fragment_activity, null, false, bindingComponent);
  }

  @NonNull
  public static TestFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil to retrieve the Default Component.
   */
  @Deprecated
  @NonNull
  public static TestFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same as the two-argument form, but honours root and attachToRoot.
    return ViewDataBinding.<TestFragmentActivityBinding>inflateInternal(inflater, R.layout.test_fragment_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TestFragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil to retrieve the Default Component.
   */
  @Deprecated
  @NonNull
  public static TestFragmentActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses ViewDataBinding's bind by layout id; the cast assumes the view was inflated from
    // test_fragment_activity.
    return (TestFragmentActivityBinding)bind(bindingComponent, view, R.layout.test_fragment_activity);
  }
}
