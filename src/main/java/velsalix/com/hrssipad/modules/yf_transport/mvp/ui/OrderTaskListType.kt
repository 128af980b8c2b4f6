/*
 * Holds the generic list type so Gson can deserialize task code lists.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui

import com.google.gson.reflect.TypeToken
import com.mz.offlinecache.db.model.yfys.Yfys

class OrderTaskListType : TypeToken<List<Yfys.OrderTaskCodeListBean>>()
