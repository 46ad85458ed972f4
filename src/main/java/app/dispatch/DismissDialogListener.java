/*
 * A stateless click listener that only dismisses the dialog whose button was pressed, so one
 * INSTANCE can serve every dialog.
 */
package app.dispatch;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public static final DismissDialogListener INSTANCE;

	static {
		INSTANCE = new DismissDialogListener();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
