/*
 * Checked IOException subtype built from a single detail message.
 */
package errors;

import java.io.IOException;

public final class StorageException extends IOException {

    private static final long serialVersionUID = 1;

    public StorageException(String detailMessage) {
        super(detailMessage);
    }
}
