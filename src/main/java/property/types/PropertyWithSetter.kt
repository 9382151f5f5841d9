package property.types

/**
 * A property with a specialized setter
 * */
public interface PropertyWithSetter<V> : NoArgProperty<V>,
                                         PropertyDescriptor<V> {
  /**
   * Property setter definition
   * */
  public interface PropertySetter<V> :
    SuspendableAction<V>,
    Function1<V, Unit>

  /**
   * Setter taking the new value; as a SuspendableAction it returns Unit.
   */
  public val setter: PropertySetter<V>
}
