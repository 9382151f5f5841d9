package app.di;

/** What InstanceModule's binding (MultiProvider type 6) makes: an object on the module it came from. */
public final class ModuleInstance {
    public final InstanceModule module;

    public ModuleInstance(InstanceModule module) {
        this.module = module;
    }
}
