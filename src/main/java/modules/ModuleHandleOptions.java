package modules;

/**
 * Carries nothing; as a constructor argument it only picks one overload over the others (as ModuleHandle does).
 */
public final class ModuleHandleOptions {
}
