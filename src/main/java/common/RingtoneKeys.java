package common;

/**
 * The pending ringtone save, kept across the permission and settings round trips of
 * RingtoneActivity: the raw file name, its title and the RingtoneSaveTask type. contactRingtoneUri
 * is the saved file's MediaStore uri that the contact picker result writes as custom_ringtone.
 */
public final class RingtoneKeys {
    public static String contactRingtoneUri;
    public static String fileName;
    public static String title;
    public static int type;
}
