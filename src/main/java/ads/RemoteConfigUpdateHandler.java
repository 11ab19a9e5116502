/*
 * Listens for real-time Remote Config updates, and RemoteConfigLoader registers it once. Each
 * update activates the newly fetched values. Once activation succeeds, the loader's config is
 * applied to app settings again through RemoteConfigApplier.
 */
package ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.Task;

public final class RemoteConfigUpdateHandler implements ConfigUpdateListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final RemoteConfigLoader loader;

    public RemoteConfigUpdateHandler(FirebaseRemoteConfig remoteConfig, RemoteConfigLoader loader) {
        this.remoteConfig = remoteConfig;
        this.loader = loader;
    }

    /**
     * When activation fails, the settings are left as they were.
     */
    public static final void onActivateComplete(RemoteConfigLoader loader, Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            RemoteConfigApplier.applyRemoteConfig(RemoteConfigLoader.configOf(loader));
        }
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
        // Errors are only null-checked here, so the settings keep their current values.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        Intrinsics.checkNotNullParameter(configUpdate, "configUpdate");
        // Fetched updates are not live until they are activated. The loader's TaskCallback is not
        // notified on this path.
        Task task = remoteConfig.activate();
        task.addOnCompleteListener(task2 -> onActivateComplete(loader, task2));
    }
}
