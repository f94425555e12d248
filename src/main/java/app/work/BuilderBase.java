package app.work;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Builder state of a work request: a fresh id, a spec naming the worker class and the tags, the
 * worker's class name first.
 */
public abstract class BuilderBase {
    public UUID id;
    public WorkSpec spec;
    public final Set<String> tags = new LinkedHashSet<>();

    protected BuilderBase(Class workerClass) {
        this.id = UUID.randomUUID();
        this.spec = new WorkSpec(id.toString(), workerClass.getName());
        this.tags.add(workerClass.getName());
    }
}
