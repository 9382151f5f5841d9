package auth;

import de.zalnolor.repository_contract.auth.AuthMethod;

/**
 * Maps each AuthMethod ordinal to its case number in switches over AuthMethod.
 */
public final class AuthMethodSwitchMap {
    /**
     * The array is sized by values().length, so every ordinal fits. An unlisted constant reads as
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$de$zalnolor$repository_contract$auth$AuthMethod = new int[AuthMethod.values().length];

    static {
        $SwitchMap$de$zalnolor$repository_contract$auth$AuthMethod[AuthMethod.DEFAULT.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository_contract$auth$AuthMethod[AuthMethod.APP_API.ordinal()] = 2;
        $SwitchMap$de$zalnolor$repository_contract$auth$AuthMethod[AuthMethod.MY_ENERGY_KEY.ordinal()] = 3;
    }
}
