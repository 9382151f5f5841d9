/*
 * Rx BiFunction with two shared instances: SELECT_DATA returns the second argument unchanged and
 * drops the first, while COMBINE keeps both in an androidx Pair, so apply(a, b) yields Pair(a, b)
 * with a as first.
 */
package app.rx;

import io.reactivex.functions.BiFunction;

import androidx.core.util.Pair;

public final class InstallmentResultCombiner implements BiFunction {
  public static final InstallmentResultCombiner SELECT_DATA = new InstallmentResultCombiner(0);
  public static final InstallmentResultCombiner COMBINE = new InstallmentResultCombiner(1);

  // 0 keeps the second argument, anything else pairs both arguments
  public final int mode;

  @Override
  public final Object apply(Object first, Object second) {
    switch (mode) {
      case 0:
        return second;
      default:
        return new Pair<>(first, second);
    }
  }

  public InstallmentResultCombiner(int mode) {
    this.mode = mode;
  }
}
