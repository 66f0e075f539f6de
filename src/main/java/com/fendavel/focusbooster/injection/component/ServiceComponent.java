/*
 * Declares the injector for the app's background services. It uses the same scope annotation and
 * ApplicationComponent dependency as the activity component, with ServiceModule supplying the
 * service-level bindings. Each service type has its own inject overload so that its specific
 * fields are filled.
 */
package com.fendavel.focusbooster.injection.component;

import com.fendavel.focusbooster.injection.PerActivity;
import com.fendavel.focusbooster.injection.module.ServiceModule;
import com.fendavel.focusbooster.ui.service.BreakService;
import com.fendavel.focusbooster.ui.service.SessionSoundService;
import com.fendavel.focusbooster.ui.service.SessionTickSound;
import com.fendavel.focusbooster.ui.service.SoundService;
import com.fendavel.focusbooster.ui.service.SyncService;
import com.fendavel.focusbooster.ui.service.TimerResetService;
import com.fendavel.focusbooster.ui.service.UpdaterService;

import dagger.Component;

/**
 * Reuses the PerActivity scope, so any scoped binding is held once per ServiceComponent instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    /**
     * Called with a service instance to fill that service's injectable fields.
     */
    void inject(BreakService service);

    void inject(SessionSoundService service);

    void inject(SoundService service);

    void inject(SessionTickSound service);

    void inject(TimerResetService service);

    void inject(SyncService service);

    void inject(UpdaterService service);

}
