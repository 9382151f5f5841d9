package property.types

/**
 * Interface combining [Named] and [Annotated]
 * */
public interface Callable2<T> : Named,
  Annotated
