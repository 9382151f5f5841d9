package property.types

/**
 * Property definition with a [T] receiver
 * */
public interface OneArgProperty<T, V> : PropertyDescriptor<V>,
                                        Function1<T, V> {
  /**
   * Reads this property's value on the given receiver target.
   */
  public fun get(target: T): V

  /**
   * Property accessor definition
   * */
  public interface OneArgPropertyGetter<T, V> :
    PropertyDescriptor.SuspendableAccessor<V>,
    Function1<T, V>

  /**
   * The getter of this property
   * */
  public val getter: OneArgPropertyGetter<T, V>
}
