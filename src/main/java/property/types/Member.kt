package property.types

/**
 * Callable member returning [R]
 * */
public interface Member<R> : Callable2<R> {
  /**
   * Is the member's body suspending
   * */
  public val isSuspend: Boolean
}
