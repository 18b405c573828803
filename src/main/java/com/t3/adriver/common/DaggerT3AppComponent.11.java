package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeApplyFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeIolationListFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMineFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector;
import com.t3.adriver.module.apply.ApplyFragment;
import com.t3.adriver.module.apply.ApplyPresenter;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListFragment;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListPresenter;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailFragment;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailPresenter;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyFragment;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyPresenter;
import com.t3.adriver.module.iolation.detail.IolationDetailFragment;
import com.t3.adriver.module.iolation.detail.IolationDetailPresenter;
import com.t3.adriver.module.iolation.list.IolationListFragment;
import com.t3.adriver.module.iolation.list.IolationListPresenter;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment_MembersInjector;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailPresenter;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailFragment;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailPresenter;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryFragment;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryPresenter;
import com.t3.adriver.module.maintenance.fix.FixDetailFragment;
import com.t3.adriver.module.maintenance.fix.FixDetailFragment_MembersInjector;
import com.t3.adriver.module.maintenance.fix.FixDetailPresenter;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryFragment;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryPresenter;
import com.t3.adriver.module.mine.mian.MineFragment;
import com.t3.adriver.module.mine.mian.MinePresenter;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each fragment type gets its own subcomponent class, created by a matching factory. Shared
 * dependencies are never held here; every presenter or field value is fetched from
 * baseAppComponent at the moment a fragment is injected.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
    /**
     * These four factory providers are not final, so they can be assigned after construction.
     * Until they are assigned, they are null.
     */
    private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactory;
    private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactory;
    private Provider<MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory> msgCenterFragmentSubcomponentFactory;
    private Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory> msgCenterActivitySubcomponentFactory;
    /**
     * This is the only source of repository(), accountModule(), logModule() and shareModule().
     * Each call site wraps the result in Preconditions.checkNotNull, so a null from it fails with
     * a NullPointerException during that fragment's injection, not when this component is built.
     */
    private final BaseAppComponent baseAppComponent;

    /**
     * The fragment is held only so createPresenter can pass it to the presenter as its view.
     */
    private final class ResetApplyListFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent {

        private final ResetApplyListFragment fragment;

        private ResetApplyListFragmentSubcomponentImpl(ResetApplyListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * A new presenter is built on every call; nothing here caches it. Injecting the same
         * fragment twice gives it two different presenters in turn.
         */
        private ResetApplyListPresenter createPresenter() {
            // The message is what the NullPointerException carries if repository() returns null.
            return new ResetApplyListPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(ResetApplyListFragment fragment) {
            // The fragment returned by injectFragment is ignored. All effects happen on the passed
            // instance.
            this.injectFragment(fragment);
        }

        /**
         * The android injector is set first and the presenter second. Both are handed to members
         * injectors on the fragment's base classes, so this subclass needs no fields of its own.
         */
        private ResetApplyListFragment injectFragment(ResetApplyListFragment fragment) {
            // The presenter below is built from this.fragment, the instance passed to the factory,
            // not from the argument of inject. If inject is called with a different fragment, that
            // fragment gets a presenter bound to the first one. Callers must create one
            // subcomponent per fragment instance.
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }
    }

    /**
     * Being an inner class, each factory needs an enclosing DaggerT3AppComponent and builds
     * subcomponents that read that instance's baseAppComponent.
     */
    final class ResetApplyListFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent create(ResetApplyListFragment resetApplyListFragment) {
            // Rejecting null here means every subcomponent's fragment field is non-null, so
            // createPresenter never hands a null view to a presenter.
            Preconditions.checkNotNull(resetApplyListFragment);
            return new ResetApplyListFragmentSubcomponentImpl(resetApplyListFragment);
        }
    }

    /**
     * Same shape as the reset-apply-list subcomponent, except that MinePresenter also receives
     * accountModule.
     */
    private final class MineFragmentSubcomponentImpl implements DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent {
        private final MineFragment fragment;

        private MineFragmentSubcomponentImpl(MineFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Two lookups are made, repository then accountModule, and each is null-checked
         * separately. Either one being null aborts the injection before the presenter exists.
         */
        private MinePresenter createPresenter() {
            return new MinePresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.accountModule(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MineFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * createDispatchingInjector is called on each injection and is not stored in this
         * subcomponent.
         */
        private MineFragment injectFragment(MineFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    /**
     * Null fragments are rejected before a MineFragment subcomponent is created.
     */
    final class MineFragmentSubcomponentFactory implements DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent create(MineFragment mineFragment) {
            Preconditions.checkNotNull(mineFragment);
            return new MineFragmentSubcomponentImpl(mineFragment);
        }
    }

    /**
     * ApplyPresenter needs only the fragment and repository.
     */
    private final class ApplyFragmentSubcomponentImpl implements DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent {
        private final ApplyFragment fragment;

        private ApplyFragmentSubcomponentImpl(ApplyFragment fragment) {
            this.fragment = fragment;
        }

        private ApplyPresenter createPresenter() {
            return new ApplyPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(ApplyFragment fragment) {
            this.injectFragment(fragment);
        }

        private ApplyFragment injectFragment(ApplyFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    /**
     * Null fragments are rejected before an ApplyFragment subcomponent is created.
     */
    final class ApplyFragmentSubcomponentFactory implements DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent create(ApplyFragment applyFragment) {
            Preconditions.checkNotNull(applyFragment);
            return new ApplyFragmentSubcomponentImpl(applyFragment);
        }
    }

    /**
     * This subcomponent uses the most shared dependencies of any here, so it is the first to fail
     * if baseAppComponent lacks any of repository, accountModule or logModule.
     */
    private final class IolationApplyFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent {
        private final IolationApplyFragment fragment;

        private IolationApplyFragmentSubcomponentImpl(IolationApplyFragment fragment) {
            this.fragment = fragment;
        }

        private IolationApplyPresenter createPresenter() {
            // The only presenter here that also takes logModule. The argument order is repository,
            // accountModule, logModule, matching its constructor.
            return new IolationApplyPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.accountModule(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.logModule(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(IolationApplyFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * The steps are the same as in the other subcomponents: dispatching injector first, then a
         * fresh presenter.
         */
        private IolationApplyFragment injectFragment(IolationApplyFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }


    final class IolationApplyFragmentSubcomponentFactory implements DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent create(IolationApplyFragment iolationApplyFragment) {
            Preconditions.checkNotNull(iolationApplyFragment);
            return new IolationApplyFragmentSubcomponentImpl(iolationApplyFragment);
        }
    }

    /**
     * The apply detail screen's presenter takes accountModule and repository, in that order.
     */
    private final class ApplyDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent {
        private final ApplyDetailFragment fragment;

        private ApplyDetailFragmentSubcomponentImpl(ApplyDetailFragment fragment) {
            this.fragment = fragment;
        }

        private ApplyDetailPresenter createPresenter() {
            // This constructor takes accountModule before repository, the reverse of
            // MinePresenter. Both are distinct types, so swapping them here would not compile
            // rather than silently mix them up.
            return new ApplyDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.accountModule(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(ApplyDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        private ApplyDetailFragment injectFragment(ApplyDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class ApplyDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent create(ApplyDetailFragment applyDetailFragment) {
            Preconditions.checkNotNull(applyDetailFragment);
            return new ApplyDetailFragmentSubcomponentImpl(applyDetailFragment);
        }
    }

    /**
     * Same dependencies and argument order as the apply detail subcomponent.
     */
    private final class IolationDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent {
        private final IolationDetailFragment fragment;

        private IolationDetailFragmentSubcomponentImpl(IolationDetailFragment fragment) {
            this.fragment = fragment;
        }

        private IolationDetailPresenter createPresenter() {
            return new IolationDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.accountModule(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(IolationDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        private IolationDetailFragment injectFragment(IolationDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class IolationDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent create(IolationDetailFragment iolationDetailFragment) {
            Preconditions.checkNotNull(iolationDetailFragment);
            return new IolationDetailFragmentSubcomponentImpl(iolationDetailFragment);
        }
    }

    /**
     * Same dependencies and argument order as the violation detail subcomponent.
     */
    private final class IolationListFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent {

        private final IolationListFragment fragment;

        private IolationListFragmentSubcomponentImpl(IolationListFragment fragment) {
            this.fragment = fragment;
        }

        private IolationListPresenter createPresenter() {
            return new IolationListPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.accountModule(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The parameter is named differently from the other inject methods but is handled the same
         * way. It is not the instance createPresenter uses.
         */
        @Override
        public void inject(IolationListFragment iolationListFragment) {
            this.injectFragment(iolationListFragment);
        }

        private IolationListFragment injectFragment(IolationListFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class IolationListFragmentSubcomponentFactory implements DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent create(IolationListFragment iolationListFragment) {
            Preconditions.checkNotNull(iolationListFragment);
            return new IolationListFragmentSubcomponentImpl(iolationListFragment);
        }
    }

    /**
     * This fragment is the only kind besides FixDetailFragment that also receives shareModule,
     * through its own members injector.
     */
    private final class AppointmentDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent {
        private final AppointmentDetailFragment fragment;

        private AppointmentDetailFragmentSubcomponentImpl(AppointmentDetailFragment fragment) {
            this.fragment = fragment;
        }

        private AppointmentDetailPresenter createPresenter() {
            return new AppointmentDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AppointmentDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * There are three steps here instead of two. Removing the last one leaves the fragment's
         * shareModule field unset.
         */
        private AppointmentDetailFragment injectFragment(AppointmentDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            // shareModule is injected after the presenter is constructed, so it must not be used
            // by the presenter's constructor or by anything injectPresenter triggers on the
            // fragment.
            AppointmentDetailFragment_MembersInjector.injectShareModule(fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.shareModule(), "Cannot return null from a non-@Nullable component method"));
            return fragment;
        }
    }

    final class AppointmentDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent create(AppointmentDetailFragment appointmentDetailFragment) {
            Preconditions.checkNotNull(appointmentDetailFragment);
            return new AppointmentDetailFragmentSubcomponentImpl(appointmentDetailFragment);
        }
    }

    /**
     * Repository is the only shared dependency. The presenter is built the same way as the fix
     * history one.
     */
    private final class MaintenanceHistoryFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent {
        private final MaintenanceHistoryFragment fragment;

        private MaintenanceHistoryFragmentSubcomponentImpl(MaintenanceHistoryFragment fragment) {
            this.fragment = fragment;
        }

        private MaintenanceHistoryPresenter createPresenter() {
            return new MaintenanceHistoryPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MaintenanceHistoryFragment fragment) {
            this.injectFragment(fragment);
        }

        private MaintenanceHistoryFragment injectFragment(MaintenanceHistoryFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class MaintenanceHistoryFragmentSubcomponentFactory implements DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent create(MaintenanceHistoryFragment maintenanceHistoryFragment) {
            Preconditions.checkNotNull(maintenanceHistoryFragment);
            return new MaintenanceHistoryFragmentSubcomponentImpl(maintenanceHistoryFragment);
        }
    }

    /**
     * Like the appointment detail subcomponent, this one injects shareModule after the presenter.
     */
    private final class FixDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent {
        private final FixDetailFragment fragment;

        private FixDetailFragmentSubcomponentImpl(FixDetailFragment fragment) {
            this.fragment = fragment;
        }

        private FixDetailPresenter createPresenter() {
            return new FixDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(FixDetailFragment fragment) {
            this.injectFragment(fragment);
        }

        /**
         * The order matters for the same reason as in the appointment detail subcomponent:
         * shareModule is set last, after the presenter.
         */
        private FixDetailFragment injectFragment(FixDetailFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            FixDetailFragment_MembersInjector.injectShareModule(fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.shareModule(), "Cannot return null from a non-@Nullable component method"));
            return fragment;
        }
    }

    final class FixDetailFragmentSubcomponentFactory implements DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent create(FixDetailFragment fixDetailFragment) {
            Preconditions.checkNotNull(fixDetailFragment);
            return new FixDetailFragmentSubcomponentImpl(fixDetailFragment);
        }
    }

    /**
     * This uses the repository-only presenter pattern, with no extra field injection.
     */
    private final class FixHistoryFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent {

        private final FixHistoryFragment fragment;

        private FixHistoryFragmentSubcomponentImpl(FixHistoryFragment fragment) {
            this.fragment = fragment;
        }

        private FixHistoryPresenter createPresenter() {
            return new FixHistoryPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(FixHistoryFragment fragment) {
            this.injectFragment(fragment);
        }

        private FixHistoryFragment injectFragment(FixHistoryFragment fragment) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerT3AppComponent.this.createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(fragment, this.createPresenter());
            return fragment;
        }
    }

    final class FixHistoryFragmentSubcomponentFactory implements DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent create(FixHistoryFragment fixHistoryFragment) {
            Preconditions.checkNotNull(fixHistoryFragment);
            return new FixHistoryFragmentSubcomponentImpl(fixHistoryFragment);
        }
    }

    /**
     * This fragment's presenter takes only the fragment and repository.
     */
    private final class MaintenanceDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector.MaintenanceDetailFragmentSubcomponent {
        private final MaintenanceDetailFragment fragment;

        private MaintenanceDetailFragmentSubcomponentImpl(MaintenanceDetailFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The repository lookup is null-checked each time a presenter is created.
         */
        private MaintenanceDetailPresenter createPresenter() {
            return new MaintenanceDetailPresenter(this.fragment, Preconditions.checkNotNull(DaggerT3AppComponent.this.baseAppComponent.repository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MaintenanceDetailFragment fragment) {
            this.injectFragment(fragment);
        }
    }
}
