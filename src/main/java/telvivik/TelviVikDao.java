package telvivik;

/**
 * Room DAO of the stored energy check results; TelviVikDaoImpl holds the statements.
 */
public interface TelviVikDao {
}
