/*
 * Injection factory that holds seven providers and builds a PerfService from their values. get()
 * asks each provider for its value when called, casts it to the type the constructor expects, and
 * passes the results to newInstance in a fixed order. create and the constructor only store the
 * providers and build nothing. newInstance can also be called directly when the seven values are
 * already at hand.
 */
package app.perf;

import app.component.ComponentProvider;
import app.core.AppInstance;
import app.identity.IdentityService;
import app.inject.InstanceFactory;
import app.perf.config.PerfConfig;
import app.provide.InstanceProvider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfFactory implements InstanceFactory {
    /**
     * The seven provider fields run in the same order as the PerfService constructor arguments
     * they feed.
     */
    public final InstanceProvider appProvider;
    public final InstanceProvider componentProvider;
    public final InstanceProvider identityServiceProvider;
    public final InstanceProvider extraComponentProvider;
    public final InstanceProvider remoteConfigManagerProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider sessionManagerProvider;

    public PerfFactory(InstanceProvider appProvider, InstanceProvider componentProvider, InstanceProvider identityServiceProvider, InstanceProvider extraComponentProvider, InstanceProvider remoteConfigManagerProvider, InstanceProvider configProvider, InstanceProvider sessionManagerProvider)
    {
        super();
        this.appProvider = appProvider;
        this.componentProvider = componentProvider;
        this.identityServiceProvider = identityServiceProvider;
        this.extraComponentProvider = extraComponentProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configProvider = configProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static PerfFactory create(InstanceProvider appProvider, InstanceProvider componentProvider, InstanceProvider identityServiceProvider, InstanceProvider extraComponentProvider, InstanceProvider remoteConfigManagerProvider, InstanceProvider configProvider, InstanceProvider sessionManagerProvider)
    {
        return new PerfFactory(appProvider, componentProvider, identityServiceProvider, extraComponentProvider, remoteConfigManagerProvider, configProvider, sessionManagerProvider);
    }

    /**
     * Two parameters share the ComponentProvider type, so swapping them still compiles but builds
     * the service with the wrong one in each slot.
     */
    public static PerfService newInstance(AppInstance app, ComponentProvider componentProvider, IdentityService identityService, ComponentProvider extraComponentProvider, RemoteConfigManager remoteConfigManager, PerfConfig config, SessionManager sessionManager)
    {
        return new PerfService(app, componentProvider, identityService, extraComponentProvider, remoteConfigManager, config, sessionManager);
    }

    @Override
    public PerfService get() {
        // Each call builds a new PerfService. If a provider returns an object of the wrong type,
        // its cast throws ClassCastException before anything is built.
        return newInstance((AppInstance)this.appProvider.get(), (ComponentProvider)this.componentProvider.get(), (IdentityService)this.identityServiceProvider.get(), (ComponentProvider)this.extraComponentProvider.get(), (RemoteConfigManager)this.remoteConfigManagerProvider.get(), (PerfConfig)this.configProvider.get(), (SessionManager)this.sessionManagerProvider.get());
    }
}
