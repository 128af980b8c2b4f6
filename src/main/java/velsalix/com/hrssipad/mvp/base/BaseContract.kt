/*
 * Declares no members of its own and only extends com.jess.arms.mvp.a.
 */
package velsalix.com.hrssipad.mvp.base

interface BaseContract : com.jess.arms.mvp.a
