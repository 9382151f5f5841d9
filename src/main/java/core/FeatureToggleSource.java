package core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The names of the optional features that are switched on.
 */
public final class FeatureToggleSource {
    public static final Set<String> enabledFeatures = Collections.synchronizedSet(new HashSet<String>());

    private FeatureToggleSource() {
    }
}
