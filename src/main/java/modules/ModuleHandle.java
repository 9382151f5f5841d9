package modules;

/**
 * Carries nothing; as a constructor argument it only picks one overload over the others.
 */
public final class ModuleHandle {
}
