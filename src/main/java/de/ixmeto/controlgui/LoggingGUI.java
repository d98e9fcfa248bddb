/*
 * A log4j Appender that shows each logging event's message in a Swing component, either a label
 * whose text it replaces or a text area it appends to, depending on the constructor used. Main
 * builds it with the window's bottom label and registers it through BasicConfigurator, so any log
 * call appears there. Layouts are ignored and requiresLayout returns false, so only the message's
 * toString is shown, with no level or time.
 */
package de.ixmeto.controlgui;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.apache.log4j.Appender;
import org.apache.log4j.Layout;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

public class LoggingGUI implements Appender {
    private String name;
    private LinkedList filters = new LinkedList();
    private ErrorHandler errorHandler;

    private JTextArea textArea;
    private JLabel label;

    public LoggingGUI(JLabel label) {
        this.label = label;
    }
    
    public LoggingGUI(JTextArea textArea) {
        this.textArea = textArea;
    }
    
    public void addFilter(Filter newFilter) {
        filters.add(newFilter);
    }
    
    /**
     * Removes the first filter and returns it, or returns null when the list is empty.
     */
    public Filter getFilter() {
        try {
            return (Filter) filters.removeFirst();
        } catch (NoSuchElementException nse) {
            return null;
        }
    }

    public void clearFilters() {
        filters.clear();
    }
    
    public void close() {
    }

    /**
     * Only the field the constructor set is non-null, so exactly one of the two branches applies.
     */
    public void doAppend(LoggingEvent event) {
        if(textArea != null) {
            // The newline goes before the message, so the area starts with an empty first line and
            // each message gets its own line.
            textArea.append("\n" + event.getMessage().toString());
        }
        if(label != null) {
            label.setText(event.getMessage().toString());
        }
    }

    public String getName() {
        return this.name;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
    
    public ErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    /**
     * The layout is dropped; doAppend never formats events.
     */
    public void setLayout(Layout layout) {
    }

    public Layout getLayout() {
        return null;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public boolean requiresLayout() {
        return false;
    }
}
