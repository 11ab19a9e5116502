package ads;

import com.google.firebase.Firebase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import solrelia.InternetController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import com.google.android.gms.tasks.Task;

/**
 * Loads Firebase Remote Config values and applies them.
 */
public final class RemoteConfigLoader {
    public final InternetController connection;

    public TaskCallback callback;
    public boolean hasFetched;
    public boolean isFetching;
    private boolean updateListenerAdded;

    /**
     * The config is created on the first getConfig call, not at construction. All callers share
     * that one instance.
     */
    public final Lazy configHolder$delegate = LazyKt.lazy(RemoteConfigLoader::createConfig);

    public RemoteConfigLoader(InternetController connection) {
        Intrinsics.checkNotNullParameter(connection, "internetConnection");
        this.connection = connection;
    }

    /**
     * Static accessor that RemoteConfigUpdateHandler uses to reach the shared config.
     */
    public static final FirebaseRemoteConfig configOf(RemoteConfigLoader loader) {
        return loader.getConfig();
    }

    /**
     * hasFetched is set only when the task succeeded. The config is applied either way: after a
     * failed fetch it holds the defaults. An apply that throws is swallowed. finishLoading runs
     * here on success; otherwise the failure or cancel listener reports.
     */
    public static final void onFetchComplete(RemoteConfigLoader loader, Task task) {
        Intrinsics.checkNotNullParameter(task, "p0");
        try {
            if(task.isSuccessful()) {
                loader.hasFetched = true;
            }
            FirebaseRemoteConfig config = loader.getConfig();
            RemoteConfigApplier.applyRemoteConfig(config);
        }
        catch(Exception e) {
        }


        if(task.isSuccessful()) {
            loader.finishLoading();
        }
    }

    public static final void onFetchFailure(RemoteConfigLoader loader, Exception ex) {
        Intrinsics.checkNotNullParameter(ex, "it");
        loader.finishLoading();
    }

    public static final void onFetchCanceled(RemoteConfigLoader loader) {
        loader.finishLoading();
    }

    public static final FirebaseRemoteConfig createConfig() {
        return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }

    /**
     * When offline with no fetch running, or already fetched, onDone fires at once. While a fetch
     * is running, further calls return without notifying, and the running fetch reports instead.
     */
    public final void load() {
        if(!this.connection.isConnected() && !this.isFetching) {
            // Offline with no fetch running: notify at once.
            this.finishLoading();
        }
        else if(!this.hasFetched) {
            if(!this.isFetching) {
                this.isFetching = true;
                try {
                    FirebaseRemoteConfig config1 = this.getConfig();
                    config1.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(5L)
                            .build());
                    // XML defaults resource
                    config1.setDefaultsAsync(R.xml.remote_config_defaults);
                    config1.fetchAndActivate()
                            .addOnCompleteListener(task -> RemoteConfigLoader.onFetchComplete(RemoteConfigLoader.this, task))
                            .addOnFailureListener(ex -> onFetchFailure(RemoteConfigLoader.this, ex))
                            .addOnCanceledListener(() -> onFetchCanceled(RemoteConfigLoader.this));
                    if(!this.updateListenerAdded) {
                        config1.addOnConfigUpdateListener(new RemoteConfigUpdateHandler(config1, this));
                        this.updateListenerAdded = true;
                    }
                }
                catch(Exception e) {
                    // A setup failure releases isFetching so a later load can retry.
                    this.finishLoading();
                }
            }
        }
        else {
            this.finishLoading();
        }
    }

    public final FirebaseRemoteConfig getConfig() {
        return (FirebaseRemoteConfig)this.configHolder$delegate.getValue();
    }

    /**
     * isFetching is cleared before notifying. With no callback set, the outcome is not reported.
     */
    public final void finishLoading() {
        this.isFetching = false;
        TaskCallback currentCallback = this.callback;
        if(currentCallback != null) {
            currentCallback.onDone();
        }
    }

    /**
     * Only one callback is held, and a new one replaces the old.
     */
    public final void setCallback(TaskCallback callback) {
        this.callback = callback;
    }
}
