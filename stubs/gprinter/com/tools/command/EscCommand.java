/*
 * Stand-in for the GPrinter SDK (com.tools.command, vendor jar, not served): only the switch enum the label
 * commands take.
 */
package com.tools.command;

public class EscCommand {
    public enum ENABLE {
        OFF, ON
    }
}
