package com.t3.adriver.common;
import com.t3.adriver.DriverActivityModules_ContributeApplyDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixChargeListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeFixHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeIolationListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributePDFActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeResetApplyListActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeResetDetailActivityMudulesInjector;
import com.t3.adriver.DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector;
import com.t3.adriver.module.agreement.PDFActivity;
import com.t3.adriver.module.agreement.PDFActivity_MembersInjector;
import com.t3.adriver.module.agreement.PDFPresenter;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailActivity;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListActivity;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailActivity;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyEditActivity;
import com.t3.adriver.module.iolation.detail.IolationDetailActivity;
import com.t3.adriver.module.iolation.list.IolationListActivity;
import com.t3.adriver.module.maintenance.charge.FixChargeListActivity;
import com.t3.adriver.module.maintenance.charge.FixChargeListPresenter;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailActivity;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryActivity;
import com.t3.adriver.module.maintenance.fix.FixDetailActivity;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryActivity;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.adriver.module.maintenance.video.VideoPresenter;
import com.t3.adriver.module.rules.CompensatoryRestPresenter;
import com.t3.adriver.module.rules.CompensatoryRestRulesActivity;
import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;
import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds one factory and subcomponent pair per activity type. Each subcomponent
 * sets the dispatching injector from createDispatchingInjector, then either a presenter built with
 * the user repository or the repository itself.
 */
public final class DaggerT3AppComponent implements T3AppComponent {
  /**
   * The login fragment's subcomponent factory, held behind a Provider rather than as a direct
   * instance.
   */
  private Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactory;

  /**
   * The notify list fragment's subcomponent factory, held behind a Provider like the login one.
   */
  private Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactory;

  /**
   * Supplies the user repository for every activity below. It is asked again on each injection,
   * never cached here, and a null answer becomes a NullPointerException carrying the message
   * shown.
   */
  private final BaseAppComponent baseAppComponent;

  /**
   * Presenter kind of activity. It keeps the activity from the factory so that createPresenter can
   * hand it to the presenter.
   */
  private final class FixChargeListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent {
    private final FixChargeListActivity activity;

    private FixChargeListActivitySubcomponentImpl(FixChargeListActivity activity) {
      this.activity = activity;
    }

    /**
     * Builds a new presenter on every injection. It is bound to the activity given to the factory,
     * not the one passed to inject, so if inject receives another instance, its presenter still
     * points at the factory's activity. Throws NullPointerException with the message below if the
     * base component yields no user repository.
     */
    private FixChargeListPresenter createPresenter() {
      return new FixChargeListPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FixChargeListActivity activity) {
      injectMembers(activity);
    }

