package property.types

/**
 * [Member] which may be suspending
 * */
public interface SuspendableProperty<R> : Member<R> {
  /**
   * Is property body suspending
   * */
  public override val isSuspend: Boolean
}
