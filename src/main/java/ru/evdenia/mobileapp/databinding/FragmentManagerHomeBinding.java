/*
 * Holds typed references to the views of the fragment_manager_home layout, so callers reach each
 * one without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up twenty required child views by id, one after another, and passes them with
 * the root to the private constructor. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so a binding object exists only with every field set.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import ru.evdenia.mobileapp.features.cards_ui.view.ManagerHomeCardsView;
import ru.evdenia.mobileapp.features.home_ui.employee.view.banners.BannersCarouselView;
import ru.evdenia.mobileapp.features.home_ui.manager.view.ManagerBalanceView;
import ru.evdenia.mobileapp.features.notice_ui.view.NoticeCounter;

/**
 * All fields are final, and only bind calls the private constructor, so the references stay fixed
 * for the life of the binding.
 */
public final class FragmentManagerHomeBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. It is private and exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the id of the same name. None can
   * be null, because bind throws before construction otherwise.
   */
  @NonNull
  public final ManagerBalanceView balance;

  @NonNull
  public final BannersCarouselView bannersCarousel;

  @NonNull
  public final ManagerHomeCardsView cardsBlock;

  @NonNull
  public final ImageView companiesMenuIcon;

  @NonNull
  public final LinearLayout companiesMenuLayout;

  @NonNull
  public final Spinner companiesMenuSpinner;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView contractNumber;

  @NonNull
  public final ImageView dismissSetPasswordNotificationButton;

  @NonNull
  public final RecyclerView managerServicesRecyclerView;

  @NonNull
  public final NoticeCounter noticeCounter;

  @NonNull
  public final Button setPasswordButton;

  @NonNull
  public final LinearLayout setPasswordNotification;

  @NonNull
  public final TextView setPasswordNotificationDescription;

  @NonNull
  public final TextView setPasswordNotificationTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout singleCompanyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RecyclerView topButtonsRecyclerView;

  /**
   * Only stores references; bind has already checked every argument for null.
   */
  private FragmentManagerHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ManagerBalanceView balance, @NonNull BannersCarouselView bannersCarousel,
      @NonNull ManagerHomeCardsView cardsBlock, @NonNull ImageView companiesMenuIcon,
      @NonNull LinearLayout companiesMenuLayout, @NonNull Spinner companiesMenuSpinner,
      @NonNull TextView companyName, @NonNull NestedScrollView content,
      @NonNull TextView contractNumber, @NonNull ImageView dismissSetPasswordNotificationButton,
      @NonNull RecyclerView managerServicesRecyclerView, @NonNull NoticeCounter noticeCounter,
      @NonNull Button setPasswordButton, @NonNull LinearLayout setPasswordNotification,
      @NonNull TextView setPasswordNotificationDescription,
      @NonNull TextView setPasswordNotificationTitle, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout singleCompanyLayout, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull RecyclerView topButtonsRecyclerView) {
    this.rootView = rootView;
    this.balance = balance;
    this.bannersCarousel = bannersCarousel;
    this.cardsBlock = cardsBlock;
    this.companiesMenuIcon = companiesMenuIcon;
    this.companiesMenuLayout = companiesMenuLayout;
    this.companiesMenuSpinner = companiesMenuSpinner;
    this.companyName = companyName;
    this.content = content;
    this.contractNumber = contractNumber;
    this.dismissSetPasswordNotificationButton = dismissSetPasswordNotificationButton;
    this.managerServicesRecyclerView = managerServicesRecyclerView;
    this.noticeCounter = noticeCounter;
    this.setPasswordButton = setPasswordButton;
    this.setPasswordNotification = setPasswordNotification;
    this.setPasswordNotificationDescription = setPasswordNotificationDescription;
    this.setPasswordNotificationTitle = setPasswordNotificationTitle;
    this.shimmerLayout = shimmerLayout;
    this.singleCompanyLayout = singleCompanyLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.topButtonsRecyclerView = topButtonsRecyclerView;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind, so callers work on the inflated
   * tree directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's own size
   * attributes take effect only once it is added to a container.
   */
  @NonNull
  public static FragmentManagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater with attachToRoot false, so it only supplies layout params;
   * attaching happens afterwards with addView, and only on request. parent must be non-null
   * whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated views are checked the same way as
    // existing ones.
    return bind(root);
  }

  /**
   * Accepts any already-inflated instance of this layout. Lookups run in a fixed order and the
   * first id that fails is the one reported. If rootView is not a LinearLayout, the cast in the
   * return throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentManagerHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out past the return and leaves id set to the id that failed.
    // Example: if balance and bannersCarousel are found but cardsBlock is not, id holds
    // R.id.cardsBlock when control reaches the throw.
    missingId: {
      id = R.id.balance;
      // findChildViewById takes its result type from the assignment and returns null when no
      // matching view lies under rootView. A view of another class fails at the implicit cast
      // instead.
      ManagerBalanceView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bannersCarousel;
      BannersCarouselView bannersCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bannersCarousel == null) {
        break missingId;
      }

      id = R.id.cardsBlock;
      ManagerHomeCardsView cardsBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardsBlock == null) {
        break missingId;
      }

      id = R.id.companiesMenuIcon;
      ImageView companiesMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (companiesMenuIcon == null) {
        break missingId;
      }

      id = R.id.companiesMenuLayout;
      LinearLayout companiesMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (companiesMenuLayout == null) {
        break missingId;
      }

      id = R.id.companiesMenuSpinner;
      Spinner companiesMenuSpinner = ViewBindings.findChildViewById(rootView, id);
      if (companiesMenuSpinner == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contractNumber;
      TextView contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.dismissSetPasswordNotificationButton;
      ImageView dismissSetPasswordNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissSetPasswordNotificationButton == null) {
        break missingId;
      }

      id = R.id.managerServicesRecyclerView;
      RecyclerView managerServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (managerServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeCounter;
      NoticeCounter noticeCounter = ViewBindings.findChildViewById(rootView, id);
      if (noticeCounter == null) {
        break missingId;
      }

      id = R.id.setPasswordButton;
      Button setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.setPasswordNotification;
      LinearLayout setPasswordNotification = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordNotification == null) {
        break missingId;
      }

      id = R.id.setPasswordNotificationDescription;
      TextView setPasswordNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordNotificationDescription == null) {
        break missingId;
      }

      id = R.id.setPasswordNotificationTitle;
      TextView setPasswordNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordNotificationTitle == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.singleCompanyLayout;
      LinearLayout singleCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleCompanyLayout == null) {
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

      // Reached only when all twenty lookups succeed. The argument order must match the
      // constructor's parameter order.
      return new FragmentManagerHomeBinding((LinearLayout) rootView, balance, bannersCarousel,
          cardsBlock, companiesMenuIcon, companiesMenuLayout, companiesMenuSpinner, companyName,
          content, contractNumber, dismissSetPasswordNotificationButton, managerServicesRecyclerView,
          noticeCounter, setPasswordButton, setPasswordNotification,
          setPasswordNotificationDescription, setPasswordNotificationTitle, shimmerLayout,
          singleCompanyLayout, swipeToRefresh, topButtonsRecyclerView);
    }
    // Converts the numeric id into its "package:type/entry" name for the message, for example
    // "ru.evdenia.mobileapp:id/balance" when balance is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks any of these ids fails here rather than producing a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
