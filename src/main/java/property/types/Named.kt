package property.types

/**
 * Element which has a name
 * */
public interface Named
