/*
 * Lookup table from OnboardingFragmentAction ordinals to small case numbers, filled once when the
 * class loads. Only DEFAULT, START_REGISTRATION and SHOW_MEK_ACCOUNT_DELETED_DIALOG are set, to 1,
 * 2 and 3.
 */
package app.onboarding;

import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentAction;

/**
 * Maps the ordinal of each {@link OnboardingFragmentAction} to its switch case number.
 */
public final class OnboardingFragmentActionMap {
  /**
   * Sized from values().length so every ordinal is a valid index; a constant not set below keeps
   * the default 0.
   */
  public static final int[] $SwitchMap$de$zalnolor$incontrol$application$onboarding$OnboardingFragmentAction = new int[OnboardingFragmentAction.values().length];

  static {
    $SwitchMap$de$zalnolor$incontrol$application$onboarding$OnboardingFragmentAction[OnboardingFragmentAction.DEFAULT.ordinal()] = 1;
    $SwitchMap$de$zalnolor$incontrol$application$onboarding$OnboardingFragmentAction[OnboardingFragmentAction.START_REGISTRATION.ordinal()] = 2;
    $SwitchMap$de$zalnolor$incontrol$application$onboarding$OnboardingFragmentAction[OnboardingFragmentAction.SHOW_MEK_ACCOUNT_DELETED_DIALOG.ordinal()] = 3;
  }
}
