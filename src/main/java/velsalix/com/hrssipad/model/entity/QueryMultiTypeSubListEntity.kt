/*
 * Wraps a list of sub-list items in one serializable object.
 */
package velsalix.com.hrssipad.model.entity

import java.io.Serializable
import java.util.ArrayList

data class QueryMultiTypeSubListEntity(
    val queryMultiTypeSubListItem: ArrayList<QueryMultiTypeSubListItem>

) : Serializable
