/*
 * Maps string keys to random request codes, routes incoming activity results to the callback and
 * contract registered under the code's key, and parks results that arrive while no callback is
 * registered. register must run before a result can be matched, because it creates the code, and
 * onActivityResult returns false for any code it did not create. Parked results are replayed once
 * by the next register call for the same key, and unregister drops them with a logged warning.
 */
package activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import resultcontract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Activity结果回调的注册表
 *
 * 基本逻辑：register(key, contract, callback)，返回ActivityResultLauncher
 */
public abstract class ActivityResultRegistry {
    public Random random = new Random();

    /**
     * Inverse maps that register and unregister update together, so a key has at most one code and
     * a code at most one key.
     */
    public final Map<Integer, String> codeToKey = new HashMap<>();
    public final Map<String, Integer> keyToCode = new HashMap<>();

    public final Map<String, PendingCallback> launchers = new HashMap<>();
    public ArrayList<String> keyOrder = new ArrayList<>();

    public final transient Map<String, CallbackRegistration<?>> registrations = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();

    public final Bundle pendingActivityResults = new Bundle();

    /**
     * 通过requestCode找到对应的的注册key，再根据注册key分发给ActivityResultCallback实现
     *
     * @return 是否消费了回调
     */
    public final boolean onActivityResult(int requestCode, int resultCode,
                                          Intent data) {
        // A code this registry did not hand out gives false, which leaves the result to the
        // caller.
        final String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        // Taking the key out of keyOrder lets a later unregister also remove its code mapping.
        keyOrder.remove(key);

        //使用 ActivityResultRegistry 注册的注册表，来获取结果
        doDispatch(key, resultCode, data, registrations.get(key));
        return true;
    }

    @SuppressWarnings("unchecked")
    private void doDispatch(String key, int resultCode, Intent data,
                            CallbackRegistration<?> callbackAndContract) {
        // With no live callback, the raw result is parked in the Bundle under its key rather than
        // lost, and parsing waits until a contract is registered.
        ActivityResultCallback callback = callbackAndContract != null
                ? callbackAndContract.callback : null;
        if (callback != null) {
            ActivityResultContract<?, ?> contract = callbackAndContract.contract;
            callback.onActivityResult(contract.parseResult(resultCode, data));
        } else {
            //pending
            pendingResults.remove(key);
            pendingActivityResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
    }

    /**
     * register，通过注册key，记录后续的ActivityResultCallback回调事件、ActivityResultContract契约实现
     */
    public final <I, O> ActivityResultLauncher<I> register(
            String key,
            ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        Integer requestCode = keyToCode.get(key);
        if (requestCode == null) {
            // With this bound and the 65536 offset, codes run from 65536 (draw 0) to 2147483647
            // (draw 2147418111, which is Integer.MAX_VALUE), so the sum never overflows and codes
            // stay above the 16-bit range; the loop draws again until it finds an unused code.
            int nextRequestCode = random.nextInt(2147418112);
            while (codeToKey.containsKey(nextRequestCode + 65536)) {
                nextRequestCode = random.nextInt(2147418112);
            }
            requestCode = nextRequestCode + 65536;
            codeToKey.put(requestCode, key);
            keyToCode.put(key, requestCode);
        }
        //记录注册表中的注册key
        registrations.put(key, new CallbackRegistration<>(callback, contract));
        // A pending result goes at once to the new callback and is removed, so it is seen only
        // once; a parsed and a raw pending result can both fire in the same call.
        if (pendingResults.containsKey(key)) {
            @SuppressWarnings("unchecked")
            final O parsedPendingResult = (O) pendingResults.get(key);
            pendingResults.remove(key);
            callback.onActivityResult(parsedPendingResult);
        }
        final ActivityResult pendingActivityResult = pendingActivityResults.getParcelable(key);
        if (pendingActivityResult != null) {
            pendingActivityResults.remove(key);
            // The raw result is parsed with the contract passed to this call, not with the one
            // that was active when the result arrived.
            callback.onActivityResult(contract.parseResult(pendingActivityResult.resultCode,
                    pendingActivityResult.data));
        }
        return new ActivityResultLauncher<I>() {
            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }
        };
    }

    /**
     * 移除启动运行实现
     */
    public final void unregister(String key) {
        // While the key is still in keyOrder, its code mapping is kept, so a result still on its
        // way can be matched and parked.
        if (!keyOrder.contains(key)) {
            final Integer rc = keyToCode.remove(key);
            if (rc != null) {
                codeToKey.remove(rc);
            }
        }
        registrations.remove(key);
        if (pendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry",
                    new StringBuilder("Dropping pending result for request ").append(key).append(": ")
                            .append(pendingResults.get(key)).toString());
            pendingResults.remove(key);
        }
        if (pendingActivityResults.containsKey(key)) {
            Log.w("ActivityResultRegistry",
                    new StringBuilder("Dropping pending result for request ").append(key).append(": ")
                            .append((Object) pendingActivityResults.getParcelable(key)).toString());
            pendingActivityResults.remove(key);
        }
        PendingCallback pendingCallback = launchers.get(key);
        if (pendingCallback != null) {
            throw null;
        }
    }

    /** 调用启动程序等待回调的实体 */
    public static class CallbackRegistration<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackRegistration(ActivityResultCallback<O> callback,
                             ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }

    public static class PendingCallback {
    }
}