    /**
     * The injector goes in before the presenter. If the repository lookup inside createPresenter
     * throws, the activity keeps the dispatching injector but gets no presenter. The returned
     * instance is the argument itself, and inject discards it.
     */
    private FixChargeListActivity injectMembers(FixChargeListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      // A failure building the presenter throws before injectPresenter runs, so the presenter
      // field is either a complete presenter or left untouched.
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Non-static, so every subcomponent it creates can reach the enclosing component's
   * baseAppComponent. Each call returns a new subcomponent, and none is cached.
   */
  final class FixChargeListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent create(FixChargeListActivity activity) {
      // Rejects a null activity with NullPointerException before any subcomponent is created, so
      // the activity stored by the subcomponent is never null.
      Preconditions.checkNotNull(activity);
      return new FixChargeListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as FixChargeListActivitySubcomponentImpl: a presenter built from the factory's
   * activity and the user repository.
   */
  private final class CompensatoryRestRulesActivitySubcomponentImpl
      implements DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent {
    private final CompensatoryRestRulesActivity activity;

    private CompensatoryRestRulesActivitySubcomponentImpl(CompensatoryRestRulesActivity activity) {
      this.activity = activity;
    }

    /**
     * A new presenter per injection, tied to the factory's activity. A null repository throws
     * before the constructor runs.
     */
    private CompensatoryRestPresenter createPresenter() {
      return new CompensatoryRestPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(CompensatoryRestRulesActivity activity) {
      injectMembers(activity);
    }

    /**
     * Injector first, then the presenter. A throwing repository lookup leaves only the injector
     * set.
     */
    private CompensatoryRestRulesActivity injectMembers(CompensatoryRestRulesActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class CompensatoryRestRulesActivitySubcomponentFactory
      implements DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent create(CompensatoryRestRulesActivity activity) {
      // A null activity throws here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new CompensatoryRestRulesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the repository-only kind of activity. It gets the dispatching injector and the user
   * repository field but no presenter, unlike FixChargeListActivitySubcomponentImpl.
   */
  private final class ResetDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent {
    /**
     * The activity is not stored. The factory only null-checks it, and nothing injected here
     * depends on it.
     */
    @SuppressWarnings("unused")
    private ResetDetailActivitySubcomponentImpl(ResetDetailActivity activity) {
    }

    @Override
    public void inject(ResetDetailActivity activity) {
      injectMembers(activity);
    }

    /**
     * The dispatching injector is set before the repository. A null repository throws here,
     * leaving the injector already assigned.
     */
    private ResetDetailActivity injectMembers(ResetDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ResetDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent create(ResetDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResetDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, like ResetDetailActivitySubcomponentImpl: no presenter, and the activity is
   * ignored after the factory's null check.
   */
  private final class ResetApplyListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent {
    @SuppressWarnings("unused")
    private ResetApplyListActivitySubcomponentImpl(ResetApplyListActivity activity) {
    }

    @Override
    public void inject(ResetApplyListActivity activity) {
      injectMembers(activity);
    }

    /**
     * The injector is set before the repository, so a null repository leaves the injector
     * assigned.
     */
    private ResetApplyListActivity injectMembers(ResetApplyListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ResetApplyListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent create(ResetApplyListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResetApplyListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the only activity here that gets both a presenter and a directly injected user
   * repository field.
   */
  private final class PDFActivitySubcomponentImpl
      implements DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent {
    private final PDFActivity activity;

    private PDFActivitySubcomponentImpl(PDFActivity activity) {
      this.activity = activity;
    }

    /**
     * A new presenter per injection, bound to the factory's activity rather than the one passed to
     * inject.
     */
    private PDFPresenter createPresenter() {
      return new PDFPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PDFActivity activity) {
      injectMembers(activity);
    }

    /**
     * Sets three fields in a fixed order: the android injector, then the presenter, then the
     * repository field. If a repository lookup comes back null, the NullPointerException stops
     * injection partway, and the fields set before it stay set.
     */
    private PDFActivity injectMembers(PDFActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      // The repository is fetched a second time instead of reusing the presenter's. The field and
      // the presenter hold the same object only if the base component returns the same one on each
      // call. If this lookup is null, it throws after the presenter has already been set.
      PDFActivity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class PDFActivitySubcomponentFactory
      implements DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent create(PDFActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PDFActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Presenter kind, like FixChargeListActivitySubcomponentImpl. The stored activity comes from the
   * factory and is never null.
   */
  private final class VideoPlayerActivitySubcomponentImpl
      implements DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent {
    private final VideoPlayerActivity activity;

    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivity activity) {
      this.activity = activity;
    }

    /**
     * A null repository throws NullPointerException before the presenter is constructed.
     */
    private VideoPresenter createPresenter() {
      return new VideoPresenter(
          activity,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
      injectMembers(activity);
    }

    /**
     * Injector first, then the presenter. If the presenter cannot be built, only the injector is
     * set.
     */
    private VideoPlayerActivity injectMembers(VideoPlayerActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  final class VideoPlayerActivitySubcomponentFactory
      implements DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent create(VideoPlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoPlayerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only: the dispatching injector and the user repository field, with no presenter.
   */
  private final class ApplyDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private ApplyDetailActivitySubcomponentImpl(ApplyDetailActivity activity) {
    }

    @Override
    public void inject(ApplyDetailActivity activity) {
      injectMembers(activity);
    }

    private ApplyDetailActivity injectMembers(ApplyDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class ApplyDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent create(ApplyDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ApplyDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, with the same order and failure behaviour as
   * ResetDetailActivitySubcomponentImpl.
   */
  private final class IolationDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private IolationDetailActivitySubcomponentImpl(IolationDetailActivity activity) {
    }

    @Override
    public void inject(IolationDetailActivity activity) {
      injectMembers(activity);
    }

    private IolationDetailActivity injectMembers(IolationDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class IolationDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent create(IolationDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IolationDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. The activity argument is only null-checked by the factory.
   */
  private final class IolationListActivitySubcomponentImpl
      implements DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent {
    @SuppressWarnings("unused")
    private IolationListActivitySubcomponentImpl(IolationListActivity activity) {
    }

    @Override
    public void inject(IolationListActivity activity) {
      injectMembers(activity);
    }

    private IolationListActivity injectMembers(IolationListActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class IolationListActivitySubcomponentFactory
      implements DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent create(IolationListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IolationListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. Injection sets the injector and then the repository, and throws on a null
   * repository.
   */
  private final class IolationApplyEditActivitySubcomponentImpl
      implements DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent {
    @SuppressWarnings("unused")
    private IolationApplyEditActivitySubcomponentImpl(IolationApplyEditActivity activity) {
    }

    @Override
    public void inject(IolationApplyEditActivity activity) {
      injectMembers(activity);
    }

    private IolationApplyEditActivity injectMembers(IolationApplyEditActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class IolationApplyEditActivitySubcomponentFactory
      implements DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent create(IolationApplyEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IolationApplyEditActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, with the same order as the other activities that receive no presenter.
   */
  private final class MaintenanceHistoryActivitySubcomponentImpl
      implements DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent {
    @SuppressWarnings("unused")
    private MaintenanceHistoryActivitySubcomponentImpl(MaintenanceHistoryActivity activity) {
    }

    @Override
    public void inject(MaintenanceHistoryActivity activity) {
      injectMembers(activity);
    }

    private MaintenanceHistoryActivity injectMembers(MaintenanceHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MaintenanceHistoryActivitySubcomponentFactory
      implements DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent create(MaintenanceHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MaintenanceHistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. The constructor ignores the activity beyond the factory's null check.
   */
  private final class FixDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private FixDetailActivitySubcomponentImpl(FixDetailActivity activity) {
    }

    @Override
    public void inject(FixDetailActivity activity) {
      injectMembers(activity);
    }

    private FixDetailActivity injectMembers(FixDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class FixDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent create(FixDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FixDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only. A null repository stops injection after the dispatching injector is set.
   */
  private final class FixHistoryActivitySubcomponentImpl
      implements DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent {
    @SuppressWarnings("unused")
    private FixHistoryActivitySubcomponentImpl(FixHistoryActivity activity) {
    }

    @Override
    public void inject(FixHistoryActivity activity) {
      injectMembers(activity);
    }

    private FixHistoryActivity injectMembers(FixHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class FixHistoryActivitySubcomponentFactory
      implements DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent create(FixHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FixHistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Repository-only, with the same shape and failure behaviour as
   * ResetDetailActivitySubcomponentImpl.
   */
  private final class MaintenanceDetailActivitySubcomponentImpl
      implements DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private MaintenanceDetailActivitySubcomponentImpl(MaintenanceDetailActivity activity) {
    }

    @Override
    public void inject(MaintenanceDetailActivity activity) {
      injectMembers(activity);
    }

    private MaintenanceDetailActivity injectMembers(MaintenanceDetailActivity instance) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingInjector());
      BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNull(
              baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  final class MaintenanceDetailActivitySubcomponentFactory
      implements DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.Factory {
    @Override
    public DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent create(MaintenanceDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MaintenanceDetailActivitySubcomponentImpl(activity);
    }
  }

}
