package activityresult;

/** Receives the parsed result of a launch registered with ActivityResultRegistry. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
