package menu2;

/**
 * Module of the app component. One class stands for a group of modules; id says which one, as
 * KwhappApplication passes it.
 */
public final class KeyedProvider {
    public final int id;

    public KeyedProvider(int id) {
        this.id = id;
    }
}
