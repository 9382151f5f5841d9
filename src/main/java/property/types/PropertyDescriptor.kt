/*
 * Describes a property as a Member with const and lateinit flags and a suspendable accessor type.
 */
package property.types

/**
 * Property definition
 * */
public interface PropertyDescriptor<V> : Member<V> {
  public val isConst: Boolean

  public val isLateinit: Boolean

  /**
   * Property accessor definition
   * */
  public interface SuspendableAccessor<V> : SuspendableProperty<V>
}
