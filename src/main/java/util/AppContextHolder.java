package util;

/**
 * The chat SDK's holder of the application context and its installed parts, as this package
 * names it: the one in common.
 */
public final class AppContextHolder extends common.AppContextHolder {

    private AppContextHolder() {
    }
}
