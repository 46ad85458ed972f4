/*
 * Routes a dialog button click to one of three actions picked by type. These are posting an
 * open-settings event for the home screen, running an optional action and then closing the dialog,
 * or passing the click and button index to the device-auth dialog.
 */
package app.dispatch;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import android.content.DialogInterface;
import app.core.throttle.Event;
import com.facebook.login.DeviceAuthDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// type 0 expects a HomeContainerFragment, 1 a Function0 that may be null, and anything else
		// a DeviceAuthDialog; a mismatched target throws ClassCastException.
		switch (type) {
			case 0:
				HomeContainerFragment fragment = (HomeContainerFragment) target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// A new Event is posted on each click, so repeated clicks each produce a fresh
				// value.
				fragment.getHomeContainerViewModel().openSettingsEvent.setValue(new Event<>(Unit.INSTANCE));
				break;
			case 1:
				Function0 action = (Function0) target;
				if (action != null) {
					action.invoke();
				}
				// The dialog is dismissed even when no action was given.
				dialog.dismiss();
				break;
			default:
				DeviceAuthDialog.i((DeviceAuthDialog) target, dialog, which);
				break;
		}
	}

	public final Object target;
	public final int type;

	public DialogClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}
}
