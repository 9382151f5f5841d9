package touchpoint;

/**
 * A touchpoint the design-time API created.
 */
public class TouchpointResponse {
    public String id;
}
