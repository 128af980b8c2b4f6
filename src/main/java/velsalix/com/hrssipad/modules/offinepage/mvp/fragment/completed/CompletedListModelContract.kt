/*
 * Marks the completed-list model, which adds no operations beyond IModel.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed

import com.jess.arms.mvp.IModel

interface CompletedListModelContract : IModel
