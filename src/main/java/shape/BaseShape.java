package shape;

/**
 * A shape of a given size, drawn by its subclass.
 */
public abstract class BaseShape {

    public final float width;
    public final float height;

    public BaseShape(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
