package com.t3.adriver.common;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.agreement.AgreementRepository;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector.ChargingMainFragmentSubcomponent;
import com.briletia.car.driver.charge.main.ChargingMainFragment;
import com.briletia.car.driver.charge.main.ChargingMainFragment_MembersInjector;
import com.briletia.car.driver.charge.main.ChargingMainPresenter;
import com.briletia.car.driver.login.LoginFragment;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent;
import com.briletia.car.driver.login.LoginFragment_MembersInjector;
import com.briletia.car.driver.login.LoginPresenter;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationActivityInjector.ConversationActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationListActivityInjector.ConversationListActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector.OrderNotifyListActivitySubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector.OrderNotifyListFragmentSubcomponent;
import com.briletia.car.driver.msglib.center.MsgCenterActivity;
import com.briletia.car.driver.msglib.center.MsgCenterFragment;
import com.briletia.car.driver.msglib.center.MsgCenterPresenter;
import com.briletia.car.driver.msglib.conversation.ConversationActivity;
import com.briletia.car.driver.msglib.conversation.ConversationFragment;
import com.briletia.car.driver.msglib.conversation.ConversationPresenter;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListActivity;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListFragment;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListPresenter;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListActivity;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListFragment;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListPresenter;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListActivity;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListFragment;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component built from a BaseAppComponent. Each subcomponent below serves one fragment or
 * activity type. Its factory rejects a null target, and its inject call fills that target's
 * fields. Repositories, the SP and the map manager are requested from baseAppComponent on every
 * injection, and this class keeps no copy of them.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * Set once from Builder, which refuses null, so it is never null here. The subcomponent classes
   * read it through the enclosing instance, which is why they are inner classes rather than static
   * ones.
   */
  private final BaseAppComponent baseAppComponent;

  private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactoryProvider;

  private Provider<OrderNotifyListFragmentSubcomponent.Factory> orderNotifyListFragmentSubcomponentFactoryProvider;

  private Provider<ConversationListFragmentSubcomponent.Factory> conversationListFragmentSubcomponentFactoryProvider;

  private Provider<NotifyListActivitySubcomponent.Factory> notifyListActivitySubcomponentFactoryProvider;

  private Provider<MsgCenterActivitySubcomponent.Factory> msgCenterActivitySubcomponentFactoryProvider;

  /**
   * Bound to one LoginFragment. Every inject call builds a fresh LoginPresenter and
   * AgreementRepository, so two injections never share a presenter.
   */
  private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private final LoginFragment loginFragment;

    /**
     * The presenter is wired to this stored fragment, not to the argument of inject. Injecting
     * another LoginFragment through the same subcomponent would give it a presenter whose view is
     * the first fragment.
     */
    private LoginFragmentSubcomponentImpl(LoginFragment loginFragmentParam) {
      this.loginFragment = loginFragmentParam;
    }

    /**
     * Creates a new AgreementRepository on every call, wrapping whatever getSP returns. A null SP
     * fails here with NullPointerException before the repository is built.
     */
    private AgreementRepository getAgreementRepository() {
      return new AgreementRepository(Preconditions.checkNotNull(
          baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * If any of the component lookups returns null, checkNotNull throws NullPointerException and
     * no presenter is created.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(loginFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"), getAgreementRepository());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Superclass members go in first, then the presenter, then LoginFragment's own field. If a
     * lookup throws partway, the fragment is left partly injected. inject ignores the returned
     * instance.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseDaggerFragment_MembersInjector.injectMembers(instance, createDispatchingInjector());
      // The presenter, and the AgreementRepository inside it, comes into being only at this point,
      // during injection.
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getLoginPresenter());
      // getSP is requested again, separately from the call inside getAgreementRepository. The
      // fragment and its AgreementRepository hold the same object only if baseAppComponent returns
      // the same instance each time.
      LoginFragment_MembersInjector.injectSp(instance, Preconditions.checkNotNull(
          baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Not static, because the subcomponent it creates needs the enclosing component's
   * baseAppComponent.
   */
  final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Factory {
    @Override
    public LoginFragmentSubcomponent create(LoginFragment loginFragment) {
      // Refusing null here makes a missing fragment fail at creation. Otherwise it would surface
      // later, when the presenter is built with a null view.
      Preconditions.checkNotNull(loginFragment);
      return new LoginFragmentSubcomponentImpl(loginFragment);
    }
  }

  /**
   * Follows the login subcomponent's pattern: a new presenter is made on each inject, bound to the
   * fragment given to the factory. The order notify list, conversation list, msg center,
   * conversation and charging fragment subcomponents follow the same rule.
   */
  private final class NotifyListFragmentSubcomponentImpl
      implements NotifyListFragmentSubcomponent {
    private final NotifyListFragment notifyListFragment;

    private NotifyListFragmentSubcomponentImpl(NotifyListFragment notifyListFragmentParam) {
      this.notifyListFragment = notifyListFragmentParam;
    }

    private NotifyListPresenter getNotifyListPresenter() {
      return new NotifyListPresenter(notifyListFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(NotifyListFragment fragment) {
      injectNotifyListFragment(fragment);
    }

    private NotifyListFragment injectNotifyListFragment(NotifyListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectMembers(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getNotifyListPresenter());
      return instance;
    }
  }

  final class NotifyListFragmentSubcomponentFactory
      implements NotifyListFragmentSubcomponent.Factory {
    @Override
    public NotifyListFragmentSubcomponent create(NotifyListFragment notifyListFragment) {
      Preconditions.checkNotNull(notifyListFragment);
      return new NotifyListFragmentSubcomponentImpl(notifyListFragment);
    }
  }

  private final class OrderNotifyListFragmentSubcomponentImpl
      implements OrderNotifyListFragmentSubcomponent {
    private final OrderNotifyListFragment orderNotifyListFragment;

    private OrderNotifyListFragmentSubcomponentImpl(
        OrderNotifyListFragment orderNotifyListFragmentParam) {
      this.orderNotifyListFragment = orderNotifyListFragmentParam;
    }

    private OrderNotifyListPresenter getOrderNotifyListPresenter() {
      // Each lookup is checked separately, so the NullPointerException raised comes from whichever
      // repository was null first, in argument order.
      return new OrderNotifyListPresenter(orderNotifyListFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OrderNotifyListFragment fragment) {
      injectOrderNotifyListFragment(fragment);
    }

    private OrderNotifyListFragment injectOrderNotifyListFragment(
        OrderNotifyListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectMembers(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getOrderNotifyListPresenter());
      return instance;
    }
  }

  final class OrderNotifyListFragmentSubcomponentFactory
      implements OrderNotifyListFragmentSubcomponent.Factory {
    @Override
    public OrderNotifyListFragmentSubcomponent create(
        OrderNotifyListFragment orderNotifyListFragment) {
      Preconditions.checkNotNull(orderNotifyListFragment);
      return new OrderNotifyListFragmentSubcomponentImpl(orderNotifyListFragment);
    }
  }

  private final class ConversationListFragmentSubcomponentImpl
      implements ConversationListFragmentSubcomponent {
    private final ConversationListFragment conversationListFragment;

    private ConversationListFragmentSubcomponentImpl(
        ConversationListFragment conversationListFragmentParam) {
      this.conversationListFragment = conversationListFragmentParam;
    }

    private ConversationListPresenter getConversationListPresenter() {
      return new ConversationListPresenter(conversationListFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ConversationListFragment fragment) {
      injectConversationListFragment(fragment);
    }

    private ConversationListFragment injectConversationListFragment(
        ConversationListFragment instance) {
      BaseDaggerFragment_MembersInjector.injectMembers(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getConversationListPresenter());
      return instance;
    }
  }

  final class ConversationListFragmentSubcomponentFactory
      implements ConversationListFragmentSubcomponent.Factory {
    @Override
    public ConversationListFragmentSubcomponent create(
        ConversationListFragment conversationListFragment) {
      Preconditions.checkNotNull(conversationListFragment);
      return new ConversationListFragmentSubcomponentImpl(conversationListFragment);
    }
  }

  /**
   * Keeps no reference to the activity, because nothing built here needs it, and the constructor
   * argument goes unused. The factory still rejects null. The MsgCenter, Conversation,
   * ConversationList and OrderNotifyList activity subcomponents below behave the same way.
   */
  private final class NotifyListActivitySubcomponentImpl implements NotifyListActivitySubcomponent {
    private NotifyListActivitySubcomponentImpl(NotifyListActivity activity) {
    }

    @Override
    public void inject(NotifyListActivity activity) {
      injectNotifyListActivity(activity);
    }

    private NotifyListActivity injectNotifyListActivity(NotifyListActivity instance) {
      // Unlike the fragment subcomponents, activities get no presenter. They receive only the
      // dispatching injector and the user repository, with the superclass member set first.
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class NotifyListActivitySubcomponentFactory
      implements NotifyListActivitySubcomponent.Factory {
    @Override
    public NotifyListActivitySubcomponent create(NotifyListActivity notifyListActivity) {
      Preconditions.checkNotNull(notifyListActivity);
      return new NotifyListActivitySubcomponentImpl(notifyListActivity);
    }
  }

  private final class MsgCenterActivitySubcomponentImpl implements MsgCenterActivitySubcomponent {
    private MsgCenterActivitySubcomponentImpl(MsgCenterActivity activity) {
    }

    @Override
    public void inject(MsgCenterActivity activity) {
      injectMsgCenterActivity(activity);
    }

    private MsgCenterActivity injectMsgCenterActivity(MsgCenterActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MsgCenterActivitySubcomponentFactory
      implements MsgCenterActivitySubcomponent.Factory {
    @Override
    public MsgCenterActivitySubcomponent create(MsgCenterActivity msgCenterActivity) {
      Preconditions.checkNotNull(msgCenterActivity);
      return new MsgCenterActivitySubcomponentImpl(msgCenterActivity);
    }
  }

  private final class ConversationActivitySubcomponentImpl
      implements ConversationActivitySubcomponent {
    private ConversationActivitySubcomponentImpl(ConversationActivity activity) {
    }

    @Override
    public void inject(ConversationActivity activity) {
      injectConversationActivity(activity);
    }

    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ConversationActivitySubcomponentFactory
      implements ConversationActivitySubcomponent.Factory {
    @Override
    public ConversationActivitySubcomponent create(ConversationActivity conversationActivity) {
      Preconditions.checkNotNull(conversationActivity);
      return new ConversationActivitySubcomponentImpl(conversationActivity);
    }
  }

  private final class ConversationListActivitySubcomponentImpl
      implements ConversationListActivitySubcomponent {
    private ConversationListActivitySubcomponentImpl(ConversationListActivity activity) {
    }

    @Override
    public void inject(ConversationListActivity activity) {
      injectConversationListActivity(activity);
    }

    private ConversationListActivity injectConversationListActivity(
        ConversationListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ConversationListActivitySubcomponentFactory
      implements ConversationListActivitySubcomponent.Factory {
    @Override
    public ConversationListActivitySubcomponent create(
        ConversationListActivity conversationListActivity) {
      Preconditions.checkNotNull(conversationListActivity);
      return new ConversationListActivitySubcomponentImpl(conversationListActivity);
    }
  }

  private final class OrderNotifyListActivitySubcomponentImpl
      implements OrderNotifyListActivitySubcomponent {
    private OrderNotifyListActivitySubcomponentImpl(OrderNotifyListActivity activity) {
    }

    @Override
    public void inject(OrderNotifyListActivity activity) {
      injectOrderNotifyListActivity(activity);
    }

    private OrderNotifyListActivity injectOrderNotifyListActivity(
        OrderNotifyListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class OrderNotifyListActivitySubcomponentFactory
      implements OrderNotifyListActivitySubcomponent.Factory {
    @Override
    public OrderNotifyListActivitySubcomponent create(
        OrderNotifyListActivity orderNotifyListActivity) {
      Preconditions.checkNotNull(orderNotifyListActivity);
      return new OrderNotifyListActivitySubcomponentImpl(orderNotifyListActivity);
    }
  }

  private final class MsgCenterFragmentSubcomponentImpl
      implements MsgCenterFragmentSubcomponent {
    private final MsgCenterFragment msgCenterFragment;

    private MsgCenterFragmentSubcomponentImpl(MsgCenterFragment msgCenterFragmentParam) {
      this.msgCenterFragment = msgCenterFragmentParam;
    }

    private MsgCenterPresenter getMsgCenterPresenter() {
      return new MsgCenterPresenter(msgCenterFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MsgCenterFragment fragment) {
      injectMsgCenterFragment(fragment);
    }

    private MsgCenterFragment injectMsgCenterFragment(MsgCenterFragment instance) {
      BaseDaggerFragment_MembersInjector.injectMembers(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getMsgCenterPresenter());
      return instance;
    }
  }

  final class MsgCenterFragmentSubcomponentFactory
      implements MsgCenterFragmentSubcomponent.Factory {
    @Override
    public MsgCenterFragmentSubcomponent create(MsgCenterFragment msgCenterFragment) {
      Preconditions.checkNotNull(msgCenterFragment);
      return new MsgCenterFragmentSubcomponentImpl(msgCenterFragment);
    }
  }

  private final class ConversationFragmentSubcomponentImpl
      implements ConversationFragmentSubcomponent {
    private final ConversationFragment conversationFragment;

    private ConversationFragmentSubcomponentImpl(
        ConversationFragment conversationFragmentParam) {
      this.conversationFragment = conversationFragmentParam;
    }

    private ConversationPresenter getConversationPresenter() {
      return new ConversationPresenter(conversationFragment, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      BaseDaggerFragment_MembersInjector.injectMembers(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getConversationPresenter());
      return instance;
    }
  }

  final class ConversationFragmentSubcomponentFactory
      implements ConversationFragmentSubcomponent.Factory {
    @Override
    public ConversationFragmentSubcomponent create(ConversationFragment conversationFragment) {
      Preconditions.checkNotNull(conversationFragment);
      return new ConversationFragmentSubcomponentImpl(conversationFragment);
    }
  }

  /**
   * ChargingMainFragment receives the map manager and user repository twice: once as presenter
   * arguments and again as its own fields.
   */
  private final class ChargingMainFragmentSubcomponentImpl
      implements ChargingMainFragmentSubcomponent {
    private final ChargingMainFragment chargingMainFragment;

    private ChargingMainFragmentSubcomponentImpl(
        ChargingMainFragment chargingMainFragmentParam) {
      this.chargingMainFragment = chargingMainFragmentParam;
    }

    /**
     * Argument order is charging repository, user repository, then map manager. All three are
     * checked for null before the presenter is constructed.
     */
    private ChargingMainPresenter getChargingMainPresenter() {
      return new ChargingMainPresenter(chargingMainFragment, Preconditions.checkNotNull(
          baseAppComponent.getChargingRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChargingMainFragment fragment) {
      injectChargingMainFragment(fragment);
    }

    private ChargingMainFragment injectChargingMainFragment(ChargingMainFragment instance) {
      BaseDaggerFragment_MembersInjector.injectMembers(instance, createDispatchingInjector());
      BaseMvpFragment_MembersInjector.injectPresenter(instance, getChargingMainPresenter());
      // A second call to getAMapManager, separate from the one in getChargingMainPresenter. The
      // fragment's field and the presenter's argument are the same object only if baseAppComponent
      // returns one instance each time. The same applies to getUserRepository below.
      ChargingMainFragment_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(
          baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
      ChargingMainFragment_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(
          baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ChargingMainFragmentSubcomponentFactory
      implements ChargingMainFragmentSubcomponent.Factory {
    @Override
    public ChargingMainFragmentSubcomponent create(
        ChargingMainFragment chargingMainFragment) {
      Preconditions.checkNotNull(chargingMainFragment);
      return new ChargingMainFragmentSubcomponentImpl(chargingMainFragment);
    }
  }

  /**
   * Static, because it runs before any DaggerT3AppComponent exists. If baseAppComponent is set
   * more than once, the last value wins.
   */
  private static final class Builder implements T3AppComponent.Builder {
    private BaseAppComponent baseAppComponent;

    @Override
    public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
      // Null is refused at the setter, so a null parent can never reach build.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponentParam);
      return this;
    }

    @Override
    public T3AppComponent build() {
      // Throws IllegalStateException if baseAppComponent was never set, so a component without its
      // parent cannot be created.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerT3AppComponent(baseAppComponent);
    }
  }
}
