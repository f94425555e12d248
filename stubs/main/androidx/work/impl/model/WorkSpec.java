// Stand-in for androidx.work.impl.model.WorkSpec: what a work request says about its work (worker
// class, input and how several inputs are merged).
package androidx.work.impl.model;

public final class WorkSpec {
    public final String id;
    public final String workerClassName;
    public String inputMergerClassName;
    public androidx.work.Data input = androidx.work.Data.EMPTY;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
