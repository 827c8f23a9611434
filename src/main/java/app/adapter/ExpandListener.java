/*
 * Opens or closes the child row of save buttons under a ringtone header and runs the same steps as
 * CollapseListener. While the header item's children is null, a click moves the type-1 row right
 * after the header into children and clears its expanded flag. While children holds rows, a click
 * first closes every expanded header, then puts the stored rows back after this header and marks
 * it expanded. The item list and the expanded array are RingtoneAdapter's own, so both listeners
 * see each other's changes.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExpandListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final RingtoneAdapter.HeaderHolder header;
    public final RingtoneItem item;

    public ExpandListener(RingtoneAdapter.HeaderHolder header, RingtoneAdapter adapter, RingtoneItem item) {
        this.adapter = adapter;
        this.header = header;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RingtoneAdapter adapter = this.adapter;
        ArrayList<RingtoneItem> children = item.children;
        boolean[] expanded = adapter.expanded;
        List<RingtoneItem> items = adapter.items;
        int removedCount = 1;
        if (children == null) {
            item.children = new ArrayList<>();
            // indexOf finds the header by the item its holder was last bound to.
            int headerIndex = items.indexOf(header.item);
            int insertIndex = headerIndex + 1;
            // A header with no child row after it, or at the end of the list, takes the zero-count
            // branch and removes nothing.
            if (items.size() <= insertIndex || items.get(insertIndex).type != 1) {
                adapter.notifyItemRangeRemoved(insertIndex, 0);
                expanded[headerIndex] = false;
                removedCount = 0;
            } else {
                item.children.add(items.remove(insertIndex));
            }
            adapter.notifyItemRangeRemoved(insertIndex, removedCount);
            expanded[headerIndex] = false;
            return;
        }
        // Closing the others first keeps one child row open at a time; each removal shifts later
        // rows up by one, so the loop reads positions after the change.
        for (int index = 0; index < expanded.length; index++) {
            RingtoneItem item2 = items.get(index);
            if (expanded[index]) {
                item2.children = new ArrayList<>();
                int insertIndex2 = index + 1;
                int removed;
                if (items.size() > insertIndex2 && items.get(insertIndex2).type == 1) {
                    item2.children.add(items.remove(insertIndex2));
                    removed = 1;
                } else {
                    adapter.notifyItemRangeRemoved(insertIndex2, 0);
                    expanded[index] = false;
                    removed = 0;
                }
                adapter.notifyItemRangeRemoved(insertIndex2, removed);
                expanded[index] = false;
            }
        }
        // The header's index is looked up again because the loop above may have moved it up.
        int headerIndex2 = items.indexOf(header.item);
        int firstIndex = headerIndex2 + 1;
        int insertIndex3 = firstIndex;
        Iterator<RingtoneItem> it = item.children.iterator();
        while (it.hasNext()) {
            items.add(insertIndex3, it.next());
            insertIndex3++;
        }
        // Example: header now at 1 with one stored row: rows go in from 2, insertIndex3 ends at 3,
        // and 3 - 1 - 1 = 1 row is reported.
        adapter.notifyItemRangeInserted(firstIndex, insertIndex3 - headerIndex2 - 1);
        item.children = null;
        expanded[headerIndex2] = true;
    }
}
