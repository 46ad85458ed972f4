/*
 * Holds a class logger and DEFAULT_VALUE, a constant equal to zero.
 */
package app.ads2;

import java.util.logging.Logger;

public final class IoConstants {

    private static final Logger LOGGER = Logger.getLogger(IoConstants.class.getName());

    public static final int DEFAULT_VALUE = 0;
}
