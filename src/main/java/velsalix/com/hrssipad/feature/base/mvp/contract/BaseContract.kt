/*
 * Extends com.jess.arms.mvp.a under a base contract name and adds no members.
 */
package velsalix.com.hrssipad.feature.base.mvp.contract

interface BaseContract : com.jess.arms.mvp.a
