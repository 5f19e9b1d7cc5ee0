package sh99.persistence.mysql;

import java.sql.Connection;

/**
 * Class SqlHandler
 *
 * Base class holding a SQL connection.
 */
public class SqlHandler {

    /**
     * Connection field
     */
    protected Connection con;
    
    /**
     * The constructor method
     * 
     * @param con The database connection to use.
     */
    public SqlHandler(Connection con) {
        // Stored as given; this class neither opens, checks nor closes it.
        this.con = con;
    }
}
