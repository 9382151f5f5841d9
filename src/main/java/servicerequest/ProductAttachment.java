package servicerequest;

/**
 * A file attached to a service request: its name, its content and its MIME type.
 */
public interface ProductAttachment {

    String getName();

    String getData();

    String getMimeType();
}
