/*
 * Marker interface that types the classification-inspection model as a framework IModel, adding
 * nothing.
 */
package velsalix.com.hrssipad.classifyinspection.di.contract

interface ClassifyInspectModelContract :
    com.jess.arms.mvp.IModel
