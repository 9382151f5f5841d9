package property.types

/**
 * Element which may carry annotations
 * */
public interface Annotated
