package property.types

/**
 * A [SuspendableProperty] which returns [Unit].
 * */
public interface SuspendableAction<V> : SuspendableProperty<Unit>
