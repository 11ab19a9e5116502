/*
 * Provides a singleton ViewModelProvider.Factory whose KClass overload builds view models through
 * JvmViewModelProviders from the Java class alone.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The factory holds no state, so one shared instance can serve every provider.
     */
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    /**
     * The class-based overloads use the Factory defaults. The keyed overload ignores
     * extras and uses only the model class.
     */
    @Override
    public ViewModel create(Class cls) {
        return ViewModelProvider.Factory.super.create(cls);
    }

    @Override
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Converts the KClass to its Java class and lets JvmViewModelProviders instantiate it;
        // extras are checked for null but not passed on.
        return JvmViewModelProviders.INSTANCE.createViewModel(JvmClassMappingKt.getJavaClass(modelClass));
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(cls, extras);
    }
}
