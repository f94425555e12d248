package app.planner.model;

/**
 * Each constant carries its own label string, so renaming a constant leaves its label unchanged.
 */
public enum ItemKind {
    Document("document"),
    Summary("summary"),
    Diagram("diagram"),
    Quiz("quiz"),
    Folder("folder"),
    AgentOutput("agent_output"),
    Unknown("");

    public final String label;

    ItemKind(String label) {
        this.label = label;
    }
}
