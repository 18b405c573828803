package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeApplyDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFindDriverActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixChargeListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFlutterActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePDFActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeResetApplyListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeResetDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeShareActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeTaskGuideActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVerifyingActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector;
import com.t3.adriver.module.mine.setting.SettingActivityModules_ContributeSettingActivityMudulesInjector;
import com.t3.adriver.module.test.TestActivityModules_ContributeTestAppActivityMudulesInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargePileListActivityMudulesInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargeWebActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingMainActivityInjector;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeMyAccountActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeRechargeWebActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectCityActivityMuduleInject;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector;
import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationListActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeNotifyListActivityInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderEvaluateActivityInjector;
import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderListActivityInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillEndFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderDetailFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderEvaluateFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderRouteMapFragmentInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeSearchAddressInjector;
import com.briletia.car.driver.order.OrderFragmentModules_ContributeSelectFromMapFragmentInjector;

import javax.inject.Provider;

/**
 * Root component for the driver app that implements T3AppComponent. It is built on top of a
 * BaseAppComponent and holds one Provider per screen, each yielding the Factory that creates that
 * screen's subcomponent. Adding a screen means adding a field here and assigning it in one of the
 * two initializer methods.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * The single dependency this component is built from. It is final and assigned only in the
   * constructor, before any Provider is initialized.
   */
  private final BaseAppComponent baseAppComponent;

  /**
   * Provider fields cannot be final because they are assigned inside initializeProviders and
   * initializeMoreProviders, not in the constructor body. Java only allows a final field to be
   * assigned in a constructor or initializer. Each field stays null until its initializer runs.
   */
  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  /**
   * Order-module fragments: bill end, evaluation, route map, detail, address search and map
   * picking. Each Factory builds a new subcomponent per fragment instance it injects.
   */
  private Provider<
          OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent.Factory>
      billEndFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeOrderEvaluateFragmentInjector
              .OrderEvaluateFragmentSubcomponent
              .Factory>
      orderEvaluateFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeOrderRouteMapFragmentInjector
              .OrderRouteMapFragmentSubcomponent
              .Factory>
      orderRouteMapFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeOrderDetailFragmentInjector
              .OrderDetailFragmentSubcomponent
              .Factory>
      orderDetailFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent
              .Factory>
      searchAddressFragmentSubcomponentFactoryProvider;

  private Provider<
          OrderFragmentModules_ContributeSelectFromMapFragmentInjector
              .SelectFromMapFragmentSubcomponent
              .Factory>
      selectFromMapFragmentSubcomponentFactoryProvider;

  /**
   * Driver-module activities, from fix and maintenance history through the Iolation screens,
   * video, PDF, reset, Flutter hosts, sharing and verification. Each entry has a matching injector
   * type in DriverActivityModules.
   */
  private Provider<
          DriverActivityModules_ContributeFixHistoryActivityMudulesInjector
              .FixHistoryActivitySubcomponent.Factory>
      fixHistoryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFixDetailActivityMudulesInjector
              .FixDetailActivitySubcomponent.Factory>
      fixDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector
              .MaintenanceHistoryActivitySubcomponent.Factory>
      maintenanceHistoryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector
              .IolationApplyEditActivitySubcomponent.Factory>
      iolationApplyEditActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeIolationListActivityMudulesInjector
              .IolationListActivitySubcomponent.Factory>
      iolationListActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeIolationDetailActivityMudulesInjector
              .IolationDetailActivitySubcomponent.Factory>
      iolationDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeApplyDetailActivityMudulesInjector
              .ApplyDetailActivitySubcomponent.Factory>
      applyDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector
              .VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent
              .Factory>
      pDFActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeResetApplyListActivityMudulesInjector
              .ResetApplyListActivitySubcomponent.Factory>
      resetApplyListActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeResetDetailActivityMudulesInjector
              .ResetDetailActivitySubcomponent.Factory>
      resetDetailActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector
              .CompensatoryRestRulesActivitySubcomponent.Factory>
      compensatoryRestRulesActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFixChargeListActivityMudulesInjector
              .FixChargeListActivitySubcomponent.Factory>
      fixChargeListActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFlutterActivityMudulesInjector
              .FlutterActivitySubcomponent.Factory>
      flutterActivitySubcomponentFactoryProvider;

  /**
   * Separate from flutterActivitySubcomponentFactoryProvider, so the two Flutter activities get
   * independent subcomponents and bindings.
   */
  private Provider<
          DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector
              .FlutterLowBatteryActivitySubcomponent.Factory>
      flutterLowBatteryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector
              .DriverWaitEntryActivitySubcomponent.Factory>
      driverWaitEntryActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector
              .SetHomeAddressActivitySubcomponent.Factory>
      setHomeAddressActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeFindDriverActivityMudulesInjector
              .FindDriverActivitySubcomponent.Factory>
      findDriverActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent
              .Factory>
      shareActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeTaskGuideActivityModulesInjector.TaskGuideActivitySubcomponent
              .Factory>
      taskGuideActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeVerifyingActivityModulesInjector.VerifyingActivitySubcomponent
              .Factory>
      verifyingActivitySubcomponentFactoryProvider;

  private Provider<
          DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector.VerifiedVideoActivitySubcomponent
              .Factory>
      verifiedVideoActivitySubcomponentFactoryProvider;

  /**
   * Activities contributed by SettingActivityModules and TestActivityModules rather than
   * DriverActivityModules. They sit in this same root component and share its bindings.
   */
  private Provider<
          SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent
              .Factory>
      settingActivitySubcomponentFactoryProvider;

  private Provider<
          TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent
              .Factory>
      testAppActivitySubcomponentFactoryProvider;

  /**
   * Order-module activities. The evaluation screen appears both here and as a fragment above, each
   * with its own subcomponent factory.
   */
  private Provider<
          OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent
              .Factory>
      orderListActivitySubcomponentFactoryProvider;

  private Provider<
          OrderActivityModules_ContributeOrderEvaluateActivityInjector
              .OrderEvaluateActivitySubcomponent
              .Factory>
      orderEvaluateActivitySubcomponentFactoryProvider;

  /**
   * Message-module fragments. Each one pairs with an activity factory below, such as NotifyList,
   * OrderNotifyList, MsgCenter, Conversation and ConversationList, and the two sides are injected
   * independently.
   */
  private Provider<
          MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector
              .NotifyListFragmentSubcomponent
              .Factory>
      notifyListFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector
              .OrderNotifyListFragmentSubcomponent
              .Factory>
      orderNotifyListFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector
              .MsgCenterFragmentSubcomponent
              .Factory>
      msgCenterFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeConversationFragmentMudulesInjector
              .ConversationFragmentSubcomponent
              .Factory>
      conversationFragmentSubcomponentFactoryProvider;

  private Provider<
          MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector
              .ConversationListFragmentSubcomponent
              .Factory>
      conversationListFragmentSubcomponentFactoryProvider;

  /**
   * Message-module activities, contributed through MeaasageActivityMudules. That spelling must
   * match the module class name exactly for the imports to resolve.
   */
  private Provider<
          MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent
              .Factory>
      notifyListActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent
              .Factory>
      msgCenterActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector
              .OrderNotifyListActivitySubcomponent
              .Factory>
      orderNotifyListActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeConversationListActivityInjector
              .ConversationListActivitySubcomponent
              .Factory>
      conversationListActivitySubcomponentFactoryProvider;

  private Provider<
          MeaasageActivityMudules_ContributeConversationActivityInjector
              .ConversationActivitySubcomponent
              .Factory>
      conversationActivitySubcomponentFactoryProvider;

  /**
   * Charge-module fragments. SelectCityFragmentNew is the fragment counterpart of the SelectCity
   * activity, and ChargingScan has no activity factory of its own here.
   */
  private Provider<
          ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector
              .ChargingMainFragmentSubcomponent
              .Factory>
      chargingMainFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector
              .ChargingAreaFilterFragmentSubcomponent
              .Factory>
      chargingAreaFilterFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector
              .ChargePileListFragmentSubcomponent
              .Factory>
      chargePileListFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector
              .MyAccountFragmentSubcomponent
              .Factory>
      myAccountFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector
              .SelectCityFragmentNewSubcomponent
              .Factory>
      selectCityFragmentNewSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector
              .ChargingScanFragmentSubcomponent
              .Factory>
      chargingScanFragmentSubcomponentFactoryProvider;

  private Provider<
          ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector
              .SelectLocationFragmentSubcomponent
              .Factory>
      selectLocationFragmentSubcomponentFactoryProvider;

  /**
   * Charge-module activities. RechargeWeb, MyAccount, SelectCity and ChargeWeb use injector types
   * ending in MuduleInject, so their imports do not follow the MudulesInjector pattern.
   */
  private Provider<
          ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent
              .Factory>
      chargingMainActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeChargePileListActivityMudulesInjector
              .ChargePileListActivitySubcomponent
              .Factory>
      chargePileListActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector
              .ChargingAreaFilterActivitySubcomponent
              .Factory>
      chargingAreaFilterActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeRechargeWebActivityMuduleInject
              .RechargeWebActivitySubcomponent
              .Factory>
      rechargeWebActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeMyAccountActivityMuduleInject
              .MyAccountActivitySubcomponent
              .Factory>
      myAccountActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeSelectCityActivityMuduleInject
              .SelectCityActivitySubcomponent
              .Factory>
      selectCityActivitySubcomponentFactoryProvider;

  private Provider<
          ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent
              .Factory>
      chargeWebActivitySubcomponentFactoryProvider;

  /**
   * Private, so builder() is the only way to obtain an instance. The parent component is stored
   * before the Provider fields are filled in. Both initializer calls must complete before the
   * object escapes. Any Provider they leave unassigned stays null and fails only when its screen
   * is injected.
   */
  private DaggerT3AppComponent(BaseAppComponent baseAppComponentParam) {
    this.baseAppComponent = baseAppComponentParam;
    // Takes the parameter directly rather than reading the field. The first batch of Provider
    // fields is assigned here.
    initializeProviders(baseAppComponentParam);
    // Assigns the remaining Provider fields, so every Factory is in place once the constructor
    // returns.
    initializeMoreProviders(baseAppComponentParam);
  }

  /**
   * Static entry point that returns a fresh Builder on each call. Its declared type is
   * T3AppComponent.Builder, so callers depend only on the interface and not on this class.
   */
  public static T3AppComponent.Builder builder() {
    return new DaggerT3AppComponent.Builder();
  }
}
