/*
 * Wraps every component that a Firebase registrar returns, so that building the component is timed
 * as an androidx trace section named after the component. A component with a null name passes
 * through unchanged. Every other component is replaced by a copy whose factory opens the section,
 * calls the original factory, and closes the section in a finally block even when creation throws.
 */
package app.components;

import androidx.tracing.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public List processRegistrar(final ComponentRegistrar componentRegistrar) {
        final List<Component> registeredComponents = (List<Component>) (List) componentRegistrar.getComponents();

        final List tracedComponents = new ArrayList();

        for (final Component component : registeredComponents) {
            final String componentName = component.getName();
            // A null name leaves the component as it is, so that component is created without any
            // trace section.
            tracedComponents.add(
                    componentName == null ? component : component.withFactory(
                            containerProvider -> {
                                try {
                                    Trace.beginSection(componentName);
                                    return component.getFactory().create(containerProvider);
                                } finally {
                                    Trace.endSection();
                                }
                            }));
        }

        return tracedComponents;
    }
}
