/*
 * Holds a song's name and display name; the category and favourite arguments are accepted but not
 * stored.
 */
package app.songs;

public final class Song {
    public String name;
    public String showName;

    public Song(String name, String category, String favourite, String showName) {
        this.name = name;
        this.showName = showName;
    }
}
