/*
 * Shared success and in-progress results, each created once as an interface constant.
 */
package app.work;

public interface WorkResults {
    public static final SuccessResult2 success = new SuccessResult2();
    public static final InProgressResult inProgress = new InProgressResult();
}
