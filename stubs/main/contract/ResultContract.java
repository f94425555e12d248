// Stand-in for androidx.activity's ActivityResultContract under an invented spelling: makes the
// intent for an input and reads the answer. The real-named ActivityResultContract extends it.
package contract;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
