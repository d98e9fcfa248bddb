/*
 * Checked exception with a fixed message, thrown when ControlGUISocket cannot connect or close.
 */
package de.ixmeto.controlgui;

public class ControlGUISocketException extends Exception {
    public String getMessage() {
        return "IxmetoSocket not created";
    }
    
    public String toString() {
        return "IxmetoSocketException";
    }
}
