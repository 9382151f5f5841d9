package technic;

/**
 * The technical block of a service request (operating system, app name and version, metadata),
 * written to JSON as the runtime type that implements it.
 */
public interface ServiceTechnic {
}
