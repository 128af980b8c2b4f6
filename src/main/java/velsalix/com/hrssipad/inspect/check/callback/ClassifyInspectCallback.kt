/*
 * Declares one callback through which a ClassifyInspectActivity is handed to its implementer.
 */
package velsalix.com.hrssipad.inspect.check.callback

import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.activity.ClassifyInspectActivity

interface ClassifyInspectCallback {
    fun onAttach(fragment:ClassifyInspectActivity)
}
