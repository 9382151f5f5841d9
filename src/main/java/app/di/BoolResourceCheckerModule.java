package app.di;

/**
 * Has no members; BoolResourceChecker takes it as a constructor parameter type.
 */
public class BoolResourceCheckerModule {
}
