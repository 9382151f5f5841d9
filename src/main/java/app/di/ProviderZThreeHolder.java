package app.di;

/**
 * Has no members; ProviderYThreeBase takes it as a constructor parameter type.
 */
public class ProviderZThreeHolder {
}
