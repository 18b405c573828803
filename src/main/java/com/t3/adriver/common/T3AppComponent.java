/*
 * Declares the application-scoped Dagger component that injects Application. It uses
 * AndroidInjectionModule and AppModules, and takes further bindings from a BaseAppComponent
 * dependency.
 */
package com.t3.adriver.common;

import com.t3.base.dagger.scope.ApplicationScope;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@ApplicationScope
@Component(
   modules = {AndroidInjectionModule.class, AppModules.class},
   dependencies = {BaseAppComponent.class}
)
public interface T3AppComponent extends AndroidInjector<Application> {
   // Dagger requires every component dependency, so baseAppComponent must be supplied before
   // build.
   @Component.Builder
   public interface Builder {
      T3AppComponent.Builder baseAppComponent(BaseAppComponent baseAppComponent);

      T3AppComponent build();
   }
}
