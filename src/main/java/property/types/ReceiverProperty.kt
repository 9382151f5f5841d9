package property.types

/**
 * [OneArgProperty] which is also a [PropertyDescriptor]
 * */
public interface ReceiverProperty<T, V> : OneArgProperty<T, V>,
                                          PropertyDescriptor<V>
