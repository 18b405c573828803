/*
 * Registers PDFActivity for Dagger injection through a subcomponent and a Factory keyed by
 * PDFActivity.class in the activity injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.agreement.PDFActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributePDFActivityMudulesInjector {
  private DriverActivityModules_ContributePDFActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PDFActivity.class)
  abstract AndroidInjector.Factory<?> bindPDFActivityFactory(PDFActivitySubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules, so PDFActivity injection draws on the parent graph plus the
   * activity itself.
   */
  @ActivityScope
  @Subcomponent
  public interface PDFActivitySubcomponent extends AndroidInjector<PDFActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PDFActivity> {}
  }
}
