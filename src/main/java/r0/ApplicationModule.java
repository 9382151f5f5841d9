package r0;

/**
 * Module of the app component. One class stands for a group of modules; id says which one, as
 * KwhappApplication passes it.
 */
public final class ApplicationModule {
    public final int id;

    public ApplicationModule(int id) {
        this.id = id;
    }
}
