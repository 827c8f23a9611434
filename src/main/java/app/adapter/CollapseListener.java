/*
 * Toggles a ringtone header between showing and hiding the child row of save buttons below it,
 * editing RingtoneAdapter's items and expanded flags and notifying the RecyclerView. A null
 * children list on the header's item means its child row, if any, sits in the list; a non-null
 * list means the row is kept aside there. Opening a header first puts away the child row of every
 * other expanded header.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollapseListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final RingtoneAdapter.HeaderHolder header;
    public final RingtoneItem item;

    public CollapseListener(RingtoneAdapter.HeaderHolder header, RingtoneAdapter adapter, RingtoneItem item) {
        this.adapter = adapter;
        this.header = header;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        RingtoneAdapter adapter = this.adapter;
        ArrayList<RingtoneItem> children = item.children;
        boolean[] expanded = adapter.expanded;
        List<RingtoneItem> items = adapter.items;
        int removedCount = 1;
        // Collapse path: only the row right after the header is moved, and only when it is a child
        // row (type 1). Example: header at 2 and child at 3 give notifyItemRangeRemoved(3, 1) and
        // expanded[2] false.
        if (children == null) {
            item.children = new ArrayList<>();
            int headerIndex = items.indexOf(header.item);
            int insertIndex = headerIndex + 1;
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
        // expanded is indexed by list position and sized to the list's length when the adapter was
        // built, so this walk covers only those positions.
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
        int headerIndex2 = items.indexOf(header.item);
        int firstIndex = headerIndex2 + 1;
        int insertIndex3 = firstIndex;
        Iterator<RingtoneItem> it = item.children.iterator();
        while (it.hasNext()) {
            items.add(insertIndex3, it.next());
            insertIndex3++;
        }
        // The count is the number of rows inserted: with the header at 2 and one stored row,
        // insertIndex3 ends at 4, and 4 - 2 - 1 = 1.
        adapter.notifyItemRangeInserted(firstIndex, insertIndex3 - headerIndex2 - 1);
        // Null again marks the rows as back in the list, so the next click on this header
        // collapses it.
        item.children = null;
        expanded[headerIndex2] = true;
    }
}
