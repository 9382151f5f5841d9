package property.types

/**
 * A property without receiver or parameter.
 * */
public interface NoArgProperty<V> : PropertyDescriptor<V>,
                                    Function0<V> {
  /**
   * Reads the value with no receiver or argument.
   */
  public fun get(): V

  /**
   * Nullable, since a property need not be delegated.
   */
  public val delegate: Any?

  /**
   * A dedicated getter for this property
   * */
  public val getter: PropertyGetter<V>

  /**
   * Property accessor definition
   * */
  public interface PropertyGetter<V> :
    PropertyDescriptor.SuspendableAccessor<V>,
    Function0<V>
}
