/*
 * Binds the views of the fragment_employee_home layout to typed fields, so callers can reach them
 * without repeated id lookups. Either inflate overload turns the layout resource into a view tree
 * and passes its root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. It looks up fifteen required descendants by id and gives them to the private
 * constructor. Because construction goes only through bind, a returned binding never holds a null
 * view: an absent id stops with an exception instead of producing a partial binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.employee.view.banners.BannersCarouselView;
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsView;
import ru.evdenia.mobileapp.features.notice_ui.view.NoticeCounter;

/**
 * A binding holds the views of one inflated tree only, so each new inflation of the layout needs
 * its own binding.
 */
public final class FragmentEmployeeHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * can use layout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the descendant whose id has the same name, typed as the class that bind
   * assigned it to.
   */
  @NonNull
  public final BannersCarouselView bannersCarousel;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final LimitsView limitsView;

  @NonNull
  public final FrameLayout myCardsLabelContainer;

  @NonNull
  public final NoticeCounter noticeCounter;

  @NonNull
  public final Button openSettingsButton;

  @NonNull
  public final Button openTransactionsButton;

  @NonNull
  public final TextView servicesLabel;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView showAllCardsButton;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RecyclerView topButtonsRecyclerView;

  @NonNull
  public final LinearLayout transactionsAndSettingsLayout;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentEmployeeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BannersCarouselView bannersCarousel, @NonNull LinearLayout cardsContainer,
      @NonNull NestedScrollView content, @NonNull TextView employeeNameTextView,
      @NonNull LimitsView limitsView, @NonNull FrameLayout myCardsLabelContainer,
      @NonNull NoticeCounter noticeCounter, @NonNull Button openSettingsButton,
      @NonNull Button openTransactionsButton, @NonNull TextView servicesLabel,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView showAllCardsButton,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RecyclerView topButtonsRecyclerView,
      @NonNull LinearLayout transactionsAndSettingsLayout) {
    this.rootView = rootView;
    this.bannersCarousel = bannersCarousel;
    this.cardsContainer = cardsContainer;
    this.content = content;
    this.employeeNameTextView = employeeNameTextView;
    this.limitsView = limitsView;
    this.myCardsLabelContainer = myCardsLabelContainer;
    this.noticeCounter = noticeCounter;
    this.openSettingsButton = openSettingsButton;
    this.openTransactionsButton = openTransactionsButton;
    this.servicesLabel = servicesLabel;
    this.shimmerLayout = shimmerLayout;
    this.showAllCardsButton = showAllCardsButton;
    this.swipeToRefresh = swipeToRefresh;
    this.topButtonsRecyclerView = topButtonsRecyclerView;
    this.transactionsAndSettingsLayout = transactionsAndSettingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and its layout_ attributes
    // have no parent from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params for parent's type. The attach is done separately below so that inflate returns the
    // layout's own root, not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_employee_home, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing all fifteen ids; otherwise it throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static FragmentEmployeeHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name, so when several are absent the error names
      // the earliest. For example, with both noticeCounter and swipeToRefresh missing, the break
      // happens at noticeCounter.
      id = R.id.bannersCarousel;
      // The generic result is cast to the declared variable type at this assignment, so a view
      // with this id but an unrelated class throws ClassCastException here instead of reaching the
      // null check.
      BannersCarouselView bannersCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bannersCarousel == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.limitsView;
      LimitsView limitsView = ViewBindings.findChildViewById(rootView, id);
      if (limitsView == null) {
        break missingId;
      }

      id = R.id.myCardsLabelContainer;
      FrameLayout myCardsLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (myCardsLabelContainer == null) {
        break missingId;
      }

      id = R.id.noticeCounter;
      NoticeCounter noticeCounter = ViewBindings.findChildViewById(rootView, id);
      if (noticeCounter == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      Button openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.openTransactionsButton;
      Button openTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (openTransactionsButton == null) {
        break missingId;
      }

      id = R.id.servicesLabel;
      TextView servicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (servicesLabel == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.showAllCardsButton;
      TextView showAllCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllCardsButton == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.topButtonsRecyclerView;
      RecyclerView topButtonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.transactionsAndSettingsLayout;
      LinearLayout transactionsAndSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsAndSettingsLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is some view type other than LinearLayout.
      return new FragmentEmployeeHomeBinding((LinearLayout) rootView, bannersCarousel,
          cardsContainer, content, employeeNameTextView, limitsView, myCardsLabelContainer,
          noticeCounter, openSettingsButton, openTransactionsButton, servicesLabel, shimmerLayout,
          showAllCardsButton, swipeToRefresh, topButtonsRecyclerView, transactionsAndSettingsLayout);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into
    // package:type/entry form, such as ru.evdenia.mobileapp:id/limitsView, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
