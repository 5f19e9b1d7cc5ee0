/*
 * Checks that a SqlHandler subclass keeps in con the exact Connection given to its constructor;
 * the proxy connection answers every call with null.
 */
package sh99.persistence.mysql;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import org.junit.jupiter.api.Test;

class SqlHandlerTest {

    @Test
    void subclassHoldsTheConnectionGiven() {
        Connection con = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> null);
        assertSame(con, new SqlHandler(con) {}.con);
    }
}
