package app.work;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

/**
 * A built work request: its id, its spec and its tags, as the builder left them.
 */
public abstract class ComposableFilterContinuation {
    public final UUID id;
    public final WorkSpec spec;
    public final Set<String> tags;

    protected ComposableFilterContinuation(UUID id, WorkSpec spec, Set<String> tags) {
        this.id = id;
        this.spec = spec;
        this.tags = tags;
    }

    public final String getStringId() {
        return id.toString();
    }
}
