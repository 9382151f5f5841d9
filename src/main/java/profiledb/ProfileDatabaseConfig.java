package profiledb;

/**
 * The profile database's settings; version is the schema version to open it at (0 means the current one).
 */
public class ProfileDatabaseConfig {

    public final int version;

    public ProfileDatabaseConfig(int version) {
        this.version = version;
    }
}
