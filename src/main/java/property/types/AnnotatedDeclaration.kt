package property.types

/**
 * Declaration which carries annotations
 * */
public interface AnnotatedDeclaration : Annotated
