package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector;
import com.t3.adriver.DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector;
import com.t3.adriver.module.agreement.signing.AgreementSigningFrament;
import com.t3.adriver.module.agreement.signing.AgreementSigningPresenter;
import com.t3.adriver.module.agreement.use.VehicleUseAgreementFragment;
import com.t3.adriver.module.agreement.use.VehicleUseAgreementPresenter;
import com.t3.adriver.module.attendance.detail.cancel.CancelLeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.cancel.CancelLeaveDetailPresenter;
import com.t3.adriver.module.attendance.detail.compensation.CompensationDetailFragment;
import com.t3.adriver.module.attendance.detail.compensation.CompensationPresenter;
import com.t3.adriver.module.attendance.detail.leave.LeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.leave.LeaveDetailPresenter;
import com.t3.adriver.module.attendance.detail.supplement.SupplementDetailFragment;
import com.t3.adriver.module.attendance.detail.supplement.SupplementDetailPresenter;
import com.t3.adriver.module.attendance.leaveList.LeaveListFragment;
import com.t3.adriver.module.attendance.leaveList.LeaveListPresenter;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailFragment;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailPresenter;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryFragment;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryPresenter;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailFragment;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailFragment_MembersInjector;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeFragment;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeFragment_MembersInjector;
import com.t3.adriver.module.maintenance.home.MaintenanceHomePresenter;
import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.agreement.AgreementRepository;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the driver fragments listed below. Each nested subcomponent is an inner
 * (non-static) class, so it reads shared dependencies through
 * DaggerT3AppComponent.this.baseAppComponent and cannot exist without an instance of this class.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
    /**
     * These five provider fields are not final, so they stay null until something assigns them.
     * Any read of them must come after that assignment.
     */
    private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
    private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactoryProvider;
    private Provider<MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory> msgCenterFragmentSubcomponentFactoryProvider;
    private Provider<MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent.Factory> conversationFragmentSubcomponentFactoryProvider;
    private Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory> msgCenterActivitySubcomponentFactoryProvider;
    /**
     * Every shared dependency the subcomponents use comes from this component: getSP,
     * getUserRepository, getPictureRepository and getPayDepositRepository. Each result is passed
     * through Preconditions.checkNotNull, so a null from any getter throws NullPointerException
     * with the given message at injection time.
     */
    private final BaseAppComponent baseAppComponent;

    /**
     * Subcomponent for MaintenanceDetailFragment. Unlike most siblings, it also injects the SP
     * into a field declared on the fragment itself, not only into the presenter.
     */
    private final class MaintenanceDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector
            .MaintenanceDetailFragmentSubcomponent {
        private final MaintenanceDetailFragment maintenanceDetailFragment;

        /**
         * Fields declared in the base classes (BaseDaggerFragment, then BaseMvpFragment) are set
         * before the fragment's own fields, following the supertype-first order of member
         * injection. Keep this order when adding fields, so a subclass setter can rely on the base
         * fields already being present.
         */
        private MaintenanceDetailFragment injectFragment(MaintenanceDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            // The null check runs on every injection, not once. If getSP returns null, the
            // fragment is left with its injector and presenter set but no SP.
            MaintenanceDetailFragment_MembersInjector.injectSp(
                    instance, Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getSP(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Package-private so the enclosing component can construct it. The subcomponent
     * implementations themselves stay private and are reached only through these factories.
     */
    final class MaintenanceDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector
            .MaintenanceDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector
                .MaintenanceDetailFragmentSubcomponent create(MaintenanceDetailFragment fragment) {
            // Rejects a null fragment here, so the fragment field of every subcomponent is never
            // null. The presenter built later can then always be given a real view.
            Preconditions.checkNotNull(fragment);
            return new MaintenanceDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for AccidentHistoryFragment. The presenter is bound to the fragment passed to
     * the factory, not to the instance handed to inject. Calling inject with a different fragment
     * would give that fragment a presenter whose view is the original one.
     */
    private final class AccidentHistoryFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector
            .AccidentHistoryFragmentSubcomponent {

        private final AccidentHistoryFragment accidentHistoryFragment;

        private AccidentHistoryFragmentSubcomponentImpl(
                AccidentHistoryFragment accidentHistoryFragment) {
            this.accidentHistoryFragment = accidentHistoryFragment;
        }

        /**
         * A new presenter is built on every call, so injecting the same fragment twice replaces
         * its presenter with a fresh one. Any state held by the old presenter is lost.
         */
        private AccidentHistoryPresenter createPresenter() {
            return new AccidentHistoryPresenter(
                    accidentHistoryFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AccidentHistoryFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * The dispatching injector is created anew for each injection as well. Nothing from a
         * previous injection is reused.
         */
        private AccidentHistoryFragment injectFragment(AccidentHistoryFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class AccidentHistoryFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector
            .AccidentHistoryFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector
                .AccidentHistoryFragmentSubcomponent create(AccidentHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccidentHistoryFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for AccidentReportDetailFragment. It is the only attendance or maintenance
     * subcomponent here whose presenter also receives the picture repository.
     */
    private final class AccidentReportDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector
            .AccidentReportDetailFragmentSubcomponent {

        private final AccidentReportDetailFragment accidentReportDetailFragment;

        private AccidentReportDetailFragmentSubcomponentImpl(
                AccidentReportDetailFragment accidentReportDetailFragment) {
            this.accidentReportDetailFragment = accidentReportDetailFragment;
        }

        /**
         * The argument order (view, user repository, picture repository) must match the presenter
         * constructor. Both repositories are null-checked before the presenter is built, so a null
         * from either getter means no presenter is created.
         */
        private AccidentReportDetailPresenter createPresenter() {
            return new AccidentReportDetailPresenter(
                    accidentReportDetailFragment, Preconditions.checkNotNull(
                    DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AccidentReportDetailFragment fragment) {
            injectFragment(fragment);
        }

        private AccidentReportDetailFragment injectFragment(
                AccidentReportDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class AccidentReportDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector
            .AccidentReportDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector
                .AccidentReportDetailFragmentSubcomponent create(AccidentReportDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccidentReportDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for MaintenanceHomeFragment. The user repository reaches this fragment twice:
     * once inside the presenter and once directly into a fragment field.
     */
    private final class MaintenanceHomeFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector
            .MaintenanceHomeFragmentSubcomponent {

        private final MaintenanceHomeFragment maintenanceHomeFragment;

        private MaintenanceHomeFragmentSubcomponentImpl(
                MaintenanceHomeFragment maintenanceHomeFragment) {
            this.maintenanceHomeFragment = maintenanceHomeFragment;
        }

        private MaintenanceHomePresenter createPresenter() {
            return new MaintenanceHomePresenter(
                    maintenanceHomeFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MaintenanceHomeFragment fragment) {
            injectFragment(fragment);
        }

        private MaintenanceHomeFragment injectFragment(MaintenanceHomeFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            // getUserRepository is called a second time here. The fragment field and the presenter
            // hold the same object only if the base component returns the same instance on each
            // call.
            MaintenanceHomeFragment_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    final class MaintenanceHomeFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector
            .MaintenanceHomeFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector
                .MaintenanceHomeFragmentSubcomponent create(MaintenanceHomeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MaintenanceHomeFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for AgreementSigningFrament. The class, factory and inject method names use the
     * "Frament" spelling of the contract, while the field uses "Fragment". Renaming either side
     * alone breaks the interface match.
     */
    private final class AgreementSigningFramentSubcomponentImpl
            implements DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector
            .AgreementSigningFramentSubcomponent {

        private final AgreementSigningFrament agreementSigningFragment;

        private AgreementSigningFramentSubcomponentImpl(
                AgreementSigningFrament agreementSigningFragment) {
            this.agreementSigningFragment = agreementSigningFragment;
        }

        /**
         * Builds a new AgreementRepository for each presenter. Two injections, or this screen and
         * VehicleUseAgreementFragment, never share a repository object; only the SP passed in
         * comes from the base component.
         */
        private AgreementRepository createRepository() {
            return new AgreementRepository(
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getSP(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The presenter needs four arguments in this order: view, agreement repository, user
         * repository, pay deposit repository. The agreement repository is built first, so a null
         * SP fails before the other getters are called.
         */
        private AgreementSigningPresenter createPresenter() {
            return new AgreementSigningPresenter(
                    agreementSigningFragment,
                    createRepository(),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getPayDepositRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AgreementSigningFrament fragment) {
            injectFrament(fragment);
        }

        /**
         * Same injection order as the other fragments: injector first, then presenter. Only the
         * method name differs.
         */
        private AgreementSigningFrament injectFrament(AgreementSigningFrament instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class AgreementSigningFramentSubcomponentFactory
            implements DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector
            .AgreementSigningFramentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector
                .AgreementSigningFramentSubcomponent create(AgreementSigningFrament fragment) {
            Preconditions.checkNotNull(fragment);
            return new AgreementSigningFramentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for VehicleUseAgreementFragment. Its presenter takes the picture repository
     * where the signing presenter takes the pay deposit repository.
     */
    private final class VehicleUseAgreementFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector
            .VehicleUseAgreementFragmentSubcomponent {

        private final VehicleUseAgreementFragment vehicleUseAgreementFragment;

        private VehicleUseAgreementFragmentSubcomponentImpl(
                VehicleUseAgreementFragment vehicleUseAgreementFragment) {
            this.vehicleUseAgreementFragment = vehicleUseAgreementFragment;
        }

        /**
         * Same construction as the signing screen: a new AgreementRepository per presenter, backed
         * by the SP from the base component.
         */
        private AgreementRepository createRepository() {
            return new AgreementRepository(
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getSP(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Argument order: view, agreement repository, user repository, picture repository. A null
         * from getSP, getUserRepository or getPictureRepository throws before the presenter
         * exists.
         */
        private VehicleUseAgreementPresenter createPresenter() {
            return new VehicleUseAgreementPresenter(
                    vehicleUseAgreementFragment,
                    createRepository(),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getPictureRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(VehicleUseAgreementFragment fragment) {
            injectFragment(fragment);
        }

        private VehicleUseAgreementFragment injectFragment(VehicleUseAgreementFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class VehicleUseAgreementFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector
            .VehicleUseAgreementFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector
                .VehicleUseAgreementFragmentSubcomponent create(VehicleUseAgreementFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VehicleUseAgreementFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for CancelLeaveDetailFragment. The presenter gets the view and the user
     * repository only.
     */
    private final class CancelLeaveDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector
            .CancelLeaveDetailFragmentSubcomponent {
        private final CancelLeaveDetailFragment cancelLeaveDetailFragment;

        private CancelLeaveDetailFragmentSubcomponentImpl(
                CancelLeaveDetailFragment cancelLeaveDetailFragment) {
            this.cancelLeaveDetailFragment = cancelLeaveDetailFragment;
        }

        private CancelLeaveDetailPresenter createPresenter() {
            return new CancelLeaveDetailPresenter(
                    cancelLeaveDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(CancelLeaveDetailFragment fragment) {
            injectFragment(fragment);
        }

        private CancelLeaveDetailFragment injectFragment(CancelLeaveDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class CancelLeaveDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector
            .CancelLeaveDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector
                .CancelLeaveDetailFragmentSubcomponent create(
                        CancelLeaveDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CancelLeaveDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for SupplementDetailFragment. It has the same shape as the other attendance
     * screens: view plus user repository, with a new presenter per injection.
     */
    private final class SupplementDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector
            .SupplementDetailFragmentSubcomponent {
        private final SupplementDetailFragment supplementDetailFragment;

        private SupplementDetailFragmentSubcomponentImpl(
                SupplementDetailFragment supplementDetailFragment) {
            this.supplementDetailFragment = supplementDetailFragment;
        }

        private SupplementDetailPresenter createPresenter() {
            return new SupplementDetailPresenter(
                    supplementDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(SupplementDetailFragment fragment) {
            injectFragment(fragment);
        }

        private SupplementDetailFragment injectFragment(SupplementDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class SupplementDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector
            .SupplementDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector
                .SupplementDetailFragmentSubcomponent create(
                        SupplementDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SupplementDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for LeaveDetailFragment. The fragment captured in the constructor is the view
     * for every presenter this subcomponent builds.
     */
    private final class LeaveDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector
            .LeaveDetailFragmentSubcomponent {

        private final LeaveDetailFragment leaveDetailFragment;

        private LeaveDetailFragmentSubcomponentImpl(LeaveDetailFragment leaveDetailFragment) {
            this.leaveDetailFragment = leaveDetailFragment;
        }

        private LeaveDetailPresenter createPresenter() {
            return new LeaveDetailPresenter(
                    leaveDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(LeaveDetailFragment fragment) {
            injectFragment(fragment);
        }

        private LeaveDetailFragment injectFragment(LeaveDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class LeaveDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector
            .LeaveDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector
                .LeaveDetailFragmentSubcomponent create(LeaveDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LeaveDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * This subcomponent implements the contract of
     * DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector, but it serves
     * CompensationDetailFragment with CompensationPresenter. Search by the contract name, not the
     * fragment name, when tracing its binding.
     */
    private final class CompensationDetailFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector
            .CompensationDetailFragmentSubcomponent {
        private final CompensationDetailFragment compensationDetailFragment;

        private CompensationDetailFragmentSubcomponentImpl(
                CompensationDetailFragment compensationDetailFragment) {
            this.compensationDetailFragment = compensationDetailFragment;
        }

        private CompensationPresenter createPresenter() {
            return new CompensationPresenter(
                    compensationDetailFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(CompensationDetailFragment fragment) {
            injectFragment(fragment);
        }

        private CompensationDetailFragment injectFragment(CompensationDetailFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    /**
     * The factory accepts only a CompensationDetailFragment, even though it is declared under the
     * ContributeResumptionDetailFragmentMudulesInjector contract.
     */
    final class CompensationDetailFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector
            .CompensationDetailFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector
                .CompensationDetailFragmentSubcomponent create(
                        CompensationDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CompensationDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for LeaveListFragment. It is bound to one fragment instance, so a new fragment
     * needs a new subcomponent from the factory below.
     */
    private final class LeaveListFragmentSubcomponentImpl
            implements DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector
            .LeaveListFragmentSubcomponent {
        private final LeaveListFragment leaveListFragment;

        private LeaveListFragmentSubcomponentImpl(LeaveListFragment leaveListFragment) {
            this.leaveListFragment = leaveListFragment;
        }

        private LeaveListPresenter createPresenter() {
            return new LeaveListPresenter(
                    leaveListFragment,
                    Preconditions.checkNotNull(
                            DaggerT3AppComponent.this.baseAppComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(LeaveListFragment fragment) {
            injectFragment(fragment);
        }

        private LeaveListFragment injectFragment(LeaveListFragment instance) {
            BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, createDispatchingInjector());
            BaseMvpFragment_MembersInjector.injectPresenter(
                    instance, createPresenter());
            return instance;
        }
    }

    final class LeaveListFragmentSubcomponentFactory
            implements DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector
            .LeaveListFragmentSubcomponent.Factory {
        @Override
        public DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector
                .LeaveListFragmentSubcomponent create(LeaveListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LeaveListFragmentSubcomponentImpl(fragment);
        }
    }
}
