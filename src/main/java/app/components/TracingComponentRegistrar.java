package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import s4.c_2;
import s4.j_2;

/**
 * Returns the components in the same order, each named one wrapped so its factory runs inside a
 * trace section.
 */
public class TracingComponentRegistrar implements j_2 {

    @Override
    public List a(final ComponentRegistrar componentRegistrar) {
        final List<c_2> registeredComponents = (List<c_2>) componentRegistrar.getComponents();

        final List tracedComponents = new ArrayList();

        for (final c_2 component : registeredComponents) {
            final String componentName = component.i();
            tracedComponents.add(
                    componentName == null ? component : component.r(
                            containerProvider -> {
                                // The finally closes the section even when the factory throws,
                                // keeping begin and end calls paired.
                                try {
                                    TraceSection.beginSection(componentName);
                                    return component.h().a(containerProvider);
                                } finally {
                                    TraceSection.endSection();
                                }
                            }));
        }

        return tracedComponents;
    }
}
