package auth;

import app.cysario.TrackingService;
import app.links.UrlGenerator;

/**
 * What the cost and consumption screens hand to their actions: the tracker and the link builder
 * that the customer-reclamation teaser uses to open the gas or electricity web page.
 */
public final class AuthClient {
    public final TrackingService trackingService;
    public final UrlGenerator urlGenerator;

    public AuthClient(TrackingService trackingService, UrlGenerator urlGenerator) {
        this.trackingService = trackingService;
        this.urlGenerator = urlGenerator;
    }
}
