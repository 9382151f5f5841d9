package app.menu2;

/**
 * Module of the app component. One class stands for a group of modules; id says which one, as
 * KwhappApplication passes it.
 */
public final class KeyedModule {
    public final int id;

    public KeyedModule(int id) {
        this.id = id;
    }
}
