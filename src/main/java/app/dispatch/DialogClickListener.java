package app.dispatch;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import android.content.DialogInterface;
import app.core.throttle.Event;
import com.facebook.login.DeviceAuthDialog;
import yd.i0_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int i) {
		// type 0 expects a HomeContainerFragment, 1 an eo.a_2 that may be null, and anything else
		// a DeviceAuthDialog; a mismatched target throws ClassCastException.
		switch (type) {
			case 0:
				HomeContainerFragment fragment = (HomeContainerFragment) target;
				i0_2.n(fragment, "this$0");
				fragment.getHomeContainerViewModel().openSettingsEvent.l(new Event<>(sn.u_2.a));
				break;
			case 1:
				eo.a_2 action = (eo.a_2) target;
				// The dialog is dismissed even without an action.
				if (action != null) {
					action.d();
				}
				dialog.dismiss();
				break;
			default:
				DeviceAuthDialog.i((DeviceAuthDialog) target, dialog, i);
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
