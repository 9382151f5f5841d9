package app.di;

/**
 * Each get() builds a new PermissionObtainApprovalActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class PermissionObtainApprovalActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public PermissionObtainApprovalActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new PermissionObtainApprovalActivityInjectorFactory(null);
    }
}
