package property.types

/**
 * A container of declarations, such as a class
 * */
public interface DeclarationContainer
