package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAchievementsActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeDriverCenterActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeGuideActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeHomeActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeLaunchActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeProtocolWebActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeWebActivityMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector;
import com.t3.adriver.module.account.center.DriverCenterActivity;
import com.t3.adriver.module.achievements.AchievementsActivity;
import com.t3.adriver.module.attendance.AttendanceAssistantActivity;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailFragment;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailPresenter;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListFragment;
import com.t3.adriver.module.finddriver.FrindDriverMapFragment;
import com.t3.adriver.module.finddriver.FrindDriverMapFragment_MembersInjector;
import com.t3.adriver.module.finddriver.FrindDriverMapPresenter;
import com.t3.adriver.module.guide.GuideActivity;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.home.HomeActivity_MembersInjector;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.adriver.module.launch.LaunchActivity_MembersInjector;
import com.t3.adriver.module.launch.LaunchPresenter;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressFragment;
import com.t3.adriver.module.mine.setting.set.SetHomeAddressPresenter;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.adriver.module.web.common.WebActivity_MembersInjector;
import com.t3.adriver.module.web.common.WebPresenter;
import com.t3.adriver.module.web.protocol.ProtocolWebActivity;
import com.t3.adriver.module.web.protocol.ProtocolWebActivity_MembersInjector;
import com.t3.adriver.module.web.protocol.ProtocolWebPresenter;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.h5.H5Repository;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injector for the driver app's activities and fragments. Every app-wide dependency (user, config
 * and picture repositories, SP, AMapManager) comes from baseAppComponent. Each screen has a
 * private SubcomponentImpl that does the field injection and a Factory that checks for null and
 * builds it.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
    /**
     * Each field holds a Provider for one login or message subcomponent factory, so a factory can
     * be fetched when its screen is injected.
     */
    private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactory;
    private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactory;
    private Provider<MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector.OrderNotifyListFragmentSubcomponent.Factory> orderNotifyListFragmentSubcomponentFactory;
    private Provider<MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory> msgCenterFragmentSubcomponentFactory;

    private Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory> conversationListFragmentSubcomponentFactory;
    private Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory> msgCenterActivitySubcomponentFactory;
    /**
     * The only source of shared dependencies. Every getter result is passed through checkNotNull,
     * so a null from BaseAppComponent fails during injection rather than later inside the screen.
     */
    private final BaseAppComponent baseAppComponent;

    private final class AttendanceAssistantActivitySubcomponentImpl implements DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent {
        /**
         * The activity argument is dropped. Nothing this subcomponent provides needs the instance,
         * because injection works only on the object passed to inject.
         */
        private AttendanceAssistantActivitySubcomponentImpl(AttendanceAssistantActivity attendanceAssistantActivity) {
        }

        @Override
        public void inject(AttendanceAssistantActivity attendanceAssistantActivity) {
            injectAttendanceAssistantActivity(attendanceAssistantActivity);
        }

        private AttendanceAssistantActivity injectAttendanceAssistantActivity(AttendanceAssistantActivity instance) {
            // A new dispatching injector is built for every injected instance, so screens do not
            // share one. Superclass fields are set before subclass fields, following the class
            // hierarchy.
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            // If getUserRepository returns null, this throws NullPointerException with the given
            // message. The AndroidInjector field set on the line above stays set, so the activity
            // is left partly injected.
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Package-private, unlike the Impl classes, so code in this file outside the nested types can
     * instantiate it. create rejects null and returns a new subcomponent each time.
     */
    final class AttendanceAssistantActivitySubcomponentFactory implements DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent create(AttendanceAssistantActivity attendanceAssistantActivity) {
            // A null activity is rejected here with NullPointerException before any subcomponent
            // exists.
            Preconditions.checkNotNull(attendanceAssistantActivity);
            return new AttendanceAssistantActivitySubcomponentImpl(attendanceAssistantActivity);
        }
    }

    /**
     * Same shape as the attendance subcomponent. Only the android injector and UserRepository are
     * set on the activity.
     */
    private final class AchievementsActivitySubcomponentImpl implements DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent {
        private AchievementsActivitySubcomponentImpl(AchievementsActivity achievementsActivity) {
        }

        @Override
        public void inject(AchievementsActivity achievementsActivity) {
            injectAchievementsActivity(achievementsActivity);
        }

        private AchievementsActivity injectAchievementsActivity(AchievementsActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class AchievementsActivitySubcomponentFactory implements DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent create(AchievementsActivity achievementsActivity) {
            Preconditions.checkNotNull(achievementsActivity);
            return new AchievementsActivitySubcomponentImpl(achievementsActivity);
        }
    }

    private final class ProtocolWebActivitySubcomponentImpl implements DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent {
        /**
         * Kept so createPresenter can hand it to the presenter as its view. The presenter is bound
         * to the instance given to create, not to the one later passed to inject.
         */
        private final ProtocolWebActivity protocolWebActivity;

        private ProtocolWebActivitySubcomponentImpl(ProtocolWebActivity protocolWebActivity) {
            this.protocolWebActivity = protocolWebActivity;
        }

        @Override
        public void inject(ProtocolWebActivity protocolWebActivity) {
            injectProtocolWebActivity(protocolWebActivity);
        }

        /**
         * Order: android injector, then presenter, then the ProtocolWebActivity fields. A null
         * UserRepository therefore throws only after a presenter has already been built and
         * injected.
         */
        private ProtocolWebActivity injectProtocolWebActivity(ProtocolWebActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
            ProtocolWebActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Every call builds a fresh presenter with its own new H5Repository. Only the repositories
         * and AMapManager from baseAppComponent are shared.
         */
        private ProtocolWebPresenter createPresenter() {
            // Arguments follow ProtocolWebPresenter's constructor order: view, UserRepository,
            // H5Repository, ConfigRepository, AMapManager. Any of the three component getters
            // returning null aborts construction.
            return new ProtocolWebPresenter(this.protocolWebActivity, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), new H5Repository(), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class ProtocolWebActivitySubcomponentFactory implements DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent create(ProtocolWebActivity protocolWebActivity) {
            Preconditions.checkNotNull(protocolWebActivity);
            return new ProtocolWebActivitySubcomponentImpl(protocolWebActivity);
        }
    }

    /**
     * Keeps the activity so each presenter it builds is bound to that instance.
     */
    private final class WebActivitySubcomponentImpl implements DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent {
        private final WebActivity webActivity;

        private WebActivitySubcomponentImpl(WebActivity webActivity) {
            this.webActivity = webActivity;
        }

        @Override
        public void inject(WebActivity webActivity) {
            injectWebActivity(webActivity);
        }

        /**
         * WebActivity receives more than the other screens: presenter, user repository, SP and
         * AMapManager. Each getter is null-checked one after another, so the first null stops the
         * rest.
         */
        private WebActivity injectWebActivity(WebActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
            WebActivity_MembersInjector.injectWebPresenter(instance, createPresenter());
            WebActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            WebActivity_MembersInjector.injectSP(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
            WebActivity_MembersInjector.injectAMapManager(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Argument order differs from ProtocolWebPresenter: here H5Repository comes before
         * UserRepository, followed by AMapManager and PictureRepository.
         */
        private WebPresenter createPresenter() {
            // H5Repository is created with new on every call and is not taken from
            // baseAppComponent.
            return new WebPresenter(this.webActivity, new H5Repository(), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class WebActivitySubcomponentFactory implements DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent create(WebActivity webActivity) {
            Preconditions.checkNotNull(webActivity);
            return new WebActivitySubcomponentImpl(webActivity);
        }
    }

    /**
     * HomeActivity keeps no reference to the activity, because none of its dependencies takes it
     * as an argument.
     */
    private final class HomeActivitySubcomponentImpl implements DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(HomeActivity homeActivity) {
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            // Set after the base-class fields, so the base fields are in place if a later getter
            // throws.
            HomeActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
            HomeActivity_MembersInjector.injectAmapManager(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class HomeActivitySubcomponentFactory implements DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent create(HomeActivity homeActivity) {
            Preconditions.checkNotNull(homeActivity);
            return new HomeActivitySubcomponentImpl(homeActivity);
        }
    }

    /**
     * Only base-class fields are set. The constructor argument is not kept.
     */
    private final class GuideActivitySubcomponentImpl implements DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent {
        private GuideActivitySubcomponentImpl(GuideActivity guideActivity) {
        }

        @Override
        public void inject(GuideActivity guideActivity) {
            injectGuideActivity(guideActivity);
        }

        private GuideActivity injectGuideActivity(GuideActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class GuideActivitySubcomponentFactory implements DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent create(GuideActivity guideActivity) {
            Preconditions.checkNotNull(guideActivity);
            return new GuideActivitySubcomponentImpl(guideActivity);
        }
    }

    /**
     * Keeps the activity for LaunchPresenter's view. AgreementRepository is not shared with any
     * other screen.
     */
    private final class LaunchActivitySubcomponentImpl implements DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent {
        private final LaunchActivity launchActivity;

        private LaunchActivitySubcomponentImpl(LaunchActivity launchActivity) {
            this.launchActivity = launchActivity;
        }

        @Override
        public void inject(LaunchActivity launchActivity) {
            injectLaunchActivity(launchActivity);
        }

        /**
         * The presenter is built first. ConfigRepository and UserRepository fields are set
         * afterwards, so a null config fails after the presenter exists.
         */
        private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
            LaunchActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
            LaunchActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Each call wraps SP in a new AgreementRepository. Every LaunchPresenter gets its own
         * instance, all backed by the same SP.
         */
        private AgreementRepository createAgreementRepository() {
            return new AgreementRepository(Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The view is the activity stored at create time. The AgreementRepository is built fresh
         * for this presenter only.
         */
        private LaunchPresenter createPresenter() {
            return new LaunchPresenter(this.launchActivity, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), createAgreementRepository());
        }
    }

    final class LaunchActivitySubcomponentFactory implements DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent create(LaunchActivity launchActivity) {
            Preconditions.checkNotNull(launchActivity);
            return new LaunchActivitySubcomponentImpl(launchActivity);
        }
    }

    /**
     * Only the android injector and UserRepository are injected, through the BaseDaggerV1Activity
     * injector.
     */
    private final class DriverCenterActivitySubcomponentImpl implements DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent {
        private DriverCenterActivitySubcomponentImpl(DriverCenterActivity driverCenterActivity) {
        }

        @Override
        public void inject(DriverCenterActivity driverCenterActivity) {
            injectDriverCenterActivity(driverCenterActivity);
        }

        private DriverCenterActivity injectDriverCenterActivity(DriverCenterActivity instance) {
            BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class DriverCenterActivitySubcomponentFactory implements DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent.Factory {

        @Override
        public DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent create(DriverCenterActivity driverCenterActivity) {
            Preconditions.checkNotNull(driverCenterActivity);
            return new DriverCenterActivitySubcomponentImpl(driverCenterActivity);
        }
    }

    /**
     * Fragment counterpart of the activity subcomponents. It keeps the fragment so the presenter
     * can use it as its view.
     */
    private final class FrindDriverMapFragmentSubcomponentImpl implements DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent {
        private final FrindDriverMapFragment frindDriverMapFragment;

        private FrindDriverMapFragmentSubcomponentImpl(FrindDriverMapFragment frindDriverMapFragment) {
            this.frindDriverMapFragment = frindDriverMapFragment;
        }

        @Override
        public void inject(FrindDriverMapFragment frindDriverMapFragment) {
            injectFrindDriverMapFragment(frindDriverMapFragment);
        }

        /**
         * Fragments use the BaseDaggerFragment and BaseMvpFragment injectors, not the activity
         * ones. A fresh dispatching injector is still made per fragment.
         */
        private FrindDriverMapFragment injectFrindDriverMapFragment(FrindDriverMapFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
            // Set after the presenter, so a null AMapManager throws with the presenter already
            // injected into the fragment.
            FrindDriverMapFragment_MembersInjector.injectMapManager(instance, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Needs only the view and UserRepository. A null UserRepository throws before the fragment
         * receives a presenter.
         */
        private FrindDriverMapPresenter createPresenter() {
            return new FrindDriverMapPresenter(this.frindDriverMapFragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class FrindDriverMapFragmentSubcomponentFactory implements DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent.Factory {

        @Override
        public DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent create(FrindDriverMapFragment frindDriverMapFragment) {
            // Null fragments are rejected before the subcomponent is created.
            Preconditions.checkNotNull(frindDriverMapFragment);
            return new FrindDriverMapFragmentSubcomponentImpl(frindDriverMapFragment);
        }
    }

    /**
     * Like the other fragment subcomponents, but no SetHomeAddressFragment-specific fields are
     * injected. Only the base android injector and presenter are set.
     */
    private final class SetHomeAddressFragmentSubcomponentImpl implements DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent {
        private final SetHomeAddressFragment setHomeAddressFragment;

        private SetHomeAddressFragmentSubcomponentImpl(SetHomeAddressFragment setHomeAddressFragment) {
            this.setHomeAddressFragment = setHomeAddressFragment;
        }

        @Override
        public void inject(SetHomeAddressFragment setHomeAddressFragment) {
            injectSetHomeAddressFragment(setHomeAddressFragment);
        }

        private SetHomeAddressFragment injectSetHomeAddressFragment(SetHomeAddressFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private SetHomeAddressPresenter createPresenter() {
            // Needs both UserRepository and PictureRepository. Both are checked for null in
            // argument order, user first.
            return new SetHomeAddressPresenter(this.setHomeAddressFragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class SetHomeAddressFragmentSubcomponentFactory implements DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent.Factory {

        @Override
        public DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent create(SetHomeAddressFragment setHomeAddressFragment) {
            Preconditions.checkNotNull(setHomeAddressFragment);
            return new SetHomeAddressFragmentSubcomponentImpl(setHomeAddressFragment);
        }
    }

    /**
     * Holds the fragment only so the presenter can take it as its view. Nothing else is injected
     * into the fragment.
     */
    private final class ResetDetailFragmentSubcomponentImpl implements DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent {
        private final ResetDetailFragment resetDetailFragment;

        private ResetDetailFragmentSubcomponentImpl(ResetDetailFragment resetDetailFragment) {
            this.resetDetailFragment = resetDetailFragment;
        }

        @Override
        public void inject(ResetDetailFragment resetDetailFragment) {
            injectResetDetailFragment(resetDetailFragment);
        }

        private ResetDetailFragment injectResetDetailFragment(ResetDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Each call creates a new ResetDetailPresenter bound to the fragment passed to create.
         */
        private ResetDetailPresenter createPresenter() {
            return new ResetDetailPresenter(this.resetDetailFragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }
    }

    final class ResetDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.Factory {

        @Override
        public DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent create(ResetDetailFragment resetDetailFragment) {
            Preconditions.checkNotNull(resetDetailFragment);
            return new ResetDetailFragmentSubcomponentImpl(resetDetailFragment);
        }
    }

    private final class ResetApplyListFragmentSubcomponentImpl implements DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent {
        private final ResetApplyListFragment fragment;
    }
}
