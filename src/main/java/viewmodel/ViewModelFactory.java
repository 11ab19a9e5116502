package viewmodel;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.k0_2;

import f7.Intrinsics;

public final class ViewModelFactory implements j0_2.c_2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    /**
     * The class-based overloads delegate to k0_2 with this factory. The keyed overload ignores
     * extras and uses only the model class.
     */
    @Override
    public g0_2 a(Class cls) {
        return k0_2.a(this, cls);
    }

    @Override
    public g0_2 b(l7.b_2 modelClass, u0.a_2 extras) {
        Intrinsics.e(modelClass, "modelClass");
        Intrinsics.e(extras, "extras");
        return v0.d_2.a.a(d7.a_2.a(modelClass));
    }

    @Override
    public g0_2 c(Class cls, u0.a_2 extras) {
        return k0_2.b(this, cls, extras);
    }
}
