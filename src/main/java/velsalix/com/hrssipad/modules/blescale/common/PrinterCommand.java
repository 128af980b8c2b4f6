/*
 * Lists three printer command modes, ESC, TSC and CPCL, as plain constants.
 */
package velsalix.com.hrssipad.modules.blescale.common;

public enum PrinterCommand {
    ESC, TSC, CPCL
}
