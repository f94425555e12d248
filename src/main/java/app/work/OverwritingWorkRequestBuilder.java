/*
 * Builder that, after the base constructor runs, sets the spec's input merger to
 * OverwritingInputMerger's class name.
 */
package app.work;

import androidx.work.OverwritingInputMerger;

public final class OverwritingWorkRequestBuilder extends BuilderBase {
    public OverwritingWorkRequestBuilder(Class workerClass) {
        super(workerClass);
        this.spec.inputMergerClassName = androidx.work.OverwritingInputMerger.class.getName();
    }
}
