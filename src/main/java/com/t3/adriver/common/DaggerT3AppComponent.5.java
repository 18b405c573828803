package com.t3.adriver.common;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeBillDetailActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderEvaluateActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderListActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderRouteActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeSearchAddressActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeSelectFromMapActivityInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillConfirmFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillDetailFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillEndFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderDetailFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderEvaluateFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderListFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderRouteMapFragmentInjector;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment;
import com.briletia.car.driver.order.bill.confirm.BillConfirmFragment_MembersInjector;
import com.briletia.car.driver.order.bill.confirm.BillConfirmPresenter;
import com.briletia.car.driver.order.bill.detail.BillDetailActivity;
import com.briletia.car.driver.order.bill.detail.BillDetailFragment;
import com.briletia.car.driver.order.bill.detail.BillDetailPresenter;
import com.briletia.car.driver.order.bill.end.BillEndFragment;
import com.briletia.car.driver.order.bill.end.BillEndPresenter;
import com.briletia.car.driver.order.detail.OrderDetailFragment;
import com.briletia.car.driver.order.detail.OrderDetailFragment_MembersInjector;
import com.briletia.car.driver.order.evaluate.OrderEvaluateActivity;
import com.briletia.car.driver.order.evaluate.OrderEvaluateFragment;
import com.briletia.car.driver.order.evaluate.OrderEvaluateFragment_MembersInjector;
import com.briletia.car.driver.order.evaluate.OrderEvaluatePresenter;
import com.briletia.car.driver.order.list.OrderListActivity;
import com.briletia.car.driver.order.list.OrderListFragment;
import com.briletia.car.driver.order.list.OrderListPresenter;
import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.briletia.car.driver.order.route.OrderRouteActivity_MembersInjector;
import com.briletia.car.driver.order.route.OrderRouteMapFragment;
import com.briletia.car.driver.order.route.OrderRoutePresenter;
import com.briletia.car.driver.order.route.sctx.SCTXPresenter;
import com.briletia.car.driver.order.search.SearchAddressActivity;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the order, bill and route screens. Each screen has a pair of classes: a
 * factory that checks its argument and wraps it, and a subcomponent that fills that screen's
 * fields. Shared services are never built here; they are read from baseAppComponent on every
 * injection.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * Factories for the login, notify list and conversation list fragments sit behind a Provider, so
   * each lookup goes through get() rather than a stored instance.
   */
  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory>
      notifyListFragmentSubcomponentFactory;

  private Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory>
      conversationListFragmentSubcomponentFactory;

  /**
   * Source of the user repository, order repository and map manager for every screen. Each
   * injection calls its getters again; nothing returned is cached in this class.
   */
  private final BaseAppComponent baseAppComponent;

  private final class OrderDetailFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent {
    private final OrderDetailFragment fragment;

    /**
     * Members are set from supertype to subtype: first the base fragment's injector, then the MVP
     * presenter, then this fragment's own fields. Keep this order so the subtype fields are set
     * last.
     */
    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // A null from a component getter throws NullPointerException with this message here, at
      // injection time, instead of failing later inside the fragment.
      OrderDetailFragment_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      OrderDetailFragment_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderDetailFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent createSubcomponent(
        OrderDetailFragment fragment) {
      // A null fragment throws NullPointerException at once, so no subcomponent is ever built
      // around null.
      Preconditions.checkNotNull(fragment);
      return new OrderDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The fragment passed to the factory is held for the subcomponent's lifetime and becomes the
   * presenter's view.
   */
  private final class OrderRouteMapFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent {
    private final OrderRouteMapFragment fragment;

    private OrderRouteMapFragmentSubcomponentImpl(OrderRouteMapFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(OrderRouteMapFragment fragment) {
      // The presenter's view is the field captured by the factory, not this argument. The two
      // differ only if inject is called with a different instance from the one given to
      // createSubcomponent.
      injectOrderRouteMapFragment(fragment);
    }

    /**
     * Unscoped: each call builds a new SCTXPresenter with a fresh read of the order repository.
     */
    private SCTXPresenter createPresenter() {
      return new SCTXPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the injector and presenter are set; this fragment has no fields of its own to fill.
     */
    private OrderRouteMapFragment injectOrderRouteMapFragment(OrderRouteMapFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class OrderRouteMapFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent createSubcomponent(
        OrderRouteMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderRouteMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment given to the factory so that createPresenter can hand it to
   * OrderEvaluatePresenter.
   */
  private final class OrderEvaluateFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent {
    private final OrderEvaluateFragment fragment;

    private OrderEvaluateFragmentSubcomponentImpl(OrderEvaluateFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(OrderEvaluateFragment fragment) {
      injectOrderEvaluateFragment(fragment);
    }

    /**
     * Order repository first, then user repository; the argument order follows this presenter's
     * constructor.
     */
    private OrderEvaluatePresenter createPresenter() {
      return new OrderEvaluatePresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderEvaluateFragment injectOrderEvaluateFragment(OrderEvaluateFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // The fragment gets the user repository directly as well as through the presenter. Both come
      // from separate getter calls on baseAppComponent.
      OrderEvaluateFragment_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderEvaluateFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent createSubcomponent(
        OrderEvaluateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderEvaluateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for BillEndPresenter, which is the only presenter here that also takes the
   * map manager.
   */
  private final class BillEndFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent {
    private final BillEndFragment fragment;

    private BillEndFragmentSubcomponentImpl(BillEndFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(BillEndFragment fragment) {
      injectBillEndFragment(fragment);
    }

    /**
     * Three non-null checks run before construction. A null from any getter throws, and the
     * presenter is never built.
     */
    private BillEndPresenter createPresenter() {
      return new BillEndPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillEndFragment injectBillEndFragment(BillEndFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class BillEndFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent createSubcomponent(
        BillEndFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BillEndFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for BillConfirmPresenter.
   */
  private final class BillConfirmFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent {
    private final BillConfirmFragment fragment;

    private BillConfirmFragmentSubcomponentImpl(BillConfirmFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(BillConfirmFragment fragment) {
      injectBillConfirmFragment(fragment);
    }

    /**
     * User repository comes before order repository here, the reverse of OrderEvaluatePresenter.
     * The order matches each constructor, and each call returns a new presenter.
     */
    private BillConfirmPresenter createPresenter() {
      return new BillConfirmPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillConfirmFragment injectBillConfirmFragment(BillConfirmFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      BillConfirmFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class BillConfirmFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent createSubcomponent(
        BillConfirmFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BillConfirmFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for BillDetailPresenter.
   */
  private final class BillDetailFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent {
    private final BillDetailFragment fragment;

    private BillDetailFragmentSubcomponentImpl(BillDetailFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(BillDetailFragment fragment) {
      injectBillDetailFragment(fragment);
    }

    /**
     * User repository first, then order repository, as BillDetailPresenter's constructor expects.
     */
    private BillDetailPresenter createPresenter() {
      return new BillDetailPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillDetailFragment injectBillDetailFragment(BillDetailFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class BillDetailFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent createSubcomponent(
        BillDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BillDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment for OrderListPresenter.
   */
  private final class OrderListFragmentSubcomponentImpl
      implements OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent {
    private final OrderListFragment fragment;

    private OrderListFragmentSubcomponentImpl(OrderListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(OrderListFragment fragment) {
      injectOrderListFragment(fragment);
    }

    /**
     * Order repository first, then user repository.
     */
    private OrderListPresenter createPresenter() {
      return new OrderListPresenter(fragment, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class OrderListFragmentSubcomponentFactory
      implements OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent.Factory {
    @Override
    public OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent createSubcomponent(
        OrderListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The activity is used only for the null check in the factory and is not stored. With no
   * presenter to build, nothing here needs it later.
   */
  private final class SelectFromMapActivitySubcomponentImpl
      implements OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent {
    private SelectFromMapActivitySubcomponentImpl(SelectFromMapActivity activity) {
    }

    @Override
    public void inject(SelectFromMapActivity activity) {
      injectSelectFromMapActivity(activity);
    }

    /**
     * Sets only the base activity's injector and the user repository on the V1 base class. No
     * presenter is injected for this screen.
     */
    private SelectFromMapActivity injectSelectFromMapActivity(SelectFromMapActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class SelectFromMapActivitySubcomponentFactory
      implements OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent createSubcomponent(
        SelectFromMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectFromMapActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Like the map picker, the activity is not kept; injection needs only baseAppComponent.
   */
  private final class SearchAddressActivitySubcomponentImpl
      implements OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent {
    private SearchAddressActivitySubcomponentImpl(SearchAddressActivity activity) {
    }

    @Override
    public void inject(SearchAddressActivity activity) {
      injectSearchAddressActivity(activity);
    }

    /**
     * Injector first, then the V1 base class's user repository. Both are supertype members.
     */
    private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class SearchAddressActivitySubcomponentFactory
      implements OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent createSubcomponent(
        SearchAddressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchAddressActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The only activity subcomponent that keeps its activity, because OrderRoutePresenter takes it
   * as its view.
   */
  private final class OrderRouteActivitySubcomponentImpl
      implements OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent {
    private final OrderRouteActivity activity;

    private OrderRouteActivitySubcomponentImpl(OrderRouteActivity activity) {
      this.activity = activity;
    }

    @Override
    public void inject(OrderRouteActivity activity) {
      injectOrderRouteActivity(activity);
    }

    /**
     * The view is the activity given to the factory, not the one passed to inject. Each call
     * builds a new presenter.
     */
    private OrderRoutePresenter createPresenter() {
      return new OrderRoutePresenter(activity, Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supertype members come first: the injector from the Dagger base, then the presenter from the
     * MVP base. After that come the activity's own map manager and user repository.
     */
    private OrderRouteActivity injectOrderRouteActivity(OrderRouteActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      OrderRouteActivity_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
      OrderRouteActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderRouteActivitySubcomponentFactory
      implements OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent createSubcomponent(
        OrderRouteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderRouteActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The activity is checked by the factory but not stored. Injection uses only the dispatching
   * injector and the user repository.
   */
  private final class BillDetailActivitySubcomponentImpl
      implements OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent {
    private BillDetailActivitySubcomponentImpl(BillDetailActivity activity) {
    }

    @Override
    public void inject(BillDetailActivity activity) {
      injectBillDetailActivity(activity);
    }

    private BillDetailActivity injectBillDetailActivity(BillDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class BillDetailActivitySubcomponentFactory
      implements OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent createSubcomponent(
        BillDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BillDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as the bill detail activity: no presenter, and the activity is not kept.
   */
  private final class OrderEvaluateActivitySubcomponentImpl
      implements OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent {
    private OrderEvaluateActivitySubcomponentImpl(OrderEvaluateActivity activity) {
    }

    @Override
    public void inject(OrderEvaluateActivity activity) {
      injectOrderEvaluateActivity(activity);
    }

    /**
     * The user repository goes into the V1 base class field. A null from the getter throws before
     * the instance is returned.
     */
    private OrderEvaluateActivity injectOrderEvaluateActivity(OrderEvaluateActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderEvaluateActivitySubcomponentFactory
      implements OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent.Factory {
    @Override
    public OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent createSubcomponent(
        OrderEvaluateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderEvaluateActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The activity is not stored; inject delegates the whole field setup to injectOrderListActivity.
   */
  private final class OrderListActivitySubcomponentImpl
      implements OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent {
    private OrderListActivitySubcomponentImpl(OrderListActivity activity) {
    }

    @Override
    public void inject(OrderListActivity activity) {
      injectOrderListActivity(activity);
    }
  }

}
