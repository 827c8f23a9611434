/*
 * Holds one language's position, display name and code, plus child entries in subItems, which the
 * constructor leaves null.
 */
package app.adapter;

import java.util.List;

public class LanguageEntry {
    public int index;
    public String name, code;
    public List<LanguageEntry> subItems;

    public LanguageEntry(int index, String name, String code) {
        this.index = index;
        this.name = name;
        this.code = code;
    }
}
