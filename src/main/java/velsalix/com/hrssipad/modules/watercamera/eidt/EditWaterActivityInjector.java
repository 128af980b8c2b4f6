/*
 * Assigns the given ProgresDialog to the mProgressDialog field of an EditWaterActivity, replacing
 * any earlier value.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt;

import com.jess.arms.widget.ProgresDialog;

public final class EditWaterActivityInjector {

	public static void injectProgressDialog(EditWaterActivity instance,
			ProgresDialog progressDialog) {
		instance.mProgressDialog = progressDialog;
	}
}
