// Stand-in for kotlin.coroutines.Continuation under an invented name (resumption.ResumeHandle).
package resumption;

public interface ResumeHandle extends kotlin.coroutines.Continuation<Object> {
}
