/*
 * Closes a Closeable without letting an IOException escape. A null argument is ignored, and a
 * failed close is logged at WARNING with its exception through the class's static logger.
 */
package app.ads2;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class IoUtils {
	public static final Logger LOG = Logger.getLogger(IoUtils.class.getName());

	public static void closeQuietly(final Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (final IOException e) {
				try {
					if (false) {
						throw (IOException) null;
					}
					LOG.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
				} catch (final IOException e2) {
					LOG.log(Level.SEVERE, "IOException should not have been thrown.", e2);
				}
			}
		}
	}
}
