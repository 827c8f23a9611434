package resultcontract;

import android.content.Intent;

/** How a launch's result code and data become the result type O that ActivityResultRegistry delivers. */
public interface ActivityResultContract<I, O> {
    O parseResult(int resultCode, Intent intent);
}
