package app.di;

/**
 * Each get() builds a new PermissionObtainApprovalActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class PermissionObtainApprovalActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public PermissionObtainApprovalActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new PermissionObtainApprovalActivityInjectorFactory(null);
    }
}
