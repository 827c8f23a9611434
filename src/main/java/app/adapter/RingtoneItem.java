/*
 * Holds one ringtone list row: its title, its adapter view type, its sound uri and any child rows
 * put aside.
 */
package app.adapter;

import java.util.ArrayList;

public final class RingtoneItem {
    public final String title;
    public final int type;
    public final String uri;
    public ArrayList<RingtoneItem> children;

    public RingtoneItem(String title, int type, String uri) {
        this.type = type;
        this.title = title;
        this.uri = uri;
    }


}
