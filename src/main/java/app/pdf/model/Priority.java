/*
 * Three priority levels, each carrying a lowercase label string.
 */
package app.pdf.model;

public enum Priority {

    LOW("low"),NORMAL("normal"),HIGH("high");

    Priority(String label) {
        this.label = label;
    }

    public final String label;

}
