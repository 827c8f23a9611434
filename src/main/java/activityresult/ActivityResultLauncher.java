package activityresult;

/** What ActivityResultRegistry.register returns for a key. */
public abstract class ActivityResultLauncher<I> {
    public abstract void unregister();
}
