package a7;

/**
 * Module of the app component that holds the bindings of its module group.
 */
public final class ModuleHolder {
}
