package app.data;

/** Marks the keyboard service as the receiver of shake events (ShakeSensor casts it to SimpleIME). */
public interface ImeActionCallback {
}
