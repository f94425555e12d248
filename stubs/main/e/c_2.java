// Stand-in for an R8-merged androidx.activity.result contract class: the constructor's tag picks
// the contract (2 = RequestPermission: a permission name in, whether it was granted out).
package e;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class c_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract<Object, Object> delegate;

    @SuppressWarnings("unchecked")
    public c_2(int tag) {
        if (tag == 2) {
            delegate = (ActivityResultContract<Object, Object>) (ActivityResultContract<?, ?>) new ActivityResultContracts.RequestPermission();
        } else {
            // Only tag 2 (RequestPermission) is built in this stub, and any other tag throws at
            // construction, unlike the merged class, whose tag picks among other contracts.
            throw new IllegalArgumentException("unknown contract tag " + tag);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }
}
